/*
 * Lists installed apps for the home uninstall view: name, size and icon, all looked up from the
 * package name when a row is bound. The constructor registers a single-span provider and one item
 * provider with view type 1.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ApkBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

public class HomeUninstallAdapter extends StkProviderMultiAdapter<ApkBean> {
    public HomeUninstallAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new HomeUninstallItemProvider());
    }

    public class HomeUninstallItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_uninstall;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ApkBean bean = (ApkBean) data;
            helper.setText(R.id.tvHomeUninstallItemName, AppUtils.getAppName(bean.pkgName));
            // The size is measured on the installed package's file path at bind time, not stored
            // in the bean.
            helper.setText(R.id.tvHomeUninstallItemSize, FileUtils.getSize(AppUtils.getAppPath(bean.pkgName)));
            // The icon is loaded from the package manager through AppUtils each time a row is
            // bound.
            helper.setImageDrawable(R.id.ivHomeUninstallItemImg, AppUtils.getAppIcon(bean.pkgName));
        }
    }
}
