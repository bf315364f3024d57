/*
 * Lists installed non-system packages and offers a single-selection edit mode for uninstalling.
 * Outside edit mode, a tap opens the system app-details screen. editList turns edit mode on; a tap
 * then moves the selection from oldPosition to the tapped row and stores its package name in
 * selApp. The delete button opens a confirm dialog whose listener is built from this activity and
 * the package name. confirmUninstall then uninstalls and prepends the selected bean to the
 * uninstall record. Back leaves edit mode first, and only a second press finishes the page.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeUtil;


import flc.ast.BaseAc;
import flc.ast.adapter.AppAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityAppBinding;
import flc.ast.listener.MultiClickListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import click.BackClickListener;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.RxUtil;

import record.ApkRecordStore;

/**
 * 已安装应用Activity
 */
public class AppActivity extends BaseAc<ActivityAppBinding> {
    private AppAdapter appAdapter;

    /**
     * Index of the last selected row. It starts at 0 and cancelEdit does not reset it, so it can
     * point at a row that was never selected.
     */
    private int oldPosition = 0;

    private boolean isEdit = false;

    /**
     * An empty string means nothing is selected, and the delete button ignores taps while it is
     * empty.
     */
    private String selApp = "";

    // 供 MultiClickListener 回调：确认卸载
    public static void onUninstallConfirmClick(AppActivity activity, String pkgName, View view) {
        activity.confirmUninstall(pkgName, view);
    }

    // 供 BackClickListener 回调：返回上一页
    public static void onBackClick(AppActivity activity, View view) {
        activity.backClick(view);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(new BackClickListener(this));
        mDataBinding.editIcon.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        appAdapter = new AppAdapter();
        mDataBinding.list.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    // 进入编辑模式
    private void editList() {
        isEdit = true;
        mDataBinding.editIcon.setVisibility(View.GONE);
        mDataBinding.deleteText.setVisibility(View.VISIBLE);
        appAdapter.editMode = isEdit;
        appAdapter.notifyDataSetChanged();
        // The delete label starts with a count of 0 and switches to 1 on the first pick; because
        // selection is single, it never goes above 1.
        mDataBinding.deleteText.setText(getString(R.string.delete_text, 0));
    }


    private void cancelEdit() {
        selApp = "";
        isEdit = false;
        mDataBinding.backIcon.setVisibility(View.VISIBLE);
        mDataBinding.editIcon.setVisibility(View.VISIBLE);
        mDataBinding.deleteText.setVisibility(View.GONE);
        appAdapter.editMode = isEdit;
        // Clears the selected flag on each bean returned by getValidData, so every row redraws as
        // unselected.
        List<ApkBean> apkBeanList = appAdapter.getValidData();
        for (ApkBean apkBean : apkBeanList) {
            apkBean.setSelected(false);
        }
        appAdapter.notifyDataSetChanged();
    }

    private void getData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<ApkBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<ApkBean>> emitter) {
                List<String> noSystemInstalledPackageNames = AeUtil.getNoSystemInstalledPackageNames();
                List<ApkBean> apkBeans = new ArrayList<>();
                for (String packagename : noSystemInstalledPackageNames) {
                    ApkBean apkBean = new ApkBean();
                    apkBean.pkgName = packagename;
                    apkBeans.add(apkBean);
                }
                emitter.onNext(apkBeans);
            }

            @Override
            public void accept(List<ApkBean> apkBeanList) {
                if(!CollectionUtils.isEmpty(apkBeanList)) {
                    mDataBinding.noDataText.setVisibility(View.GONE);
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    appAdapter.setList(apkBeanList);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
                dismissDialog(500L);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // The previous row is cleared before the new one is marked. For example, picking row 3
            // and then row 5 clears row 3, marks row 5, and sets oldPosition to 5. On the first
            // pick, row 0 is cleared even if it was never marked.
            appAdapter.getItem(oldPosition).setSelected(false);
            appAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            appAdapter.getItem(position).setSelected(true);
            appAdapter.notifyItemChanged(position);
            selApp = appAdapter.getItem(position).pkgName;
            mDataBinding.deleteText.setText(getString(R.string.delete_text,1 ));
        } else {
            lookAppDetail(appAdapter.getItem(position).pkgName);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Dispatches on ivAppEdit and tvAppDelete, while listeners are set on editIcon and
        // deleteText, so those views must carry these ids in the layout.
        if (id == R.id.ivAppEdit) {
            editList();
        } else if (id == R.id.tvAppDelete) {
            // Ignores the tap until a row has been picked in edit mode.
            if (TextUtils.isEmpty(selApp)) return;
            uninstallApp(selApp);
        }
    }

    private void uninstallApp(String pkgName) {
        GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(getString(R.string.is_uninstall_text) + AppUtils.getAppName(pkgName))
                .rightBtnListener(new MultiClickListener( this, pkgName))
                .rightBtnTextColor(Color.BLUE)
                .build();
        dialog.show();
    }

    private void confirmUninstall(String pkgName, View v) {
        // System apps stop here with a toast, and no record is written.
        if (AppUtils.isAppSystem(pkgName)) {
            ToastUtils.showShort(R.string.app_is_system);
            return;
        }

        // saveRecord runs right after the uninstall call returns, without checking whether the
        // package was actually removed.
        AppUtils.uninstallApp(pkgName);
        saveRecord();
    }

    private void lookAppDetail(String pkgName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(pkgName);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveRecord() {
        List<ApkBean> recordList = ApkRecordStore.getApkList();
        if (recordList == null) recordList = new ArrayList<>();
        // The row at oldPosition is the last selected one, the same row whose package name is in
        // selApp, so that bean goes to the front of the record.
        recordList.add(0, appAdapter.getItem(oldPosition));
        ApkRecordStore.saveApkList(recordList);
    }

    // 返回按钮点击事件：退出当前页面并返回上一页
    private void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode and clears the selection; the page closes on
        // the next press.
        if (isEdit)
            cancelEdit();
        else
            finish();
    }
}
