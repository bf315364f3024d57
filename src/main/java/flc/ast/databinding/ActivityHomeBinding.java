package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the start screen: the three tab views; the tab fragments go into flHomeContainer.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tabHome;
    @NonNull
    public final TextView tabManage;
    @NonNull
    public final TextView tabTransfer;

    /**
     * Tabs come in home, manage, transfer order; all three are TextView, so swapped arguments
     * still compile but wire the wrong tab.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tabHome, TextView tabManage, TextView tabTransfer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabHome = tabHome;
        this.tabManage = tabManage;
        this.tabTransfer = tabTransfer;
    }
}
