// Stand-in for the stark.common.basic library (not served by any registry): the tabbed home screen.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Binds getLayoutId(), adds the fragment of each tab into the container and shows the first one.
 * d(...) shows the fragment of a tab and hides the others; the shown tab's view is selected.
 */
public abstract class BaseTabFragmentHomeActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected T mDataBinding;
    private List<FragmentViewBinder> mBinders;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinders = getFragmentViewBinders();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (FragmentViewBinder binder : mBinders) {
            transaction.add(getFragmentContainerId(), binder.fragment);
        }
        transaction.commitNow();
        showFragment(mBinders.get(0));
    }

    protected abstract int getLayoutId();

    protected abstract int getFragmentContainerId();

    protected abstract List<FragmentViewBinder> getFragmentViewBinders();

    public static void d(BaseTabFragmentHomeActivity activity, FragmentViewBinder binder, View view) {
        activity.showFragment(binder);
    }

    void showFragment(FragmentViewBinder shown) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (FragmentViewBinder binder : mBinders) {
            if (binder == shown) {
                transaction.show(binder.fragment);
            } else {
                transaction.hide(binder.fragment);
            }
            binder.tabView.setSelected(binder == shown);
        }
        transaction.commitNow();
    }

    /**
     * A tab: its fragment and the view that selects it.
     */
    public static class FragmentViewBinder {
        public final Fragment fragment;
        public final View tabView;

        public FragmentViewBinder(Fragment fragment, View tabView) {
            this.fragment = fragment;
            this.tabView = tabView;
        }
    }
}
