/*
 * Shows an HTML message in a white web view inside a scroll view. The message key and text arrive
 * as arguments and are saved and read back under the same keys, so a recreated fragment shows the
 * same text.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

public final class MessageFragment extends Fragment
{	
	private int messageKey;
	private String messageText;

	@Override
	public void setArguments(Bundle bundle)
	{
		super.setArguments(bundle);
		
		loadArguments(bundle);
	}
	
	private void loadArguments(Bundle bundle)
	{
		messageKey = bundle.getInt("messageKey");
		messageText = bundle.getString("messageText");
	}
	
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);				
	}
	
	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		
		bundle.putInt("messageKey", messageKey);
		bundle.putString("messageText", messageText);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle bundle)
	{
		if(bundle != null)
		{
			loadArguments(bundle);
		}
		
		WebView messageView = new WebView(getActivity());
		// The text is passed as the page content itself, rendered as HTML with UTF-8 encoding.
		messageView.loadData(messageText, "text/html", "UTF-8");
		messageView.setBackgroundColor(getResources().getColor(android.R.color.white));
		
		ScrollView view = new ScrollView(getActivity());
		view.addView(messageView);
		
		// The scroll view is white as well, so the area below a short message matches the web
		// view.
		view.setBackgroundColor(getResources().getColor(android.R.color.white));
		
		return view;
	}
}
