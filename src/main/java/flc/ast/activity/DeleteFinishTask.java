package flc.ast.activity;

/**
 * Runs after a delete: closes the progress dialog and reloads the list.
 */
public final class DeleteFinishTask implements Runnable {
    private final FileManageActivity activity;

    public DeleteFinishTask(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Closes the dialog first, then reloads: the same steps as RenameFinishTask.
        activity.dismissDialog();
        activity.getZipRecord();
    }
}
