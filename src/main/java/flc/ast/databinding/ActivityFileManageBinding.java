/*
 * Abstract holder for a list screen with compress and decompress icons, a back icon, a
 * RecyclerView and a no-data text, each fixed in a final field by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFileManageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView compressIcon;
    @NonNull
    public final ImageView decompressIcon;
    @NonNull
    public final TextView noDataText;

    /**
     * Parameters start with the compress and decompress icons, then back icon, list and no-data
     * text, unlike the field order.
     */
    public ActivityFileManageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView compressIcon, ImageView decompressIcon, ImageView backIcon, RecyclerView list, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compressIcon = compressIcon;
        this.decompressIcon = decompressIcon;
        this.backIcon = backIcon;
        this.list = list;
        this.noDataText = noDataText;
    }
}
