/*
 * Opens the team detail screen when a division listing row is tapped. It first records the tapped
 * position in the listing, then passes the team record at that position as the "team" extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torririo.finalscore.DivisionListing;
import com.torririo.finalscore.R;
import com.torririo.finalscore.TeamDetailActivity;

public final class DivisionItemClickListener implements AdapterView.OnItemClickListener
{
	private DivisionListing listing;

	public DivisionItemClickListener(DivisionListing listing)
	{
		this.listing = listing;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		DivisionListing.setSelectedPosition(listing, position);
		
		Intent intent = new Intent(listing.getContext(),TeamDetailActivity.class);						
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The team is taken from the listing's team list by the row position, so the list and the
		// rows must be in the same order.
		intent.putExtra("team", (TeamRecord) DivisionListing.getTeams(listing).get(position));
		listing.getContext().startActivity(intent);
		((Activity)listing.getContext()).overridePendingTransition(R.anim.push_up, 0);						
	}
}
