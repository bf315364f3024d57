/*
 * Lists audio records with name, modification date and size. The name and size come from the bean,
 * while the date is read from the file on disk at each bind. The provider pair registered in the
 * constructor uses view type 1 for every row.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SelectFileBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

public class AudioRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {
    public AudioRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new AudioRecordItemProvider());
    }

    public class AudioRecordItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectFileBean bean = (SelectFileBean) data;
            helper.setText(R.id.tvAudioRecordItemName, bean.getName());
            // The date comes from the file's last-modified time, not from the bean; "yyyy-MM-dd"
            // pads month and day to two digits each.
            helper.setText(R.id.tvAudioRecordItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(bean.getPath()), "yyyy-MM-dd"));
            // The stored byte count, not the file's current length, is shown with zero decimals.
            helper.setText(R.id.tvAudioRecordItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize(), 0));
        }
    }
}
