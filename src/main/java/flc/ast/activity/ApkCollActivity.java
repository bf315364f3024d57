/*
 * Shows the package names stored as favorites by AeCollectManager in a two-column grid. initView
 * wires the adapter and listeners. initData then builds the list in RxUtil's doBackground and
 * applies it in accept. Tapping an item hands its ApkBean to ApkDetailsActivity through that
 * class's static field before starting it. Tapping the package-name view copies the name instead.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeCollectManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkCollAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityApkCollBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import click.BackClickListener;

import stark.common.basic.utils.RxUtil;

/**
 * APK收藏页
 */
public class ApkCollActivity extends BaseAc<ActivityApkCollBinding> {
    /**
     * Created in initView. getData's callback and the click handlers use it, so initView must run
     * before initData.
     */
    private ApkCollAdapter collAdapter;

    // 供 BackClickListener 回调：返回上一页
    public static void onBackClick(ApkCollActivity activity, View view) {
        activity.backClick(view);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_apk_coll;
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(new BackClickListener(this));
        mDataBinding.list.setLayoutManager(new GridLayoutManager(mContext, 2));
        collAdapter = new ApkCollAdapter();
        mDataBinding.list.setAdapter(collAdapter);
        // Registers the package-name view so that taps on it are delivered to onItemChildClick.
        collAdapter.addChildClickViewIds(R.id.tvApkCollItemPackName);
        collAdapter.setOnItemClickListener(this);
        collAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    // 加载收藏列表，在后台线程读取包名，再逐个组装 ApkBean，最终一次性 setList 更新 UI。
    private void getData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<ApkBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<ApkBean>> emitter) {
                List<String> packageNames = AeCollectManager.getInstance().getCollectPackageNames();
                List<ApkBean> apkBeans = new ArrayList<>();
                for (String packageName : packageNames) {
                    ApkBean apkBean = new ApkBean();
                    // Only the package name is filled in; the other fields keep their defaults,
                    // and the details page resolves everything else from the name.
                    apkBean.pkgName = packageName;
                    apkBeans.add(apkBean);
                }
                emitter.onNext(apkBeans);
            }

            @Override
            public void accept(List<ApkBean> apkBeanList) {
                // An empty or null result hides the grid and leaves whatever the adapter held
                // before unchanged.
                if(!CollectionUtils.isEmpty(apkBeanList)) {
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    collAdapter.setList(apkBeanList);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                }
                dismissDialog(500L);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // ApkDetailsActivity reads this static field in its initData, so it must be assigned
        // before startActivity.
        ApkDetailsActivity.apkBean = (ApkBean) adapter.getItem(position);
        startActivity(ApkDetailsActivity.class);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 点击包名：复制包名到剪贴板
        int viewId = view.getId();
        if (viewId == R.id.tvApkCollItemPackName) {
            // Copies the bare package name, with no label prefix, and confirms with a short toast.
            ClipboardUtils.copyText(collAdapter.getItem(position).pkgName);
            ToastUtils.showShort(R.string.copy_suc);
        }
    }

    // 返回按钮点击事件：退出当前页面并返回上一页
    private void backClick(View view) {
        // Delegates to the activity's own back handling, so the page closes just as with the
        // system back key.
        onBackPressed();
    }
}
