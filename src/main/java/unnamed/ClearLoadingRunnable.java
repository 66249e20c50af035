/*
 * UI-thread step that clears the activity's loading flag once LeagueLoadTask's spinner setup is
 * done; LoadingFinishRunnable posts it.
 */
package unnamed;

import com.torririo.finalscore.AddDivisionActivity;

final class ClearLoadingRunnable implements Runnable {

    private LoadingFinishRunnable wrapper;

    ClearLoadingRunnable(LoadingFinishRunnable loadingFinishRunnable) {
        wrapper = loadingFinishRunnable;
    }

    public final void run() {
        AddDivisionActivity.setLoading(wrapper.task.activity, false);
    }
}
