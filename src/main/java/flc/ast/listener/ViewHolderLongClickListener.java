/*
 * Long-click listener tied to one view holder, for the same two adapter kinds as the click
 * version. type 0 (binder adapter) never consumes the press. type 1 (provider adapter) maps the
 * adapter position to a data index and returns the provider's onChildLongClick result, which
 * decides whether Android treats the long press as consumed.
 */
package flc.ast.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    // selects which long-click body runs
    public final int type;
    public final BaseViewHolder viewHolder;
    public final Object target;
    public final Object provider;

    @Override
    public final boolean onLongClick(View v) {
        switch (this.type) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                BaseQuickAdapter adapter = (BaseBinderAdapter) this.target;
                BaseItemBinder provider = (BaseItemBinder) this.provider;

                int modelPosition = viewHolder.getBindingAdapterPosition();
                if (modelPosition != RecyclerView.NO_POSITION) {
                    int position = modelPosition - adapter.getHeaderLayoutCount();
                    if (CollectionsKt.getOrNull(adapter.getData(), position) != null) {
                        // the item exists, but no further long-click action follows
                    }
                }
                // Binder adapters always return false, leaving the press unconsumed.
                return false;
            }
            default: {
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) target;
                int modelPosition = viewHolder.getBindingAdapterPosition();
                // An unbound holder has no row, so the press is left unconsumed.
                if (modelPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Header rows are subtracted as in the click listener; no range check follows, so
                // the holder must be on a data row.
                int position = modelPosition - adapter.getHeaderLayoutCount();
                return ((BaseItemProvider) provider).onChildLongClick(viewHolder, v, adapter.getData().get(position), position);
            }
        }
    }

    public ViewHolderLongClickListener(BaseViewHolder viewHolder, BaseBinderAdapter adapter, BaseItemBinder provider) {
        this.type = 0;
        this.viewHolder = viewHolder;
        this.target = adapter;
        this.provider = provider;
    }

    public ViewHolderLongClickListener(BaseViewHolder viewHolder, BaseProviderMultiAdapter adapter, BaseItemProvider provider) {
        this.type = 1;
        this.viewHolder = viewHolder;
        this.target = adapter;
        this.provider = provider;
    }
}
