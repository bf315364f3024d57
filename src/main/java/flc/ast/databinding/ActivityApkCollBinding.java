/*
 * Abstract holder exposing a back icon and a RecyclerView for one layout; a subclass finds the
 * views and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityApkCollBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView list;

    /**
     * The noDataText argument is accepted for the layout's third view but is not kept in any
     * field.
     */
    public ActivityApkCollBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, RecyclerView list, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.list = list;
    }
}
