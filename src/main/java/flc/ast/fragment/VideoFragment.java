/*
 * Lets the user pick videos for sending. getData loads them from MediaStoreQuery with type 2 and
 * then either fills the grid or shows the empty text. A tap flips the item's checked flag, then
 * adds or removes its entry in the SelectedFileHolder list by comparing the item's URI with each
 * entry's path. Because that list is held by a single static instance, picks made here stay in it
 * alongside picks from the other tabs. After each change the host, which must be a
 * FileTransferActivity, refreshes its count from the holder.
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
import flc.ast.databinding.FragmentVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import loyn.tong.buzs.R;

import query.MediaStoreQuery;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

import helper.SelectedFileHolder;

/**
 * Shows videos in a four-column grid and toggles each one in the shared selection, keyed by URI.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {

    private SelPictureAdapter videoAdapter;
    private SelectedFileHolder selectedFileHolder;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Becomes true when the tapped video's URI is already among the selected paths.
        boolean isItemChecked = false;
        videoAdapter.getItem(position).setChecked(!videoAdapter.getItem(position).isChecked());
        videoAdapter.notifyDataSetChanged();
        // num starts at -1 and is increased before each comparison, so on a match it holds the
        // index of the matching entry. Example: with entries [a, b] and a tap on b's video, num
        // goes to 0, then 1, and entry 1 is removed. An empty list leaves isItemChecked false, so
        // the video is added.
        int num = -1;
        for (SelectFileBean selectFileBean : selectedFileHolder.selectFiles) {
            num++;
            if (videoAdapter.getItem(position).getUri().equals(selectFileBean.getPath())) {
                isItemChecked = true;
                break;
            }
        }
        // A video already in the list is removed, otherwise added as type 2 with its media name and
        // size.
        if (isItemChecked) {
            selectedFileHolder.selectFiles.remove(num);
        } else {
            SelectFileBean selectFileBean = new SelectFileBean();
            selectFileBean.setType(2);
            selectFileBean.setName(videoAdapter.getItem(position).getMediaName());
            selectFileBean.setPath(videoAdapter.getItem(position).getUri());
            selectFileBean.setSize(videoAdapter.getItem(position).getSize());
            selectedFileHolder.selectFiles.add(selectFileBean);
        }
        ((FileTransferActivity) mContext).refreshDataCount(selectedFileHolder);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = MediaStoreQuery.query(mContext, 2);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> mediaModels) {
                // An empty result leaves the adapter untouched and only changes which of the two
                // views is visible.
                if (mediaModels.size() > 0) {
                    videoAdapter.setList(mediaModels);
                    mDataBinding.videoList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        // Both the holder and the adapter are set here and used later by the tap and load
        // callbacks.
        selectedFileHolder = SelectedFileHolder.getInstance();
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 4));
        videoAdapter = new SelPictureAdapter();
        mDataBinding.videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }
}
