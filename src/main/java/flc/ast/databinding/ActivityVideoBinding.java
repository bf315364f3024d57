/*
 * Holds the video screen's five views as final fields, named like their layout ids and set once by
 * the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the video screen.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoBack;
    @NonNull
    public final ImageView ivVideoEdit;
    @NonNull
    public final TextView tvVideoDelete;
    @NonNull
    public final StkRecycleView rvVideoList;
    @NonNull
    public final TextView tvVideoNoData;

    /**
     * ActivityVideoBindingImpl supplies these from slots 1 to 5 in parameter order, so ivVideoBack
     * comes from slot 1 and tvVideoNoData from slot 5.
     */
    public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVideoBack, ImageView ivVideoEdit, TextView tvVideoDelete, StkRecycleView rvVideoList, TextView tvVideoNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoBack = ivVideoBack;
        this.ivVideoEdit = ivVideoEdit;
        this.tvVideoDelete = tvVideoDelete;
        this.rvVideoList = rvVideoList;
        this.tvVideoNoData = tvVideoNoData;
    }
}
