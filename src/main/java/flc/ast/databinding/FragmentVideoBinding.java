/*
 * Exposes the two views of the video tab, the media grid and the text shown when it is empty, as
 * final fields that a concrete subclass sets once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the video tab of the send screen.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView videoList;
    @NonNull
    public final TextView noDataText;

    public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView videoList, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoList = videoList;
        this.noDataText = noDataText;
    }
}
