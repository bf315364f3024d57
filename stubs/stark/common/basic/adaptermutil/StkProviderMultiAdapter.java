// Stand-in for the stark.common.basic library (not served by any registry): the list adapter base.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * A BRVAH provider adapter whose rows all use the provider of view type 1.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /**
     * The rows of data.
     */
    public List<T> getValidData() {
        return getData();
    }
}
