/*
 * Lists the device's videos in a three-column grid and opens a tapped video in an external player.
 * In edit mode the user ticks videos instead and deletes them from the media store. The adapter's
 * entities hold the checked flag while listUri holds the matching uri strings; onItemClickCallback
 * changes both together and cancelEdit resets both together. Loading and deleting run in the
 * background through RxUtil, and their results are applied in accept.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.ActivityVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import query.MediaStoreQuery;

import stark.common.basic.utils.RxUtil;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {

    private VideoAdapter videoAdapter;
    /**
     * Copied into videoAdapter.editMode; it decides whether a tap ticks an item or plays it, and
     * whether back leaves edit mode or closes the screen.
     */
    private boolean isEdit = false;
    /**
     * Uri strings of the ticked videos, kept in step with the entities' checked flags; its size is
     * the count on the delete button, and deleteVideo removes exactly these uris.
     */
    private List<String> listUri = new ArrayList<>();

    final void cancelEdit() {
        // Clearing the uris and unticking every entity together keeps the two selection records
        // equal, so the next edit session starts at zero.
        listUri.clear();

        isEdit = false;
        mDataBinding.ivVideoBack.setVisibility(View.VISIBLE);
        mDataBinding.ivVideoEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvVideoDelete.setVisibility(View.GONE);

        videoAdapter.editMode = isEdit;
        List<SelectMediaEntity> list = videoAdapter.getValidData();
        for (SelectMediaEntity bean : list) {
            bean.setChecked(false);
        }
        // A full rebind is needed so every cell hides its mark now that editMode is false.
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoEdit:
                isEdit = true;
                mDataBinding.ivVideoEdit.setVisibility(View.GONE);
                mDataBinding.tvVideoDelete.setVisibility(View.VISIBLE);
                videoAdapter.editMode = isEdit;
                videoAdapter.notifyDataSetChanged();
                // Shows the current selection count, normally zero here because cancelEdit emptied
                // the list.
                mDataBinding.tvVideoDelete.setText(getString(R.string.delete_text, listUri.size()));
                break;
            case R.id.tvVideoDelete:
                // With nothing ticked the tap is ignored and no progress dialog opens.
                if (listUri.size() == 0) return;
                deleteVideo();
                break;
        }
    }

    private void deleteVideo() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Each uri is deleted on its own, so one refused item does not stop the others.
                for (String uri : listUri) {
                    try {
                        mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                    } catch (SecurityException e) {
                        // the store refuses media this app does not own: it stays, the rest go
                        e.printStackTrace();
                    }
                }
                // One emission marks completion; accept does not read its value.
                emitter.onNext("");
            }

            @Override
            public void accept(String str) {
                // The refresh task is posted with a 500 ms delay on a Handler bound to the looper
                // of the thread running accept.
                new Handler().postDelayed(new DelayedRefreshTask(VideoActivity.this), 500);
            }
        });
    }

    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The query runs on the background side, and its list is handed to accept.
                emitter.onNext(MediaStoreQuery.query(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty result only swaps the views; the adapter keeps whatever list it held
                // before.
                if (list.size() > 0) {
                    videoAdapter.setList(list);
                    mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
                    mDataBinding.tvVideoNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvVideoList.setVisibility(View.GONE);
                    mDataBinding.tvVideoNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        // The back arrow goes through onBackPressed, so in edit mode it cancels the selection
        // instead of closing.
        mDataBinding.ivVideoBack.setOnClickListener(v -> onBackPressed());
        // The activity itself listens to the edit and delete views, whose ids onClickCallback
        // switches on.
        mDataBinding.ivVideoEdit.setOnClickListener(this);
        mDataBinding.tvVideoDelete.setOnClickListener(this);
        mDataBinding.rvVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new VideoAdapter();
        mDataBinding.rvVideoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (isEdit) {
            cancelEdit();
        } else {
            finish();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // A tap toggles: the first tap on an unticked item ticks it and adds its uri (count
            // 1), and a second tap unticks it and removes the first equal string (count 0).
            if (videoAdapter.getItem(position).isChecked()) {
                videoAdapter.getItem(position).setChecked(false);
                listUri.remove(videoAdapter.getItem(position).getUri());
            } else {
                videoAdapter.getItem(position).setChecked(true);
                listUri.add(videoAdapter.getItem(position).getUri());
            }
            videoAdapter.notifyDataSetChanged();
            mDataBinding.tvVideoDelete.setText(getString(R.string.delete_text, listUri.size()));
        } else {
            Uri uri = Uri.parse(videoAdapter.getItem(position).getUri());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The player starts only when an installed app accepts ACTION_VIEW with a video type;
            // otherwise the tap does nothing instead of throwing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }
}
