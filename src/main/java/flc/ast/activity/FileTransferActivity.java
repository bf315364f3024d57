/*
 * Lets the user pick pictures, videos, audio, apps and contacts in five tabbed fragments and send
 * them. The tab row and the fragment list share one order, so tab position i shows fragment i.
 * Picks gather in the shared SelectedFileHolder, refreshDataCount puts their count on the send
 * button, and onDestroy clears them. Send turns each pick into a Transferable, hands the list to
 * TransferableSendManager and shows the QR dialog for the receiver to scan.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.TransferTabAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferTabBean;
import flc.ast.databinding.ActivityFileTransferBinding;
import flc.ast.dialog.FileSendShowQrDialog;
import flc.ast.fragment.AppFragment;
import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.ContactsFragment;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

import helper.SelectedFileHolder;

public class FileTransferActivity extends BaseAc<ActivityFileTransferBinding> {
    private TransferTabAdapter mTabAdapter;
    /**
     * Position of the selected tab; it starts at 0, matching the tab that initData marks as
     * selected.
     */
    private int oldPosition;
    /**
     * Fragments in tab order; the index of a tab and of its fragment must match.
     */
    private List<Fragment> mFragmentList;

    @Override
    public int onCreate() {
        return R.layout.activity_file_transfer;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        mDataBinding.sendButton.setOnClickListener(this);

        // The order here must match the order of the tab titles set in initData.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new PictureFragment());
        mFragmentList.add(new VideoFragment());
        mFragmentList.add(new AudioFragment());
        mFragmentList.add(new AppFragment());
        mFragmentList.add(new ContactsFragment());
        Fragment[] fragments = mFragmentList.toArray(new Fragment[0]);
        // Only the first fragment is shown, the others are added hidden
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                fragment.setArguments(bundle);
            }
            // FragmentUtils reads these argument keys; all fragments go into flFragment with no
            // back stack.
            bundle.putInt("args_id", R.id.flFragment);
            bundle.putBoolean("args_is_hide", i != 0);
            bundle.putBoolean("args_is_add_stack", false);
            bundle.putString("args_tag", null);
        }
        // All fragments are added at once, and only the first one is left visible.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.flFragment, 0);
        // Five columns, one per tab, so all tabs sit on one row.
        mDataBinding.transferFileList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mTabAdapter = new TransferTabAdapter();
        mDataBinding.transferFileList.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The send label starts at zero picks.
        mDataBinding.sendButton.setText(getString(R.string.send_num, 0));
        String[] titles = getResources().getStringArray(R.array.transfer_tab_title);
        List<TransferTabBean> list = new ArrayList<>();
        // Needs at least five titles; only index 0 starts selected, as fragment 0 is the visible
        // one.
        list.add(new TransferTabBean(titles[0], true));
        list.add(new TransferTabBean(titles[1], false));
        list.add(new TransferTabBean(titles[2], false));
        list.add(new TransferTabBean(titles[3], false));
        list.add(new TransferTabBean(titles[4], false));
        mTabAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSend) {
            // Only an empty selection stops the send, with a toast.
            if (SelectedFileHolder.getInstance().selectFiles.size() == 0) {
                ToastUtils.showShort(R.string.no_choose_file_transfer_tips);
                return;
            }
            List<Transferable> transferableList = new ArrayList<>();
            List<ContactInfo> contactInfos = new ArrayList<>();
            Transferable transferable;
            // Type codes map as 1 image, 2 video, 3 audio, 4 APK and 5 contact; any other code is
            // skipped.
            for (SelectFileBean bean : SelectedFileHolder.getInstance().selectFiles) {
                switch (bean.getType()) {
                    case 1:
                        FileInfo image = new FileInfo();
                        image.setFileType(FileType.IMAGE);
                        image.setFileName(bean.getName());
                        image.setSize(bean.getSize());
                        // For files the bean's path is passed on as the URI string.
                        image.setUriStr(bean.getPath());
                        transferable = image;
                        break;
                    case 2:
                        FileInfo video = new FileInfo();
                        video.setFileType(FileType.VIDEO);
                        video.setFileName(bean.getName());
                        video.setSize(bean.getSize());
                        video.setUriStr(bean.getPath());
                        transferable = video;
                        break;
                    case 3:
                        FileInfo audio = new FileInfo();
                        audio.setFileType(FileType.AUDIO);
                        audio.setFileName(bean.getName());
                        audio.setSize(bean.getSize());
                        audio.setUriStr(bean.getPath());
                        transferable = audio;
                        break;
                    case 4:
                        FileInfo apk = new FileInfo();
                        apk.setFileType(FileType.APK);
                        apk.setFileName(bean.getName());
                        apk.setSize(bean.getSize());
                        apk.setUriStr(bean.getPath());
                        transferable = apk;
                        break;
                    case 5:
                        ContactInfo contactInfo = new ContactInfo();
                        contactInfo.setName(bean.getName());
                        // For contacts the bean's path field holds the phone number.
                        contactInfo.setPhone(bean.getPath());
                        contactInfos.add(contactInfo);
                        // All picked contacts go in one TfContactInfo: the first contact adds it,
                        // the later ones join its list.
                        if (contactInfos.size() > 1) continue;
                        transferable = new TfContactInfo(contactInfos);
                        break;
                    default:
                        continue;
                }
                // Example: picks of an image, contact A and contact B give a list of two items,
                // the image and one TfContactInfo holding A and B.
                transferableList.add(transferable);

            }
            // The list is stored in the send manager's singleton before the QR dialog shows.
            TransferableSendManager.getInstance().setTransferables(transferableList);
            FileSendShowQrDialog dialog = new FileSendShowQrDialog(mContext);
            dialog.show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unselects the old tab and selects the new one, refreshing only those two rows.
        mTabAdapter.getItem(oldPosition).setSelected(false);
        mTabAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mTabAdapter.getItem(position).setSelected(true);
        mTabAdapter.notifyItemChanged(position);
        // The tab position indexes the fragment list directly, which holds only because both use
        // the same order.
        Fragment wantFrag = mFragmentList.get(position);
        for (Fragment fragment : mFragmentList) {
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                fragment.setArguments(bundle);
            }
            // Every fragment except the chosen one gets the hide flag, then wantFrag is shown and
            // the others hidden.
            bundle.putBoolean("args_is_hide", fragment != wantFrag);
        }
        FragmentUtils.showHide(wantFrag, mFragmentList.toArray(new Fragment[0]));
    }

    /**
     * Puts the holder's pick count on the send button; a null or empty list shows zero. Example:
     * three picks show the send_num text with 3.
     */
    public void refreshDataCount(SelectedFileHolder selectedFileHolder) {
        List<SelectFileBean> selectFileBeanList = selectedFileHolder.selectFiles;
        if (CollectionUtils.isEmpty(selectFileBeanList)) {
            mDataBinding.sendButton.setText(getString(R.string.send_num, 0));
        } else {
            mDataBinding.sendButton.setText(getString(R.string.send_num, selectFileBeanList.size()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is a shared singleton that outlives this screen, so clearing it here makes a
        // later visit start with no picks.
        if (!SelectedFileHolder.getInstance().selectFiles.isEmpty()) {
            SelectedFileHolder.getInstance().selectFiles.clear();
        }
    }

}
