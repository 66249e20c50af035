/*
 * Builds one page for a subscribed division, chosen by two arguments: divisionNumber picks the
 * division, and type picks the league table, results or fixtures listing. Arguments are read when
 * they are set, and read again from the saved state that onSaveInstanceState writes under the same
 * keys. This lets a recreated page rebuild the same view.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torririo.finalscore.DivisionListing;
import com.torririo.finalscore.FixturesListing;
import com.torririo.finalscore.ResultsListing;

public final class DivisionPageFragment extends Fragment
{
	private int divisionNumber;
	private int type;
	private Division division = null;
	/** The page's listing, which stops following syncs when its view is destroyed. */
	private SyncListener listing;
	
	@Override
	public void setArguments(Bundle bundle)
	{
		super.setArguments(bundle);
		
		loadArguments(bundle);
	}
	
	private void loadArguments(Bundle bundle)
	{
		divisionNumber = bundle.getInt("divisionNumber");
		type = bundle.getInt("type");
		// The division is fetched from the data manager by number, so a number beyond the current
		// subscriptions depends on what getSubscription returns.
		division = FinalScoreDataManager.getInstance().getSubscription(divisionNumber);
	}
	
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);				
	}
	
	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		
		bundle.putInt("divisionNumber", divisionNumber);
		bundle.putInt("type", type);
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle bundle)
	{
		if(bundle != null)
		{
			loadArguments(bundle);
		}
		
		LinearLayout view = null;
		
		// Type 0 is the table, 1 is results and 2 is fixtures. Any other value leaves view null,
		// so the page has no view.
		switch(type)
		{
			case 0:
			{
				view = new DivisionListing(getActivity(), inflater, division);
				break;
			}
			case 1:
			{
				view = new ResultsListing(getActivity(), inflater, division);
				break;
			}
			case 2:
			{
				view = new FixturesListing(getActivity(), inflater, division);
				break;
			}
		}
		// Each of the three listing classes is cast to SyncListener here, so each must implement
		// it.
		listing = (SyncListener) view;
		return view;
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		FinalScoreDataManager.getInstance().removeListener(listing);
	}
}
