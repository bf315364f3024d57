/*
 * Lists saved contact records, each bound from a SelectFileBean. The name field holds the
 * contact's name and the path field holds the phone number. A missing name falls back to the same
 * placeholder resource used by ContactsAdapter.
 */
package flc.ast.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SelectFileBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ContactsRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {
    public ContactsRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new ContactsRecordItemProvider());
    }

    public class ContactsRecordItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectFileBean bean = (SelectFileBean) data;
            // Null or empty names both show the placeholder text.
            if (!TextUtils.isEmpty(bean.getName())) {
                helper.setText(R.id.tvContactsRecordItemName, bean.getName());
            } else {
                helper.setText(R.id.tvContactsRecordItemName, R.string.not_have_name_text);
            }
            // The phone number is stored in the bean's path field, so this line reads getPath.
            helper.setText(R.id.tvContactsRecordItemPhone, bean.getPath());
        }
    }
}
