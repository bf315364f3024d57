/*
 * Lists the apk records from ApkRecordStore and shows the empty text when there are none. A tapped
 * item opens ApkDetailsActivity, with the item handed over through that activity's static apkBean
 * field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SearchApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityRecentUninstallBinding;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import record.ApkRecordStore;

public class RecentUninstallActivity extends BaseAc<ActivityRecentUninstallBinding> {

    private SearchApkAdapter uninstallAdapter;
    private List<ApkBean> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_recent_uninstall;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        mDataBinding.uninstallList.setLayoutManager(new LinearLayoutManager(mContext));
        uninstallAdapter = new SearchApkAdapter();
        mDataBinding.uninstallList.setAdapter(uninstallAdapter);
        uninstallAdapter.setOnItemClickListener(this);
    }

    /**
     * listShow is cleared first so each call shows only the store's current contents. A null or
     * empty store hides the list and shows the empty text.
     */
    private void getData() {
        listShow.clear();
        List<ApkBean> listApk = ApkRecordStore.getApkList();
        if (null == listApk || listApk.size() <= 0) {
            mDataBinding.uninstallList.setVisibility(View.GONE);
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
        } else {
            listShow.addAll(listApk);
            uninstallAdapter.setList(listShow);
            mDataBinding.uninstallList.setVisibility(View.VISIBLE);
            mDataBinding.noDataText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean must be set on the static field before starting the details screen, because no
        // extras are passed to it.
        ApkDetailsActivity.apkBean = (ApkBean) adapter.getItem(position);
        startActivity(ApkDetailsActivity.class);
    }
}
