/*
 * Gives a subclass one place to hand over six views at construction and exposes them as final
 * fields that stay fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back icon, the four check images and the percent text.
 */
public abstract class ActivityFileClearBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView img4;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final ImageView backIcon;

    /**
     * Parameters run back icon, img1 to img4, then percentText; the four images share a type, so
     * passing them out of order compiles but swaps their views.
     */
    public ActivityFileClearBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView img1, ImageView img2, ImageView img3, ImageView img4, TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.percentText = percentText;
    }
}
