/*
 * Adapter for the video grid. It registers a single-span provider and a provider for view type 1.
 * convert loads each item's path into the thumbnail with Glide. In edit mode it shows the check
 * icon, and it shows the highlight layer only for checked items. Outside edit mode both views are
 * hidden whatever the checked flag holds.
 */
package flc.ast.adapter;

import android.view.View;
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
 * Video grid; in edit mode each cell shows a check mark and, when checked, a highlight layer.
 */
public class VideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Read while each cell binds, so the grid has to be refreshed after it is toggled.
     */
    public boolean editMode = false;

    public VideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new VideoItemProvider());
    }

    public class VideoItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity bean = (SelectMediaEntity) data;
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) helper.getView(R.id.ivVideoItemImg));
            // Both branches set the visibility of both views because cells are reused. Otherwise a
            // cell recycled from edit mode would keep its mark. For example, with editMode true
            // and checked false, the icon shows the unchecked image and the layer is gone.
            if (editMode) {
                helper.getView(R.id.ivVideoItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivVideoItemSel, bean.isChecked() ? R.drawable.axz : R.drawable.awxz);
                helper.getView(R.id.llVideoItemBg).setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
            } else {
                helper.getView(R.id.ivVideoItemSel).setVisibility(View.GONE);
                helper.getView(R.id.llVideoItemBg).setVisibility(View.GONE);
            }
        }
    }
}
