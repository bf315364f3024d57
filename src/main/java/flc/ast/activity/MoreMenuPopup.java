/*
 * Popup menu attached to a file row's more icon; it keeps the file screen and the row's bean so
 * that its share, delete and rename listeners act on that file through the activity.
 */
package flc.ast.activity;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.bean.MyFileBean;

import loyn.tong.buzs.R;

class MoreMenuPopup extends AttachPopupView {
    /**
     * Package-private so the three listener classes can read them.
     */
    final FileManageActivity activity;
    final MyFileBean bean;

    public MoreMenuPopup(FileManageActivity activity, Context context, MyFileBean bean) {
        super(context);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_xpopup;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.tvDialogXpopupShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.tvDialogXpopupDelete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.tvDialogXpopupRename).setOnClickListener(new RenameClickListener(this));
    }
}
