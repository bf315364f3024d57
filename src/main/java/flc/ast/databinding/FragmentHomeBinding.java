/*
 * Holds the home tab's seven views as final fields set once by the constructor: a search input, a
 * search button, four more TextViews and a list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the home tab.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final TextView apkExportText;
    @NonNull
    public final TextView apkCollText;
    @NonNull
    public final TextView recentUninstallText;
    @NonNull
    public final TextView fileClearText;
    @NonNull
    public final StkRecycleView uninstallList;

    /**
     * FragmentHomeBindingImpl supplies these from slots 1 to 7 in parameter order, so etHomeSearch
     * becomes searchInput and rvHomeUninstallList becomes uninstallList. Reordering the parameters
     * would break that pairing.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, TextView searchButton, TextView apkExportText, TextView apkCollText, TextView recentUninstallText, TextView fileClearText, StkRecycleView uninstallList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.apkExportText = apkExportText;
        this.apkCollText = apkCollText;
        this.recentUninstallText = recentUninstallText;
        this.fileClearText = fileClearText;
        this.uninstallList = uninstallList;
    }
}
