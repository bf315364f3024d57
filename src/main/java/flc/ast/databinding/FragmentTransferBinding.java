/*
 * Holds direct references to the views of the transfer tab so callers can reach them without
 * findViewById. A concrete subclass inflates the layout, looks the views up and passes them in.
 * Every field is final and set once in the constructor, so the set of views is fixed for the life
 * of the binding.
 */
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
 * Views of the transfer tab: the event containers, the send, receive and file manage buttons, the
 * send and receive record tabs, the record list and its empty image.
 */
public abstract class FragmentTransferBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivFileCompress;
    @NonNull
    public final ImageView ivFileReceive;
    @NonNull
    public final ImageView ivRecordNoData;
    @NonNull
    public final ImageView ivTransfer;
    @NonNull
    public final RecyclerView rvRecordList;
    @NonNull
    public final StkTextView tvFileReceiveRecord;
    @NonNull
    public final StkTextView tvFileTransferRecord;

    /**
     * Passes the binding component, the root view and the count of observed local fields to
     * ViewDataBinding, which uses them for rebinding. It then stores each view in its matching
     * field, with the arguments in the same order as the fields.
     */
    public FragmentTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivFileCompress, ImageView ivFileReceive, ImageView ivRecordNoData, ImageView ivTransfer, RecyclerView rvRecordList, StkTextView tvFileReceiveRecord, StkTextView tvFileTransferRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivFileCompress = ivFileCompress;
        this.ivFileReceive = ivFileReceive;
        this.ivRecordNoData = ivRecordNoData;
        this.ivTransfer = ivTransfer;
        this.rvRecordList = rvRecordList;
        this.tvFileReceiveRecord = tvFileReceiveRecord;
        this.tvFileTransferRecord = tvFileTransferRecord;
    }
}
