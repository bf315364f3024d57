/*
 * Binding base for the app details screen, holding a final reference to each of its thirteen
 * views. The constructor passes the component, root and local field count to ViewDataBinding. It
 * then stores each view argument in the field of the same name. A concrete subclass supplies these
 * views from the inflated layout, once, at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Views of the app details screen.
 */
public abstract class ActivityApkDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivApkDetailsBack;
    @NonNull
    public final ImageView ivApkDetailsColl;
    @NonNull
    public final ImageView ivApkDetailsIcon;
    @NonNull
    public final ImageView ivApkDetailsShare;
    @NonNull
    public final LinearLayout llApkDetailsExport;
    @NonNull
    public final LinearLayout llApkDetailsPathCopy;
    @NonNull
    public final TextView tvApkDetailsDate;
    /**
     * This view and tvApkDetailsUninstall are StkTextView rather than plain TextView.
     */
    @NonNull
    public final StkTextView tvApkDetailsLook;
    @NonNull
    public final TextView tvApkDetailsName;
    @NonNull
    public final TextView tvApkDetailsPackageName;
    @NonNull
    public final TextView tvApkDetailsPath;
    @NonNull
    public final TextView tvApkDetailsSize;
    @NonNull
    public final StkTextView tvApkDetailsUninstall;

    /**
     * The views are passed by position. Swapping two arguments of the same type, such as two of
     * the four ImageViews, still compiles but stores the wrong view in each field.
     */
    public ActivityApkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivApkDetailsBack, ImageView ivApkDetailsColl, ImageView ivApkDetailsIcon, ImageView ivApkDetailsShare, LinearLayout llApkDetailsExport, LinearLayout llApkDetailsPathCopy, TextView tvApkDetailsDate, StkTextView tvApkDetailsLook, TextView tvApkDetailsName, TextView tvApkDetailsPackageName, TextView tvApkDetailsPath, TextView tvApkDetailsSize, StkTextView tvApkDetailsUninstall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivApkDetailsBack = ivApkDetailsBack;
        this.ivApkDetailsColl = ivApkDetailsColl;
        this.ivApkDetailsIcon = ivApkDetailsIcon;
        this.ivApkDetailsShare = ivApkDetailsShare;
        this.llApkDetailsExport = llApkDetailsExport;
        this.llApkDetailsPathCopy = llApkDetailsPathCopy;
        this.tvApkDetailsDate = tvApkDetailsDate;
        this.tvApkDetailsLook = tvApkDetailsLook;
        this.tvApkDetailsName = tvApkDetailsName;
        this.tvApkDetailsPackageName = tvApkDetailsPackageName;
        this.tvApkDetailsPath = tvApkDetailsPath;
        this.tvApkDetailsSize = tvApkDetailsSize;
        this.tvApkDetailsUninstall = tvApkDetailsUninstall;
    }
}
