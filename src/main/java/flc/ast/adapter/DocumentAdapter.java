/*
 * Lists documents with name, date, size and a type icon chosen from the file suffix. In edit mode
 * each row's more button is swapped for a selection mark. The public editMode flag is read at
 * every bind, so the caller must notify the adapter after changing it.
 */
package flc.ast.adapter;

import android.view.View;

import java.util.Locale;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyDocumentBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.ConvertUtils;

public class DocumentAdapter extends StkProviderMultiAdapter<MyDocumentBean> {

    /**
     * Changing this alone redraws nothing; rows only pick it up when they are bound again.
     */
    public boolean editMode = false;

    public DocumentAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new DocumentItemProvider());
    }

    // Suffix including the leading dot, e.g. ".pdf"
    private String getSuffix(String path) {
        // Takes the text from the last dot, so "report.v2.docx" yields ".docx".
        return path.substring(path.lastIndexOf("."));
    }

    public class DocumentItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_document;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyDocumentBean bean = (MyDocumentBean) data;
            helper.setText(R.id.tvDocumentItemName, bean.getName());
            helper.setText(R.id.tvDocumentItemDate, bean.getDate());
            // Stored byte count, zero decimals: 1,048,576 bytes shows as 1 MB.
            helper.setText(R.id.tvDocumentItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize(), 0));

            // The suffix is matched in lower case, so ".Pdf" or ".PPTX" get their own icon.
            String sf = getSuffix(bean.getPath()).toLowerCase(Locale.ROOT);
            // Trace: "Notes.PDF" gives ".PDF", lowered to ".pdf", and takes the pdf icon.
            if (sf.equals(".pdf") || sf.equals(".PDF")) {
                helper.setImageResource(R.id.ivDocumentItemImg, R.drawable.apdf);
            } else if (sf.equals(".ppt") || sf.equals(".pptx")) {
                helper.setImageResource(R.id.ivDocumentItemImg, R.drawable.appt);
            } else if (sf.equals(".txt") || sf.equals(".TXT")) {
                helper.setImageResource(R.id.ivDocumentItemImg, R.drawable.atxt);
            } else if (sf.equals(".doc") || sf.equals(".docx")) {
                helper.setImageResource(R.id.ivDocumentItemImg, R.drawable.adoc);
            } else if (sf.equals(".xls") || sf.equals(".xlsx")) {
                helper.setImageResource(R.id.ivDocumentItemImg, R.drawable.axls);
            } else {
                // Any suffix not matched above, such as ".md", shares the doc icon.
                helper.setImageResource(R.id.ivDocumentItemImg, R.drawable.adoc);
            }

            helper.setImageResource(R.id.ivDocumentItemSel, bean.isSelect() ? R.drawable.axzsc : R.drawable.awxssc);
            // Each branch sets both views because recycled rows would otherwise keep the last
            // item's state.
            if (editMode) {
                helper.getView(R.id.ivDocumentItemMore).setVisibility(View.GONE);
                helper.getView(R.id.ivDocumentItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivDocumentItemMore).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivDocumentItemSel).setVisibility(View.GONE);
            }
        }
    }
}
