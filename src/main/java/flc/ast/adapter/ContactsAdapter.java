/*
 * Lists contacts with name, phone number and a selection mark. A contact with no name gets a
 * placeholder text resource so the row is never blank. Selection is read from each ContactInfo at
 * bind time, so toggling it needs a rebind to show.
 */
package flc.ast.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.bean.ContactInfo;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {
    public ContactsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new ContactsItemProvider());
    }

    public class ContactsItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ContactInfo bean = (ContactInfo) data;
            // TextUtils.isEmpty covers both null and empty names, and both take the placeholder.
            if (!TextUtils.isEmpty(bean.getName())) {
                helper.setText(R.id.tvContactsItemName, bean.getName());
            } else {
                helper.setText(R.id.tvContactsItemName, R.string.not_have_name_text);
            }
            helper.setText(R.id.tvContactsItemPhone, bean.getPhone());
            // The selected and unselected images use the same drawables as the app list, so
            // selection looks the same across screens.
            helper.setImageResource(R.id.ivContactsItemSel, bean.isSelected() ? R.drawable.axzsc : R.drawable.awxssc);
        }
    }
}
