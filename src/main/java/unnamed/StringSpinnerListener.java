package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;

public final class StringSpinnerListener
implements AdapterView.OnItemSelectedListener{

    private AddDivisionActivity activity;

    public StringSpinnerListener(AddDivisionActivity context) {
        this.activity = context;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Adapter items must be Strings. Every selection, including the first, sets the activity's
        // calendar id.
        AddDivisionActivity.setCalendarId(activity, (String) ((Spinner) parent).getAdapter().getItem(pos));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
