package unnamed;

import android.content.DialogInterface;

/**
 * OK on the league load error. The league choice was already cleared, so there is nothing more to
 * do; the dialog closes itself.
 */
final class LeagueErrorClickListener implements DialogInterface.OnClickListener
{
	LeagueErrorClickListener(LeagueLoadTask task)
	{
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
