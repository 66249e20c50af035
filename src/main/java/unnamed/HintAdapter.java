/*
 * Placeholder spinner adapter with exactly one empty row that shows a hint string resource. The
 * spinner listeners test for this type and ignore selections made from it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

public final class HintAdapter extends ArrayAdapter
{
	private final int hint;

	public HintAdapter(AddDivisionActivity activity, int defaultHint)
	{
		super(activity.getApplicationContext(), android.R.layout.simple_spinner_item, new String[] { "" });
		hint = defaultHint;
	}

	public final int getCount()
	{
		// The count is fixed at one whatever the backing array holds.
		return 1;
	}

	public final View getView(int position, View convertView, android.view.ViewGroup parent)
	{
		TextView currentView = (TextView)super.getView(position, convertView, parent);

		// The hint is a string resource id, and it is visible only because the row's text is
		// empty.
		currentView.setHint(hint);

		return currentView;
	}
}
