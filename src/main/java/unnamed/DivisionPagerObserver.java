package unnamed;

/**
 * Refreshes the pager's data on subscription changes and completed syncs; sync start and data
 * changes are ignored.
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
		pager.notifyDataSetChanged();
	}

	@Override
	public void onSyncStart()
	{
	}

	@Override
	public void onDataChanged()
	{
	}

	@Override
	public void onSyncEnd()
	{
		pager.notifyDataSetChanged();
	}
}
