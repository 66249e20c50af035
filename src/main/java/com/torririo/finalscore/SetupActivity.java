/*
 * Edits the user's subscribed divisions. It copies the subscriptions from FinalScoreDataManager,
 * shows them with the activity acting as the list adapter, and writes them back only when Done is
 * pressed. Rows are removed through a long-press delete menu. They are added by starting
 * AddDivisionActivity and appending the Division it returns, but only once the data manager
 * reports the server is reachable; until then a toast is shown and a SetupLoadTask runs. Each
 * change calls notifyObservers so the ListView redraws.
 */
package com.torririo.finalscore;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.TwoLineListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.Division;
import unnamed.ErrorReporter;
import unnamed.FinalScoreDataManager;
import unnamed.SetupItemClickListener;
import unnamed.ToastCountdownTimer;
import unnamed.SetupLoadTask;

public class SetupActivity extends Activity implements ListAdapter
{
	/**
	 * Division objects in display order; the list index equals the row position.
	 */
	private List divisions = new ArrayList();
	private List observers = new ArrayList();
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setup);
        getWindow().setBackgroundDrawable(this.getResources().getDrawable(R.color.main_background));
        
        // The subscriptions are copied into the local list, so adds and deletes stay local until
        // onDoneClicked saves them.
        divisions.addAll(FinalScoreDataManager.getInstance().getSubscriptions());
        
        ListView setupList = (ListView)findViewById(R.id.listview);
        setupList.setAdapter(this);
        setupList.setOnItemClickListener(new SetupItemClickListener(this));
        // Long-pressing a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(setupList);
        
        Button storeButton = (Button)findViewById(R.id.store);
        storeButton.setVisibility(View.INVISIBLE);
    }
    
    public static void handleResult(SetupActivity activity, int which)
    {
    }
	
    
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater menuInflater = getMenuInflater();
		// The same delete menu is used for every row.
		menuInflater.inflate(R.menu.delete, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// menuInfo.position is the row that was long-pressed, which is also its index in
		// divisions.
		AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo)item.getMenuInfo();
		boolean handled = false;
		switch (item.getItemId())
		{
			case R.id.delete:
			{
				int position = menuInfo.position;
				// position is an int, so this calls remove(int index) rather than remove(Object).
				divisions.remove(position);
				notifyObservers();
				handled = true;
				break;
			}
			default:
			{
				// Any other menu item goes to the superclass.
				handled = super.onContextItemSelected(item);
			}
		}
		
		return handled;
	}

	public void onAddClicked(View view)
	{
		if (!FinalScoreDataManager.getInstance().isServerOk())
		{
			// While the server is not yet OK, a long centred "Contacting Server..." toast is
			// shown.
			Toast toast = Toast.makeText(getApplicationContext(), "Contacting Server...", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
			CountDownTimer timer = new ToastCountdownTimer(this, 100000, 1000, toast);
			timer.start();
			// The toast, timer and clicked view go to SetupLoadTask, which runs as an AsyncTask.
			new SetupLoadTask(this, toast, timer, view).execute();
		}
		else
		{
			Intent addDivisionActivity = new Intent(this.getBaseContext(), AddDivisionActivity.class);
			// The cast holds because divisions is an ArrayList; the extra carries the current
			// list, including unsaved adds and deletes.
			addDivisionActivity.putExtra("existingDivisions", (Serializable)divisions);
			// Request code 0; onActivityResult does not check it.
			startActivityForResult(addDivisionActivity, 0);
			overridePendingTransition(R.anim.push_up, 0);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// requestCode is not checked. Any result but RESULT_CANCELED must carry a "newDivision"
		// extra, or this throws.
		if (resultCode != RESULT_CANCELED)
		{
			Division newDivision = (Division)data.getExtras().get("newDivision");
			// New divisions are appended, so they show as the last row.
			divisions.add(newDivision);
			notifyObservers();
		}
	}
	
	public void onDoneClicked(View v)
	{
		try
		{
			// If saving throws, the error is reported and the activity still closes, so the edits
			// are not stored.
			FinalScoreDataManager.getInstance().setSubscriptions(divisions);
		}
		catch (Exception e)
		{
			ErrorReporter.getInstance().report(e);
		}
		finish();
		overridePendingTransition(0, R.anim.push_down);
	}
	
	public void onHelpClicked(View v)
	{
		// Help opens FeedbackActivity with the push_up animation.
		Intent feedbackActivity = new Intent(this, FeedbackActivity.class);
		startActivity(feedbackActivity);
		overridePendingTransition(R.anim.push_up, 0);
	}
	
	public void onStoreClicked(View v)
	{
		Intent storeActivity = new Intent(this, StoreActivity.class);
		startActivity(storeActivity);
		overridePendingTransition(R.anim.push_up, 0);
	}
	
	public static void notifyDataChanged(SetupActivity activity)
	{
		// Lets other classes redraw the list.
		activity.notifyObservers();
	}
	
	private void notifyObservers()
	{
		for (Object observerObject : observers)
		{
			DataSetObserver observer = (DataSetObserver)observerObject;
			observer.onChanged();
		}
	}
	
	@Override
	public boolean areAllItemsEnabled()
	{
		return true;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}

	@Override
	public int getCount()
	{
		return divisions.size();
	}

	@Override
	public Object getItem(int position)
	{
		// getItem always returns null and every id is 0.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// position indexes divisions directly; each entry must be a Division.
		Division division = (Division)divisions.get(position);
		TextView leagueBits = null;
		TextView leagueFlags = null;
		if (convertView == null)
		{
			convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, null);
		}
		// Text1 holds the league name; text2 holds division and season.
		leagueBits = ((TwoLineListItem)convertView).getText1();
		leagueFlags = ((TwoLineListItem)convertView).getText2();
		leagueBits.setText(division.getLeagueName());
		// Two lines are needed to show division and season, separated by "\r\n".
		leagueFlags.setLines(2);
		leagueFlags.setText(division.getDivisionName() + "\r\n" + division.getSeasonName());
		
		return convertView;
	}

	@Override
	public int getViewTypeCount()
	{
		// With a single view type, every recycled convertView was inflated from
		// simple_list_item_2, so the TwoLineListItem cast holds.
		return 1;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public boolean isEmpty()
	{
		return this.getCount() == 0;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		observers.remove(observer);
	}
}
