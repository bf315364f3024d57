package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the transfer tab: a, b the event containers; c file manage, d receive, f send; e the empty image; g the record list; h, i the receive and send record tabs.
 */
public abstract class FragmentTransferBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;
    @NonNull
    public final StkEvent5Container b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final RecyclerView g;
    @NonNull
    public final StkTextView h;
    @NonNull
    public final StkTextView i;

    public FragmentTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container a, StkEvent5Container b, ImageView c, ImageView d, ImageView e, ImageView f, RecyclerView g, StkTextView h, StkTextView i) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
