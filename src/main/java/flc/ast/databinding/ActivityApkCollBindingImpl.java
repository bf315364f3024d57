/*
 * Binds the layout with ids ivApkCollBack, rvApkCollList and tvApkCollNoData: the public
 * constructor collects the views into an array through viewIdMap, and the private one hands them
 * to the parent. No variables are bound, so the remaining methods only keep the dirtyFlags
 * bookkeeping that decides whether a rebind is pending.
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
import androidx.recyclerview.widget.RecyclerView;

import loyn.tong.buzs.R;

public class ActivityApkCollBindingImpl extends ActivityApkCollBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, every bit set, so a rebind counts as pending even before invalidateAll first
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(loyn.tong.buzs.R.id.ivApkCollBack, 1);
        viewIdMap.put(loyn.tong.buzs.R.id.rvApkCollList, 2);
        viewIdMap.put(R.id.tvApkCollNoData, 3);
    }

    public ActivityApkCollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots: slot 0 is the root view, and slots 1 to 3 receive the views at the ids
        // stored in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityApkCollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout has another view type at that id.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
