/*
 * Binding base for the send screen, holding three views: the back icon, the send text and a
 * RecyclerView. The constructor forwards the component, root and field count to ViewDataBinding
 * and stores each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the send screen; the tab fragments go into flFragment.
 */
public abstract class ActivityFileTransferBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final RecyclerView transferFileList;

    /**
     * Views are positional; ActivityFileTransferBindingImpl passes them from mapped slots 1 to 3
     * in this order.
     */
    public ActivityFileTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView sendButton, RecyclerView transferFileList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.sendButton = sendButton;
        this.transferFileList = transferFileList;
    }
}
