/*
 * Connects the recent uninstalls layout to ActivityRecentUninstallBinding's three fields. A
 * four-slot array from mapBindings supplies them: ivRecentUninstallBack goes to backButton,
 * rvUninstallList to uninstallList, and tvUninstallNoData to noDataText. The binding holds no
 * variables, so after construction marks it dirty, executeBindings only resets dirtyFlags.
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
 * Binding for the recent uninstalls screen.
 */
public class ActivityRecentUninstallBindingImpl extends ActivityRecentUninstallBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 1. Either
     * way, hasPendingBindings reports true until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivRecentUninstallBack, 1);
        viewIdMap.put(R.id.rvUninstallList, 2);
        viewIdMap.put(R.id.tvUninstallNoData, 3);
    }

    public ActivityRecentUninstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is one more than the largest slot in viewIdMap, because slot 0 holds
        // the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityRecentUninstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (StkRecycleView) bindings[2], (TextView) bindings[3]);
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
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }
}
