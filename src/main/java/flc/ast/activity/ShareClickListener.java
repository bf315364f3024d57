/*
 * Handles the popup's share entry: closes the popup, parses the file's URI string and passes it to
 * the activity's shareFile.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    private final MoreMenuPopup popup;

    public ShareClickListener(MoreMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.shareFile(Uri.parse(popup.bean.getUri()));
    }
}
