/*
 * Connects the video tab layout to FragmentVideoBinding. The layout has no variables and observes
 * no fields, so its rebind cycle only sets and clears a flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import loyn.tong.buzs.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for the video tab of the send screen.
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding {
    /**
     * Maps the layout's view ids to slots in the array that mapBindings fills. Slot 0 holds the
     * root, which is why three slots are requested.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings runs.
     * After construction it is read and written only under this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.rvVideoList, 1);
        viewIdMap.put(R.id.tvVideoNotData, 2);
    }

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is a FrameLayout. Its tag is cleared after mapping, and setRootTag
        // then tags the root with this binding.
        super(bindingComponent, root, 0, (StkRecycleView) bindings[1], (TextView) bindings[2]);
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
        // Accepts any variable id and returns true while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
