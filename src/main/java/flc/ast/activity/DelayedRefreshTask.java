package flc.ast.activity;

/**
 * Runs after a delete on the video screen: leaves edit mode, reloads and closes the dialog.
 */
public final class DelayedRefreshTask implements Runnable {
    private final VideoActivity activity;

    public DelayedRefreshTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Edit mode ends before the reload starts, and the dialog closes last.
        activity.cancelEdit();
        activity.getData();
        activity.dismissDialog();
    }
}
