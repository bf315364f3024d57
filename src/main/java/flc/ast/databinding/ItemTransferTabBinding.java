/*
 * Base for a tab item binding. Its constructor takes the title StkTextView and forwards only the
 * component, root and field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ItemTransferTabBinding extends ViewDataBinding {
    public ItemTransferTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkTextView tvTransferTabItemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
