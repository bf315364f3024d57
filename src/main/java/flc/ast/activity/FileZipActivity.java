/*
 * Lets the user pick one file at a time through the system chooser and then either zips it or
 * extracts it, depending on the static isZip flag. Once storage permission is granted, each pick
 * is appended as a row in zipList. The zip or unzip work runs in the background through RxUtil,
 * and accept then updates that row's progress or shows a failure toast. isCompCom lets only one
 * job run at a time, and itemPos tracks which row that job belongs to.
 */
package flc.ast.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ZipAdapter;
import flc.ast.bean.MyZipBean;
import flc.ast.databinding.ActivityFileZipBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import loyn.tong.buzs.R;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class FileZipActivity extends BaseAc<ActivityFileZipBinding> {

    /**
     * Chooses the mode: true zips picked files and false extracts them. It is read in initView,
     * initData and onActivityResult, so it must be set before this activity starts.
     */
    public static boolean isZip;
    ZipAdapter zipAdapter;
    /**
     * Row index of the running job, or -1 when there is no job or its row was deleted.
     */
    int itemPos = -1;
    /**
     * True when no job is running. It is cleared when a job starts and set again one second after
     * that job's result arrives.
     */
    boolean isCompCom = true;

    /**
     * Rows shown in zipList, in pick order. Deletes remove items from here, and the adapter is
     * then given the list again.
     */
    private List<MyZipBean> listZip = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_file_zip;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.startButton.setOnClickListener(this);
        mDataBinding.zipList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        zipAdapter = new ZipAdapter();
        mDataBinding.zipList.setAdapter(zipAdapter);
        zipAdapter.addChildClickViewIds(R.id.ivZipItemDel);
        zipAdapter.setOnItemChildClickListener(this);
        zipAdapter.setOnItemClickListener(this);
        // The mode is copied into the adapter only once, so changing isZip later does not reach
        // it.
        zipAdapter.zipMode = isZip;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code passed to startActivityForResult in getPermission, so only a
        // successful pick from that chooser is handled here.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            Uri uriData = data.getData();
            if (uriData == null) return;
            File picked = UriUtil.uri2File(uriData);
            if (picked == null) return;
            String path = picked.getPath();
            if (path != null && !TextUtils.isEmpty(path)) {
                mDataBinding.noDataText.setVisibility(View.GONE);
                // File name is the part after the last separator
                String fileName;
                if (StringUtils.isSpace(path)) {
                    fileName = "";
                } else {
                    int separatorIndex = path.lastIndexOf(File.separator);
                    fileName = separatorIndex == -1 ? path : path.substring(separatorIndex + 1);
                }
                // Starting progress is a random value in 20..50: nextInt(50) gives 0..49, mod 31
                // leaves 0..30, and adding 20 gives 20..50.
                listZip.add(new MyZipBean(fileName,
                        FileUtils.getSize(path),
                        path,
                        getRandom(50, 20)));
                zipAdapter.setList(listZip);

                // While a job is still running, a new pick is only listed and is never processed,
                // since nothing queues it for later.
                if (isCompCom) {
                    isCompCom = false;
                    // itemPos is the row of the file being processed, the one just appended.
                    itemPos = listZip.size() - 1;
                    if (isZip) {
                        compress(path);
                    } else {
                        disCompress(path);
                    }
                }
            }
        }
    }

    final void compress(String path) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The archive goes to a new path built by FileUtil.generateFilePath for the /MyZip
                // folder with a .zip suffix.
                String zipPath = FileUtil.generateFilePath("/MyZip", ".zip");
                boolean result = false;
                try {
                    File srcFile = FileUtils.getFileByPath(path);
                    File zipFile = FileUtils.getFileByPath(zipPath);
                    // The source file sits at the archive root.
                    result = ZipUtils.zipFile(srcFile, zipFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An IOException leaves result false, so accept shows the failure toast.
                emitter.onNext(result);
            }

            @Override
            public void accept(Boolean result) {
                // A finished job sets its row, if still listed, to a random value in 60..90; a
                // failed one leaves the row as it was and says so.
                if (!result) {
                    ToastUtils.showShort(R.string.zip_failure);
                } else if (itemPos >= 0) {
                    zipAdapter.getItem(itemPos).setProgress(getRandom(90, 60));
                    zipAdapter.notifyItemChanged(itemPos);
                }
                // isCompCom becomes true again only one second after the result, so a pick made
                // within that second is listed but not processed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCompCom = true;
                    }
                }, 1000);
            }
        });
    }

    final void disCompress(String path) {
        // Extracts into a folder under external storage's MyUnZip, named after the archive without
        // its extension. For example, /x/a.zip goes to <external>/MyUnZip/a.
        String zipPath = PathUtils.getExternalStoragePath() + "/MyUnZip/" + FileUtils.getFileNameNoExtension(path);
        File file = FileUtils.getFileByPath(path);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String error = "";
                try {
                    ZipUtils.unzipFile(file.getPath(), zipPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The text of any IOException becomes a non-empty error string, which accept
                    // turns into the failure toast.
                    error = String.valueOf(e);
                }
                // An empty string tells that the archive was extracted, so the UI update always
                // runs.
                emitter.onNext(error);
            }

            @Override
            public void accept(String string) {
                // itemPos follows the job's row through deletes, and is -1 once that row is gone.
                if (!string.isEmpty()) {
                    ToastUtils.showShort(R.string.unzip_failure);
                } else if (itemPos >= 0) {
                    zipAdapter.getItem(itemPos).setProgress(getRandom(90, 60));
                    zipAdapter.notifyItemChanged(itemPos);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCompCom = true;
                    }
                }, 1000);
            }
        });
    }

    /**
     * The chooser opens only after the manage-external-storage permission is granted. Its result
     * comes back to onActivityResult with request code 1002.
     */
    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_compress_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // If no app can handle the chooser, the exception is caught and nothing
                        // happens.
                        try {
                            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1002);
                        } catch (ActivityNotFoundException e) {

                        }
                    }
                })
                .request();
    }

    /**
     * Returns nextInt(max) % (max - min + 1) + min, which stays within min..max. For (90, 60),
     * nextInt gives 0..89, mod 31 leaves 0..30, so the result is 60..90.
     */
    private int getRandom(int max, int min) {
        return new Random().nextInt(max) % (max - min + 1) + min;
    }

    @Override
    public void initData() {
        if (isZip) {
            mDataBinding.titleText.setText(R.string.file_compress);
            mDataBinding.startButton.setImageResource(R.drawable.ashangchuanwj);
        } else {
            mDataBinding.titleText.setText(R.string.file_decompression);
            mDataBinding.startButton.setImageResource(R.drawable.awenjianjy);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Only a click on ivFileZipStart starts a pick.
        if (v.getId() == R.id.ivFileZipStart) {
            getPermission();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Deleting a row does not stop its job. When itemPos has become -1, the job's result
        // simply updates no row.
        if (view.getId() == R.id.ivZipItemDel) {
            listZip.remove(position);
            zipAdapter.setList(listZip);
            zipAdapter.notifyDataSetChanged();
            // After a delete, itemPos still points at the running job's row, or -1 when that row
            // is gone; the next job sets it again.
            if (position < itemPos) {
                itemPos--;
            } else if (position == itemPos) {
                itemPos = -1;
            }
            // An empty list shows the no-data text again.
            if (listZip.size() ==0){
                itemPos=-1;
                mDataBinding.noDataText.setVisibility(View.VISIBLE);
            }
        }
    }
}
