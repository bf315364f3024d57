/*
 * Shows send-side progress, opened by FileSendShowQrDialog when the first receiver connects.
 * TransferableSendManager gets two listeners: this class for running totals, and an anonymous
 * per-item listener that files each successfully sent item into one of five category lists. When
 * every item has succeeded, after 1 s it prepends a dated batch to the stored send history. After
 * another 0.5 s it dismisses, calls the listener and finishes every open FileTransferActivity.
 * Record building mirrors ReceiverProgressDialog, but it writes the send history and keeps only
 * items reported as successful.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UriUtils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.activity.FileTransferActivity;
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

public class SendProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding>
        implements TransferableSendManager.ISendListener {

    /**
     * Filled only with items whose onCompleteItem reported success; the lists are passed by
     * reference into the saved records.
     */
    public List<SelectFileBean> imgList;
    public List<SelectFileBean> videoList;
    public List<SelectFileBean> audioList;
    public List<SelectFileBean> appList;
    public List<SelectFileBean> contactList;
    /**
     * Set to true in onCompleteCount once every item has succeeded.
     */
    public boolean hasSuccess;


    private SendListener listener;

    public SendProgressDialog(@NonNull Context context) {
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
        // Recreated on each view build so that a reused dialog starts with empty categories.
        imgList=new ArrayList<>();
        videoList=new ArrayList<>();
        audioList=new ArrayList<>();
        appList=new ArrayList<>();
        contactList=new ArrayList<>();
        mDataBinding.tipText.setText(R.string.file_transfer_text);

        TransferableSendManager sendManager = TransferableSendManager.getInstance();
        // Two separate listener slots: this class receives aggregate counts through
        // onCompleteCount, and setSendListener1 receives each item's outcome.
        sendManager.setSendListener(this);
        sendManager.setSendListener1(new TransferableSendManager.ISendListener1() {
            @Override
            public void onCompleteItem(Transferable info, boolean isSuccess) {
                // Failed items are ignored, so the lists and the history contain only items that
                // actually went through.
                if (isSuccess) {
                    //判断添加的文件类型，放到不同的list里
                    SelectFileBean selectFileBean = new SelectFileBean();
                    TransferableType transferType = info.getTransferType();
                    // Only FILE and CONTACT items are filed, and only files of the four listed
                    // types; anything else is left out of the record.
                    if (transferType == TransferableType.FILE) {
                        FileInfo fileInfo = (FileInfo) info;
                        if (fileInfo.getFileType() == FileType.IMAGE) {
                            selectFileBean.setType(1);
                            // Converts the item's URI string to an absolute filesystem path
                            // through UriUtils.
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
                        TfContactInfo tfContactInfo = (TfContactInfo) info;
                        Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
                        // Each contact in the payload becomes its own entry, with the phone number
                        // stored in the path field.
                        for (ContactInfo contactInfo : tfContactInfo.getContactInfoList()) {//单个联系人信息
                            SelectFileBean s = new SelectFileBean();
                            s.setType(5);
                            s.setName(contactInfo.getName());
                            s.setPath(contactInfo.getPhone());
                            contactList.add(s);
                        }
                    }
                }


            }
        });
    }


    @Override
    public void onCompleteCount(int totalCount, int successCnt) {
        // The maximum is set on every call along with the progress, because this side has no
        // separate total callback; e.g. 3 of 5 fills 60% of the bar.
        mDataBinding.progressBar.setMax(totalCount);
        mDataBinding.progressBar.setProgress(successCnt);
        // Equal only when no item failed; otherwise nothing is saved and the dialog stays open.
        if (totalCount == successCnt) {
            hasSuccess = true;
            // The lists are read when this runnable runs, one second after the count completes,
            // not at the moment of completion.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<TransferRecordBean> tempList = new ArrayList<>();
                    DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    // One minute-precision timestamp is shared by every category record of this
                    // batch.
                    String date = format.format(new Date(System.currentTimeMillis()));
                    // Empty categories are skipped; e.g. 2 videos and 1 APK produce records with
                    // codes 2 and 4.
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
                    List<TransferRecordBean> allList = ApkRecordStore.getSendRecords();
                    if (allList != null && allList.size() > 0) {
                        // Prepending at index 0 keeps the newest send first; a null or empty
                        // history is replaced by this batch alone.
                        allList.addAll(0, tempList);
                        ApkRecordStore.saveSendRecords(allList);
                    } else {
                        ApkRecordStore.saveSendRecords(tempList);
                    }

                    // A further 0.5 s delay, so the dialog closes about 1.5 s after completion.
                    mDataBinding.progressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the receive side, the dismissal happens even without a
                            // listener; only the callback and the activity cleanup depend on one.
                            dismiss();
                            if (listener != null) {
                                // In FileSendShowQrDialog this callback sets hasGoFileSend and
                                // closes the QR dialog.
                                listener.onSuccess();
                                List<Activity> activityStack = ActivityUtils.getActivityList();
                                for (Activity activity : activityStack) {
                                    // An exact class match, so subclasses of FileTransferActivity
                                    // are not finished.
                                    if (activity.getClass().equals(FileTransferActivity.class)) {
                                        activity.finish();
                                        // Calling this right after finish suppresses that
                                        // activity's exit animation.
                                        activity.overridePendingTransition(0, 0); // 禁用退出动画
                                    }
                                }
                            }
                        }
                    }, 500);
                }
            }, 1000);
        }
    }

    /**
     * Without a listener, the finished FileTransferActivity instances stay open after the dialog
     * closes.
     */
    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    public interface SendListener {
        void onSuccess();
    }
}
