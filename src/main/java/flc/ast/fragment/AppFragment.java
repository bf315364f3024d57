/*
 * Lists the user-installed apps and lets the user tick them for transfer, keeping each ticked app
 * in the shared SelectedFileHolder list next to entries that other fragments add. initView builds
 * the list and registers this fragment for clicks. initData starts loadApks, which fetches package
 * names and either fills the adapter or shows the empty label. Each click flips the row's selected
 * flag, adds or removes the matching holder entry by package name, and asks the host
 * FileTransferActivity to refresh its count.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.FileTransferActivity;
import flc.ast.adapter.AppAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentAppBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

import helper.SelectedFileHolder;

public class AppFragment extends BaseNoModelFragment<FragmentAppBinding> {

    /**
     * Put into edit mode in initView; its rows are ApkBean objects that carry only a package name.
     */
    private AppAdapter appAdapter;
    /**
     * Taken from SelectedFileHolder.getInstance in initView; its selectFiles list is shared, so
     * adding or removing here changes what the other selection fragments see.
     */
    private SelectedFileHolder selectedFileHolder;

    @Override
    public int onCreate() {
        return R.layout.fragment_app;
    }

    @Override
    public void initView() {
        selectedFileHolder = SelectedFileHolder.getInstance();
        mDataBinding.appList.setLayoutManager(new LinearLayoutManager(mContext));
        appAdapter = new AppAdapter();
        appAdapter.editMode = true;
        mDataBinding.appList.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isItemChecked = false;
        ApkBean apkBean = appAdapter.getItem(position);
        // The flag is flipped before the holder is searched, so the row shows the new state even
        // though membership is decided separately by package name.
        apkBean.setSelected(!appAdapter.getItem(position).isSelected());
        appAdapter.notifyDataSetChanged();
        int num = -1;
        // Scans for the entry whose path equals this package name, and num ends at that entry's
        // index; if nothing matches, num is left at the last index but is never read, because
        // isItemChecked stays false.
        for (SelectFileBean selectFileBean : selectedFileHolder.selectFiles) {
            num++;
            if (appAdapter.getItem(position).pkgName.equals(selectFileBean.getPath())) {
                isItemChecked = true;
                break;
            }
        }
        // A match means this click deselects the app, so its entry is dropped; otherwise a new
        // entry is built from the app's label and package file.
        if (isItemChecked) {
            selectedFileHolder.selectFiles.remove(num);
        } else {
            SelectFileBean selectFileBean = new SelectFileBean();
            // App entries are tagged 4; the audio, contact and picture fragments use 3, 5 and 1.
            selectFileBean.setType(4);
            selectFileBean.setName(AppUtils.getAppName(appAdapter.getItem(position).pkgName));
            selectFileBean.setPath(appAdapter.getItem(position).pkgName);
            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(appAdapter.getItem(position).pkgName);
            // Size is the byte length of the app's package file; File.length() gives 0 if that file
            // does not exist.
            File file = new File(appInfo.getPackagePath());
            selectFileBean.setSize(file.length());
            selectedFileHolder.selectFiles.add(selectFileBean);
        }
        ((FileTransferActivity) mContext).refreshDataCount(selectedFileHolder);
    }

    private void loadApks() {
        showDialog(getString(R.string.loading));
        // Package names are fetched in doBackground and passed to accept, which wraps each one in
        // an ApkBean before showing the list.
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
                emitter.onNext(packageNames);
            }

            @Override
            public void accept(List<String> pkgNames) {
                dismissDialog(500L);
                // A null or empty result hides the list and shows labelText instead.
                if (pkgNames != null && pkgNames.size() > 0) {
                    List<ApkBean> apkBeanList = new ArrayList<>();
                    for (String pkgName : pkgNames) {
                        ApkBean apkBean = new ApkBean();
                        apkBean.pkgName = pkgName;
                        apkBeanList.add(apkBean);
                    }
                    mDataBinding.appList.setVisibility(View.VISIBLE);
                    mDataBinding.labelText.setVisibility(View.GONE);
                    appAdapter.setList(apkBeanList);
                } else {
                    mDataBinding.appList.setVisibility(View.GONE);
                    mDataBinding.labelText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {

        loadApks();
    }
}
