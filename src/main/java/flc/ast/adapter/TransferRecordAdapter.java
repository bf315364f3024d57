/*
 * Renders transfer history entries, each with a time, a summary of file count and total size, and
 * a nested list of that entry's files. The bean's type picks both which nested RecyclerView is
 * visible and which child adapter draws the files: pictures and videos go in a three-column grid,
 * while audio, apps and contacts go in a vertical list. The outer adapter's item click listener is
 * handed to each child adapter, so taps on single files reach the same handler.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;

import loyn.tong.buzs.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TransferRecordAdapter extends StkProviderMultiAdapter<TransferRecordBean> {

    public TransferRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new TransferRecordProvider());
    }


    public class TransferRecordProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_transfer_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            TransferRecordBean bean = (TransferRecordBean) o;
            baseViewHolder.setText(R.id.tvTransferRecordItemTime, bean.getTime());
            long size = 0L;
            // Sums the byte sizes of every file in the record. For files of 1024 and 2048 bytes
            // the total is 3072, which shows as 3KB with no decimals; an empty list gives 0.
            for (SelectFileBean subBean : bean.getList()) {
                size += subBean.getSize();
            }
            // The count, the file_count_text string and the size are joined directly, so two files
            // totalling 3072 bytes read as 2, then that string, then 3KB.
            baseViewHolder.setText(R.id.tvTransferRecordItemDesc, bean.getList().size() + getContext().getString(R.string.file_count_text) + ConvertUtils.byte2FitMemorySize(size, 0));

            RecyclerView recyclerView;
            StkProviderMultiAdapter<SelectFileBean> multiAdapter;
            // Types 1 and 2 use the grid list and types 3 to 5 use the linear list. Each case
            // hides the other RecyclerView because this row view is recycled and may still show
            // the one set for a different type.
            switch (bean.getType()) {
                case 1:
                    baseViewHolder.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.rvTransferRecordItemList).setVisibility(View.GONE);
                    recyclerView = baseViewHolder.getView(R.id.rvTransferRecordItemImgList);
                    // A new layout manager and child adapter are built on every bind, replacing
                    // whatever a previous record attached to this recycled view.
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    multiAdapter = new PictureRecordAdapter();
                    break;
                case 2:
                    baseViewHolder.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.rvTransferRecordItemList).setVisibility(View.GONE);
                    recyclerView = baseViewHolder.getView(R.id.rvTransferRecordItemImgList);
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    multiAdapter = new VideoRecordAdapter();
                    break;
                case 3:
                    baseViewHolder.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.rvTransferRecordItemList).setVisibility(View.VISIBLE);
                    recyclerView = baseViewHolder.getView(R.id.rvTransferRecordItemList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    multiAdapter = new AudioRecordAdapter();
                    break;
                case 4:
                    baseViewHolder.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.rvTransferRecordItemList).setVisibility(View.VISIBLE);
                    recyclerView = baseViewHolder.getView(R.id.rvTransferRecordItemList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    multiAdapter = new AppRecordAdapter();
                    break;
                case 5:
                    baseViewHolder.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.rvTransferRecordItemList).setVisibility(View.VISIBLE);
                    recyclerView = baseViewHolder.getView(R.id.rvTransferRecordItemList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    multiAdapter = new ContactsRecordAdapter();
                    break;
                default:
                    // Any other type returns here, after the time and summary are set but before
                    // either list's visibility or contents are touched.
                    return;
            }
            recyclerView.setAdapter(multiAdapter);
            // The child adapter receives the record's own list, the same one summed above for the
            // description.
            multiAdapter.setList(bean.getList());
            // The listener is read at bind time, so it has to be set on the outer adapter before
            // rows are bound. Its callbacks receive the child adapter and the position within that
            // record's files, not the outer row.
            multiAdapter.setOnItemClickListener(TransferRecordAdapter.this.getOnItemClickListener());
        }
    }
}
