/*
 * Lists saved app records, showing each bean's stored name and size and an icon. The single-span
 * provider and the item provider with view type 1 are registered in the constructor. Values come
 * straight from the bean except the icon, which AppUtils looks up.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SelectFileBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class AppRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {
    public AppRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new AppRecordItemProvider());
    }

    public class AppRecordItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_app_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectFileBean bean = (SelectFileBean) data;
            helper.setText(R.id.tvAppRecordItemName, bean.getName());
            // Size is the byte count stored in the bean, formatted with zero decimals, so
            // 2,097,152 bytes shows as 2 MB.
            helper.setText(R.id.tvAppRecordItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize(), 0));
            // The icon lookup is given the bean's path value as its argument.
            helper.setImageDrawable(R.id.ivAppRecordItemImg, AppUtils.getAppIcon(bean.getPath()));
            helper.setImageDrawable(R.id.ivAppRecordItemImg, AppUtils.getAppIcon(bean.getPath()));
        }
    }
}
