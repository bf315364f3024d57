/*
 * Shows the phone's contacts and lets the user pick them for transfer through the shared
 * SelectedFileHolder list. initData calls getContactsData, which loads every contact and either
 * fills the adapter or shows noDataText. Unlike the media fragments, a click does not flip the row
 * flag first. It checks whether the holder already has an entry whose path is the contact's phone
 * number and sets the flag to match the outcome, so the row's state follows the holder's contents.
 * The adapter is redrawn only after the host activity's count has been refreshed.
 */
package flc.ast.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.FileTransferActivity;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentContactsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

import helper.SelectedFileHolder;

public class ContactsFragment extends BaseNoModelFragment<FragmentContactsBinding> {

    private ContactsAdapter contactsAdapter;
    /**
     * Shared holder; contact entries use the phone number as their path key.
     */
    private SelectedFileHolder selectedFileHolder;

    @Override
    public int onCreate() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void initView() {
        selectedFileHolder = SelectedFileHolder.getInstance();
        mDataBinding.contactsList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        contactsAdapter = new ContactsAdapter();
        mDataBinding.contactsList.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

        getContactsData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isItemChecked = false;
        int num = -1;
        // The phone number is the key, so two contacts with the same number map to one entry, and
        // ticking either of them removes it if it is present.
        for (SelectFileBean selectFileBean : selectedFileHolder.selectFiles) {
            num++;
            if (contactsAdapter.getItem(position).getPhone().equals(selectFileBean.getPath())) {
                isItemChecked = true;
                break;
            }
        }

        if (isItemChecked) {
            // Selection state is set from the lookup result rather than toggled, so a row whose
            // flag disagrees with the holder is brought back in line.
            contactsAdapter.getItem(position).setSelected(false);
            selectedFileHolder.selectFiles.remove(num);
        } else {
            contactsAdapter.getItem(position).setSelected(true);
            SelectFileBean selectFileBean = new SelectFileBean();
            // Contact entries are tagged 5.
            selectFileBean.setType(5);
            selectFileBean.setName(contactsAdapter.getItem(position).getName());
            selectFileBean.setPath(contactsAdapter.getItem(position).getPhone());
            // Size is the number of characters in the phone string; for example, a 10-character
            // number gives size 10.
            selectFileBean.setSize(contactsAdapter.getItem(position).getPhone().length());
            selectedFileHolder.selectFiles.add(selectFileBean);
        }
        ((FileTransferActivity) mContext).refreshDataCount(selectedFileHolder);
        contactsAdapter.notifyDataSetChanged();
    }

    private void getContactsData() {
        // A raw List is used because the contact list is passed straight to the adapter without an
        // element type.
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            @SuppressLint("MissingPermission")
            public void doBackground(ObservableEmitter<List> emitter) {
                // Lint's MissingPermission check is silenced here, so the contacts permission has
                // to be held already when initData runs.
                List phoneBookInfoList = ContactUtil.getAllContact();
                emitter.onNext(phoneBookInfoList);
            }

            @Override
            public void accept(List phoneBookInfoList) {
                // A null or empty list hides the list view and shows noDataText.
                if (phoneBookInfoList != null && phoneBookInfoList.size() != 0) {
                    mDataBinding.contactsList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                    contactsAdapter.setList(phoneBookInfoList);
                } else {
                    mDataBinding.contactsList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
