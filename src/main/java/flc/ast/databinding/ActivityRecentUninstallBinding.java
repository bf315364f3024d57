/*
 * Holds the recent uninstalls screen's back button, list and no-data text as final fields, each
 * set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the recent uninstalls screen.
 */
public abstract class ActivityRecentUninstallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final StkRecycleView uninstallList;
    @NonNull
    public final TextView noDataText;

    /**
     * ActivityRecentUninstallBindingImpl fills these from slots 1 to 3 in this order, so
     * reordering the parameters would mismatch its casts.
     */
    public ActivityRecentUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, StkRecycleView uninstallList, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.uninstallList = uninstallList;
        this.noDataText = noDataText;
    }
}
