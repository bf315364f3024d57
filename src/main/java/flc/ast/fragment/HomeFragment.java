/*
 * Builds the home tab. initView connects five clickable views and the app list to this fragment,
 * initData fills the list, and the two callbacks open other screens. The installed package names
 * are read inside RxUtil's doBackground and turned into ApkBean rows, and accept hands those rows
 * to the adapter. Screens that need input read it from static fields on the target activity, so
 * each callback sets that field right before starting the activity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.ApkCollActivity;
import flc.ast.activity.ApkDetailsActivity;
import flc.ast.activity.ApkExportActivity;
import flc.ast.activity.FileClearActivity;
import flc.ast.activity.RecentUninstallActivity;
import flc.ast.activity.SearchApkActivity;
import flc.ast.adapter.HomeUninstallAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.FragmentHomeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * Home tab: the app search, the entries of the APK tools and file clean, and the installed apps,
 * each row opening its details.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Created in initView. Both initData's accept and the item callback depend on it already
     * existing.
     */
    private HomeUninstallAdapter uninstallAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mDataBinding.searchButton.setOnClickListener(this);
        mDataBinding.apkExportText.setOnClickListener(this);
        mDataBinding.apkCollText.setOnClickListener(this);
        mDataBinding.recentUninstallText.setOnClickListener(this);
        mDataBinding.fileClearText.setOnClickListener(this);
        mDataBinding.uninstallList.setLayoutManager(new LinearLayoutManager(mContext));
        uninstallAdapter = new HomeUninstallAdapter();
        mDataBinding.uninstallList.setAdapter(uninstallAdapter);
        // This fragment is the listener for these clicks, and the clicks come back through
        // onClickCallback and onItemClickCallback.
        uninstallAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<ApkBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<ApkBean>> emitter) {
                List<ApkBean> apkBeans = new ArrayList<>();
                // Only the package name is filled in, so every other ApkBean field keeps its
                // default.
                for (String pkgName : AeUtil.getNoSystemInstalledPackageNames()) {
                    ApkBean apkBean = new ApkBean();
                    apkBean.pkgName = pkgName;
                    apkBeans.add(apkBean);
                }
                emitter.onNext(apkBeans);
            }

            @Override
            public void accept(List<ApkBean> apkBeans) {
                uninstallAdapter.setList(apkBeans);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The typed query is copied into a static field before the screen starts, because
        // SearchApkActivity reads it from there. A click on any other id does nothing.
        if (id == R.id.tvHomeSearch) {
            SearchApkActivity.searchText = mDataBinding.searchInput.getText().toString();
            startActivity(SearchApkActivity.class);
        } else if (id == R.id.tvHomeApkExport) {
            startActivity(ApkExportActivity.class);
        } else if (id == R.id.tvHomeApkColl) {
            startActivity(ApkCollActivity.class);
        } else if (id == R.id.tvHomeRecentUninstall) {
            startActivity(RecentUninstallActivity.class);
        } else if (id == R.id.tvHomeFileClear) {
            startActivity(FileClearActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped bean is passed through a static field, so it must be set before startActivity
        // for the details screen to see it.
        ApkDetailsActivity.apkBean = (ApkBean) adapter.getItem(position);
        startActivity(ApkDetailsActivity.class);
    }
}
