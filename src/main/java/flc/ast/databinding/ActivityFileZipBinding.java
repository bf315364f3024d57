/*
 * Binding base for the compress and decompress screen, holding five views: the back and start
 * icons, the title text, a StkRecycleView list and the no-data text. The constructor forwards the
 * component, root and field count to ViewDataBinding, then stores each view argument. A subclass
 * must pass the views in this positional order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the compress and decompress screen.
 */
public abstract class ActivityFileZipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView startButton;
    @NonNull
    public final StkRecycleView zipList;
    @NonNull
    public final TextView noDataText;

    public ActivityFileZipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView titleText, ImageView startButton, StkRecycleView zipList, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.startButton = startButton;
        this.zipList = zipList;
        this.noDataText = noDataText;
    }
}
