/*
 * Holds direct references to a layout's audio list and its empty-state text. A subclass finds
 * these views and passes them in once, and the local field count goes unchanged to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentAudioBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView audioList;
    @NonNull
    public final TextView noDataText;

    public FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRecycleView audioList, TextView noDataText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioList = audioList;
        this.noDataText = noDataText;
    }
}
