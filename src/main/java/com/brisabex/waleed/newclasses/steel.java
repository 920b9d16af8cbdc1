/*
 * Computes a bar count, cutting length, total length, weight and price from six typed values and a
 * constant shown in a TextView, then saves and shows the text. The views are local finals captured
 * by the click listener. Each click parses every number inside one try and shows a toast on any
 * failure. The text is committed to "steel" under "steelkey", read by the results screen, and
 * shown in a dialog that only Ok closes.
 */
package com.brisabex.waleed.newclasses;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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

public class steel extends AppCompatActivity {
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steel);
        preferences=getSharedPreferences("steel",MODE_PRIVATE);
        final Spinner u = (Spinner) findViewById(R.id.steelu);
        final EditText p = (EditText) findViewById(R.id.steel_prices);
        final EditText gd = (EditText) findViewById(R.id.length_steel);
        final EditText feet=(EditText)findViewById(R.id.spacing_steel);
        // This TextView is parsed as a number like the inputs, so its layout text must be numeric,
        // or each click ends in the catch.
        final TextView met=(TextView)findViewById(R.id.constant_one);

        final EditText cor = (EditText) findViewById(R.id.clear_cover);
        Button b = (Button) findViewById(R.id.steelresultonebtn);
        final EditText ln = (EditText) findViewById(R.id.steellength);
        final EditText dia = (EditText) findViewById(R.id.steeldiamm);


        u.getSelectedItem().toString();
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float leng, f, c, r, length_steel, dm, barLength,price;
                try {
                     leng = Float.parseFloat(gd.getText().toString());
                     f = Float.parseFloat(feet.getText().toString());
                     c = Float.parseFloat(met.getText().toString());
                     r = Float.parseFloat(cor.getText().toString());
                     // This is computed inside the try, but a spacing of 0 does not throw; it
                     // gives Infinity. For example, length 10, spacing 0.5 and constant 1 give 10
                     // / 0.5 + 1 = 21 bars.
                     length_steel=(leng / f) + c;
                     barLength = Float.parseFloat(ln.getText().toString());
                     dm = Float.parseFloat(dia.getText().toString());
                     price=Float.parseFloat(p.getText().toString());
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Fill all the fields",Toast.LENGTH_SHORT).show();
                    return;
                }
                float no_of_iron_bars= (length_steel) ;
                // The cover comes off both ends: bar length 3 and cover 0.05 give 2.9 per bar, so
                // 21 bars total 60.9.
                float cuttingLengthSteel = barLength- (2 * r);
                float totalLengthOfSteelBars =  no_of_iron_bars * cuttingLengthSteel;
                float diameterIron = dm * dm;
                // Diameter 10 gives 100 / 162.162 ≈ 0.617 per unit length. Times 60.9, that is
                // about 37.6, which the price then multiplies into the cost.
                float diameterIronResult = (diameterIron / 162.162f);
                float steelIn1m = diameterIronResult * totalLengthOfSteelBars;
                float totalBillCost=steelIn1m*price;
                // This divides the total length by 40: 60.9 gives about 1.52.
                float tl_12m_Bar=totalLengthOfSteelBars/40;
                // All figures use Java's default float formatting, with no rounding.
                String steelResult = "No Of Bars =+" + String.valueOf(no_of_iron_bars) + " Cutting Length =" + String.valueOf(cuttingLengthSteel)+
                        "\n Total Length Bars ="+String.valueOf(totalLengthOfSteelBars)+ " Total 12m Bars ="+String.valueOf(tl_12m_Bar)+
                        " \nDia =" + String.valueOf(diameterIron) + " Diar Results =" + String.valueOf(diameterIronResult)+"\n Steel in 1Kg ="+String.valueOf(steelIn1m)+
                        " Total Price ="+String.valueOf(totalBillCost);
                SharedPreferences.Editor steelEditor=preferences.edit();
                steelEditor.putString("steelkey",steelResult);
                // commit() writes synchronously, before the dialog appears.
                steelEditor.commit();
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(steel.this);
                alertDialog.setTitle("Calculation of Steel");
                alertDialog.setMessage(steelResult);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(steel.this,"You have see total calculation of Steel",Toast.LENGTH_SHORT).show();

                    }
                });
                AlertDialog alert=alertDialog.create();
                alert.show();

            }
        });
    }
}
