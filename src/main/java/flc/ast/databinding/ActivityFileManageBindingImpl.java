/*
 * Binds the file-management layout's five views: viewIdMap assigns ivFileManageBack,
 * ivFileCompress, ivFileDecompression, rvFileList and tvFileManageNoData to slots 1 to 5,
 * mapBindings fills a six-slot array from the root, and the private constructor forwards the slots
 * to ActivityFileManageBinding. Only dirtyFlags changes after construction.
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

public class ActivityFileManageBindingImpl extends ActivityFileManageBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(loyn.tong.buzs.R.id.ivFileManageBack, 1);
        viewIdMap.put(loyn.tong.buzs.R.id.ivFileCompress, 2);
        viewIdMap.put(loyn.tong.buzs.R.id.ivFileDecompression, 3);
        viewIdMap.put(R.id.rvFileList, 4);
        viewIdMap.put(loyn.tong.buzs.R.id.tvFileManageNoData, 5);
    }

    public ActivityFileManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityFileManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments read slots 2, 3, 1, 4, 5: ivFileCompress becomes compressIcon and
        // ivFileDecompression decompressIcon, while ivFileManageBack, though in slot 1, arrives
        // third as backIcon.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind; the first executeBindings then resets it to
        // 0.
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
        // Always false: no observable field is tracked, so field changes never mark this binding
        // dirty.
        return false;
    }

}
