/*
 * Holds the storage overview's twenty-five views as final fields, each set once by the
 * constructor. One group covers overall storage: a CircularProgressView with total and used texts.
 * Five category groups cover app, audio, document, picture and video, each with a StkLinearLayout
 * row, a MyProgressBar, and total and size texts. Two container views complete the set. The class
 * only stores the views it is given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyProgressBar;

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Views of the storage overview.
 */
public abstract class FragmentManageBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final StkLinearLayout llFileApp;
    @NonNull
    public final StkLinearLayout llFileAudio;
    @NonNull
    public final StkLinearLayout llFileDocument;
    @NonNull
    public final StkLinearLayout llFilePicture;
    @NonNull
    public final StkLinearLayout llFileVideo;
    /**
     * This single circular bar forms the overall storage group together with storageTotalText and
     * storageUsedText.
     */
    @NonNull
    public final CircularProgressView storageProgress;
    /**
     * There is one MyProgressBar per category, matching the five llFile rows in the same order:
     * app, audio, document, picture, video.
     */
    @NonNull
    public final MyProgressBar appProgress;
    @NonNull
    public final MyProgressBar audioProgress;
    @NonNull
    public final MyProgressBar documentProgress;
    @NonNull
    public final MyProgressBar pictureProgress;
    @NonNull
    public final MyProgressBar videoProgress;
    /**
     * Each category has a pair of texts named Total and Size, while the storage group pairs Total
     * with Used instead.
     */
    @NonNull
    public final TextView appTotalText;
    @NonNull
    public final TextView appSizeText;
    @NonNull
    public final TextView audioTotalText;
    @NonNull
    public final TextView audioSizeText;
    @NonNull
    public final TextView documentTotalText;
    @NonNull
    public final TextView documentSizeText;
    @NonNull
    public final TextView pictureTotalText;
    @NonNull
    public final TextView pictureSizeText;
    @NonNull
    public final TextView storageTotalText;
    @NonNull
    public final TextView storageUsedText;
    @NonNull
    public final TextView videoTotalText;
    @NonNull
    public final TextView videoSizeText;

    /**
     * Takes twenty-five views after the first three arguments, in the same order as the fields.
     * Callers must pass them in exactly this order: many neighbouring parameters share a type, so
     * a swap would compile but put a view in the wrong field.
     */
    public FragmentManageBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, StkLinearLayout llFileApp, StkLinearLayout llFileAudio, StkLinearLayout llFileDocument, StkLinearLayout llFilePicture, StkLinearLayout llFileVideo, CircularProgressView storageProgress, MyProgressBar appProgress, MyProgressBar audioProgress, MyProgressBar documentProgress, MyProgressBar pictureProgress, MyProgressBar videoProgress, TextView appTotalText, TextView appSizeText, TextView audioTotalText, TextView audioSizeText, TextView documentTotalText, TextView documentSizeText, TextView pictureTotalText, TextView pictureSizeText, TextView storageTotalText, TextView storageUsedText, TextView videoTotalText, TextView videoSizeText) {
        // _localFieldCount goes straight to ViewDataBinding with the component and the root, and
        // the fields are assigned afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.llFileApp = llFileApp;
        this.llFileAudio = llFileAudio;
        this.llFileDocument = llFileDocument;
        this.llFilePicture = llFilePicture;
        this.llFileVideo = llFileVideo;
        this.storageProgress = storageProgress;
        this.appProgress = appProgress;
        this.audioProgress = audioProgress;
        this.documentProgress = documentProgress;
        this.pictureProgress = pictureProgress;
        this.videoProgress = videoProgress;
        this.appTotalText = appTotalText;
        this.appSizeText = appSizeText;
        this.audioTotalText = audioTotalText;
        this.audioSizeText = audioSizeText;
        this.documentTotalText = documentTotalText;
        this.documentSizeText = documentSizeText;
        this.pictureTotalText = pictureTotalText;
        this.pictureSizeText = pictureSizeText;
        this.storageTotalText = storageTotalText;
        this.storageUsedText = storageUsedText;
        this.videoTotalText = videoTotalText;
        this.videoSizeText = videoSizeText;
    }
}
