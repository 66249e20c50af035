package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torririo.finalscore.FullscreenActivity;

public final class DivisionPagerAdapter extends FragmentStatePagerAdapter
{
	/** Removed from the data manager when the activity that made this pager is destroyed. */
	public final SyncListener observer = new DivisionPagerObserver(this);

	public DivisionPagerAdapter(FullscreenActivity activity, FragmentManager fragmentManager)
	{
		super(fragmentManager);		
		// The observer refreshes this pager when subscriptions change or a sync completes.
		FinalScoreDataManager.getInstance().addListener(observer);
	}

	@Override
	public Fragment getItem(final int position)
	{
		// three pages per division: league table, results, fixtures
		int division = position / 3;		
		// For example, position 7 gives division 2, type 1 (results).
		int type = position % 3;

		DivisionPageFragment fragment = new DivisionPageFragment();
		
		final Bundle args = new Bundle();		
		args.putInt("divisionNumber", division);
		args.putInt("type", type);
		fragment.setArguments(args);					
		return fragment;
	}

	@Override
	public int getItemPosition(Object object)
	{
		// Pages hold the division they were made for, so all are made again when the list changes.
		return POSITION_NONE;
	}

	@Override
	public int getCount()
	{
		// Must stay in step with the 3 used in getItem(). Zero subscriptions means zero pages.
		return FinalScoreDataManager.getInstance().getSubscriptionCount() * 3;
	}
}
