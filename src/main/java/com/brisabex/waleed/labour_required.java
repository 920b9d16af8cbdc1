/*
 * Android screen that turns six numeric fields into a labour estimate and keeps the last shown
 * result. The show-result button first parses three integers for the labour estimate, then parses
 * three floats for total and per-day labour, and writes all three lines into one TextView. The
 * save button stores that TextView's text in the "LabourRequired" preferences. onCreate reads the
 * text back on every launch, so the last saved result reappears until newproject removes the same
 * key.
 */
package com.brisabex.waleed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

//labour estimation activity
public class labour_required extends AppCompatActivity {
    /**
     * The first three inputs are parsed as int and the last three as float, so "2.5" is accepted
     * only in the last three.
     */
    public EditText labour_requird,qun_site,spec_quntity,materialRequired,productivty,acivityDuration;
    public Button labourShowResult,last_save;
    public TextView labourResults;
    public String labour_RequiredText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_required);
        labour_requird = findViewById(R.id.labour_requird);
        qun_site = findViewById(R.id.qun_site);
        spec_quntity = findViewById(R.id.spec_quntity);
        materialRequired = findViewById(R.id.materialRequired);
        productivty = findViewById(R.id.productivty);
        acivityDuration = findViewById(R.id.acivityDuration);
        labourShowResult = findViewById(R.id.labourShowResult);
        last_save = findViewById(R.id.lastSave);
        labourResults = findViewById(R.id.labourResults2);

        // Validation runs in order: if the integer block fails, the handler returns before the
        // float fields are even read.
        labourShowResult.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int labourEstimation;
                int qunSite;
                int specQuantity;
                try {
                    labourEstimation = Integer.parseInt((labour_requird.getText().toString()));
                    qunSite = Integer.parseInt(qun_site.getText().toString());
                    specQuantity = Integer.parseInt(spec_quntity.getText().toString());
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Please fill all the Empty fields",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Integer division by zero would throw ArithmeticException, so the estimate stops
                // here instead.
                if (specQuantity == 0) {
                    Toast.makeText(getApplicationContext(),"Spec quantity must be above 0",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Integer math truncates: labour 5, quantity 7, spec 2 gives 35/2 = 17.
                String result = String.valueOf((labourEstimation*qunSite)/specQuantity);

                float mate_Required;
                float product;
                float activity_Duration;
                try {
                    mate_Required = Float.parseFloat(materialRequired.getText().toString());
                    product = Float.parseFloat(productivty.getText().toString());
                    activity_Duration = Float.parseFloat(acivityDuration.getText().toString());
                }
                catch (Exception e){
                    Toast.makeText(labour_required.this,"Fill all Field",Toast.LENGTH_SHORT).show();
                    return;
                }
                // There is no zero guard on the float divisions: productivity 0 gives Infinity, or
                // NaN when material is also 0, and that is shown as text. Example: material 100,
                // productivity 4, duration 5 gives result1 25.0 and result2 5.0.
                float result1 = mate_Required/product;
                float result2 = result1/activity_Duration;
                String result_30 = "Total Required Labour = " + result1;
                String result_20 = "Total Labour Required/Day = " + result2;
                String finalres = "Labour Estimation =" + result + "\n" + (result_30) + "\n" + result_20;
                labourResults.setText(finalres);
            }
        });
        last_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever text is shown, even an empty string or a result from before later
                // edits.
                SharedPreferences sharedPreferences = getSharedPreferences("LabourRequired", MODE_PRIVATE);
                SharedPreferences.Editor Ed = sharedPreferences.edit();
                Ed.putString("LabourRequiredKey", labourResults.getText().toString());
                Ed.apply();
                Toast.makeText(labour_required.this, "Data saved", Toast.LENGTH_SHORT).show();
            }
        });

        // The stored value is read after the listeners are set, and the default "" leaves the view
        // blank on first run.
        SharedPreferences sharedPreferences = getSharedPreferences("LabourRequired",MODE_PRIVATE);
        labour_RequiredText = (sharedPreferences.getString("LabourRequiredKey",""));
        labourResults.setText(labour_RequiredText);



    }
}
