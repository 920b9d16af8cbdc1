/*
 * Opens the piling activity when the view is tapped, using the meterialestimation screen passed in
 * as both the Intent context and the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brisabex.waleed.meterialestimation;
import com.brisabex.waleed.newclasses.piling;

public final class OpenPilingListener implements View.OnClickListener {
    public final meterialestimation activity;


    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, piling.class);
        activity.startActivity(intent);
    }

    public OpenPilingListener(meterialestimation meterialestimation) {
        this.activity = meterialestimation;
    }
}
