/*
 * Opens the cements activity when the view is tapped, using the meterialestimation screen passed
 * in as both the Intent context and the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brisabex.waleed.meterialestimation;
import com.brisabex.waleed.newclasses.cements;

public final class OpenCementsListener implements View.OnClickListener {
    public final meterialestimation activity;


    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, cements.class);
        activity.startActivity(intent);
    }

    public OpenCementsListener(meterialestimation meterialestimation) {
        this.activity = meterialestimation;
    }
}
