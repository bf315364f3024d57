/*
 * Lists the device's audio files and lets the user open or delete them. getData loads the list on
 * a background thread through MediaLoader and fills the adapter. The edit icon switches to edit
 * mode: isEdit and the adapter's editMode flag change together, and taps then mark rows and
 * collect their URIs in listUri. The delete button removes those URIs through the ContentResolver,
 * leaves edit mode through onBackPressed and calls getData again to reload.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivityAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import click.BackClickListener;

import loyn.tong.buzs.R;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class AudioActivity extends BaseAc<ActivityAudioBinding> {
    
    /**
     * Created in initView; getData, cancelEdit and the item-click handler all use it, so it must
     * exist before initData loads anything.
     */
    private AudioAdapter audioAdapter;
    
    /**
     * URIs of the rows marked in edit mode, in the order they were tapped. A row's URI is added
     * when its selected flag goes on and removed when the flag goes off, so the list's size is the
     * count shown on the delete button.
     */
    private List<String> listUri = new ArrayList<>();
    /**
     * Mirrors audioAdapter.editMode; it decides both what a row tap does and whether back leaves
     * edit mode or closes the screen.
     */
    private boolean isEdit = false;
    
    /**
     * Sends back taps through onBackPressed, so in edit mode a tap ends the selection instead of
     * closing the screen.
     */
    public static void onBackClicked(AudioActivity audioActivity, View view) {
        audioActivity.handleBackClick(view);
    }
    
    private void handleBackClick(View view) {
        onBackPressed();
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_audio;
    }
    
    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(new BackClickListener(this));
        // Both views share onClickCallback, which picks the action from the clicked view's id.
        mDataBinding.editIcon.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        
        audioAdapter = new AudioAdapter();
        mDataBinding.list.setAdapter(audioAdapter);
        
        audioAdapter.setOnItemClickListener(this);
    }
    
    @Override
    public void initData() {
        
        getData();
    }
    
    /**
     * Runs twice in the screen's life: from initData and again after a delete. setList replaces
     * the whole list, so the reload drops the deleted rows.
     */
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                
                emitter.onNext(MediaLoader.loadAudio());
            }
            
            @Override
            public void accept(List<AudioBean> audioBeans) {
                
                // On an empty result the adapter is not cleared, only hidden. If the last audio
                // was deleted, the old rows stay in the adapter behind noDataText.
                if (audioBeans.size() > 0) {
                    audioAdapter.setList(audioBeans);
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAudioEdit:
                // Only the flags and views change here; no row is marked yet.
                isEdit = true;
                mDataBinding.editIcon.setVisibility(View.GONE);
                mDataBinding.deleteText.setVisibility(View.VISIBLE);
                audioAdapter.editMode = isEdit;
                audioAdapter.notifyDataSetChanged();
                // listUri is empty on entry, since cancelEdit clears it, so the button first shows
                // a count of 0.
                mDataBinding.deleteText.setText(getString(R.string.delete_text, listUri.size()));
                break;
            case R.id.tvAudioDelete:
                // With nothing marked, no dialog is shown and no background work starts.
                if (listUri.size() == 0) {
                    return;
                }
                deleteAudio();
                break;
        }
    }
    
    private void deleteAudio() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Reads listUri off the main thread; the list is cleared only later, by cancelEdit
                // in accept.
                for (String tmp : listUri) {
                    try {
                        mContext.getContentResolver().delete(Uri.parse(tmp), null, null);
                    } catch (SecurityException e) {
                        // the store refuses media this app does not own: it stays, the rest go
                        e.printStackTrace();
                    }
                }
                // A single value tells accept that the loop has ended; its content is ignored.
                emitter.onNext("");
            }
            
            @Override
            public void accept(String s) {
                // The 500 ms delay keeps the progress dialog up briefly before the toast. isEdit
                // is still true at this point, so onBackPressed leaves edit mode rather than
                // closing the screen; the list is then reloaded without the deleted items.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    ToastUtils.showShort(R.string.delete_suc);
                    onBackPressed();
                    getData();
                }, 500);
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        if (isEdit) {
            cancelEdit();
        } else {
            finish();
        }
    }
    
    final void cancelEdit() {
        // The URI list and the beans' selected flags are cleared together so they stay in step for
        // the next edit session.
        listUri.clear();
        isEdit = false;
        mDataBinding.backIcon.setVisibility(View.VISIBLE);
        mDataBinding.editIcon.setVisibility(View.VISIBLE);
        mDataBinding.deleteText.setVisibility(View.GONE);
        audioAdapter.editMode = isEdit;
        for (AudioBean bean : audioAdapter.getValidData()) {
            bean.setSelected(false);
        }
        audioAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // A tap flips the row's flag and adds or removes its URI. For example, tapping the
            // same row twice leaves listUri as it was and the count back where it started.
            if (audioAdapter.getItem(position).isSelected()) {
                audioAdapter.getItem(position).setSelected(false);
                listUri.remove(audioAdapter.getItem(position).getUri());
            } else {
                audioAdapter.getItem(position).setSelected(true);
                listUri.add(audioAdapter.getItem(position).getUri());
            }
            audioAdapter.notifyItemChanged(position);
            mDataBinding.deleteText.setText(getString(R.string.delete_text, listUri.size()));
        } else {
            Uri uri = Uri.parse(audioAdapter.getItem(position).getUri());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setDataAndType(uri, "audio/*");
            startActivity(intent);
        }
    }
}
