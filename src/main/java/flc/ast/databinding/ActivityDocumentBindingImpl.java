/*
 * Builds the document list layout's binding: the static block maps ivDocumentBack,
 * tvDocumentDelete, ivDocumentEdit, rvDocumentList and tvDocumentNoData to slots 1 to 5, the
 * public constructor collects those views into six slots with the root at 0, and the private
 * constructor forwards them to ActivityDocumentBinding. Pending-rebind state lives in dirtyFlags
 * alone.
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

public class ActivityDocumentBindingImpl extends ActivityDocumentBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivDocumentBack, 1);
        viewIdMap.put(R.id.tvDocumentDelete, 2);
        viewIdMap.put(R.id.ivDocumentEdit, 3);
        viewIdMap.put(R.id.rvDocumentList, 4);
        viewIdMap.put(R.id.tvDocumentNoData, 5);
    }

    public ActivityDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 1, 3, 4, 2, 5 to match the parent's back, edit, list, delete, no-data
        // parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (StkRecycleView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the parent has its views and the root is tagged, so the rebind it requests
        // sees a complete binding.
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
        // There is nothing to write into the views, so a rebind only clears the flag.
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
