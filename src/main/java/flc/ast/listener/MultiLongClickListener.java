/*
 * Long-click counterpart of the click dispatcher. type is set to 0, 1 or 2 by the constructor
 * used, and it picks both the body and the casts applied to target and data. The return value
 * tells Android whether the long press was consumed. Returning false leaves the press unconsumed,
 * so the view can still deliver a click on release.
 */
package flc.ast.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import kotlin.collections.CollectionsKt;

public final class MultiLongClickListener implements View.OnLongClickListener {
    // selects which long-click body runs
    public final int type;
    public final Object target;
    public final Object data;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                BaseViewHolder viewHolder = (BaseViewHolder) target;
                BaseBinderAdapter adapter = (BaseBinderAdapter) data;

                int modelPosition = viewHolder.getBindingAdapterPosition();
                if (modelPosition != RecyclerView.NO_POSITION) {
                    // Data index equals the adapter position minus the header rows, as in the
                    // click listener.
                    int position = modelPosition - adapter.getHeaderLayoutCount();
                    adapter.getItemBinder(viewHolder.getItemViewType());
                    if (CollectionsKt.getOrNull(adapter.getData(), position) != null) {
                        // the item exists, but no further long-click action follows
                    }
                }
                // A binder adapter's long press is never consumed.
                return false;
            }
            case 1: {
                BaseViewHolder viewHolder = (BaseViewHolder) target;
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) data;
                int modelPosition = viewHolder.getBindingAdapterPosition();
                // Without a bound position or a registered long-click listener the press is left
                // unconsumed. Otherwise the listener's own result is returned.
                if (modelPosition == RecyclerView.NO_POSITION || adapter.getOnItemLongClickListener() == null) {
                    return false;
                }
                return adapter.getOnItemLongClickListener().onItemLongClick(adapter, view, modelPosition - adapter.getHeaderLayoutCount());
            }
            default: {
                // Covers type 2, returning whatever the static MultiItemTypeAdapter method
                // decides.
                return MultiItemTypeAdapter.a((MultiItemTypeAdapter<?>) target, (ViewHolder) data, view);
            }
        }
    }

    public MultiLongClickListener(BaseViewHolder viewHolder, BaseBinderAdapter adapter) {
        this.type = 0;
        this.target = viewHolder;
        this.data = adapter;
    }

    public MultiLongClickListener(BaseViewHolder viewHolder, BaseProviderMultiAdapter adapter) {
        this.type = 1;
        this.target = viewHolder;
        this.data = adapter;
    }

    public MultiLongClickListener(MultiItemTypeAdapter<?> adapter, ViewHolder itemType) {
        this.type = 2;
        this.target = adapter;
        this.data = itemType;
    }
}
