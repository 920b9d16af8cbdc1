/*
 * Reads three integer fields from a days_estimationss screen on a click, stores them back on it,
 * then shows their product in its result view; if any field fails to parse, a toast appears and
 * the result is left unchanged.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brisabex.waleed.days_estimationss;

public final class DurationCalcClickListener implements View.OnClickListener {
    public final days_estimationss estimation;


    @Override
    public final void onClick(View view) {

        try {
            // The fields are assigned one at a time, so if a later parse fails, the earlier fields
            // keep their new values while totalWork keeps its old one.
            estimation.workers = Integer.parseInt(estimation.workersEdit.getText().toString());
            estimation.activityDays = Integer.parseInt(estimation.activityDaysEdit.getText().toString());
            estimation.workDone = Integer.parseInt(estimation.workDoneEdit.getText().toString());
        } catch (Exception e) {
            Toast.makeText(estimation.getApplicationContext(), "Please Fill all the field", Toast.LENGTH_SHORT).show();
            return;
        }


        // For example, 4 workers × 10 days × 3 gives 120.
        estimation.totalWork = estimation.workers * estimation.activityDays * estimation.workDone;


        // The product is shown in the screen's result view
        estimation.workerTextView.setText(String.valueOf(estimation.totalWork));

    }


    public DurationCalcClickListener(days_estimationss estimationss) {

        this.estimation = estimationss;

    }
}
