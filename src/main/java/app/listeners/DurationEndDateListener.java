/*
 * Writes the date chosen in a DatePickerDialog onto the duration-end button of an evmtable screen,
 * as day/month/year text.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brisabex.waleed.evmtable;

public final class DurationEndDateListener implements DatePickerDialog.OnDateSetListener {
    public final evmtable table;


    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based
        int displayMonth = month + 1;
        try {
            // For example, dayOfMonth 5 with month index 2 gives text that starts "5/3/".
            String date = dayOfMonth + "/" + displayMonth + "/" + year;
            table.durationEndBtn.setText(date);
        } catch (Exception e) {
            // If building or setting the text throws, the prompt label is put back instead.
            table.durationEndBtn.setText("Enter Duration End");
        }
    }

    public DurationEndDateListener(evmtable evmtable) {
        this.table = evmtable;
    }
}
