/*
 * Passes the tapped setup position to the setup activity's result handler, then refreshes its list
 * so the list shows the handled change.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torririo.finalscore.SetupActivity;

public final class SetupItemClickListener implements AdapterView.OnItemClickListener
{
	private SetupActivity activity;
	
	public SetupItemClickListener(SetupActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		SetupActivity.handleResult(activity, position);
		SetupActivity.notifyDataChanged(activity);
	}
}
