/*
 * Binds a 13-view detail layout: viewIdMap assigns each view id a slot from 1 to 13, the public
 * constructor fills a 14-slot array from the inflated root, and the private constructor passes
 * those slots to the parent. Only the dirtyFlags state is kept, since no variables or observable
 * fields are bound; invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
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

import stark.common.basic.view.StkTextView;

public class ActivityApkDetailsBindingImpl extends ActivityApkDetailsBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(loyn.tong.buzs.R.id.ivApkDetailsBack, 1);
        viewIdMap.put(loyn.tong.buzs.R.id.ivApkDetailsShare, 2);
        viewIdMap.put(loyn.tong.buzs.R.id.ivApkDetailsLog, 3);
        viewIdMap.put(loyn.tong.buzs.R.id.tvApkDetailsName, 4);
        viewIdMap.put(loyn.tong.buzs.R.id.tvApkDetailsPackageName, 5);
        viewIdMap.put(R.id.tvApkDetailsSize, 6);
        viewIdMap.put(loyn.tong.buzs.R.id.ivApkDetailsColl, 7);
        viewIdMap.put(loyn.tong.buzs.R.id.tvApkDetailsDate, 8);
        viewIdMap.put(loyn.tong.buzs.R.id.llApkDetailsPathCopy, 9);
        viewIdMap.put(loyn.tong.buzs.R.id.tvApkDetailsPath, 10);
        viewIdMap.put(loyn.tong.buzs.R.id.llApkDetailsExport, 11);
        viewIdMap.put(loyn.tong.buzs.R.id.tvApkDetailsLook, 12);
        viewIdMap.put(R.id.tvApkDetailsUninstall, 13);
    }

    public ActivityApkDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private ActivityApkDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not slot order: slot 7,
        // ivApkDetailsColl, is the second argument and slot 2, ivApkDetailsShare, the fourth;
        // editing viewIdMap means checking this list too.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (TextView) bindings[8], (StkTextView) bindings[12], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[6], (StkTextView) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings is scheduled for the new view
        // tree.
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
            // True whenever invalidateAll has run since the last executeBindings, or no
            // executeBindings has run yet.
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
        // No observable fields are registered, so no field change ever schedules a rebind.
        return false;
    }

}
