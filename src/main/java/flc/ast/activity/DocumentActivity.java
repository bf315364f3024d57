/*
 * Lists documents found on the device by MIME type and lets the user preview or delete them.
 * getData queries MediaLoader on a background thread for doc, xls, ppt, pdf and txt types and
 * turns each result into a MyDocumentBean with a formatted date. Edit mode works through the
 * shared isEdit and listUri fields and the adapter's editMode flag: taps mark rows and collect
 * URIs, deleteDoc removes them through the ContentResolver, then edit mode ends and the list
 * reloads. Outside edit mode a tap goes to gotoPreviewDoc.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.ActivityDocumentBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import click.BackClickListener;

import loyn.tong.buzs.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

public class DocumentActivity extends BaseAc<ActivityDocumentBinding> {
    
    /**
     * Created in initView and used by getData, cancelEdit and the item-click handler, so it must
     * be set before initData runs.
     */
    private DocumentAdapter documentAdapter;
    /**
     * URIs of the rows marked in edit mode. Each one is added when a row's select flag turns on
     * and removed when it turns off; the size is shown on the delete button.
     */
    private List<String> listUri = new ArrayList<>();
    /**
     * Kept equal to documentAdapter.editMode; it chooses between marking and previewing on tap,
     * and between leaving edit mode and finishing on back.
     */
    private boolean isEdit = false;
    
    /**
     * Routes back taps through onBackPressed, which in edit mode only cancels the selection.
     */
    public static void onBackClicked(DocumentActivity documentActivity, View view) {
        documentActivity.handleBackClick(view);
    }
    
    private void handleBackClick(View view) {
        onBackPressed();
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_document;
    }
    
    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(new BackClickListener(this));
        // Both views go to onClickCallback, which tells them apart by view id.
        mDataBinding.editIcon.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        
        documentAdapter = new DocumentAdapter();
        mDataBinding.list.setAdapter(documentAdapter);
        
        documentAdapter.setOnItemClickListener(this);
    }
    
    @Override
    public void initData() {
        
        getData();
    }
    
    /**
     * Also called after a delete. The MIME list is rebuilt on each call and captured by the
     * background callback.
     */
    final void getData() {
        List<String> mimeTypeList = new ArrayList<>();
        mimeTypeList.add("application/msword");//doc
        mimeTypeList.add("application/vnd.ms-excel");//xls
        mimeTypeList.add("application/vnd.ms-powerpoint");//ppt
        mimeTypeList.add("application/pdf");// pdf
        mimeTypeList.add("text/plain");// txt
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                
                // Only files whose MIME type is in mimeTypeList are returned; other formats, such
                // as newer office types not listed above, do not appear.
                emitter.onNext(MediaLoader.loadDoc(mimeTypeList));
            }
            
            @Override
            public void accept(List<MediaInfo> mediaInfos) {
                List<MyDocumentBean> myDocumentBeans = new ArrayList<>();
                if (mediaInfos.size() > 0) {
                    for (MediaInfo mediaInfo : mediaInfos) {
                        // The date comes from the file's last-modified time at its path, formatted
                        // as year-month-day. Each bean starts unselected, because a reload follows
                        // edit mode being cancelled.
                        MyDocumentBean myDocumentBean = new MyDocumentBean(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getSize(), TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy-MM-dd"), false);
                        myDocumentBeans.add(myDocumentBean);
                    }
                }
                // The converted list is what decides visibility. When it is empty the adapter
                // keeps its earlier rows, hidden behind noDataText.
                if (myDocumentBeans.size() > 0) {
                    documentAdapter.setList(myDocumentBeans);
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
            case R.id.ivDocumentEdit:
                // Entering edit mode changes flags and views only; no row is marked yet.
                isEdit = true;
                mDataBinding.editIcon.setVisibility(View.GONE);
                mDataBinding.deleteText.setVisibility(View.VISIBLE);
                documentAdapter.editMode = isEdit;
                documentAdapter.notifyDataSetChanged();
                // listUri is empty here, having been cleared by cancelEdit, so the count starts at
                // 0.
                mDataBinding.deleteText.setText(getString(R.string.delete_text, listUri.size()));
                break;
            case R.id.tvDocumentDelete:
                // Nothing marked: no dialog, no background work.
                if (listUri.size() == 0) {
                    return;
                }
                deleteDoc();
                break;
        }
    }
    
    private void deleteDoc() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Iterates listUri on the background thread; the list is cleared only afterwards,
                // by cancelEdit.
                for (String tmp : listUri) {
                    try {
                        mContext.getContentResolver().delete(Uri.parse(tmp), null, null);
                    } catch (SecurityException e) {
                        // the store refuses media this app does not own: it stays, the rest go
                        e.printStackTrace();
                    }
                }
                // A single value signals the end of the loop; accept ignores its content.
                emitter.onNext("");
            }
            
            @Override
            public void accept(String s) {
                // The dialog stays up at least 500 ms. isEdit is still true here, so onBackPressed
                // exits edit mode instead of finishing; the list is then reloaded.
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
        // Clears the URI list and every bean's select flag together, so the next session starts
        // with both empty.
        listUri.clear();
        isEdit = false;
        mDataBinding.backIcon.setVisibility(View.VISIBLE);
        mDataBinding.editIcon.setVisibility(View.VISIBLE);
        mDataBinding.deleteText.setVisibility(View.GONE);
        documentAdapter.editMode = isEdit;
        for (MyDocumentBean bean : documentAdapter.getValidData()) {
            bean.setSelect(false);
        }
        documentAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // A tap flips the flag and adds or removes the URI. For example, three taps on one row
            // leave it marked with its URI listed once.
            if (documentAdapter.getItem(position).isSelect()) {
                documentAdapter.getItem(position).setSelect(false);
                listUri.remove(documentAdapter.getItem(position).getUri());
            } else {
                documentAdapter.getItem(position).setSelect(true);
                listUri.add(documentAdapter.getItem(position).getUri());
            }
            documentAdapter.notifyItemChanged(position);
            mDataBinding.deleteText.setText(getString(R.string.delete_text, listUri.size()));
        } else {
            // Outside edit mode the row's URI string is handed to gotoPreviewDoc.
            gotoPreviewDoc(documentAdapter.getItem(position).getUri());
        }
    }
    
    /**
     * The lookup and the intent started both carry the document URI and its own type; the viewer
     * is let read the URI.
     */
    private void gotoPreviewDoc(String url) {
        // only open the document when some app can view its type
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type is looked up from the content provider for this URI, not taken from the MIME
        // list used for the query.
        intent.setDataAndType(Uri.parse(url), getContentResolver().getType(Uri.parse(url)));
        
        PackageManager packageManager = getPackageManager();
        // The query only checks for a match; the toast replaces an attempt to start a viewer when
        // nothing can open the type.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort(R.string.no_preview_app);
        } else {
            // A fresh intent with the same data and resolved type, plus a read grant so the chosen
            // viewer can open the content URI.
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setDataAndType(Uri.parse(url), intent.getType());
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent1);
        }
    }
}
