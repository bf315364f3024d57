/*
 * Holds the app tab's list and label text as final fields, each set once by the constructor from
 * views that its caller supplies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the app tab of the transfer screen.
 */
public abstract class FragmentAppBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView appList;
    @NonNull
    public final TextView labelText;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding, along with the component and the
     * root.
     */
    public FragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView appList, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = appList;
        this.labelText = labelText;
    }
}
