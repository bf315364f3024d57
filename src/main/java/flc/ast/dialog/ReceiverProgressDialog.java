/*
 * Runs the receive side of a transfer: a progress dialog connects TransferableReceiveManager to
 * the sender at serverIp. It files each received item into one of five category lists and advances
 * a progress bar. Once every item has arrived, it prepends a dated batch of records to the stored
 * receive history and reports success. Callbacks arrive in this order: onGetTotalReceiveCount sets
 * the bar's maximum, onReceivedTransferable fills the lists item by item, and onCompleteCount
 * moves the bar and, on full success, saves and closes. serverIp must be assigned before initView
 * runs, because initView passes it straight to connectSender.
 */
package flc.ast.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.UriUtils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.databinding.DialogProgressStyleBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

import record.ApkRecordStore;

public class ReceiverProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding>
        implements TransferableReceiveManager.IReceiveListener {
    /**
     * The category lists use type codes 1 to 5 (image, video, audio, APK, contact), matching the
     * setType values below; they are passed by reference into the saved records.
     */
    public List<SelectFileBean> imgList;
    public List<SelectFileBean> videoList;
    public List<SelectFileBean> audioList;
    public List<SelectFileBean> appList;
    public List<SelectFileBean> contactList;
    public boolean hasSuccess;
    /**
     * The sender's address given to connectSender; the caller must set it before the dialog's view
     * is initialized.
     */
    public String serverIp;

    private ReceiveListener listener;
    private int mCurrentType;

    public ReceiverProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    @Override
    public void initView(View v) {
        // New lists on every view build, so a reused dialog does not carry items over from an
        // earlier transfer.
        imgList = new ArrayList<>();
        videoList = new ArrayList<>();
        audioList = new ArrayList<>();
        appList = new ArrayList<>();
        contactList = new ArrayList<>();
        mDataBinding.tipText.setText(getContext().getString(R.string.file_receive_tips));

        TransferableReceiveManager tranManager = TransferableReceiveManager.getInstance();
        // The listener is attached before connecting so that no callback triggered by the
        // connection is missed.
        tranManager.setListener(this);
        tranManager.connectSender(serverIp);
    }

    @Override
    public void onGetTotalReceiveCount(int count) {
        // Defines the bar's scale; onCompleteCount then sets progress against this maximum.
        mDataBinding.progressBar.setMax(count);
    }

    @Override
    public void onCompleteCount(int totalCount, int successCnt) {
        mDataBinding.progressBar.setProgress(successCnt);

        // True only when no item failed; a batch with any failure never reaches this block, so
        // nothing is saved and the listener is not called.
        if (totalCount == successCnt) {


            List<TransferRecordBean> tempList = new ArrayList<>();

            // A minute-precision timestamp shared by every record of this batch, so the categories
            // of one transfer show the same time.
            DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            String date = format.format(new Date(System.currentTimeMillis()));
            // Empty categories are skipped; e.g. 3 images and 2 contacts produce two records, with
            // codes 1 and 5.
            if (imgList.size() != 0) {
                TransferRecordBean transferRecordBean = new TransferRecordBean(
                        date, 1, imgList);
                tempList.add(transferRecordBean);
            }
            if (videoList.size() != 0) {
                TransferRecordBean transferRecordBean = new TransferRecordBean(
                        date, 2, videoList);
                tempList.add(transferRecordBean);
            }

            if (audioList.size() != 0) {
                TransferRecordBean transferRecordBean = new TransferRecordBean(
                        date, 3, audioList);
                tempList.add(transferRecordBean);
            }
            if (appList.size() != 0) {
                TransferRecordBean transferRecordBean = new TransferRecordBean(
                        date, 4, appList);
                tempList.add(transferRecordBean);
            }
            if (contactList.size() != 0) {
                TransferRecordBean transferRecordBean = new TransferRecordBean(
                        date, 5, contactList);
                tempList.add(transferRecordBean);
            }
            List<TransferRecordBean> allList = ApkRecordStore.getReceiveRecords();
            if (allList != null && allList.size() > 0) {
                // Inserting at index 0 puts the newest transfer first; when the stored history is
                // null or empty, the batch is saved alone.
                allList.addAll(0, tempList);
                ApkRecordStore.saveReceiveRecords(allList);
            } else {
                ApkRecordStore.saveReceiveRecords(tempList);
            }
            // An outer 1 s delay plus an inner 1 s delay keep the full bar visible, so the dialog
            // closes about 2 s after completion.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked before scheduling the dismissal, so without a listener this dialog
                    // stays open.
                    if (listener != null) {

                        mDataBinding.progressBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Dismissed before onSuccess, so the caller's follow-up runs with
                                // this dialog already closed.
                                dismiss();
                                listener.onSuccess();
                            }
                        }, 1000);
                    }
                }
            }, 1000);
        }

    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable info) {
        SelectFileBean selectFileBean = new SelectFileBean();
        // Only FILE and CONTACT items are filed, and only the four file types below; anything else
        // is left out of the lists and out of the history.
        TransferableType transferType = info.getTransferType();
        if (transferType == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) info;
            if (fileInfo.getFileType() == FileType.IMAGE) {
                selectFileBean.setType(1);
                // The transferred URI string is turned into an absolute filesystem path via
                // UriUtils.
                selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                selectFileBean.setName(fileInfo.getFileName());
                selectFileBean.setSize(fileInfo.getSize());
                imgList.add(selectFileBean);
            } else if (fileInfo.getFileType() == FileType.VIDEO) {
                selectFileBean.setType(2);
                selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                selectFileBean.setName(fileInfo.getFileName());
                selectFileBean.setSize(fileInfo.getSize());
                videoList.add(selectFileBean);
            } else if (fileInfo.getFileType() == FileType.AUDIO) {
                selectFileBean.setType(3);
                selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                selectFileBean.setName(fileInfo.getFileName());
                selectFileBean.setSize(fileInfo.getSize());
                audioList.add(selectFileBean);
            } else if (fileInfo.getFileType() == FileType.APK) {
                selectFileBean.setType(4);
                selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                selectFileBean.setName(fileInfo.getFileName());
                selectFileBean.setSize(fileInfo.getSize());
                appList.add(selectFileBean);
            }
        } else if (transferType == TransferableType.CONTACT) {
            // One transferable can carry many contacts, and each becomes its own entry; e.g. a
            // payload of 4 contacts adds 4 beans.
            TfContactInfo tfContactInfo = (TfContactInfo) info;
            Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
            for (ContactInfo contactInfo : tfContactInfo.getContactInfoList()) {//单个联系人信息
                SelectFileBean s = new SelectFileBean();
                s.setType(5);
                s.setName(contactInfo.getName());
                // For contacts, the path field holds the phone number instead of a file path.
                s.setPath(contactInfo.getPhone());
                contactList.add(s);
            }
        }
    }

    /**
     * Must be set for the dialog to dismiss itself after completion.
     */
    public void setListener(ReceiveListener listener) {
        this.listener = listener;
    }

    public interface ReceiveListener {
        void onSuccess();
    }
}
