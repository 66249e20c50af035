package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torririo.finalscore.DivisionListing;
import com.torririo.finalscore.FixturesListing;
import com.torririo.finalscore.ResultsListing;

/**
 * One page of a division: type 0 is the league table, 1 is results and 2 is fixtures.
 */
public final class DivisionPageFragment extends h
{
	private int divisionNumber;
	private int type;
	private Division division = null;
	
	@Override
	public void b(Bundle bundle)
	{
		super.b(bundle);
		
		loadArguments(bundle);
	}
	
	private void loadArguments(Bundle bundle)
	{
		divisionNumber = bundle.getInt("divisionNumber");
		type = bundle.getInt("type");
		division = FinalScoreDataManager.getInstance().getSubscription(divisionNumber);
	}
	
	@Override
	public void c(Bundle bundle)
	{
		super.c(bundle);				
	}
	
	@Override
	public void d(Bundle bundle)
	{
		super.d(bundle);
		
		// Only the number and the type are saved. The division is looked up again on restore from
		// the subscription at that index.
		bundle.putInt("divisionNumber", divisionNumber);
		bundle.putInt("type", type);
	}
	
	@Override
	public View a(final LayoutInflater inflater, final Bundle bundle)
	{
		// Saved state replaces the arguments given at creation.
		if(bundle != null)
		{
			loadArguments(bundle);
		}
		
		LinearLayout view = null;
		
		// Any other type leaves view null, so null is returned.
		switch(type)
		{
			case 0:
			{
				view = new DivisionListing(t, inflater, division);
				break;
			}
			case 1:
			{
				view = new ResultsListing(t, inflater, division);
				break;
			}
			case 2:
			{
				view = new FixturesListing(t, inflater, division);
				break;
			}
		}
		return view;
	}
}
