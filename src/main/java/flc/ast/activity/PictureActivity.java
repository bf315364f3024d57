/*
 * Shows images from the device media store in a three-column grid and lets the user open one in a
 * viewer or select several and delete them. getData queries the store in the background and then
 * fills the grid or shows the empty text. Tapping edit enters selection mode, where item taps
 * toggle a check and keep listUri, the URIs to delete, in step. deletePicture removes those URIs
 * through the content resolver, after which cancelEdit and getData reset the screen.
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
import flc.ast.adapter.PictureAdapter;
import flc.ast.databinding.ActivityPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loyn.tong.buzs.R;

import query.MediaStoreQuery;

import stark.common.basic.utils.RxUtil;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {

    private PictureAdapter pictureAdapter;
    private boolean isEdit = false;
    /**
     * URI strings of the checked items, in tap order. This list drives both the count on the
     * delete button and the delete job.
     */
    private List<String> listUri = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        mDataBinding.editButton.setOnClickListener(this);
        mDataBinding.deleteButton.setOnClickListener(this);
        mDataBinding.pictureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        mDataBinding.pictureList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
    }

    /**
     * Leaves selection mode: it empties listUri, clears every check in the adapter's data and
     * redraws, so the next edit starts with nothing selected.
     */
    final void cancelEdit() {
        listUri.clear();
        isEdit = false;
        mDataBinding.backButton.setVisibility(View.VISIBLE);
        mDataBinding.editButton.setVisibility(View.VISIBLE);
        mDataBinding.deleteButton.setVisibility(View.GONE);
        pictureAdapter.editMode = isEdit;
        for (SelectMediaEntity mediaEntity : pictureAdapter.getValidData()) {
            mediaEntity.setChecked(false);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves that mode; a second back closes the screen.
        if (isEdit) {
            cancelEdit();
        } else {
            finish();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPictureEdit:
                isEdit = true;
                mDataBinding.editButton.setVisibility(View.GONE);
                mDataBinding.deleteButton.setVisibility(View.VISIBLE);
                pictureAdapter.editMode = isEdit;
                pictureAdapter.notifyDataSetChanged();
                // The label shows the selection count, which is 0 on entering edit because the
                // only way out of edit mode goes through cancelEdit.
                mDataBinding.deleteButton.setText(getString(R.string.delete_text,
                        listUri.size()));
                break;
            case R.id.tvPictureDelete:
                // With nothing selected, the delete tap does nothing.
                if (listUri.size() == 0) return;
                deletePicture();
                break;
        }
    }

    private void deletePicture() {
        // The dialog stays up until the delayed refresh in accept hides it.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (String uri : listUri) {
                    try {
                        mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                    } catch (SecurityException e) {
                        // the store refuses media this app does not own: it stays, the rest go
                        e.printStackTrace();
                    }
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String element) {
                // After a 500 ms pause the screen leaves edit mode and reloads the grid so deleted
                // images drop out, and only then hides the dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelEdit();
                        getData();
                        dismissDialog();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Media type 1 selects images; the result is shown in the picture grid.
                emitter.onNext(MediaStoreQuery.query(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty result hides the grid and shows the empty text instead.
                if (list.size() > 0) {
                    pictureAdapter.setList(list);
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Toggling keeps listUri and the checks in step. remove drops the first URI string
            // equal to this item's.
            if (pictureAdapter.getItem(position).isChecked()) {
                pictureAdapter.getItem(position).setChecked(false);
                listUri.remove(pictureAdapter.getItem(position).getUri());
            } else {
                pictureAdapter.getItem(position).setChecked(true);
                listUri.add(pictureAdapter.getItem(position).getUri());
            }
            pictureAdapter.notifyDataSetChanged();
            mDataBinding.deleteButton.setText(getString(R.string.delete_text,
                    listUri.size()));
        } else {
            Uri uri = Uri.parse(pictureAdapter.getItem(position).getUri());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }
}
