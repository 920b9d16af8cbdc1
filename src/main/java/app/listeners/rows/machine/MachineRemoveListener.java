package app.listeners.rows.machine;

import android.view.View;

import app.listeners.material.RemoveRowListener;

import com.brisabex.waleed.machinery.machinery_main;

/**
 * Removes the machine row it was created for from machinery_main's layout.
 */
public class MachineRemoveListener extends RemoveRowListener {

    public MachineRemoveListener(machinery_main activity, View view) {
        // Rows are removed from machinery_main's layout, so each row must be a direct child of it.
        super(activity.layout, view);
    }
}
