/*
 * Shows the stored send or receive records in a vertical list and opens the send, receive and
 * file-management screens. The int field type picks which record list is on screen. Clicking a
 * record tab sets type, highlights that tab and reloads, and onResume reloads the same list from
 * ApkRecordStore each time the fragment resumes. Both loaders copy the stored records into
 * listShow and hand it to the adapter. Deleting a row removes it from listShow, saves what remains
 * back to the store for the current type, then reloads.
 */
package flc.ast.fragment;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.FileManageActivity;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileTransferActivity;
import flc.ast.adapter.TransferRecordAdapter;
import flc.ast.bean.TransferRecordBean;
import flc.ast.databinding.FragmentTransferBinding;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import record.ApkRecordStore;

public class TransferFragment extends BaseNoModelFragment<FragmentTransferBinding> {

    private TransferRecordAdapter recordAdapter;
    /**
     * Backing list for both record kinds, rebuilt from the store on every load. The delete handler
     * edits and saves this list, so adapter positions must line up with its indexes.
     */
    private List<TransferRecordBean> listShow = new ArrayList<>();
    // 0 shows transfer records, 1 shows receive records
    private int type;

    @Override
    public int onCreate() {
        return R.layout.fragment_transfer;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Registers the fragment as click listener for the five views that onClickCallback
        // switches on by id.
        mDataBinding.ivFileReceive.setOnClickListener(this);
        mDataBinding.ivTransfer.setOnClickListener(this);
        mDataBinding.ivFileCompress.setOnClickListener(this);
        mDataBinding.tvFileTransferRecord.setOnClickListener(this);
        mDataBinding.tvFileReceiveRecord.setOnClickListener(this);
        mDataBinding.rvRecordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new TransferRecordAdapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);
        // Only the delete icon inside a row is registered for child clicks, so onItemChildClick
        // only needs to check that one id.
        recordAdapter.addChildClickViewIds(R.id.ivTransferRecordItemDelete);
        recordAdapter.setOnItemChildClickListener(this);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void clearSelection() {
        mDataBinding.tvFileTransferRecord.setBackground(null);
        mDataBinding.tvFileReceiveRecord.setBackground(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // type starts at 0, so the first resume shows send records until the receive tab is
        // clicked.
        if (type == 0) {
            getTransferData();
        } else {
            getReceiveData();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTransfer:
                // Sending needs the media and contacts permissions, and FileTransferActivity opens
                // only from onGranted; on denial nothing further happens here.
                getTransferPermission();
                break;
            case R.id.tvFileTransferRecord:
                clearSelection();
                type = 0;
                // clearSelection has just removed both backgrounds, so after this only the chosen
                // tab is highlighted.
                mDataBinding.tvFileTransferRecord.setBackgroundColor(Color.parseColor("#897CE2"));
                getTransferData();
                break;
            case R.id.tvFileReceiveRecord:
                clearSelection();
                type = 1;
                mDataBinding.tvFileReceiveRecord.setBackgroundColor(Color.parseColor("#897CE2"));
                getReceiveData();
                break;
            case R.id.ivFileCompress:
                startActivity(FileManageActivity.class);
                break;
            case R.id.ivFileReceive:
                // Receiving also asks for write-contacts and camera before FileScanQrActivity
                // opens.
                getReceivePermission();
                break;
        }
    }

    private void getTransferPermission() {
        StkPermissionHelper.permission(new String[]{"stark.permission.ACCESS_ALL_MEDIA"
                , Manifest.permission.READ_CONTACTS,
                }).reqPermissionDesc(getString(R.string.get_transfer_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivity(FileTransferActivity.class);
                    }
                }).request();
    }

    private void getReceivePermission() {
        StkPermissionHelper.permission(new String[]{"stark.permission.ACCESS_ALL_MEDIA"
                , Manifest.permission.READ_CONTACTS
                , Manifest.permission.WRITE_CONTACTS
                , Manifest.permission.CAMERA,
                }).reqPermissionDesc(getString(R.string.get_receive_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivity(FileScanQrActivity.class);
                    }
                }).request();
    }

    private void getTransferData() {
        listShow.clear();
        List<TransferRecordBean> list = ApkRecordStore.getSendRecords();
        // A null or empty result hides the list and shows the empty image instead. The adapter is
        // not given the emptied listShow, so it keeps its last rows while hidden.
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            recordAdapter.setList(listShow);
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.ivRecordNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.ivRecordNoData.setVisibility(View.VISIBLE);
        }
    }

    private void getReceiveData() {
        listShow.clear();
        // Same steps as getTransferData, but reads receive records; a null or empty result leaves
        // the adapter untouched in the same way.
        List<TransferRecordBean> list = ApkRecordStore.getReceiveRecords();
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            recordAdapter.setList(listShow);
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.ivRecordNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.ivRecordNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivTransferRecordItemDelete) {
            // position is the adapter index, which equals the listShow index because the loaders
            // hand listShow to the adapter. For example, rows A, B, C with a delete at 1 leave A,
            // C to be saved.
            listShow.remove(position);
            // store the remaining records, then reload the current list
            if (type == 0) {
                ApkRecordStore.saveSendRecords(listShow);
                // Reloading re-reads the store, so deleting the last record switches to the empty
                // image.
                getTransferData();
            } else {
                ApkRecordStore.saveReceiveRecords(listShow);
                getReceiveData();
            }
        }
    }
}
