/*
 * Lists the files found directly in the MyZip and MyUnZip folders of external storage and lets the
 * user preview, share, rename or delete them. Each onResume reloads both folders: getZipRecord
 * reads MyZip in the background and hands its list to getUnZipRecord, which reads MyUnZip and
 * shows the two together, or the empty text if both are empty. A tap on a file opens a viewer, and
 * the item's more icon opens a MoreMenuPopup whose listeners call back into deleteFileData,
 * shareFile or the shared rename dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityFileManageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.utils.RxUtil;

public class FileManageActivity extends BaseAc<ActivityFileManageBinding> {

    private FileAdapter fileAdapter;
    /**
     * Path of the item being renamed; the popup's rename entry sets it before the dialog shows,
     * and renameFile reads it in the background.
     */
    String selPath = "";
    /**
     * Name input of the rename dialog; the rename entry prefills it with the item's name without
     * extension.
     */
    EditText dialogRename;
    /**
     * Built once in renameDialog, shown by the popup's rename entry, and dismissed on cancel or on
     * a valid confirm.
     */
    Dialog myRenameDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_file_manage;
    }

    @Override
    public void initView() {
        // The back icon closes the screen; the compress and decompress icons go through
        // onClickCallback.
        mDataBinding.backIcon.setOnClickListener(v -> onBackPressed());
        mDataBinding.decompressIcon.setOnClickListener(this);
        mDataBinding.compressIcon.setOnClickListener(this);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new FileAdapter();
        mDataBinding.list.setAdapter(fileAdapter);
        // Registers the per-item more icon so that its taps reach onItemChildClick rather than
        // onItemClick.
        fileAdapter.addChildClickViewIds(R.id.ivFileItemMore);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemChildClickListener(this);
        // The dialog is built here once so the popup's rename entry can fill and show it later.
        renameDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up files that changed while this screen was not in
        // front.
        getZipRecord();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFileDecompression:
                // The static mode flag is set before the start: false here for decompress, true
                // below for compress.
                FileZipActivity.isZip = false;
                startActivity(FileZipActivity.class);
                break;
            case R.id.ivFileCompress:
                FileZipActivity.isZip = true;
                startActivity(FileZipActivity.class);
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                renameFile();
                break;
        }
    }


    /**
     * Deletes the file or folder at path on a background thread behind a progress dialog; when
     * that is done, accept waits 500 ms and then runs DeleteFinishTask with this activity.
     */
    void deleteFileData(String path) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String retStr) {
                new Handler().postDelayed(new DeleteFinishTask(FileManageActivity.this), 500);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileUtils.delete(FileUtils.getFileByPath(path));
                // The empty string only signals that the work is done; accept ignores its value.
                emitter.onNext("");
            }
        });
    }

    /**
     * Maps a file extension to the MIME type that the preview asks a viewer for. An unknown
     * extension gives an empty string.
     */
    private String getType(String path) {
        String type = "";
        String extName = FileUtils.getFileExtension(path);
        // Matching ignores case, so for example report.DOCX gives the extension DOCX and returns
        // application/msword.
        if (extName.equalsIgnoreCase("pdf")) {
            type = "application/pdf";
        } else if (extName.equalsIgnoreCase("ppt") || extName.equalsIgnoreCase("pptx")) {
            type = "application/vnd.ms-powerpoint";
        } else if (extName.equalsIgnoreCase("txt")) {
            type = "text/plain";
        } else if (extName.equalsIgnoreCase("doc") || extName.equalsIgnoreCase("docx")) {
            type = "application/msword";
        } else if (extName.equalsIgnoreCase("xls") || extName.equalsIgnoreCase("xlsx")) {
            type = "application/vnd.ms-excel";
        } else if (extName.equalsIgnoreCase("zip")) {
            type = "application/zip";
        } else if (extName.equalsIgnoreCase("rar")) {
            type = "application/rar";
        }
        return type;
    }

    // Lists the unzipped files and shows them together with the given zip records
    private void getUnZipRecord(List<MyFileBean> records) {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {
            @Override
            public void accept(List<MyFileBean> retList) {
                if (records.size() > 0 || retList.size() > 0) {
                    // records holds the MyZip files and retList the MyUnZip ones, so unzipped
                    // entries come first and zip files follow. Example: 2 unzipped and 0 zips show
                    // 2 rows; 0 and 0 show the no-data text instead.
                    retList.addAll(records);
                    fileAdapter.setList(retList);
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> myAllFileList = new ArrayList<>();
                // The cast holds only if listFilesInDir returns an ArrayList. The false
                // argument lists the top level of MyUnZip only.
                ArrayList<File> myAllFileTemp = (ArrayList<File>) FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getExternalStoragePath() + "/MyUnZip"), false);
                // An empty folder still emits an empty list, so accept runs and the view updates
                // either way.
                if (myAllFileTemp.size() > 0) {
                    for (File file : myAllFileTemp) {
                        // Each bean carries the absolute path, a content URI string from UriUtils,
                        // the display name and the length in bytes.
                        myAllFileList.add(new MyFileBean(file.getPath(), UriUtils.file2Uri(file).toString(), file.getName(), FileUtils.getLength(file)));
                    }
                }
                emitter.onNext(myAllFileList);
            }
        });
    }

    /**
     * First stage of the refresh: reads MyZip off the main thread and passes its list to
     * getUnZipRecord, which finishes the display; calling getUnZipRecord on its own with an empty
     * list would show only the unzipped files.
     */
    void getZipRecord() {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {
            @Override
            public void accept(List<MyFileBean> retList) {
                getUnZipRecord(retList);
            }

            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> myAllFileList = new ArrayList<>();
                // Same top-level listing as in getUnZipRecord, but of the MyZip folder.
                ArrayList<File> myAllFileTemp = (ArrayList<File>) FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getExternalStoragePath() + "/MyZip"), false);
                if (myAllFileTemp.size() > 0) {
                    for (File file : myAllFileTemp) {
                        myAllFileList.add(new MyFileBean(file.getPath(), UriUtils.file2Uri(file).toString(), file.getName(), FileUtils.getLength(file)));
                    }
                }
                emitter.onNext(myAllFileList);
            }
        });
    }

    /**
     * The lookup and the intent started both carry the content URI and the file's type (an
     * unknown extension takes the type its file provider gives); the viewer is let read the URI.
     */
    private void gotoPreviewFile(String path, String pathUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String fileType = getType(path);
        if (fileType.isEmpty()) fileType = getContentResolver().getType(Uri.parse(pathUri));
        intent.setDataAndType(Uri.parse(pathUri), fileType);
        // With flags 0 this asks whether any activity handles this data and type; starting an
        // ACTION_VIEW intent with no match would throw, so a toast shows instead.
        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfoList == null || resolveInfoList.isEmpty()) {
            ToastUtils.showShort(R.string.no_preview_app);
            return;
        }
        Uri uri = Uri.parse(pathUri);
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setDataAndType(uri, fileType);
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(openIntent);
    }

    /**
     * Builds the shared rename dialog, centred and 80% of the screen wide, with both buttons
     * routed to onClickCallback. Example: on a 1080-pixel-wide screen the dialog is 864 pixels
     * wide.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        dialogRename = inflate.findViewById(R.id.etDialogRename);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvOK = inflate.findViewById(R.id.tvDialogRenameRight);
        tvCancel.setOnClickListener(this);
        tvOK.setOnClickListener(this);
    }

    /**
     * Renames the item at selPath to the typed name; an empty name leaves the dialog open and
     * shows a toast. After the background rename, accept waits 1000 ms and runs RenameFinishTask
     * with this activity.
     */
    private void renameFile() {
        String fileName  = dialogRename.getText().toString();
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        myRenameDialog.dismiss();
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String retStr) {
                new Handler().postDelayed(new RenameFinishTask(FileManageActivity.this), 1000);
            }
            
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // A file keeps its old extension, so typing notes for a.txt gives notes.txt; a
                // folder takes the typed name as it is.
                if (FileUtils.isFile(selPath)) {
                    String extName = FileUtils.getFileExtension(selPath);
                    FileUtils.rename(selPath, fileName + "." + extName);
                } else {
                    FileUtils.rename(selPath, fileName);
                }
                emitter.onNext("");
            }
        });
        
    }

    /**
     * Sends the URI through the system chooser with a wildcard type, so any app accepting an
     * ACTION_SEND stream is offered.
     */
    void shareFile(Uri u) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, u);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Folders are skipped; only files are opened in a viewer.
        if (!FileUtils.isFile(fileAdapter.getItem(position).getPath())) {
            return;
        }
        gotoPreviewFile(fileAdapter.getItem(position).getPath(), fileAdapter.getItem(position).getUri());
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // Only the more icon is registered as a child click view; the id check keeps any other
        // child view from opening the menu.
        if (view.getId() == R.id.ivFileItemMore) {
            showMore(view, fileAdapter.getItem(position));
        }
    }

    /**
     * Shows the menu anchored to the tapped more icon with no shadow behind it; the popup keeps
     * this activity and the bean so its three entries act on that file.
     */
    private void showMore(View view, MyFileBean bean) {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(view)
                .asCustom(new MoreMenuPopup(this, mContext, bean))
                .show();
    }
}
