/*
 * Refreshes the data manager's data off the main thread while a repeating toast is shown. When
 * done, it stops the toast and its timer. If the server is reported OK, it then continues to the
 * activity's add action with the given view.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.torririo.finalscore.SetupActivity;

public final class SetupLoadTask extends AsyncTask<Object,Integer,Integer>
{
	private SetupActivity activity;
	
	private final Toast toast;
	private final CountDownTimer timer;
	private final View view;
	
	public SetupLoadTask(SetupActivity activity, Toast toast, CountDownTimer timer, View parentView)
	{
		this.activity = activity;
		
		this.toast = toast;
		this.timer = timer;
		this.view = parentView;
	}

	@Override
	protected Integer doInBackground(Object...params)
	{
		return loadData();
	}

	@Override
	protected void onPostExecute(Integer result)
	{	
		toast.cancel();
		timer.cancel();
		
		if(FinalScoreDataManager.getInstance().isServerOk())
		{
			activity.onAddClicked(view);
		}
	}
	
	private Integer loadData()
	{						
		try
		{			
			FinalScoreDataManager.getInstance().refreshData(activity);
		}
		catch(Exception e)
		{
			ErrorReporter.getInstance().report(e);
			// On failure the toast and timer stop at once. onPostExecute still runs afterwards and
			// checks the server state.
			toast.cancel();
			timer.cancel();
		}
		
		// The result carries nothing; only the server state decides what follows.
		return null;
	}
}
