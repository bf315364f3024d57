/*
 * Lists installed non-system apps whose name contains searchText and opens ApkDetailsActivity for
 * a tapped result. loadApks filters package names in the background, then shows the matches or
 * hides the list, and dismisses the loading dialog half a second later.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.SearchApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivitySearchApkBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.utils.RxUtil;

public class SearchApkActivity extends BaseAc<ActivitySearchApkBinding> {

    /**
     * Filter text that is shown in the search box and matched against app names. It is read when
     * the screen loads, so it must be set before launch.
     */
    public static String searchText = "";
    private SearchApkAdapter apkAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search_apk;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        mDataBinding.searchList.setLayoutManager(new LinearLayoutManager(mContext));
        apkAdapter = new SearchApkAdapter();
        mDataBinding.searchList.setAdapter(apkAdapter);
        apkAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.searchInput.setText(searchText);
        loadApks();
    }

    private void loadApks() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<ApkBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<ApkBean>> emitter) {
                List<String> pkgList = AeUtil.getNoSystemInstalledPackageNames();
                List<ApkBean> apkBeans = new ArrayList<>();
                for (String packageName : pkgList) {
                    String appName = AppUtils.getAppName(packageName);
                    // Matching is a case-sensitive substring test, so an empty searchText keeps
                    // every app.
                    if (appName.contains(searchText)) {
                        // Each bean is given only its package name here.
                        ApkBean apkBean = new ApkBean();
                        apkBean.pkgName = packageName;
                        apkBeans.add(apkBean);
                    }
                }
                emitter.onNext(apkBeans);
            }

            @Override
            public void accept(List<ApkBean> apkBeans) {
                if (!CollectionUtils.isEmpty(apkBeans)) {
                    mDataBinding.searchList.setVisibility(View.VISIBLE);
                    apkAdapter.setList(apkBeans);
                } else {
                    // With no match the list is hidden, and this branch touches no other
                    // empty-state view.
                    mDataBinding.searchList.setVisibility(View.GONE);
                }

                // The dialog is dismissed after a 500 ms delay in both branches.
                dismissDialog(500L);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped bean reaches the details screen only through the static field, so it is set
        // before the screen starts.
        ApkDetailsActivity.apkBean = (ApkBean) adapter.getItem(position);
        startActivity(ApkDetailsActivity.class);
    }
}
