package unnamed;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener
{
	DismissClickListener2(LeagueSearchTask leagueSearchTask)
	{
	}

	/**
	 * Nothing to do here; the alert dialog closes itself after a button press.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
