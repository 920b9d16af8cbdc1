package app.listeners.labour;

import android.view.View;

import com.brisabex.waleed.Labours.Labour_MainActivity;

/**
 * Removes one input row it was created for, not the clicked view itself.
 */
public class RemoveLabourViewListener implements View.OnClickListener {
    public final View view;

    public final Labour_MainActivity activity;

    public RemoveLabourViewListener(Labour_MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The removal has no effect unless the stored view is a direct child of layout. The click
        // is handed on so that the activity counts the row down.
        activity.layout.removeView(view);
        activity.onClick(v);
    }
}
