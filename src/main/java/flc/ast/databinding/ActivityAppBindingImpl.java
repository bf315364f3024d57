/*
 * Finds the five views of the app list layout by id and hands them to ActivityAppBinding, then
 * tracks only whether a rebind is pending, since the layout binds no variables. viewIdMap fixes
 * which array slot each id lands in, and the private constructor must read the same slots.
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

public class ActivityAppBindingImpl extends ActivityAppBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivAppBack, 1);
        viewIdMap.put(R.id.tvAppDelete, 2);
        viewIdMap.put(R.id.ivAppEdit, 3);
        viewIdMap.put(R.id.rvAppList, 4);
        viewIdMap.put(R.id.tvAppNoData, 5);
    }

    public ActivityAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and ivAppBack, tvAppDelete, ivAppEdit, rvAppList and
        // tvAppNoData at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (ivAppEdit) becomes editIcon as the second argument and slot 2 (tvAppDelete)
        // becomes deleteText as the fourth, matching the parent's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (StkRecycleView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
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
        // The lock pairs with the writes in invalidateAll and executeBindings, so the flag's
        // latest write is seen across threads.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
