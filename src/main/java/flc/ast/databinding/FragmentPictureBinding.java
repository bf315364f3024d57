/*
 * Keeps the picture list and its empty-state text as final, non-null fields set once at
 * construction. The component, root and local field count pass unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPictureBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView pictureList;
    @NonNull
    public final TextView noDataText;

    public FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRecycleView pictureList, TextView noDataText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureList = pictureList;
        this.noDataText = noDataText;
    }
}
