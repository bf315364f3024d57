/*
 * Binds audio files to selectable rows showing the name, modified date, size and a selection icon.
 * Rows only reflect the bean's selected flag at bind time, so whatever toggles that flag must
 * refresh the row before the icon changes.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class SelAudioAdapter extends StkProviderMultiAdapter<AudioBean> {

    public SelAudioAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new SelAudioProvider());
    }

    public class SelAudioProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_audio;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            AudioBean bean = (AudioBean) o;
            baseViewHolder.setText(R.id.tvSelAudioItemName, bean.getName());
            // The modification time is read as milliseconds and printed as year-month-day only,
            // with no time of day.
            baseViewHolder.setText(R.id.tvSelAudioItemDate, TimeUtils.millis2String(bean.getDateModified(), "yyyy-MM-dd"));
            // Precision is one decimal place: 1536 bytes shows as 1.5KB.
            baseViewHolder.setText(R.id.tvSelAudioItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize(), 1));
            // Both branches set an image, so a recycled row never keeps the previous item's
            // selection icon.
            baseViewHolder.setImageResource(R.id.ivSelAudioItemSel, bean.isSelected()? R.drawable.axzsc : R.drawable.awxssc);
        }
    }
}
