/*
 * Abstract holder giving a back icon and a RecyclerView for one layout; the subclass supplies both
 * views at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityApkExportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView list;

    /**
     * Takes a third view, noDataText, but stores only the first two.
     */
    public ActivityApkExportBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, RecyclerView list, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.list = list;
    }
}
