/*
 * Spinner adapter whose items are country-code strings. Each row shows the country's name in the
 * default locale's language, with a flag drawable found by the lowercased code. getView reuses
 * ArrayAdapter's row and getDropDownView inflates or recycles a dropdown row. Both then pass the
 * row to bindCountry, which sets the text, the flag and the gravity.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

import java.util.List;
import java.util.Locale;

public final class CountryFlagAdapter extends ArrayAdapter
{
	private AddDivisionActivity activity;

	@SuppressWarnings("unchecked")
	public CountryFlagAdapter(AddDivisionActivity newActivity, List objects)
	{
		super(newActivity.getApplicationContext(), android.R.layout.simple_spinner_item, objects);
		activity = newActivity;
	}

	private void bindCountry(int position, TextView view)
	{
		String countryKey = (String)getItem(position);
		Locale countryLocale = new Locale("", countryKey);
		// A Locale with an empty language and the key as its region gives the country's display
		// name. For example, key "FR" gives "France" when the default language is English.
		String countryName = countryLocale.getDisplayCountry(Locale.getDefault());

		// Looks the drawable up by name, so key "FR" becomes "drawable/fr". getIdentifier returns
		// 0 when no such drawable exists in this package.
		int flagId = activity.getResources().getIdentifier("drawable/" + countryKey.toLowerCase(countryLocale), null, getContext().getPackageName());
		Drawable flagImage = null;
		if(flagId > 0)
		{
			flagImage = activity.getResources().getDrawable(flagId);
			view.setCompoundDrawablesWithIntrinsicBounds(flagImage, null, null, null);
		}
		else
		{
			// The flag must be cleared because a recycled row may still show another country's
			// flag.
			view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

		view.setText(countryName);
		view.setGravity(Gravity.CENTER_VERTICAL);
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		TextView currentView = (TextView)super.getView(position, convertView, parent);

		bindCountry(position, currentView);

		return currentView;
	}

	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		TextView currentView;

		// A dropdown row is inflated only when the spinner offers none to recycle. The cast means
		// any recycled row must be a TextView.
		if(convertView == null)
		{
			currentView = (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, null);
		}
		else
		{
			currentView = (TextView) convertView;
		}

		bindCountry(position, currentView);

		return currentView;
	}
}
