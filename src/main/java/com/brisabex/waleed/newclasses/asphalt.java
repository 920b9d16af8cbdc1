/*
 * Computes an asphalt quantity and a dumper count from six numeric fields when the result button
 * is pressed. The click handler parses all six as floats, multiplies length, width, height, depth
 * and density, and divides that product by the dumper factor. It then saves the combined text
 * under "asphaltkey" in the "asphalt" preferences and shows it in a dialog that only its Ok button
 * closes.
 */
package com.brisabex.waleed.newclasses;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.brisabex.waleed.R;

public class asphalt extends AppCompatActivity {

    public EditText lengthEdit,widthEdit, heightEdit,depthEdit,damperfactorEdit,densityEdit;
    public Button resultBtn;
    public Spinner unitSpinner;
    public SharedPreferences sharedPreferences;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asphalt);


        lengthEdit= findViewById(R.id.asphaltl);
        widthEdit= findViewById(R.id.asphaltw);
        heightEdit = findViewById(R.id.asphalth);
        depthEdit = findViewById(R.id.asphaltd);
        damperfactorEdit = findViewById(R.id.asphaltdamper);
        resultBtn = findViewById(R.id.asphaltresultbtn);
        unitSpinner = findViewById(R.id.asphaltu);
        densityEdit = findViewById(R.id.densityAsphalt);

        // Each press overwrites the same key, so the file keeps only the latest result text.
        sharedPreferences = getSharedPreferences("asphalt", Context.MODE_PRIVATE);


        resultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = unitSpinner.getSelectedItem().toString();
                float l,w,h,d,factor,density;
                try {
                    l =  Float.parseFloat(lengthEdit.getText().toString());
                    w =  Float.parseFloat(widthEdit.getText().toString());
                    h =  Float.parseFloat(heightEdit.getText().toString());
                    d = Float.parseFloat(depthEdit.getText().toString());
                    factor = Float.parseFloat(damperfactorEdit.getText().toString());
                    density = Float.parseFloat(densityEdit.getText().toString());
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "Fill all the fields", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: 10 × 2 × 1 × 1 with density 2 gives 40.0, and a factor of 8 then gives
                // 5.0 dumpers.
                float result = l * w * h * d * density;
                // No check precedes the division, so a factor of 0 yields Infinity or NaN in float
                // arithmetic rather than an exception.
                float tlxq = result/factor;

                // The selected spinner unit is appended after the dumper count, not after the
                // asphalt result.
                String lasted = "Result of Asphalt ="+String.valueOf(result)+"\nTotal Number of Dumper ="+String.valueOf(tlxq)+unit;
                SharedPreferences.Editor spEditor = sharedPreferences.edit();
                spEditor.putString("asphaltkey", lasted);
                spEditor.commit();
                AlertDialog.Builder builder = new AlertDialog.Builder(asphalt.this);
                builder.setTitle("Calculation of Asphalt");
                builder.setMessage(lasted);
                // With cancel turned off, back presses and outside touches do not dismiss the
                // dialog; Ok, whose listener shows a toast, closes it.
                builder.setCancelable(false);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(asphalt.this, "You have see total calculation of Asphalt", Toast.LENGTH_SHORT).show();
                    }
                };
                builder.setPositiveButton("Ok", onClickListener);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        
        
        


    }
}
