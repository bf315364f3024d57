/*
 * Links the audio list layout's five views to ActivityAudioBinding: viewIdMap gives ivAudioBack,
 * tvAudioDelete, ivAudioEdit, rvAudioList and tvAudioNoData slots 1 to 5, mapBindings fills them
 * from the root, and the private constructor reorders them for the parent. Only dirtyFlags changes
 * afterwards.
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

public class ActivityAudioBindingImpl extends ActivityAudioBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending: -1 here, 1 after invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivAudioBack, 1);
        viewIdMap.put(R.id.tvAudioDelete, 2);
        viewIdMap.put(R.id.ivAudioEdit, 3);
        viewIdMap.put(R.id.rvAudioList, 4);
        viewIdMap.put(R.id.tvAudioNoData, 5);
    }

    public ActivityAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is 1, 3, 4, 2, 5, so the delete text in slot 2 lands as deleteText and
        // the edit icon in slot 3 as editIcon.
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
        // Returns false for every change, so no field listener ever requests a rebind.
        return false;
    }

}
