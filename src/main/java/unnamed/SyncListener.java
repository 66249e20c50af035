package unnamed;

/**
 * Callbacks for the start, success, failure and finish of a sync.
 */
public interface SyncListener {

    public void onSuccess();
    public void onFailure();
    public void onFinish();
	public void onSyncStart();

}
