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
	public void onFinish()
	{
		pager.notifyDataSetChanged();
	}

	@Override
	public void onSyncStart()
	{
	}

	@Override
	public void onFailure()
	{
	}

	@Override
	public void onSuccess()
	{
		pager.notifyDataSetChanged();
	}
}
