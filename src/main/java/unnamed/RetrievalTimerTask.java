/*
 * Timer task fired every 15 minutes by loadData's retrieval timer; each run calls loadData again,
 * which queues a fresh refresh.
 */
package unnamed;

import java.util.TimerTask;

final class RetrievalTimerTask extends TimerTask {
	
	private FinalScoreDataManager manager;
	
	RetrievalTimerTask(FinalScoreDataManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void run() {
		System.out.println("RetrievalTask");
		manager.loadData();
	}
}
