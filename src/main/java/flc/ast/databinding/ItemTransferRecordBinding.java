/*
 * Base class for a transfer-record list item binding. Its constructor accepts a delete icon, two
 * lists and two texts, and forwards only the binding component, root and local field count to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ItemTransferRecordBinding extends ViewDataBinding {
    public ItemTransferRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivTransferRecordItemDelete, StkRecycleView rvTransferRecordItemImgList, StkRecycleView rvTransferRecordItemList, TextView tvTransferRecordItemDesc, TextView tvTransferRecordItemTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
