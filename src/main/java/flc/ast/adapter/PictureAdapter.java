/*
 * Shows a grid of images loaded with Glide from each entity's path. In edit mode every cell shows
 * a tick mark, and a ticked cell also shows a highlight layer. The caller sets the public editMode
 * flag and each entity's checked flag, then rebinds to show the change.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Read on every bind; a change only shows after the adapter is notified.
     */
    public boolean editMode = false;

    public PictureAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new PictureItemProvider());
    }

    public class PictureItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_picture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity bean = (SelectMediaEntity) data;
            // Glide loads the image from the path into the cell's image view.
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) helper.getView(R.id.ivPictureItemImg));
            if (editMode) {
                // In edit mode the mark is always visible, and the checked flag picks its image
                // and whether the highlight layer shows.
                helper.getView(R.id.ivPictureItemSel).setVisibility(View.VISIBLE);
                if (bean.isChecked()) {
                    helper.setImageResource(R.id.ivPictureItemSel, R.drawable.axz);
                    helper.getView(R.id.llPictureItemBg).setVisibility(View.VISIBLE);
                } else {
                    helper.setImageResource(R.id.ivPictureItemSel, R.drawable.awxz);
                    helper.getView(R.id.llPictureItemBg).setVisibility(View.GONE);
                }
            } else {
                // Outside edit mode the mark and the highlight layer are hidden.
                helper.getView(R.id.ivPictureItemSel).setVisibility(View.GONE);
                helper.getView(R.id.llPictureItemBg).setVisibility(View.GONE);
            }
        }
    }
}
