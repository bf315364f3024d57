/*
 * Connects the compress and decompress screen's layout to the five view fields of
 * ActivityFileZipBinding. The constructor walks the inflated tree once through viewIdMap, hands
 * the views it finds to the parent, and marks the binding dirty. The binding has no variables and
 * no observed fields, so a rebind only clears dirtyFlags.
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
import androidx.databinding.ViewDataBinding;

import loyn.tong.buzs.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for the compress and decompress screen.
 */
public class ActivityFileZipBindingImpl extends ActivityFileZipBinding {
    /**
     * Maps each layout view id to its slot in the array that mapBindings builds. Slots 1 to 5 are
     * used here, because slot 0 holds the root layout.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * clears it, both under the object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivFileZipBack, 1);
        viewIdMap.put(R.id.tvFileZipTitle, 2);
        viewIdMap.put(R.id.ivFileZipStart, 3);
        viewIdMap.put(R.id.rvZipList, 4);
        viewIdMap.put(R.id.tvFileZipNoData, 5);
    }

    public ActivityFileZipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root plus the five mapped views. For example, rvZipList
        // lands in slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityFileZipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (StkRecycleView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
