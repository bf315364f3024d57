/*
 * Connects the home tab's layout to FragmentHomeBinding's seven fields. The constructor asks
 * mapBindings for an eight-slot array and passes slots 1 to 7 to the parent. It then clears the
 * tag of the root in slot 0, links the binding to the root and marks it dirty. Nothing is bound to
 * data, so executeBindings only resets dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import loyn.tong.buzs.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for the home tab.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * Slots run from 1 to 7 in the order the parent's constructor expects. For example,
     * tvHomeSearch in slot 2 becomes searchButton.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.etHomeSearch, 1);
        viewIdMap.put(R.id.tvHomeSearch, 2);
        viewIdMap.put(R.id.tvHomeApkExport, 3);
        viewIdMap.put(R.id.tvHomeApkColl, 4);
        viewIdMap.put(R.id.tvHomeRecentUninstall, 5);
        viewIdMap.put(R.id.tvHomeFileClear, 6);
        viewIdMap.put(R.id.rvHomeUninstallList, 7);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots, one more than the largest slot number, 7, because slot 0
        // holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed. A view whose type differs from what its cast expects
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (StkRecycleView) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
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
