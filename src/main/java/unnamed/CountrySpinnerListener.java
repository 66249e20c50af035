/*
 * Reacts to a country chosen in a spinner: when the selected name differs from the activity's
 * stored country, it stores the name and moves the form to the country category.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;

public final class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {

    private AddDivisionActivity activity;

    public CountrySpinnerListener(final AddDivisionActivity context) {
        activity = context;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items must be Strings. Reselecting the stored country, as when the spinner first
        // reports its current item, changes nothing.
        String countryName = (String) ((Spinner) parent).getAdapter().getItem(position);
        if (!countryName.equals(AddDivisionActivity.getCountry(activity))) {
            
            AddDivisionActivity.setCountry(activity, countryName);
            AddDivisionActivity.updateCategory(activity, Category.kCountry);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
