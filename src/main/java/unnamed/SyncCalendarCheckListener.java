package unnamed;

import android.widget.CompoundButton;

import com.torririo.finalscore.AddDivisionActivity;

/**
 * Enables the calendar spinner and takes its selection while the box is checked.
 */
public final class SyncCalendarCheckListener implements CompoundButton.OnCheckedChangeListener {
    private AddDivisionActivity activity;

    public SyncCalendarCheckListener(AddDivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking disables the spinner and clears the calendar id to null.
        if (!isChecked) {
            AddDivisionActivity.getCalendarSpinner(activity).setEnabled(false);
            AddDivisionActivity.setCalendarId(activity, null);
        } else {
            // Checking stores the spinner's current selection at once, before any new choice is
            // made.
            AddDivisionActivity.setCalendarId(activity, (String) AddDivisionActivity.getCalendarSpinner(activity).getSelectedItem());
            AddDivisionActivity.getCalendarSpinner(activity).setEnabled(true);
        }
    }
}
