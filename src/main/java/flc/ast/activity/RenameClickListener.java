/*
 * Handles the popup's rename entry: closes the popup, stores the file's path in selPath, prefills
 * the name without extension and shows the activity's rename dialog.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;

public class RenameClickListener implements View.OnClickListener {
    private final MoreMenuPopup popup;

    public RenameClickListener(MoreMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.selPath = popup.bean.getPath();
        popup.activity.dialogRename.setText(FileUtils.getFileNameNoExtension(popup.bean.getPath()));
        popup.activity.myRenameDialog.show();
    }
}
