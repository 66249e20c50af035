package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

public final class MessageFragment extends h
{	
	private int messageKey;
	private String messageText;

	@Override
	public void b(Bundle bundle)
	{
		super.b(bundle);
		
		loadArguments(bundle);
	}
	
	private void loadArguments(Bundle bundle)
	{
		// messageKey is only saved and restored with state.
		messageKey = bundle.getInt("messageKey");
		messageText = bundle.getString("messageText");
	}
	
	@Override
	public void c(Bundle bundle)
	{
		super.c(bundle);				
	}
	
	@Override
	public void d(Bundle bundle)
	{
		super.d(bundle);
		
		bundle.putInt("messageKey", messageKey);
		bundle.putString("messageText", messageText);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public View a(final LayoutInflater inflater, final Bundle bundle)
	{
		// Saved state replaces the arguments given at creation.
		if(bundle != null)
		{
			loadArguments(bundle);
		}
		
		WebView messageView = new WebView(t);
		// The text is treated as HTML encoded as UTF-8.
		messageView.loadData(messageText, "text/html", "UTF-8");
		messageView.setBackgroundColor(b().getColor(android.R.color.white));
		
		// The WebView sits inside a ScrollView, and both get a white background.
		ScrollView view = new ScrollView(t);
		view.addView(messageView);
		
		view.setBackgroundColor(b().getColor(android.R.color.white));
		
		return view;
	}
}
