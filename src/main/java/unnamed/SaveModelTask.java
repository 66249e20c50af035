/*
 * Executor task that saves the manager's model off the calling thread.
 */
package unnamed;

final class SaveModelTask implements Runnable {
	
	private FinalScoreDataManager manager;
	
	SaveModelTask(FinalScoreDataManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void run() {
		manager.saveModel();
	}
}
