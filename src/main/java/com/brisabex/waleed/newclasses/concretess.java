/*
 * Computes a concrete volume and splits it into crush, sand and cement amounts by a three-part
 * ratio. The click handler parses a multiplier from a TextView along with length, width, height
 * and the three ratio parts, then multiplies the first four into the volume. Each ratio part gets
 * its proportional share, and the cement share is further divided by 1.23. One line with all four
 * figures is then saved and displayed.
 */
package com.brisabex.waleed.newclasses;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brisabex.waleed.R;

public class concretess extends AppCompatActivity {


    public EditText calclength,calcwidth,calcheight,calcr1,calcr2,calcr3;
    public TextView calccnst;
    public Button crlbtn;
    public Spinner consspin;
    public SharedPreferences sharedPreferences;

    @SuppressLint("CutPasteId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concretess);


        consspin = findViewById(R.id.conunit);
        calclength = findViewById(R.id.conlenght);
        calcwidth = findViewById(R.id.conwid);
        calcheight = findViewById(R.id.conhei);
        // Parsed like the inputs below and multiplied into the volume.
        calccnst = findViewById(R.id.constants);
        calcr1 = findViewById(R.id.confrat);
        calcr2 = findViewById(R.id.consecrat);
        calcr3 = findViewById(R.id.conthirdrat);
        crlbtn = findViewById(R.id.concretrul);

        sharedPreferences = getSharedPreferences("concretess", Context.MODE_PRIVATE);



        crlbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float l,w,h,c,r1,r2,r3,toqu;
                try {
                        c = Float.parseFloat(calccnst.getText().toString());
                        l = Float.parseFloat(calclength.getText().toString());
                        w = Float.parseFloat(calcwidth.getText().toString());
                        h = Float.parseFloat(calcheight.getText().toString());
                        r1 = Float.parseFloat(calcr1.getText().toString());
                        r2 = Float.parseFloat(calcr2.getText().toString());
                        r3 = Float.parseFloat(calcr3.getText().toString());
                        // Computed inside the try, so it is assigned only when all seven fields
                        // parse.
                        toqu = w * l * h *c;

                     }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "Fill all the fields", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Example: l 2, w 1, h 1 and c 1.54 give a volume of 3.08. A ratio of 1:2:4 sums
                // to 7, so crush is 4 × 3.08 / 7 = 1.76 and sand is 0.88. The cement share of 0.44
                // becomes about 0.358 after dividing by 1.23.
                float totr = r1+r2+r3;
                // r3 sets the crush share and r1 the cement share, so the first ratio field is the
                // cement part; ratio parts that sum to 0 make these divisions give Infinity or
                // NaN.
                float rpc = r3 * toqu/totr;
                float sor = r2 * toqu/totr;
                float cmr = r1 * toqu/totr;
                float crush = rpc;
                float sand = sor;
                float cement = cmr/1.23f;
                String consunit = consspin.getSelectedItem().toString();

                String tot = Float.toString(toqu);
                String craush = Float.toString(crush);
                String cemt = Float.toString(cement);
                String qwe =Float.toString(sand);



                // Only the volume is followed by the spinner unit; the other three figures carry
                // none.
                String lst = "Concretes Result ="+tot+consunit+" Sand ="+qwe+" Cement ="+cemt+" Crush ="+craush;
                SharedPreferences.Editor spEditor = sharedPreferences.edit();
                spEditor.putString("concretesskey", lst);
                // Replaces the previous line under the same key, and commit finishes before the
                // dialog shows.
                spEditor.commit();

                AlertDialog.Builder builder = new AlertDialog.Builder(concretess.this);
                builder.setTitle("Calculation of Concrete");
                builder.setMessage(lst);
                builder.setCancelable(false);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(concretess.this, "You have see total calculation of Concretes", Toast.LENGTH_SHORT).show();
                    }
                };
                builder.setPositiveButton("Ok", onClickListener);
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });






    }
}
