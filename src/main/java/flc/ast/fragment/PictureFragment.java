/*
 * Shows the device's pictures in a grid and lets the user tick them for transfer through the
 * shared SelectedFileHolder list. initData calls getData, which runs MediaStoreQuery with type 1
 * and shows either the grid or noDataText. A click flips the picture's checked flag, then removes
 * the holder entry whose path equals the picture URI or adds a new entry with its name, URI and
 * size. Afterwards the host FileTransferActivity refreshes its selection count, so the fragment
 * must be hosted by that activity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.FileTransferActivity;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import loyn.tong.buzs.R;

import query.MediaStoreQuery;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

import helper.SelectedFileHolder;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {

    private SelPictureAdapter pictureAdapter;
    /**
     * Shared across the selection fragments; picture entries use the URI as their path key.
     */
    private SelectedFileHolder selectedFileHolder;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isItemChecked = false;
        // The flag is flipped before the lookup, so the grid shows the new state while membership
        // is decided by URI.
        pictureAdapter.getItem(position).setChecked(!pictureAdapter.getItem(position).isChecked());
        pictureAdapter.notifyDataSetChanged();
        int num = -1;
        // A linear scan by URI; num ends at the match's index and is read only when a match was
        // found.
        for (SelectFileBean selectFileBean : selectedFileHolder.selectFiles) {
            num++;
            if (pictureAdapter.getItem(position).getUri().equals(selectFileBean.getPath())) {
                isItemChecked = true;
                break;
            }
        }
        if (isItemChecked) {
            selectedFileHolder.selectFiles.remove(num);
        } else {
            SelectFileBean selectFileBean = new SelectFileBean();
            // Picture entries are tagged 1; audio, app and contact entries use 3, 4 and 5.
            selectFileBean.setType(1);
            selectFileBean.setName(pictureAdapter.getItem(position).getMediaName());
            selectFileBean.setPath(pictureAdapter.getItem(position).getUri());
            selectFileBean.setSize(pictureAdapter.getItem(position).getSize());
            selectedFileHolder.selectFiles.add(selectFileBean);
        }
        ((FileTransferActivity) mContext).refreshDataCount(selectedFileHolder);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // This is the same query ManageFragment sums for its picture total.
                List<SelectMediaEntity> list = MediaStoreQuery.query(mContext, 1);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> mediaModels) {
                // An empty result swaps the grid for noDataText.
                if (mediaModels.size() > 0) {
                    pictureAdapter.setList(mediaModels);
                    mDataBinding.pictureList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.pictureList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView() {
        selectedFileHolder = SelectedFileHolder.getInstance();
        // The grid has four columns per row.
        mDataBinding.pictureList.setLayoutManager(new GridLayoutManager(mContext, 4));
        pictureAdapter = new SelPictureAdapter();
        mDataBinding.pictureList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }
}
