package unnamed;

/**
 * Callbacks for the end of a sync (whatever its outcome), a sync that changed data, a change of
 * the followed subscriptions, and the start of a sync.
 */
public interface SyncListener {

    public void onSyncEnd();
    public void onDataChanged();
    public void onSubscriptionsChanged();
	public void onSyncStart();

}
