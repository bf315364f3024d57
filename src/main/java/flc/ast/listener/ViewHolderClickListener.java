/*
 * Click listener tied to one view holder that turns the holder's adapter position into a data
 * index. For provider-based multi-type adapters it passes the item at that index to the provider's
 * onChildClick. type 0 is used with a binder adapter and type 1 with a provider adapter. The
 * constructor fixes type together with the matching adapter and binder or provider, which onClick
 * casts back.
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

public final class ViewHolderClickListener implements View.OnClickListener {
    // selects which click body runs
    public final int type;
    public final BaseViewHolder viewHolder;
    public final Object target;
    /**
     * Holds a BaseItemBinder when type is 0 and a BaseItemProvider when type is 1.
     */
    public final Object provider;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                BaseQuickAdapter adapter = (BaseBinderAdapter) this.target;
                BaseItemBinder provider = (BaseItemBinder) this.provider;

                int modelPosition = viewHolder.getBindingAdapterPosition();
                if (modelPosition != RecyclerView.NO_POSITION) {
                    // Subtracting the header count maps adapter positions to data indexes;
                    // getOrNull then rejects indexes outside the data.
                    int position = modelPosition - adapter.getHeaderLayoutCount();
                    if (CollectionsKt.getOrNull(adapter.getData(), position) != null) {
                        // the item exists, but no further click action follows
                    }
                }
                break;
            }
            default: {
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) target;
                // The holder must sit on a data row: unlike type 0, the index goes straight to get
                // with no range check.
                int modelPosition = viewHolder.getBindingAdapterPosition();
                if (modelPosition != RecyclerView.NO_POSITION) {
                    // With 2 headers, adapter position 5 gives data index 3; onChildClick gets
                    // both that item and that index.
                    int position = modelPosition - adapter.getHeaderLayoutCount();
                    ((BaseItemProvider) provider).onChildClick(viewHolder, v, adapter.getData().get(position), position);
                }
                break;
            }
        }
    }

    public ViewHolderClickListener(BaseViewHolder viewHolder, BaseBinderAdapter adapter, BaseItemBinder provider) {
        this.type = 0;
        this.viewHolder = viewHolder;
        this.target = adapter;
        this.provider = provider;
    }

    public ViewHolderClickListener(BaseViewHolder viewHolder, BaseProviderMultiAdapter adapter, BaseItemProvider provider) {
        this.type = 1;
        this.viewHolder = viewHolder;
        this.target = adapter;
        this.provider = provider;
    }
}
