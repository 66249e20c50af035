/*
 * Makes one MessageFragment per position. The message key at that index in the activity's key
 * list, and its text from the activity's message map, are passed as fragment arguments. getCount
 * reads the key list's size on every call, so the page count follows the list.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torririo.finalscore.SystemMessageActivity;

/**
 * One page per important message, in the order of the activity's message keys.
 */
public final class MessagePagerAdapter extends FragmentStatePagerAdapter
{
	private final SystemMessageActivity activity;
	
	public MessagePagerAdapter(SystemMessageActivity activity, FragmentManager fragmentManager)
	{
		super(fragmentManager);
		this.activity = activity;
	}
	
	@Override
	public Fragment getItem(int position)
	{
		// The same Integer serves as the list entry and as the key into the message map on the
		// lookup below.
		Integer messageKey = (Integer) SystemMessageActivity.getMessageKeys(activity).get(position);
		MessageFragment fragment = new MessageFragment();
		Bundle args = new Bundle();
		args.putInt("messageKey", messageKey);
		args.putString("messageText", (String) SystemMessageActivity.getMessages(activity).get(messageKey));
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public int getCount()
	{
		return SystemMessageActivity.getMessageKeys(activity).size();
	}
}
