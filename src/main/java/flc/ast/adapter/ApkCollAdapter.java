/*
 * Binds one row per package name: the app's icon, name, package name and on-disk size, each looked
 * up through AppUtils and FileUtils each time a row is bound. A single-span provider and one item
 * provider with view type 1 are registered in the constructor.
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

public class ApkCollAdapter extends StkProviderMultiAdapter<ApkBean> {
    public ApkCollAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(98));
        addItemProvider(new ApkCollItemProvider());
    }

    public class ApkCollItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_apk_coll;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The bean only carries the package name; everything shown is looked up from it at
            // bind time.
            ApkBean bean = (ApkBean) data;
            helper.setImageDrawable(R.id.ivApkCollItemLog, AppUtils.getAppIcon(bean.pkgName));
            helper.setText(R.id.tvApkCollItemName, AppUtils.getAppName(bean.pkgName));
            helper.setText(R.id.tvApkCollItemPackName, getContext().getString(R.string.packagename_text) + bean.pkgName);
            // The size is measured on the installed package's file path and prefixed with a label
            // resource.
            helper.setText(R.id.tvApkCollItemSize, getContext().getString(R.string.size_text) + FileUtils.getSize(AppUtils.getAppPath(bean.pkgName)));
        }
    }
}
