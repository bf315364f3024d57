/*
 * Adapter for audio rows. The constructor registers a single-span provider and the audio row
 * provider for view type 1. convert fills each row from its AudioBean: name, modification date as
 * yyyy-MM-dd, size, and one of two selection icons chosen by isSelected. The outer editMode flag
 * is read only while a row binds, so rows show or hide the mark only after the list is refreshed.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loyn.tong.buzs.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Audio rows with name, date and size; editMode shows each row's selection mark.
 */
public class AudioAdapter extends StkProviderMultiAdapter<AudioBean> {

    /**
     * Read in convert; changing it redraws nothing by itself.
     */
    public boolean editMode = false;

    public AudioAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new AudioItemProvider());
    }

    public class AudioItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            AudioBean bean = (AudioBean) data;
            helper.setText(R.id.tvAudioItemName, bean.getName());
            helper.setText(R.id.tvAudioItemDate, TimeUtils.millis2String(bean.getDateModified(), "yyyy-MM-dd"));
            // Scales the byte count to the fitting unit with one decimal place, so 1536 bytes
            // becomes 1.5 KB.
            helper.setText(R.id.tvAudioItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize(), 1));
            // The icon is set even when it will be hidden, so it is already correct when edit mode
            // makes it visible.
            helper.setImageResource(R.id.ivAudioItemSel, bean.isSelected() ? R.drawable.axzsc : R.drawable.awxssc);
            helper.getView(R.id.ivAudioItemSel).setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
    }
}
