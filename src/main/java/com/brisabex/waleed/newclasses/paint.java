/*
 * Computes two paint figures, wet and dry, for a wall from its length, height and three typed
 * factors, then saves and shows the text. A click reads the unit spinner and five fields inside
 * one try, and any parse failure or missing selection shows a toast and ends the click. The wall
 * area is divided by the wet value and by the dry value, and each is scaled by g. The text is
 * committed to "paint" under "paintkey", read by the results screen, and shown in a dialog that
 * only Ok closes.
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

public class paint extends AppCompatActivity {
    public EditText lengthInput,heightInput,gInput,wetInput,dryInput;
    public Button resultButton;
    public Spinner unitSpinner;
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        unitSpinner=(Spinner)findViewById(R.id.paintu);
        lengthInput=(EditText)findViewById(R.id.paintl);
        heightInput=(EditText)findViewById(R.id.painth);
        gInput=(EditText)findViewById(R.id.paintg);
        wetInput=(EditText)findViewById(R.id.paintwet);
        dryInput=(EditText)findViewById(R.id.paintdry);
        unitSpinner=(Spinner)findViewById(R.id.paintu);
        resultButton=(Button)findViewById(R.id.paintresult);
        preferences=getSharedPreferences("paint",MODE_PRIVATE);
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String su;
                float le,he,g,wet,dry;
                try {
                    su=unitSpinner.getSelectedItem().toString();
                    le=Float.parseFloat(lengthInput.getText().toString());
                    he=Float.parseFloat(heightInput.getText().toString());
                    g=Float.parseFloat(gInput.getText().toString());
                    wet=Float.parseFloat(wetInput.getText().toString());
                    dry=Float.parseFloat(dryInput.getText().toString());
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Fill all the field ",Toast.LENGTH_SHORT).show();
                    return;
                }
                // th is the wall area: length 4 and height 3 give 12. With wet 6, dry 4 and g 2,
                // wetResult = 12 / 6 × 2 = 4 and dryResult = 12 / 4 × 2 = 6.
                float th=he*le;
                // A wet or dry value of 0 does not throw for floats. It gives Infinity, or NaN
                // when the area is also 0, and that value is printed as is.
                float wetResult=(th/wet)*g;
                float dryResult=(th/dry)*g;
                // The unit follows only the wet figure.
                String result="Paint Wet Area ="+String.valueOf(wetResult)+" "+su+"\nDry Area ="+String.valueOf(dryResult);
                SharedPreferences.Editor paintEditor=preferences.edit();
                paintEditor.putString("paintkey",result);
                // commit() stores the text synchronously, before the dialog opens, so the results
                // screen can read it next.
                paintEditor.commit();
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(paint.this);
                alertDialog.setTitle("Calculation of Paint");
                alertDialog.setMessage(result);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(paint.this,"You have see total calculation of Paint",Toast.LENGTH_SHORT).show();

                    }
                });
                AlertDialog alert=alertDialog.create();
                alert.show();
            }
        });
    }
}
