package app.listeners.material;

import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.waleed.material.MainMaterial;

/**
 * Removes the input row it was created for from the list screen's row container.
 */
public class RemoveRowListener implements View.OnClickListener {
    public final LinearLayout container;

    public final View view;

    public RemoveRowListener(MainMaterial activity, View view) {
        // Rows are removed from the activity's rowContainer, so each row must be a direct child of
        // it.
        this(activity.rowContainer, view);
    }

    /**
     * Lets a subclass pass its own container.
     */
    protected RemoveRowListener(LinearLayout container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        container.removeView(view);
    }
}
