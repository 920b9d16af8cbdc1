/*
 * Computes a mortar volume and its cement and sand shares from six typed numbers and a unit, then
 * saves and shows the text. Each button click parses the fields and reads the spinner inside one
 * try, and any failure shows a toast and ends the click. The volume is length × width × height
 * scaled by a percentage factor, then split by the two ratio parts. The text is committed to the
 * "mortor" preferences under "mortorkey", which the results screen reads, and then shown in a
 * dialog.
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

public class mortor extends AppCompatActivity {
    public EditText lengthInput,widthInput,heightInput,factorInput,firstRatioInput,secondRatioInput;
    public Button resultButton;
    public Spinner unitSpinner;
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortor);
        lengthInput=(EditText)findViewById(R.id.lenth);
        widthInput=(EditText)findViewById(R.id.width);
        heightInput=(EditText)findViewById(R.id.height);
        factorInput=(EditText)findViewById(R.id.factor);
        firstRatioInput=(EditText)findViewById(R.id.fstrat);
        secondRatioInput=(EditText)findViewById(R.id.secrat);
        resultButton=(Button)findViewById(R.id.mortorres);
        // The preferences are opened once here and reused by every click.
        preferences=getSharedPreferences("mortor",MODE_PRIVATE);
        unitSpinner=(Spinner)findViewById(R.id.spinner_mortor);
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float leng,wid,he,factor,first,second;
                String mortar;
                // Float.parseFloat throws on empty or non-numeric text. getSelectedItem() returns
                // null when nothing is selected, which makes toString() throw. Every such case
                // lands in the catch.
                try {
                     leng=Float.parseFloat(lengthInput.getText().toString());
                     wid=Float.parseFloat(widthInput.getText().toString());
                     he=Float.parseFloat(heightInput.getText().toString());
                     factor=Float.parseFloat(factorInput.getText().toString());
                     first=Float.parseFloat(firstRatioInput.getText().toString());
                     second=Float.parseFloat(secondRatioInput.getText().toString());
                  mortar=unitSpinner.getSelectedItem().toString();
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Fill all the field",Toast.LENGTH_SHORT).show();
                    return;
                }
                // factor is a percentage. For example, 10 × 2 × 0.5 = 10, and with factor 20,
                // mResult = 10 × 0.2 = 2.
                float mResult=(leng*wid*he)*(factor/100);
                String morResult=Float.toString(mResult);
                // dry totals the ratio parts: 1 and 4 give 5. Cement then takes 2 × 1 / 5 = 0.4,
                // divided by 1.23 ≈ 0.325, and sand takes 2 × 4 / 5 = 1.6. If both parts are 0,
                // the results are NaN, since float division does not throw.
                float dry=first+second;
                float cementResult=(first*mResult/dry)/1.23f;
                float sandResult=(second*mResult/dry);
                String result="Mortor Result ="+morResult+mortar+"\nCement Ratio ="+Float.toString(cementResult)
                +"\nSand Ratio ="+String.valueOf(sandResult);
                SharedPreferences.Editor mortorEditor=preferences.edit();
                mortorEditor.putString("mortorkey",result);
                // commit() writes synchronously before the dialog opens, so the results screen
                // sees this text if it is opened next.
                mortorEditor.commit();
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(mortor.this);
                alertDialog.setTitle("Calculation of Mortor");
                alertDialog.setMessage(result);
                // Back presses and outside taps do not dismiss the dialog. Only Ok closes it, and
                // a toast follows.
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(mortor.this,"You have see total calculation of Mortor",Toast.LENGTH_SHORT).show();

                    }
                });
                AlertDialog alert=alertDialog.create();
                alert.show();
            }
        });
    }
}
