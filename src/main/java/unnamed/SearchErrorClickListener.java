/*
 * Handler for the search error dialog's OK button. It does nothing, so the button only closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class SearchErrorClickListener implements DialogInterface.OnClickListener
{
	SearchErrorClickListener(LeagueSearchTask leagueSearchTask)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
