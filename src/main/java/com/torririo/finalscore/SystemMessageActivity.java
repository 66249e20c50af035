/*
 * Pages through important messages in a ViewPager, one page per message id, with a page counter.
 * It loads the ids and messages from FinalScoreDataManager and records each selected page's id as
 * the last message seen. The read button stays dimmed and disabled until the last page has been
 * shown. The ids and messages are saved to the instance state and restored after onCreate.
 */
package com.torririo.finalscore;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PageChangeListener;
import unnamed.MessagePagerAdapter;
import unnamed.FinalScoreDataManager;

public class SystemMessageActivity extends FragmentActivity implements PageChangeListener
{
	private ViewPager viewPager;
	private PagerAdapter adapter;
	private PageCountView pageCountView;
	private ImageButton readButton;
	/**
	 * messageKeys holds Integer message ids in page order; messages maps those ids to the
	 * messages. The static getters expose both.
	 */
	private ArrayList messageKeys = new ArrayList();
	private HashMap messages = new HashMap();
	
	public static ArrayList getMessageKeys(SystemMessageActivity activity)
	{
		return activity.messageKeys;
	}
	
	public static HashMap getMessages(SystemMessageActivity activity)
	{
		return activity.messages;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The collections are cleared before filling, so they hold only what the data manager
        // returns.
        messageKeys.clear();
        messages.clear();
        messageKeys.addAll(FinalScoreDataManager.getInstance().getImportantMessageIds());
		messages.putAll(FinalScoreDataManager.getInstance().getImportantMessages());

        setContentView(R.layout.system_messages);
        
        pageCountView = (PageCountView)findViewById(R.id.pageCountView1);
        viewPager = (ViewPager)findViewById(R.id.pager);
        viewPager.setOnPageChangeListener(this);
        adapter = new MessagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        
        pageCountView.setPageCount(messageKeys.size());
        readButton = (ImageButton)findViewById(R.id.messagesRead);
        readButton.setEnabled(false);
        // Alpha 64 of 255 dims the disabled button.
        readButton.setAlpha(64);
        // The page is selected by hand so the first page is recorded at start. With one message, 0
        // >= 0 enables the button at once; with none, no id is recorded and 0 >= -1 also enables
        // it.
        onPageSelected(0);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
    	super.onRestoreInstanceState(savedInstanceState);
    	// This runs after onCreate, so the saved ids and messages replace the freshly loaded ones
    	// before the adapter is told to refresh.
    	messageKeys = savedInstanceState.getIntegerArrayList("keys");
    	messages = (HashMap)savedInstanceState.getSerializable("messages");
    	adapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	// The keys must be Integers for putIntegerArrayList.
    	outState.putIntegerArrayList("keys", messageKeys);
    	outState.putSerializable("messages", messages);
    }

	public void onClose(View view)
	{
		finish();
	}

	@Override
	public void onPageScrolled(int position, float offset) { }

	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onPageSelected(int position)
	{
		pageCountView.setPage(position);
		// An id is recorded only when the position has one.
		if (position <= (messageKeys.size() - 1))
		{
			FinalScoreDataManager.getInstance().updateLastImportantMessageId((Integer)messageKeys.get(position));
		}
		// Once the last page is reached, the button is enabled and made fully opaque; nothing
		// disables it again.
		if (pageCountView.getPage() >= (messageKeys.size() - 1))
		{
			readButton.setEnabled(true);
			readButton.setAlpha(255);
		}
	}
}
