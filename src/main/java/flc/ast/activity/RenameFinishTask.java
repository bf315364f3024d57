package flc.ast.activity;

/**
 * Runs after a rename: closes the progress dialog and reloads the list.
 */
public final class RenameFinishTask implements Runnable {
    private final FileManageActivity activity;

    public RenameFinishTask(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Same two steps as DeleteFinishTask: the dialog closes, then the list reloads.
        activity.dismissDialog();
        activity.getZipRecord();
    }
}
