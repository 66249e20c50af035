/*
 * Moves focus to the list on any touch. It returns false so the touch is not consumed and still
 * reaches the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.torririo.finalscore.SearchLeagueActivity;

public final class ListFocusTouchListener implements View.OnTouchListener
{
	private final ListView listView;
	
	public ListFocusTouchListener(SearchLeagueActivity activity, ListView listView) 
	{
		this.listView = listView;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		listView.requestFocus();
		return false;
	}
}
