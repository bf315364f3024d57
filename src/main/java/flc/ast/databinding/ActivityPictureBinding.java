/*
 * Holds the picture screen's five views as final fields, set once by the constructor from views
 * that its subclass finds in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the picture screen.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final StkRecycleView pictureList;
    @NonNull
    public final TextView noDataText;

    /**
     * The parameter order must match the subclass's slot order: ActivityPictureBindingImpl passes
     * ivPictureBack from slot 1 as backButton and rvPictureList from slot 4 as pictureList.
     */
    public ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView editButton, TextView deleteButton, StkRecycleView pictureList, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.pictureList = pictureList;
        this.noDataText = noDataText;
    }
}
