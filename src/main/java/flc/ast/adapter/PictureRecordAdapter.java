/*
 * Shows each SelectFileBean of a list as one image cell, loading the picture from the bean's file
 * path; TransferRecordAdapter nests it inside picture transfer records, laid out in a three-column
 * grid.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SelectFileBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {

    public PictureRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new PictureRecordProvider());
    }

    public class PictureRecordProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_picture_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            SelectFileBean bean = (SelectFileBean) o;
            // Glide loads the image from the path asynchronously with the provider's context, and
            // into() replaces any request still pending on the recycled ImageView, so a reused
            // cell does not end up showing an earlier file.
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivPictureRecordItemImg));
        }
    }
}
