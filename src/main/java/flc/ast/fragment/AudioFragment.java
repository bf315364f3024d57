/*
 * Lists the audio files found in device media and lets the user tick them for transfer, copying
 * each tick into the shared SelectedFileHolder list. initView sets up a vertical list and
 * registers this fragment for clicks, and initData calls getData, which loads the audio and shows
 * either the list or noDataText. A click flips the row's selected flag, then removes the holder
 * entry whose path equals the audio's URI or adds a new one. It then tells the host
 * FileTransferActivity to refresh its count, so the host must be that activity or the cast fails.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.FileTransferActivity;
import flc.ast.adapter.SelAudioAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import loyn.tong.buzs.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

import helper.SelectedFileHolder;

public class AudioFragment extends BaseNoModelFragment<FragmentAudioBinding> {

    private SelAudioAdapter selAudioAdapter;
    /**
     * Shared with the other selection fragments; entries are matched by path, which for audio
     * holds the URI.
     */
    private SelectedFileHolder selectedFileHolder;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isItemChecked = false;
        AudioBean audioBean = selAudioAdapter.getItem(position);
        audioBean.setSelected(!selAudioAdapter.getItem(position).isSelected());
        selAudioAdapter.notifyDataSetChanged();
        // num counts up to the index of the matching entry; it is only used when a match sets
        // isItemChecked.
        int num = -1;
        for (SelectFileBean selectFileBean : selectedFileHolder.selectFiles) {
            num++;
            if (selAudioAdapter.getItem(position).getUri().equals(selectFileBean.getPath())) {
                isItemChecked = true;
                break;
            }
        }
        if (isItemChecked) {
            selectedFileHolder.selectFiles.remove(num);
        } else {
            SelectFileBean selectFileBean = new SelectFileBean();
            // Audio entries are tagged 3 and carry the loader's name, URI as path, and reported
            // size.
            selectFileBean.setType(3);
            selectFileBean.setName(selAudioAdapter.getItem(position).getName());
            selectFileBean.setPath(selAudioAdapter.getItem(position).getUri());
            selectFileBean.setSize(selAudioAdapter.getItem(position).getSize());
            selectedFileHolder.selectFiles.add(selectFileBean);
        }
        ((FileTransferActivity)mContext).refreshDataCount(selectedFileHolder);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                // The same loader feeds the audio total in ManageFragment, so both screens count
                // the same files.
                List<AudioBean> audioBeans = MediaLoader.loadAudio();
                emitter.onNext(audioBeans);
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                // A null or empty result hides the list and shows the empty text.
                if (audioBeans != null && audioBeans.size() != 0) {
                    selAudioAdapter.setList(audioBeans);
                    mDataBinding.audioList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.audioList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio;
    }

    @Override
    public void initView() {
        selectedFileHolder = SelectedFileHolder.getInstance();
        mDataBinding.audioList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selAudioAdapter = new SelAudioAdapter();
        mDataBinding.audioList.setAdapter(selAudioAdapter);
        selAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

        getData();
    }
}
