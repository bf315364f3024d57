/*
 * Adapter for the grid of pickable media on the send screen. It registers a single-span provider
 * and a provider for view type 1. For each SelectMediaEntity, that provider loads the item's path
 * into the thumbnail with Glide and picks one of two check icons from isChecked. The checked state
 * lives in the items, so flipping it and refreshing the item updates the icon.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import loyn.tong.buzs.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Pickable media grid of the send screen; the check mark follows each item's checked flag.
 */
public class SelPictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelPictureAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new SelPictureProvider());
    }

    public class SelPictureProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_picture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity bean = (SelectMediaEntity) data;
            // Glide loads by path string each time a cell binds, so a reused cell gets the new
            // item's image.
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) helper.getView(R.id.ivSelPictureItemImg));
            // The icon follows isChecked on every bind. Unlike the video grid, this adapter never
            // changes the mark's visibility.
            helper.setImageResource(R.id.ivSelPictureItemSel, bean.isChecked() ? R.drawable.axz : R.drawable.awxz);
        }
    }
}
