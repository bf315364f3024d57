/*
 * Binds the file-clear layout: viewIdMap places ivFileClearBack at slot 1, tvPercent at 2 and
 * ivFileClearImg1 to ivFileClearImg4 at 3 to 6, the public constructor fills seven slots from the
 * root, and the private one passes them to the parent. No variables are bound, so dirtyFlags only
 * records whether a rebind is pending.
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

public class ActivityFileClearBindingImpl extends ActivityFileClearBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivFileClearBack, 1);
        viewIdMap.put(R.id.tvPercent, 2);
        viewIdMap.put(R.id.ivFileClearImg1, 3);
        viewIdMap.put(R.id.ivFileClearImg2, 4);
        viewIdMap.put(R.id.ivFileClearImg3, 5);
        viewIdMap.put(R.id.ivFileClearImg4, 6);
    }

    public ActivityFileClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 and the six mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityFileClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvPercent sits at slot 2 but is the last argument, percentText, while slots 3 to 6
        // become img1 to img4 in order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[2]);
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
            // Any nonzero value, including the initial -1, counts as pending.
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
