/*
 * Lists the packages that AeExporter reports as exported, one per row, and opens
 * ApkDetailsActivity for a tapped row. Loading follows the same RxUtil pattern as the favorites
 * page. doBackground turns each AeExportInfo into an ApkBean holding only its package name, and
 * accept either fills the adapter or hides the list. The chosen item reaches the details page
 * through its static apkBean field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.adapter.SearchApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityApkExportBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import click.BackClickListener;

import stark.common.basic.utils.RxUtil;

/**
 * APK导出页
 */
public class ApkExportActivity extends BaseAc<ActivityApkExportBinding> {
    /**
     * Built in initView, which must run before initData so that getData's callback has an adapter
     * to fill.
     */
    private SearchApkAdapter apkAdapter;

    // 供 BackClickListener 回调：返回上一页
    public static void onBackClick(ApkExportActivity activity, View view) {
        activity.backClick(view);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_apk_export;
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(new BackClickListener(this));
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        apkAdapter = new SearchApkAdapter();
        mDataBinding.list.setAdapter(apkAdapter);
        // Only item clicks are wired; no child view ids are registered, so rows have no separate
        // copy action.
        apkAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    // 加载已导出的APK列表，逐个组装 ApkBean 并一次性提交给 Adapter。
    private void getData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<ApkBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<ApkBean>> emitter) {
                // Each export entry becomes one bean, so two entries for the same package give two
                // rows.
                List<AeExportInfo> exportInfos = AeExporter.getInstance().getExportInfos();
                List<ApkBean> apkBeans = new ArrayList<>();
                for (AeExportInfo info : exportInfos) {
                    ApkBean apkBean = new ApkBean();
                    apkBean.pkgName = info.packageName;
                    apkBeans.add(apkBean);
                }
                emitter.onNext(apkBeans);
            }

            @Override
            public void accept(List<ApkBean> apkBeanList) {
                // An empty or null result only hides the list; unlike AppActivity, this page has
                // no no-data view to show.
                if(!CollectionUtils.isEmpty(apkBeanList)) {
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    apkAdapter.setList(apkBeanList);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                }
                dismissDialog(500L);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Must be assigned before startActivity, because ApkDetailsActivity reads it in initData.
        ApkDetailsActivity.apkBean = (ApkBean) adapter.getItem(position);
        startActivity(ApkDetailsActivity.class);
    }

    // 返回按钮点击事件：退出当前页面并返回上一页
    private void backClick(View view) {
        onBackPressed();
    }
}
