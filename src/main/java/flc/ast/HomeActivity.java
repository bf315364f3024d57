/*
 * Hosts the home, manage and transfer fragments, each paired with a tab view of the layout.
 * getFragmentViewBinders builds that list from the bound tab views and keeps it in mBinders. After
 * super.onCreate returns, onCreate gives every tab view a MultiClickListener that holds this
 * activity and that tab's binder.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ManageFragment;
import flc.ast.fragment.TransferFragment;
import flc.ast.listener.MultiClickListener;

import loyn.tong.buzs.R;

import stark.common.basic.base.BaseTabFragmentHomeActivity;

/**
 * The start screen: the home, file manage and transfer tabs; tapping a tab view shows its fragment.
 */
public class HomeActivity extends BaseTabFragmentHomeActivity<ActivityHomeBinding> {
    /**
     * Filled only by getFragmentViewBinders. The loop in onCreate requires that call to have
     * happened before it runs, or the loop would meet a null list.
     */
    private List<FragmentViewBinder> mBinders;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (FragmentViewBinder binder : mBinders) {
            binder.tabView.setOnClickListener(new MultiClickListener(this, binder));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.flHomeContainer;
    }

    @Override
    protected List<FragmentViewBinder> getFragmentViewBinders() {
        // A new list is built on each call, so mBinders holds the binders last handed out.
        // mDataBinding must already be bound, because the tab views are read from it.
        mBinders = new ArrayList<>();
        mBinders.add(new FragmentViewBinder(new HomeFragment(), mDataBinding.tabHome));
        mBinders.add(new FragmentViewBinder(new ManageFragment(), mDataBinding.tabManage));
        mBinders.add(new FragmentViewBinder(new TransferFragment(), mDataBinding.tabTransfer));
        return mBinders;
    }
}
