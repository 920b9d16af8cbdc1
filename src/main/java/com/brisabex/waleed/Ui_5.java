/*
 * Combines a stored budget-at-completion with a new cost line entered on screen. onCreate reads
 * the labour, material and machine budgets from three preferences files and sums them. It also
 * reads a stored duration, which is used as a percentage. The calculate handler multiplies price
 * per unit by quantity and splits cost and units into done and remaining parts by that percentage.
 * It shows these figures and saves the enlarged total under "bacojama" in "BAC". If any budget
 * value is missing or not a number, onCreate returns before the handler is attached.
 */
package com.brisabex.waleed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Ui_5 extends AppCompatActivity
{
    public Button calculateButton;
    public TextView bacPlusView, totalRsView, actualCostView, actualUnitView, remainingUnitView ,remainingCostView;
    public EditText expencesEdit,priceUnitsEdit;
    public SharedPreferences bacPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_5);

        bacPlusView = findViewById(R.id.bac_plus);
        expencesEdit = findViewById(R.id.expencess);
        priceUnitsEdit = findViewById(R.id.price_units);
        EditText expencesResultEdit = findViewById(R.id.expence_res);
        actualCostView = findViewById(R.id.actual_cost);
        actualUnitView = findViewById(R.id.actual_unit);
        remainingUnitView = findViewById(R.id.remaining_unit);
        remainingCostView = findViewById(R.id.remaining_cost);
        Spinner machinesSpinner = findViewById(R.id.spineruinitss);
        calculateButton = findViewById(R.id.ui5_calculate);
        totalRsView = findViewById(R.id.total_rs);
        bacPrefs = getSharedPreferences("BAC", Context.MODE_PRIVATE);

        float duration = 0;
        float labourBudget;
        float materialBudget;
        float machinesBudget;
        float bac;

        String message;
        try
        {
            SharedPreferences sharedPreferences0 = getApplicationContext().getSharedPreferences("durations", Context.MODE_PRIVATE);
            // getString falls back to "" when the key is absent. The empty text is rejected only
            // later, when it is parsed.
            message = sharedPreferences0.getString("duration_key", "");
        } catch (Exception e){ Toast.makeText(Ui_5.this,"Duration not called",Toast.LENGTH_SHORT).show(); return; }
        try
        {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("labour_BU", Context.MODE_PRIVATE);
            SharedPreferences prefs2 = getApplicationContext().getSharedPreferences("material_BU", Context.MODE_PRIVATE);
            SharedPreferences prefs3 = getApplicationContext().getSharedPreferences("machine_BU", Context.MODE_PRIVATE);
            String message1 = prefs.getString("laboours", "");
            // Float.parseFloat throws NumberFormatException on "" or on non-numeric text, which
            // sends control to the catch below.
            labourBudget = Float.parseFloat(message1);

            String message2 = prefs2.getString("materials", "");
            materialBudget = Float.parseFloat(message2);
            String message3 = prefs3.getString("machnies", "");
            machinesBudget = Float.parseFloat(message3);
            //BAC code
            bac = labourBudget + materialBudget + machinesBudget;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Re-Enter BAC Values", Toast.LENGTH_SHORT).show();
            // Returning here skips attaching the calculate listener. The screen still shows its
            // inputs, but pressing calculate does nothing.
            return;
        }
        try {
            // A missing or bad duration leaves 0. Actual cost and units then come out as 0, and
            // the remaining figures equal the totals.
            duration = Float.parseFloat(message);
        } catch (Exception e) {
            Toast.makeText(Ui_5.this, "No Value Duration", Toast.LENGTH_LONG).show();
        }

        // duration is assigned twice, and the anonymous listener can only capture effectively
        // final locals, so it is copied into a variable that is never reassigned.
        float finalDuration = duration;
        calculateButton.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   float expencess;
                                                   float totalrss;
                                                   float priceUnits;

                                                   try
                                                   {
                                                       priceUnits = Float.parseFloat(priceUnitsEdit.getText().toString());
                                                       expencess = Float.parseFloat(expencesEdit.getText().toString());
                                                       // The cost of the new line is price times units: 50
                                                       // per unit times 20 units gives 1000.
                                                       totalrss =   priceUnits * expencess;
                                                   } catch (Exception e)
                                                   {
                                                       Toast.makeText(Ui_5.this,"Fill all the Empty Fields",Toast.LENGTH_SHORT).show();
                                                       return;
                                                   }

                                                   //calculations
                                                   float actCost = 0;
                                                   float actUnit = 0;

                                                   // Duration is treated as a percentage done. With 40,
                                                   // the cost of 1000 gives 400 actual cost and the 20
                                                   // units give 8 actual units, leaving 600 cost and 12
                                                   // units remaining.
                                                   actCost =  totalrss * finalDuration / 100;
                                                   actUnit = finalDuration * expencess / 100;

                                                   String totalRs = "Total Rs =" + totalrss;
                                                   String actualCost = "Actual Cost =" + actCost;
                                                   String actualUnit = "Actual Unit =" + actUnit;
                                                   String remainingCost = "Remaining Cost =" + (totalrss - actCost);
                                                   String remainingUnit = "Remaining Unit =" + (expencess - actUnit);

                                                   // bac is the sum fixed in onCreate, and each press
                                                   // adds only the current line to it. The stored value
                                                   // therefore does not build up across presses.
                                                   float bacPlus = bac + totalrss;
                                                   String book = "BAC =" + bacPlus;

                                                   totalRsView.setText(totalRs);
                                                   actualCostView.setText(actualCost);
                                                   actualUnitView.setText(actualUnit);
                                                   remainingUnitView.setText(remainingUnit);
                                                   remainingCostView.setText(remainingCost);
                                                   bacPlusView.setText(book);

                                                   SharedPreferences.Editor editor = bacPrefs.edit();

                                                   String bacTotal = String.valueOf(bacPlus);
                                                   editor.putString("bacojama", bacTotal);
                                                   // commit writes synchronously before the handler
                                                   // returns.
                                                   editor.commit();

                                               }
                                           }
        );
    }
}
