/*
 * Computes a quantity from length, width, height and a factor, then divides it by a dumper volume.
 * The click handler parses the five fields and reads the selected unit. On success it saves the
 * two figures as one text under "damperkey" in the "damper" preferences and shows that text in a
 * dialog that only Ok closes.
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

public class damper extends AppCompatActivity {


    public EditText clculationlength,clculationwidth,clculationheight,clculationdamperVolume,clculationvarietyofsand;
    public Button damperbtn;
    public Spinner dampchoice;
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damper);


        dampchoice = findViewById(R.id.dampunit);
        clculationlength= findViewById(R.id.damplen);
        clculationwidth= findViewById(R.id.dampwid);
        clculationheight = findViewById(R.id.damphei);
        clculationdamperVolume = findViewById(R.id.dampvol);
        // Multiplied into the result, while clculationdamperVolume is the divisor.
        clculationvarietyofsand=findViewById(R.id.factorDumper);

        sharedPreferences = getSharedPreferences("damper", Context.MODE_PRIVATE);

        damperbtn = findViewById(R.id.damperresult);


        damperbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float l,w,h,dmp,sd;
                String unit;
                try {
                    l = Float.parseFloat(clculationlength.getText().toString());
                    w = Float.parseFloat(clculationwidth.getText().toString());
                    h = Float.parseFloat(clculationheight.getText().toString());
                    dmp = Float.parseFloat(clculationdamperVolume.getText().toString());
                    sd = Float.parseFloat(clculationvarietyofsand.getText().toString());
                    // Because the unit is read inside the try, a failure here also ends in the
                    // toast.
                    unit = dampchoice.getSelectedItem().toString();

                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "Fill all the field", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: 10 × 5 × 2 with a factor of 1.2 gives 120.0, and a dumper volume of 20
                // then gives 6.0.
                float  result = l *w *h  * sd;
                // A dumper volume of 0 gives Infinity, or NaN when the result is also 0, since
                // float division does not throw.
                float finall = result / dmp;

                // The unit follows the first figure only; the second line has none.
                String damperstring ="Damper Result ="+result+unit+"\nDumper Volueme ="+finall;
                SharedPreferences.Editor spEditor = sharedPreferences.edit();
                spEditor.putString("damperkey", damperstring);
                // Overwrites the previous text, and commit writes synchronously before the dialog
                // opens.
                spEditor.commit();

                AlertDialog.Builder builder = new AlertDialog.Builder(damper.this);
                builder.setTitle("Calculation of Dumper");
                builder.setMessage(damperstring);
                // Back presses and outside touches do not close it; Ok also shows a toast.
                builder.setCancelable(false);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(damper.this, "You have see total calculation of Dumper", Toast.LENGTH_SHORT).show();
                    }
                };
                builder.setPositiveButton("Ok", onClickListener);
                AlertDialog dialog = builder.create();
                dialog.show();






            }
        });




    }
}
