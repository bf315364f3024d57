/*
 * Shows video files as grid cells with a frame thumbnail and a duration label, both derived from
 * the bean's file path; TransferRecordAdapter nests it for video transfer records.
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
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {

    public VideoRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new VideoRecordProvider());
    }

    public class VideoRecordProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            SelectFileBean bean = (SelectFileBean) o;
            // Glide is given the video path itself and decodes a still frame from it for the
            // thumbnail.
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivVideoRecordItemImg));
            // MediaUtil reads the duration from the file each time the row binds, including after
            // scrolling recycles it, and the result is formatted with TimeUtil.getMmss.
            baseViewHolder.setText(R.id.tvVideoRecordItemDuration, TimeUtil.getMmss(MediaUtil.getDuration(bean.getPath())));
        }
    }
}
