/*
 * Lists files taking part in a compression or extraction job, each with an icon, name, size and
 * progress bar. The icon first comes from the file extension. Once progress reaches 100, both the
 * icon and the percent label are replaced by a completion state that depends on the shared zipMode
 * flag, which the owner has to set before rows are bound.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyZipBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ZipAdapter extends StkProviderMultiAdapter<MyZipBean> {

    public ZipAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new ZipProvider());
    }

    public class ZipProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zip;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyZipBean bean = (MyZipBean) o;
            // The comparisons ignore case, so REPORT.PDF matches pdf. A suffix matching none of
            // the checks, such as one from a path without an extension, gets the awenjianbao icon.
            String suffix = FileUtils.getFileExtension(bean.getPath());
            if (suffix.equalsIgnoreCase("pdf")) {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, R.drawable.apdf);
            } else if (suffix.equalsIgnoreCase("ppt") || suffix.equalsIgnoreCase("pptx")) {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, R.drawable.appt);
            } else if (suffix.equalsIgnoreCase("txt")) {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, R.drawable.atxt);
            } else if (suffix.equalsIgnoreCase("doc") || suffix.equalsIgnoreCase("docx")) {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, R.drawable.adoc);
            } else if (suffix.equalsIgnoreCase("xls") || suffix.equalsIgnoreCase("xlsx")) {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, R.drawable.axls);
            } else if (suffix.equalsIgnoreCase("rar") || suffix.equalsIgnoreCase("zip")) {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, R.drawable.ayasuobao);
            } else {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, R.drawable.awenjianbao);
            }

            baseViewHolder.setText(R.id.tvZipItemName, bean.getName());
            // The size arrives as a ready display string in the bean; nothing is formatted here.
            baseViewHolder.setText(R.id.tvZipItemSize, bean.getSize());

            SeekBar seekBar = baseViewHolder.getView(R.id.sbZipItem);
            // Progress is used as a percentage: 45 sets the bar to 45 and the label to 45% in the
            // text_sub color.
            seekBar.setProgress(bean.getProgress());
            baseViewHolder.setText(R.id.tvZipItemNum, bean.getProgress() + "%");

            // Only exactly 100 counts as finished; the icon chosen above and the percent text are
            // then overwritten. Both branches set a color, so a recycled row does not keep the
            // finished color.
            if (bean.getProgress() == 100) {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, zipMode ? R.drawable.ayasuobao : R.drawable.awenjianbao);
                baseViewHolder.setText(R.id.tvZipItemNum, zipMode ? getContext().getString(R.string.zip_comp) : getContext().getString(R.string.unzip_comp));
                baseViewHolder.setTextColor(R.id.tvZipItemNum, Color.parseColor("#554FFF"));
            } else {
                baseViewHolder.setTextColor(R.id.tvZipItemNum, ContextCompat.getColor(getContext(), R.color.text_sub));
            }
        }
    }

    // true: items show compression results, false: extraction results
    public boolean zipMode = false;
}
