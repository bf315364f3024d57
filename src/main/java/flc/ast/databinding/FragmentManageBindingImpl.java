/*
 * Builds the storage-management screen binding from a FrameLayout root with 25 identified views.
 * These are a circular progress view, two storage texts, two event containers, and, for each of
 * five file categories, a StkLinearLayout, a size text, a count text and a MyProgressBar. The
 * constructor collects them into a 26-slot array and passes them to FragmentManageBinding, then
 * tags the root and marks the binding dirty. mDirtyFlags, under the instance lock, is the only
 * state, and executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyProgressBar;

import loyn.tong.buzs.R;

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public class FragmentManageBindingImpl extends FragmentManageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myCpv, 1);
        sViewsWithIds.put(R.id.tvUsedStorage, 2);
        sViewsWithIds.put(R.id.tvStorage, 3);
        sViewsWithIds.put(R.id.event1Container, 4);
        // Each category takes four consecutive slots in the order layout, size, count, bar:
        // picture uses 5 to 8, video 9 to 12, document 13 to 16, audio 17 to 20 and app 21 to 24.
        sViewsWithIds.put(R.id.llFilePicture, 5);
        sViewsWithIds.put(R.id.tvPictureSize, 6);
        sViewsWithIds.put(R.id.tvPictureNum, 7);
        sViewsWithIds.put(R.id.sbPicture, 8);
        sViewsWithIds.put(R.id.llFileVideo, 9);
        sViewsWithIds.put(R.id.tvVideoSize, 10);
        sViewsWithIds.put(R.id.tvVideoNum, 11);
        sViewsWithIds.put(R.id.sbVideo, 12);
        sViewsWithIds.put(R.id.llFileDocument, 13);
        sViewsWithIds.put(R.id.tvDocumentSize, 14);
        sViewsWithIds.put(R.id.tvDocumentNum, 15);
        sViewsWithIds.put(R.id.sbDocument, 16);
        sViewsWithIds.put(R.id.llFileAudio, 17);
        sViewsWithIds.put(R.id.tvAudioSize, 18);
        sViewsWithIds.put(R.id.tvAudioNum, 19);
        sViewsWithIds.put(R.id.sbAudio, 20);
        sViewsWithIds.put(R.id.llFileApp, 21);
        sViewsWithIds.put(R.id.tvAppSize, 22);
        sViewsWithIds.put(R.id.tvAppNum, 23);
        sViewsWithIds.put(R.id.sbApp, 24);
        sViewsWithIds.put(R.id.event5Container, 25);
    }

    public FragmentManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25, since slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the id names, not slot order: tvStorage
        // (slot 3) comes before tvUsedStorage (slot 2), and llFileApp (slot 21) comes before
        // llFilePicture (slot 5). A new view needs a slot in the static map and must also be
        // passed where FragmentManageBinding's constructor expects it, which need not match its
        // slot.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[4]
            , (StkEvent5Container) bindings[25]
            , (StkLinearLayout) bindings[21]
            , (StkLinearLayout) bindings[17]
            , (StkLinearLayout) bindings[13]
            , (StkLinearLayout) bindings[5]
            , (StkLinearLayout) bindings[9]
            , (CircularProgressView) bindings[1]
            , (MyProgressBar) bindings[24]
            , (MyProgressBar) bindings[20]
            , (MyProgressBar) bindings[16]
            , (MyProgressBar) bindings[8]
            , (MyProgressBar) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
