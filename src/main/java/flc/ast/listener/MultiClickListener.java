/*
 * One View.OnClickListener carries six click behaviours, chosen by type. Each constructor sets
 * type to a fixed value from 0 to 5 and stores the two objects that its case casts target and data
 * back to. The casts in onClick rely on that pairing, so a new behaviour needs both a new
 * constructor and a matching case. Type 5 has no case of its own and runs the default permission
 * branch.
 */
package flc.ast.listener;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import flc.ast.activity.AppActivity;

import stark.common.basic.base.BaseTabFragmentHomeActivity;
import stark.common.basic.utils.StkPermissionHelper;

import kotlin.collections.CollectionsKt;

public final class MultiClickListener implements View.OnClickListener {
    // selects which click body runs
    public final int type;
    /**
     * target and data hold the constructor arguments as Object; their real classes depend on type.
     */
    public final Object target;
    public final Object data;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BaseViewHolder viewHolder = (BaseViewHolder) target;
                BaseBinderAdapter adapter = (BaseBinderAdapter) data;

                // NO_POSITION means the holder is not bound to a row at the moment of the click,
                // so nothing is looked up.
                int modelPosition = viewHolder.getBindingAdapterPosition();
                if (modelPosition != RecyclerView.NO_POSITION) {
                    // Header rows come before data rows, so the header count is subtracted to get
                    // the data index: with 1 header, adapter position 3 gives item index 2.
                    int position = modelPosition - adapter.getHeaderLayoutCount();
                    adapter.getItemBinder(viewHolder.getItemViewType());
                    // getOrNull returns null for an index outside the data, such as -1 for a
                    // header row, so get is reached only for a real item.
                    if (CollectionsKt.getOrNull(adapter.getData(), position) != null) {
                        adapter.getData().get(position);
                    }
                }
                break;
            }
            case 1: {
                BaseViewHolder viewHolder = (BaseViewHolder) target;
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) data;
                int modelPosition = viewHolder.getBindingAdapterPosition();
                // Forwards only when an item click listener is registered, passing the
                // header-adjusted index as the item position.
                if (modelPosition != RecyclerView.NO_POSITION && adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(adapter, view, modelPosition - adapter.getHeaderLayoutCount());
                }
                break;
            }
            case 2: {
                // Cases 2 to 4 and the default each hand the stored pair and the clicked view to a
                // static method on the owning class.
                MultiItemTypeAdapter.b((MultiItemTypeAdapter<?>) target, (ViewHolder) data, view);
                break;
            }
            case 3: {
                // data here is the package name given to the constructor.
                AppActivity.onUninstallConfirmClick((AppActivity) target, (String) data, view);
                break;
            }
            case 4: {
                BaseTabFragmentHomeActivity.d((BaseTabFragmentHomeActivity) target,
                        (BaseTabFragmentHomeActivity.FragmentViewBinder) data, view);
                break;
            }
            default: {
                // Reached by the constructor that sets type 5.
                StkPermissionHelper.a((Activity) target, (PermissionUtils.OnRationaleListener.ShouldRequest) data, view);
                break;
            }
        }
    }

    public MultiClickListener(BaseViewHolder viewHolder, BaseBinderAdapter adapter) {
        this.type = 0;
        this.target = viewHolder;
        this.data = adapter;
    }

    public MultiClickListener(BaseViewHolder viewHolder, BaseProviderMultiAdapter adapter) {
        this.type = 1;
        this.target = viewHolder;
        this.data = adapter;
    }

    public MultiClickListener(MultiItemTypeAdapter<?> adapter, ViewHolder itemType) {
        this.type = 2;
        this.target = adapter;
        this.data = itemType;
    }

    public MultiClickListener(AppActivity activity, String packageName) {
        this.type = 3;
        this.target = activity;
        this.data = packageName;
    }

    public MultiClickListener(BaseTabFragmentHomeActivity activity, BaseTabFragmentHomeActivity.FragmentViewBinder binder) {
        this.type = 4;
        this.target = activity;
        this.data = binder;
    }

    public MultiClickListener(Activity activity, PermissionUtils.OnRationaleListener.ShouldRequest deniedForeverRunnable) {
        this.type = 5;
        this.target = activity;
        this.data = deniedForeverRunnable;
    }
}
