/*
 * Holds the app search screen's back button, search input and list as final fields, set once by
 * the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the app search screen.
 */
public abstract class ActivitySearchApkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final StkRecycleView searchList;

    /**
     * ActivitySearchApkBindingImpl passes slots 1 to 3 in this order: ivSearchApkBack,
     * etSearchApk, rvSearchApkList.
     */
    public ActivitySearchApkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, EditText searchInput, StkRecycleView searchList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.searchList = searchList;
    }
}
