/*
 * Shows one row per installed app with its name, size and icon, plus a tick mark or an info button
 * depending on editMode. The caller flips the public editMode flag and must then rebind rows for
 * the change to show. The size comes from ApkSizeHelper in bytes.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import apk.ApkSizeHelper;

import flc.ast.bean.ApkBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class AppAdapter extends StkProviderMultiAdapter<ApkBean> {
    /**
     * Read in every convert call, so changing it alone redraws nothing until the adapter is
     * notified.
     */
    public boolean editMode = false;

    public AppAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new AppItemProvider());
    }

    public class AppItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_app;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ApkBean bean = (ApkBean) data;
            helper.setText(R.id.tvAppItemName, AppUtils.getAppName(bean.pkgName));
            // The byte count is formatted with zero decimals, so 3,145,728 bytes shows as 3 MB.
            helper.setText(R.id.tvAppItemSize, ConvertUtils.byte2FitMemorySize(ApkSizeHelper.getApkSize(getContext(), bean.pkgName), 0));
            helper.setImageDrawable(R.id.ivAppItemImg, AppUtils.getAppIcon(bean.pkgName));
            // The tick image follows the bean's selected flag even when the mark is hidden, so it
            // is correct as soon as edit mode shows it.
            helper.setImageResource(R.id.ivAppItemSel, bean.isSelected() ? R.drawable.axzsc : R.drawable.awxssc);
            // Both views are set in each branch because rows are recycled and would otherwise keep
            // the previous item's visibility.
            if (editMode) {
                helper.getView(R.id.ivAppItemInfo).setVisibility(View.GONE);
                helper.getView(R.id.ivAppItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivAppItemInfo).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivAppItemSel).setVisibility(View.GONE);
            }
        }
    }
}
