/*
 * Binds one transfer-record list item whose root is a LinearLayout holding a time text, a
 * description text, a delete icon and two StkRecycleViews. The constructor collects them into a
 * six-slot array, passes them to ItemTransferRecordBinding, tags the root and marks the binding
 * dirty. The dirty flag, guarded by this instance's lock, is what hasPendingBindings reports and
 * executeBindings resets; a rebind updates no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import loyn.tong.buzs.R;

import stark.common.basic.view.container.StkRecycleView;

public class ItemTransferRecordBindingImpl extends ItemTransferRecordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this map: time 1, description 2, delete icon 3, image list 4, item list 5;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.tvTransferRecordItemTime, 1);
        sViewsWithIds.put(R.id.tvTransferRecordItemDesc, 2);
        sViewsWithIds.put(R.id.ivTransferRecordItemDelete, 3);
        sViewsWithIds.put(R.id.rvTransferRecordItemImgList, 4);
        sViewsWithIds.put(R.id.rvTransferRecordItemList, 5);
    }

    public ItemTransferRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemTransferRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here differs from slot order: the delete icon (slot 3) comes first and the
        // time text (slot 1) comes last, matching the base constructor's parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (StkRecycleView) bindings[4]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
