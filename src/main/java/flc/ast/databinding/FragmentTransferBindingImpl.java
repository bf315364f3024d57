/*
 * Binds the transfer screen layout, a FrameLayout root with nine identified views: two event
 * containers, four image views, a record list and two StkTextViews. The constructor gathers them
 * into a ten-slot array, passes them to FragmentTransferBinding, claims the root and requests a
 * rebind. mDirtyFlags, used under the instance lock, is the only state, and executeBindings clears
 * it without updating any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import loyn.tong.buzs.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentTransferBindingImpl extends FragmentTransferBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFileReceive, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.ivTransfer, 3);
        sViewsWithIds.put(R.id.ivFileCompress, 4);
        sViewsWithIds.put(R.id.tvFileTransferRecord, 5);
        sViewsWithIds.put(R.id.tvFileReceiveRecord, 6);
        // The record list in slot 7 is cast to a plain RecyclerView below, so the view in the
        // layout must be at least that type.
        sViewsWithIds.put(R.id.rvRecordList, 7);
        sViewsWithIds.put(R.id.ivRecordNoData, 8);
        sViewsWithIds.put(R.id.event5Container, 9);
    }

    public FragmentTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in alphabetical order of id name rather than slot order. For example,
        // ivFileCompress (slot 4) comes before ivFileReceive (slot 1), and tvFileReceiveRecord
        // (slot 6) comes before tvFileTransferRecord (slot 5).
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (StkEvent5Container) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[7]
            , (StkTextView) bindings[6]
            , (StkTextView) bindings[5]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 1 over their all-ones initial value and schedules a rebind.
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
