/*
 * Opens the concretess activity when the view is tapped, using the meterialestimation screen
 * passed in as both the Intent context and the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brisabex.waleed.meterialestimation;
import com.brisabex.waleed.newclasses.concretess;

public final class OpenConcreteListener implements View.OnClickListener {
    public final meterialestimation activity;


    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, concretess.class);
        activity.startActivity(intent);
    }

    public OpenConcreteListener(meterialestimation meterialestimation) {
        this.activity = meterialestimation;
    }
}
