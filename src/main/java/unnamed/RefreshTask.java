/*
 * Executor task that runs a full refreshData with the manager's activity as context.
 */
package unnamed;

final class RefreshTask implements Runnable {
	
	private FinalScoreDataManager manager;
	
	RefreshTask(FinalScoreDataManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		manager.refreshData(manager.activity);
	}
}
