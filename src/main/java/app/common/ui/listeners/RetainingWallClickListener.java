/*
 * Reads seven numbers from the screen's fields, works out the volume of a rectangular base slab
 * plus a trapezium-section wall, and builds one result string with the unit chosen in the spinner.
 * That string is committed to the activity's preferences under "retainingkey" and shown in a
 * dialog that only its Ok button closes; Ok then shows a short toast. If any field fails to parse,
 * a toast is shown and the click ends before anything is computed, saved or shown.
 */
package app.common.ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brisabex.waleed.newclasses.retaining_wall;

/**
 * Retaining wall calculator: base slab volume plus wall volume, stored in the activity's
 * preferences and shown in a dialog.
 */
public final class RetainingWallClickListener implements View.OnClickListener {
    /**
     * Used for three things: the context of both toasts, the preferences the result is written to,
     * and the owner of the dialog.
     */
    public final retaining_wall activity;
    /**
     * Filled from the constructor's parameters in the order they are declared, so swapping two
     * arguments silently swaps two inputs of the formula.
     */
    public final EditText baseLength, baseWidth, slabThickness, lowerWidth, upperWidth, wallHeight, wallLength;
    /**
     * The text of its selected item is appended only after the total; the base and wall figures
     * carry no unit.
     */
    public final Spinner unitSpinner;

    public RetainingWallClickListener(retaining_wall activity, EditText b, EditText bw, EditText retainslabe,
                                      EditText rl, EditText rw, EditText rh, EditText rle, Spinner ru) {
        this.activity = activity;
        this.baseLength = b;
        this.baseWidth = bw;
        this.slabThickness = retainslabe;
        this.lowerWidth = rl;
        this.upperWidth = rw;
        this.wallHeight = rh;
        this.wallLength = rle;
        this.unitSpinner = ru;
    }

    @Override
    public void onClick(View view) {
        float b, bw, slab, rl, rw, rh, rle;
        // Parsing happens before any arithmetic, so a single empty or non-numeric field stops the
        // whole calculation.
        try {
            b = Float.parseFloat(baseLength.getText().toString());
            bw = Float.parseFloat(baseWidth.getText().toString());
            slab = Float.parseFloat(slabThickness.getText().toString());
            rl = Float.parseFloat(lowerWidth.getText().toString());
            rw = Float.parseFloat(upperWidth.getText().toString());
            rh = Float.parseFloat(wallHeight.getText().toString());
            rle = Float.parseFloat(wallLength.getText().toString());
        } catch (Exception e) {
            // The early return leaves the preferences as they were and builds no dialog.
            Toast.makeText(activity.getApplicationContext(), "Fill all the fields", Toast.LENGTH_SHORT).show();
            return;
        }
        // Base slab is length x width x thickness; the wall is a trapezium, its mean width
        // (lower + upper) / 2 times height and length.
        float base = b * bw * slab;
        // The sum is a float, so the halving keeps fractions: lower 2, upper 1, height 4, length
        // 10 gives 3 / 2 = 1.5, then 1.5 * 4 * 10 = 60.
        float wall = (rl + rw) / 2 * rh * rle;
        // With base 10 * 4 * 0.5 = 20 and the wall above, the total is 80.
        float total = base + wall;
        String unit = unitSpinner.getSelectedItem().toString();
        // Float's string form is used as is, so 80 shows as "80.0", and the unit follows the total
        // with no space, giving "Retaining Wall Result =80.0Cubic Feet\nBase =20.0\nWall =60.0".
        String result = "Retaining Wall Result =" + total + unit + "\nBase =" + base + "\nWall =" + wall;

        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("retainingkey", result);
        // commit() writes synchronously, so the saved text is already readable when the dialog
        // appears; its boolean result is not checked.
        editor.commit();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Calculation of Retaining Wall");
        builder.setMessage(result);
        // Back and taps outside the dialog do not dismiss it, so the Ok button is the only way to
        // close it.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(activity, "You have see total calculation of Retaining Wall", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }
}
