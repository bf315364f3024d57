package flc.ast.activity;

import android.view.View;

/**
 * Button listener of the details screen's dialogs, selected by type: 0 cover export, 1 new export,
 * 2 uninstall.
 */
public final class DialogListener implements View.OnClickListener {
    // selects which dialog action runs
    public final int type;
    public final ApkDetailsActivity activity;
    /**
     * The package the chosen action applies to, fixed when the listener is made.
     */
    public final String pkgName;

    public DialogListener(ApkDetailsActivity activity, String pkgName, int type) {
        this.activity = activity;
        this.pkgName = pkgName;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ApkDetailsActivity.onCoverExportClick(activity, pkgName, view);
                break;
            case 1:
                ApkDetailsActivity.onNewExportClick(activity, pkgName, view);
                break;
            // Every type other than 0 and 1 runs the uninstall confirm, not only type 2.
            default:
                ApkDetailsActivity.onUninstallConfirmClick(activity, pkgName, view);
                break;
        }
    }
}
