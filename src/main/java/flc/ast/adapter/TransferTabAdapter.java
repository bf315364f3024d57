/*
 * Draws a row of selectable tab labels from TransferTabBean items and colors each one by its
 * selected flag. Which tab is selected lives only in the beans, so changing the selection means
 * updating the flags and rebinding the affected rows.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TransferTabBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TransferTabAdapter extends StkProviderMultiAdapter<TransferTabBean> {

    public TransferTabAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(76));
        addItemProvider(new TransferTabProvider());
    }

    public class TransferTabProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_transfer_tab;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            TransferTabBean bean = (TransferTabBean) o;
            baseViewHolder.setText(R.id.tvTransferTabItemTitle, bean.getText());
            // Selected tabs show black text on white and the others show white text on light gray.
            // Both branches set the text and the background color, so a recycled label never keeps
            // the colors of the other state.
            if (bean.isSelected()) {
                baseViewHolder.setTextColor(R.id.tvTransferTabItemTitle, Color.BLACK);
                baseViewHolder.setBackgroundColor(R.id.tvTransferTabItemTitle, Color.WHITE);
            } else {
                baseViewHolder.setTextColor(R.id.tvTransferTabItemTitle, Color.WHITE);
                baseViewHolder.setBackgroundColor(R.id.tvTransferTabItemTitle, Color.parseColor("#DCDCDC"));
            }
        }
    }
}
