/*
 * Abstract holder whose constructor stores five views, a back icon, an edit icon, a
 * StkRecycleView, a delete text and a no-data text, in final fields that never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityDocumentBinding extends ViewDataBinding {
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final StkRecycleView list;
    @NonNull
    public final ImageView backIcon;

    /**
     * Parameter order is back, edit, list, delete, no-data; the subclass casts its slots to these
     * types before calling.
     */
    public ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView editIcon, StkRecycleView list, TextView deleteText, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.editIcon = editIcon;
        this.list = list;
        this.deleteText = deleteText;
        this.noDataText = noDataText;
    }
}
