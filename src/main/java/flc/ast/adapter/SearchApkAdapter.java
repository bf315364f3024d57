/*
 * Lists apps by package name, showing each one's label, a formatted size and its icon. ApkBean
 * supplies only the package name, and every other value is looked up from it each time a row is
 * bound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.bean.ApkBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import apk.ApkSizeHelper;

public class SearchApkAdapter extends StkProviderMultiAdapter<ApkBean> {

    public SearchApkAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new SearchApkProvider());
    }

    public class SearchApkProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search_apk;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            ApkBean bean = (ApkBean) o;
            baseViewHolder.setText(R.id.tvSearchApkItemName, AppUtils.getAppName(bean.pkgName));
            // The value from ApkSizeHelper is treated as a byte count and formatted with no
            // decimals, so 5,242,880 becomes 5MB; the lookup runs again every time a row is
            // rebound.
            baseViewHolder.setText(R.id.tvSearchApkItemSize, ConvertUtils.byte2FitMemorySize(ApkSizeHelper.getApkSize(getContext(), bean.pkgName), 0));
            baseViewHolder.setImageDrawable(R.id.ivSearchApkItemImg, AppUtils.getAppIcon(bean.pkgName));
        }
    }
}
