/*
 * Exposes the contacts list and its empty-state text as final fields, filled once by a subclass
 * constructor that finds them in the inflated layout. The other arguments go straight to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentContactsBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView contactsList;
    @NonNull
    public final TextView noDataText;

    public FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRecycleView contactsList, TextView noDataText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsList = contactsList;
        this.noDataText = noDataText;
    }
}
