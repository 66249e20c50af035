package unnamed;

/**
 * Refreshes the pager's data on subscription changes and completed syncs; sync start and failure
 * are ignored.
 */
final class DivisionPagerObserver implements SyncListener
{
	private DivisionPagerAdapter pager;
	
	DivisionPagerObserver(DivisionPagerAdapter adapter)
	{
		this.pager = adapter;
	}
	
	@Override
	public void onSubscriptionsChanged()
	{
		pager.a.notifyChanged();
	}

	@Override
	public void onSyncStarted()
	{
	}

	@Override
	public void onSyncFailed()
	{
	}

	@Override
	public void onSyncCompleted()
	{
		pager.a.notifyChanged();
	}
}
