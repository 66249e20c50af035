/*
 * Runs on a separate thread and posts ClearLoadingRunnable to the activity's UI thread, where it
 * waits in the queue.
 */
package unnamed;

final class LoadingFinishRunnable implements Runnable {

    final LeagueLoadTask task;

    LoadingFinishRunnable(LeagueLoadTask leagueLoadTask) {
        this.task = leagueLoadTask;
    }

    public final void run() {
        task.activity.runOnUiThread(new ClearLoadingRunnable(this));
    }
}
