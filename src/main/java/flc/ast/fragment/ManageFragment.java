/*
 * Shows a storage dashboard with used versus total internal storage and, for each of pictures,
 * videos, documents, audio and user apps, a byte total and a progress bar. It also opens a
 * browsing screen for a category once the manage-external-storage permission is granted. onResume
 * calls setStorageData every time; that method reads the internal storage figures, fills the
 * overall bar and starts five separate background queries, and each query updates only its own
 * label and bar when it finishes. Category percentages are measured against used bytes, while each
 * category's total label shows full capacity. Clicks on the five category rows go through
 * onClickCallback to getPermission.
 */
package flc.ast.fragment;

import android.os.StatFs;
import android.view.View;

import com.stark.apkextract.lib.model.AeUtil;
import com.stark.picselect.entity.SelectMediaEntity;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.activity.AppActivity;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.FragmentManageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import query.MediaStoreQuery;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import apk.ApkSizeHelper;

public class ManageFragment extends BaseNoModelFragment<FragmentManageBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_manage;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        // All five rows send their clicks to onClickCallback on this fragment.
        mDataBinding.llFilePicture.setOnClickListener(this);
        mDataBinding.llFileVideo.setOnClickListener(this);
        mDataBinding.llFileDocument.setOnClickListener(this);
        mDataBinding.llFileAudio.setOnClickListener(this);
        mDataBinding.llFileApp.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // The chosen class is captured by the permission callback and passed to startActivity
        // there.
        Class target;
        switch (view.getId()) {
            case R.id.llFileApp:
                target = AppActivity.class;
                break;
            case R.id.llFileAudio:
                target = AudioActivity.class;
                break;
            case R.id.llFileDocument:
                target = DocumentActivity.class;
                break;
            case R.id.llFilePicture:
                target = PictureActivity.class;
                break;
            case R.id.llFileVideo:
                target = VideoActivity.class;
                break;
            // Clicks from any other view are ignored, and no permission request is made for them.
            default:
                return;
        }

        getPermission(target);
    }

    /**
     * The target starts only from onGranted, so if the permission is refused no screen opens.
     */
    private void getPermission(Class target) {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                startActivity(target);
            }
        }).request();
    }

    private void getPictureNum(final long totalDeviceMemory) {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = MediaStoreQuery.query(mContext, 1);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> mediaModels) {
                // Sizes are added into a long; a null or empty result leaves it at zero, and the
                // code takes the else branch.
                long pictureSum = 0L;
                if (mediaModels != null && mediaModels.size() > 0) {
                    for (int i = 0; i < mediaModels.size(); i++) {
                        pictureSum += mediaModels.get(i).getSize();
                    }
                }
                if (pictureSum > 0L) {
                    // byte2FitMemorySize with precision 0 formats the sum as a whole number with a
                    // fitting unit.
                    mDataBinding.pictureSizeText.setText(ConvertUtils.byte2FitMemorySize(pictureSum, 0));
                    // This is a percentage of used storage: 2 GB of pictures on 40 GB used gives
                    // 5, while 0.4 GB gives 1, which the floor below raises to 5.
                    int percent = (int) ((pictureSum / (float) totalDeviceMemory) * 100);
                    // keep a small bar visible for any non-empty category
                    mDataBinding.pictureProgress.setProgress(Math.max(percent, 5));
                } else {
                    // An empty or null query resets the label and the bar.
                    mDataBinding.pictureSizeText.setText("0MB");
                    mDataBinding.pictureProgress.setProgress(0);
                }
            }
        });
    }

    private void getVideoNum(final long totalDeviceMemory) {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Query type 2 selects this category; the picture counterpart passes 1.
                List<SelectMediaEntity> list = MediaStoreQuery.query(mContext, 2);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> mediaModels) {
                long videoSum = 0L;
                if (mediaModels != null && mediaModels.size() > 0) {
                    for (int i = 0; i < mediaModels.size(); i++) {
                        videoSum += mediaModels.get(i).getSize();
                    }
                }
                if (videoSum > 0L) {
                    mDataBinding.videoSizeText.setText(ConvertUtils.byte2FitMemorySize(videoSum, 0));
                    int percent = (int) ((videoSum / (float) totalDeviceMemory) * 100);
                    mDataBinding.videoProgress.setProgress(Math.max(percent, 5));
                } else {
                    mDataBinding.videoSizeText.setText("0MB");
                    mDataBinding.videoProgress.setProgress(0);
                }
            }
        });
    }

    private void getDocNum(final long totalDeviceMemory) {
        // Documents are found by MIME type, and only these five types are counted.
        List<String> mimeTypeList = new ArrayList<>();
        mimeTypeList.add("application/msword");
        mimeTypeList.add("application/vnd.ms-excel");
        mimeTypeList.add("application/vnd.ms-powerpoint");
        mimeTypeList.add("application/pdf");
        mimeTypeList.add("text/plain");
        RxUtil.create(new RxUtil.Callback<List<MyDocumentBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyDocumentBean>> emitter) {
                List<MyDocumentBean> myDocumentBeanList = new ArrayList<>();
                List<MediaInfo> mediaInfoList = MediaLoader.loadDoc(mimeTypeList);
                if (mediaInfoList != null && mediaInfoList.size() > 0) {
                    for (MediaInfo mediaInfo : mediaInfoList) {
                        // Each document is wrapped with its last-modified time formatted as
                        // yyyy-MM-dd; the size total below uses only its size.
                        long lastModified = FileUtils.getFileLastModified(mediaInfo.getPath());
                        String format = TimeUtils.millis2String(lastModified, "yyyy-MM-dd");
                        MyDocumentBean bean = new MyDocumentBean(mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getName(), mediaInfo.getSize(), format, false);
                        myDocumentBeanList.add(bean);
                    }
                }
                // A list is always emitted, even an empty one, so accept can call size() directly.
                emitter.onNext(myDocumentBeanList);
            }

            @Override
            public void accept(List<MyDocumentBean> myDocumentBeans) {
                long docSum = 0L;
                // This branch tests the count, not the sum, so documents that total zero bytes
                // still get a formatted zero and a 5% bar instead of "0MB".
                if (myDocumentBeans.size() > 0) {
                    for (MyDocumentBean list : myDocumentBeans) {
                        docSum += list.getSize();
                    }
                    mDataBinding.documentSizeText.setText(ConvertUtils.byte2FitMemorySize(docSum, 0));
                    int percent = (int) ((docSum / (float) totalDeviceMemory) * 100);
                    mDataBinding.documentProgress.setProgress(Math.max(percent, 5));
                } else {
                    mDataBinding.documentSizeText.setText("0MB");
                    mDataBinding.documentProgress.setProgress(0);
                }
            }
        });
    }

    private void getAudioNum(final long totalDeviceMemory) {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> list = MediaLoader.loadAudio();
                emitter.onNext(list);
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                long audioSum = 0L;
                if (audioBeans != null && audioBeans.size() > 0) {
                    for (AudioBean audioBean : audioBeans) {
                        audioSum += audioBean.getSize();
                    }
                }
                if (audioSum > 0L) {
                    mDataBinding.audioSizeText.setText(ConvertUtils.byte2FitMemorySize(audioSum, 0));
                    int percent = (int) ((audioSum / (float) totalDeviceMemory) * 100);
                    mDataBinding.audioProgress.setProgress(Math.max(percent, 5));
                } else {
                    mDataBinding.audioSizeText.setText("0MB");
                    mDataBinding.audioProgress.setProgress(0);
                }
            }
        });
    }

    private void getAppNum(final long totalDeviceMemory) {
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> list = AeUtil.getNoSystemInstalledPackageNames();
                emitter.onNext(list);
            }

            @Override
            public void accept(List<String> packagesName) {
                // Here docSum holds the app bytes.
                long docSum = 0L;
                // Like getDocNum, this tests the package count, and each package adds the size
                // ApkSizeHelper returns for it.
                if (packagesName.size() > 0) {
                    for (String packageName : packagesName) {
                        docSum += ApkSizeHelper.getApkSize(mContext, packageName);
                    }
                    mDataBinding.appSizeText.setText(ConvertUtils.byte2FitMemorySize(docSum, 0));
                    int percent = (int) ((docSum / (float) totalDeviceMemory) * 100);
                    mDataBinding.appProgress.setProgress(Math.max(percent, 5));
                } else {
                    mDataBinding.appSizeText.setText("0MB");
                    mDataBinding.appProgress.setProgress(0);
                }
            }
        });
    }

    private void setStorageData() {
        StatFs memory = StorageUtil.getInternalMemory();

        // This holds used bytes, total minus available: 64 GB total with 16 GB free gives 48 GB,
        // and that is the denominator for every category bar.
        long totalDeviceMemory = memory.getTotalBytes() - memory.getAvailableBytes();
        long deviceTotalMemory = memory.getTotalBytes();
        // Overall percentage used: with the numbers above, 48 * 100 / 64 gives 75, and multiplying
        // by 100f first keeps the division in float.
        int percent = (int) (((memory.getTotalBytes() - memory.getAvailableBytes()) * 100f) / memory.getTotalBytes());

        mDataBinding.storageUsedText.setText(ConvertUtils.byte2FitMemorySize(totalDeviceMemory, 0));
        mDataBinding.storageTotalText.setText(getString(R.string.phone_storage) + ConvertUtils.byte2FitMemorySize(deviceTotalMemory, 0));
        mDataBinding.storageProgress.setProgress(percent);
        // The five queries run independently and may finish in any order; each one writes only its
        // own views.
        getPictureNum(totalDeviceMemory);
        getVideoNum(totalDeviceMemory);
        getDocNum(totalDeviceMemory);
        getAudioNum(totalDeviceMemory);
        getAppNum(totalDeviceMemory);

        // Every category's total label shows full device capacity, not the used-bytes figure the
        // bars are scaled against.
        mDataBinding.pictureTotalText.setText(ConvertUtils.byte2FitMemorySize(deviceTotalMemory, 0));
        mDataBinding.videoTotalText.setText(ConvertUtils.byte2FitMemorySize(deviceTotalMemory, 0));
        mDataBinding.documentTotalText.setText(ConvertUtils.byte2FitMemorySize(deviceTotalMemory, 0));
        mDataBinding.audioTotalText.setText(ConvertUtils.byte2FitMemorySize(deviceTotalMemory, 0));
        mDataBinding.appTotalText.setText(ConvertUtils.byte2FitMemorySize(deviceTotalMemory, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputing on each resume picks up files added or removed while another screen was in
        // front, for example after returning from a category activity.
        setStorageData();
    }
}
