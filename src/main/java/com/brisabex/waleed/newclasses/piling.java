/*
 * Works out a pile's cross-section area, its volume over the given depth, and that volume divided
 * by a third typed value, then saves and shows the text. A click parses three fields and reads the
 * unit spinner in one try, with a toast and an early return on any failure. The text is committed
 * to "piling" under "pilingkey", which the results screen reads, and shown in a dialog that only
 * its Ok button closes.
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
import android.widget.Toast;

import com.brisabex.waleed.R;

public class piling extends AppCompatActivity {
    public EditText diameterInput,depthInput,tmInput;
    public Spinner unitSpinner;
    public Button resultButton;
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piling);
        unitSpinner=(Spinner)findViewById(R.id.pilingu);
        diameterInput=(EditText)findViewById(R.id.pilingdiam);
        depthInput=(EditText)findViewById(R.id.pilingdep);
        tmInput=(EditText)findViewById(R.id.pilingtm);
        resultButton=(Button)findViewById(R.id.pilingresult);
        preferences=getSharedPreferences("piling",MODE_PRIVATE);
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sr;
                float dm,dp,tm;
                try {
                    dm=Float.parseFloat(diameterInput.getText().toString());
                    dp=Float.parseFloat(depthInput.getText().toString());
                    tm=Float.parseFloat(tmInput.getText().toString());
                    sr=unitSpinner.getSelectedItem().toString();
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Fill all the fields",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The pile's circular area, pi / 4 (roughly 0.785) times the diameter squared
                float pilingDimen=dm*dm*0.785f;
                // Area times depth gives the volume: diameter 2 gives 4 × 0.785 = 3.14, and depth
                // 10 gives 31.4.
                float depth=pilingDimen*dp;
                // With tm 2 this is 15.7. A tm of 0 gives Infinity rather than an exception,
                // because float division does not throw.
                float tmDim=depth/tm;
                // The floats are joined using Java's default float formatting, so values of
                // 10,000,000 or more appear in exponent form, such as 1.0E7.
                String result="Piling Diameter Result ="+pilingDimen+" " +sr
                        +"\nDepth Result ="+depth+"\nT.M Dime ="+tmDim;
                SharedPreferences.Editor pilingEditor=preferences.edit();
                pilingEditor.putString("pilingkey",result);
                // commit() stores the text synchronously, before the dialog opens.
                pilingEditor.commit();
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(piling.this);
                alertDialog.setTitle("Calculation of Pilings");
                alertDialog.setMessage(result);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(piling.this,"You have see total calculation of Pilings",Toast.LENGTH_SHORT).show();

                    }
                });
                AlertDialog alert=alertDialog.create();
                alert.show();
            }
        });
    }
}
