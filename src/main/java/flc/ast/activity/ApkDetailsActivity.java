/*
 * Shows details of one installed package and acts on it: favorite toggle, copy, share, export,
 * opening system settings, and uninstall. The package comes from the static apkBean field, which a
 * list page sets before starting this activity; initData fills every view from its package name.
 * Export first checks storage access, then shows a confirm dialog. The dialog's button callback
 * runs the export in RxUtil's doBackground and reports the result in accept. Dialog buttons reach
 * the private handlers through the static bridge methods, with a different integer passed to
 * DialogListener for each dialog.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.AppUtils;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.BaseAc;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityApkDetailsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import click.BackClickListener;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import record.ApkRecordStore;
import apk.ApkSizeHelper;

import com.blankj.utilcode.util.TimeUtils;

/**
 * APK详情页
 */
public class ApkDetailsActivity extends BaseAc<ActivityApkDetailsBinding> {
    /**
     * Shared across instances and never cleared in this class. It must be non-null before initData
     * runs, or every pkgName read fails.
     */
    public static ApkBean apkBean;
    /**
     * Mirrors the favorite state: loaded from AeCollectManager in initData and flipped on each tap
     * of the favorite icon.
     */
    private boolean isColl = false;

    // 供 BackClickListener 回调：返回上一页
    public static void onBackClick(ApkDetailsActivity activity, View view) {
        activity.backClick(view);
    }

    // 供 DialogListener 回调：覆盖导出
    public static void onCoverExportClick(ApkDetailsActivity activity, String pkgName, View view) {
        activity.coverExport(pkgName, view);
    }

    // 供 DialogListener 回调：直接导出
    public static void onNewExportClick(ApkDetailsActivity activity, String pkgName, View view) {
        activity.newExport(pkgName, view);
    }

    // 供 DialogListener 回调：确认卸载
    public static void onUninstallConfirmClick(ApkDetailsActivity activity, String pkgName, View view) {
        activity.confirmUninstall(pkgName, view);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_apk_details;
    }

    @Override
    public void initView() {
        mDataBinding.ivApkDetailsBack.setOnClickListener(new BackClickListener(this));
        mDataBinding.tvApkDetailsPackageName.setOnClickListener(this);
        mDataBinding.ivApkDetailsColl.setOnClickListener(this);
        mDataBinding.llApkDetailsPathCopy.setOnClickListener(this);
        mDataBinding.ivApkDetailsShare.setOnClickListener(this);
        mDataBinding.llApkDetailsExport.setOnClickListener(this);
        mDataBinding.tvApkDetailsLook.setOnClickListener(this);
        mDataBinding.tvApkDetailsUninstall.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.ivApkDetailsIcon.setImageDrawable(AppUtils.getAppIcon(apkBean.pkgName));
        mDataBinding.tvApkDetailsName.setText(AppUtils.getAppName(apkBean.pkgName));
        mDataBinding.tvApkDetailsPackageName.setText(getString(R.string.packagename_text) + apkBean.pkgName);
        // The byte count from ApkSizeHelper is formatted by ConvertUtils with precision 0, so the
        // size is shown without decimals.
        long apkSize = ApkSizeHelper.getApkSize(mContext, apkBean.pkgName);
        mDataBinding.tvApkDetailsSize.setText(getString(R.string.size_text) + ConvertUtils.byte2FitMemorySize(apkSize, 0));
        PackageManager packageManager = mContext.getPackageManager();
        long firstInstallTime;
        try {
            // Flags 0 requests only the basic PackageInfo, which is enough for firstInstallTime.
            firstInstallTime = packageManager.getPackageInfo(apkBean.pkgName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package falls back to 0, so the date line shows time 0 formatted with the
            // pattern instead of failing.
            firstInstallTime = 0L;
        }
        mDataBinding.tvApkDetailsDate.setText(getString(R.string.date_text) + TimeUtils.millis2String(firstInstallTime, "yyyy-MM-dd HH:mm"));
        mDataBinding.tvApkDetailsPath.setText(AppUtils.getAppPath(apkBean.pkgName));
        isColl = AeCollectManager.getInstance().isPackageCollected(apkBean.pkgName);
        // aysc marks a favorite and ascyy a non-favorite; onClickCallback reuses the same mapping
        // after each toggle.
        mDataBinding.ivApkDetailsColl.setImageResource(isColl ? R.drawable.aysc : R.drawable.ascyy);
    }

    @Override
    public void onClickCallback(View v) {
        // 按钮点击统一分发：处理收藏、复制、分享和导出等操作
        String pkgName = apkBean.pkgName;
        int id = v.getId();
        if (id == R.id.ivApkDetailsColl) {
            // The flag flips first and the icon updates before the manager is written, so the
            // screen follows the tap even though the write's result is not checked.
            isColl = !isColl;
            mDataBinding.ivApkDetailsColl.setImageResource(isColl ? R.drawable.aysc : R.drawable.ascyy);
            if (isColl) {
                AeCollectManager.getInstance().addPackageName(pkgName);
            } else {
                AeCollectManager.getInstance().delPackageName(pkgName);
            }
        } else if (id == R.id.ivApkDetailsShare) {
            AeUtil.shareInstalledApk(apkBean.pkgName);
        } else if (id == R.id.llApkDetailsExport) {
            handleExport(pkgName);
        } else if (id == R.id.llApkDetailsPathCopy) {
            ClipboardUtils.copyText(AppUtils.getAppPath(apkBean.pkgName));
            ToastUtils.showShort(R.string.copy_suc);
        } else if (id == R.id.tvApkDetailsLook) {
            lookAppDetail(apkBean.pkgName);
        } else if (id == R.id.tvApkDetailsPackageName) {
            ClipboardUtils.copyText(apkBean.pkgName);
            ToastUtils.showShort(R.string.copy_suc);
        } else if (id == R.id.tvApkDetailsUninstall) {
            uninstallApp(apkBean.pkgName);
        }
    }

    // 导出入口：根据系统版本检查存储权限，满足后走具体导出流程
    private void handleExport(String pkgName) {
        // On Android R and later, export needs all-files access. Without it the user is sent to
        // this app's access settings, and nothing resumes the export afterwards, so export must be
        // tapped again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                exportAfterGetPermission(pkgName);
            }
        } else {
            // Below R, the permission is requested with a description string, and the export
            // continues only from onGranted; a denial has no handler here.
            StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getString(R.string.get_import_permission))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            exportAfterGetPermission(pkgName);
                        }
                    })
                    .request();
        }
    }

    // 权限通过后的导出提示：若已存在导出文件，提示是否覆盖，否则提示确认导出
    private void exportAfterGetPermission(String pkgName) {
        GeneralEvtDialog.Builder builder;
        // When an export file already exists, the left button overwrites and the right button gets
        // no listener. Otherwise only the right button carries the listener.
        if (AeExporter.getInstance().isExportExist(pkgName)) {
            String rawMsg = getString(R.string.ae_apk_exist_tip_fmt, AeExporter.getExportFileName(pkgName), AeExporter.getExportRootDir());
            builder = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(rawMsg)
                    .leftBtnText(getString(R.string.cover))
                    .leftBtnListener(new DialogListener(this, pkgName, 0))
                     .rightBtnText(getString(R.string.no_cover));
        } else {
            String rawMsg = getString(R.string.ae_apk_not_exist_tip_fmt, AppUtils.getAppName(pkgName), AeExporter.getExportRootDir());
            builder = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(rawMsg)
                    .rightBtnListener(new DialogListener(this, pkgName, 1));
        }

        // Both branches share the blue right-button text color before the dialog is built.
        GeneralEvtDialog dialog = builder.rightBtnTextColor(Color.BLUE)
                .build();
        dialog.show();
    }

    // 覆盖导出的对话框回调，调用真正的导出逻辑
    private void coverExport(String pkgName, View v) {
        startExport(pkgName);
    }

    // 直接导出的对话框回调，在提示后开始导出
    private void newExport(String pkgName, View v) {
        // Identical to coverExport; the two differ only in which dialog led here.
        startExport(pkgName);
    }

    /**
     * Shows a progress dialog and calls AeExporter.export in doBackground. In accept, it dismisses
     * the dialog whatever the outcome.
     */
    private void startExport(String pkgName) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(AeExporter.getInstance().export(pkgName));
            }

            @Override
            public void accept(Boolean success) {
                // The null check prevents unboxing failure; only a non-null true counts as
                // success, and false or null shows the failure toast.
                if (success != null && success) {
                    ToastUtils.showShort(getString(R.string.export_success));
                } else {
                    ToastUtils.showShort(getString(R.string.export_failure));
                }
                dismissDialog();
            }
        });
    }

    private void uninstallApp(String pkgName) {
        // The dialog content joins the prompt text with the app's display name.
        GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(getString(R.string.is_uninstall_text) + AppUtils.getAppName(pkgName))
                .rightBtnListener(new DialogListener(this, pkgName, 2))
                .rightBtnTextColor(Color.BLUE)
                .build();
        dialog.show();
    }

    // 确认卸载：系统应用给出提示，否则执行卸载并保存记录
    private void confirmUninstall(String pkgName, View v) {
        // System apps stop here with a toast: nothing is uninstalled and no record is saved.
        if (AppUtils.isAppSystem(pkgName)) {
            ToastUtils.showShort(R.string.app_is_system);
            return;
        }
        // saveRecord runs as soon as this call returns, so the record is written without checking
        // the uninstall's outcome.
        AppUtils.uninstallApp(pkgName);
        saveRecord();
    }

    // 查看系统设置页：跳转到对应应用详情页面便于查看更多信息
    private void lookAppDetail(String pkgName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(pkgName);
        try {
            // Launch failures are caught and only logged, so a missing settings screen leaves the
            // user on this page.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存卸载记录：将当前应用信息写入本地记录
    private void saveRecord() {
        List<ApkBean> recordList = ApkRecordStore.getApkList();
        // A null stored list starts a fresh one, so the first record is saved normally.
        if (recordList == null) recordList = new ArrayList<>();
        // Index 0 keeps the newest uninstall first. The same bean is inserted without checking for
        // an existing entry, so repeated uninstalls add repeated records.
        recordList.add(0, apkBean);
        ApkRecordStore.saveApkList(recordList);
    }

    // 返回按钮点击事件：退出当前页面并返回上一页
    private void backClick(View v) {
        onBackPressed();
    }
}
