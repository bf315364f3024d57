/*
 * Handles the popup's delete entry: closes the popup, then asks the owning file screen to delete
 * the item's path.
 */
package flc.ast.activity;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    private final MoreMenuPopup popup;

    public DeleteClickListener(MoreMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.deleteFileData(popup.bean.getPath());
    }
}
