/*
 * Computes a plaster quantity for a wall and splits it into cement and sand by a two-part ratio,
 * then saves and shows the text. A click parses five numbers, one of them taken from a TextView
 * rather than an input field, and any parse failure shows a toast and returns. The quantity is
 * length × height × that constant × thickness. The text is committed to "plasterss" under
 * "plastersskey", read by the results screen, and shown in a dialog that only Ok closes.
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

public class plasterss extends AppCompatActivity {
    public EditText lengthInput,heightInput,thicknessInput,firstRatioInput,secondRatioInput;
    public Button resultButton;
    public TextView constantText;
    public Spinner unitSpinner;
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plasterss);
        unitSpinner=(Spinner)findViewById(R.id.plaunit);
        lengthInput=(EditText)findViewById(R.id.plalen);
        heightInput=(EditText)findViewById(R.id.plahei);
        thicknessInput=(EditText)findViewById(R.id.plathic);
        // Its text is parsed as a number like the inputs, so the layout must give it numeric text,
        // or every click ends in the catch.
        constantText=(TextView)findViewById(R.id.placonst);
        firstRatioInput=(EditText)findViewById(R.id.plafstrat);
        secondRatioInput=(EditText)findViewById(R.id.plasecrat);
        preferences=getSharedPreferences("plasterss",MODE_PRIVATE);
        resultButton=(Button)findViewById(R.id.plasterresult);
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float ln,he,th,pla,first,second;
                try {
                    ln=Float.parseFloat(lengthInput.getText().toString());
                    he=Float.parseFloat(heightInput.getText().toString());
                    th=Float.parseFloat(thicknessInput.getText().toString());
                    pla=Float.parseFloat(constantText.getText().toString());
                    first=Float.parseFloat(firstRatioInput.getText().toString());
                    second=Float.parseFloat(secondRatioInput.getText().toString());
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Fill all the fields",Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, length 10, height 3, constant 2 and thickness 0.5 give 10 × 3 × 2 ×
                // 0.5 = 30.
                float result=ln*he*pla*th;
                // ration totals the ratio parts: with 1 and 3 it is 4. Cement is then 1 × 30 / 4 /
                // 1.23 ≈ 6.1 and sand is 3 × 30 / 4 = 22.5. If both parts are 0, the results are
                // NaN instead of an exception.
                float ration=first+second;
                String st=unitSpinner.getSelectedItem().toString();
                String pla_result="Plasters Result ="+String.valueOf(result)+" "+st+"\nCement ="+
                        String.valueOf((first*result/ration)/1.23f)+
                        "\nSand ="+String.valueOf(second*result/ration);
                SharedPreferences.Editor plastersEditor=preferences.edit();
                plastersEditor.putString("plastersskey",pla_result);
                // The text is committed synchronously, so the results screen reads it the next
                // time it opens.
                plastersEditor.commit();
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(plasterss.this);
                alertDialog.setTitle("Calculation of Plaster");
                alertDialog.setMessage(pla_result);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(plasterss.this,"You have see total calculation of Plaster",Toast.LENGTH_SHORT).show();

                    }
                });
                AlertDialog alert=alertDialog.create();
                alert.show();


            }
        });
    }
}
