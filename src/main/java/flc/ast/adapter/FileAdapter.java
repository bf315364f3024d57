/*
 * Lists files and folders with a type icon from the extension, the name, a size for regular files
 * only, and a modification date. Type, size visibility and date are all read from the path on disk
 * at bind time. The provider pair registered in the constructor uses view type 1.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFileBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

public class FileAdapter extends StkProviderMultiAdapter<MyFileBean> {
    public FileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new FileItemProvider());
    }

    public class FileItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyFileBean bean = (MyFileBean) data;
            // The extension comes without its dot, and each comparison below ignores case, so
            // "ZIP" and "zip" match alike.
            String sf = FileUtils.getFileExtension(bean.getPath());
            // The first match wins: pdf, ppt/pptx, txt, doc/docx, xls/xlsx, then rar/zip; anything
            // else, folders included, gets the last icon.
            helper.setImageResource(R.id.ivFileItemLog, sf.equalsIgnoreCase("pdf") ? R.drawable.apdf :
                    (sf.equalsIgnoreCase("ppt") || sf.equalsIgnoreCase("pptx")) ? R.drawable.appt :
                            sf.equalsIgnoreCase("txt") ? R.drawable.atxt :
                                    (sf.equalsIgnoreCase("doc") || sf.equalsIgnoreCase("docx")) ? R.drawable.adoc :
                                            (sf.equalsIgnoreCase("xls") || sf.equalsIgnoreCase("xlsx")) ? R.drawable.axls :
                                                    (sf.equalsIgnoreCase("rar") || sf.equalsIgnoreCase("zip")) ? R.drawable.ayasuobao :
                                                            R.drawable.awenjianbao);
            helper.setText(R.id.tvFileItemName, bean.getName());
            // Only regular files show a size; for folders the size view is hidden.
            if (FileUtils.isFile(bean.getPath())) {
                helper.getView(R.id.tvFileItemSize).setVisibility(View.VISIBLE);
                // One decimal here: 1,572,864 bytes shows as 1.5 MB.
                helper.setText(R.id.tvFileItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize(), 1));
            } else {
                helper.getView(R.id.tvFileItemSize).setVisibility(View.GONE);
            }
            // "yyyy-M-d" does not pad, so month and day take one digit when under ten.
            helper.setText(R.id.tvFileItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(bean.getPath()), "yyyy-M-d"));
        }
    }
}
