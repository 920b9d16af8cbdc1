/*
 * Multiplies a bag count by a price per bag and reports the cost. On each press the two fields are
 * parsed as floats, and the product is formatted with a "Rs" suffix. The text is saved under
 * "cementskey" in the "cements" preferences and shown in a dialog that only its Ok button closes.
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
import android.widget.Toast;

import com.brisabex.waleed.R;

public class cements extends AppCompatActivity {


    public EditText calculationbagquantity,calculationpriceperbag;
    public Button resultbtn;
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cements);


        calculationbagquantity = findViewById(R.id.cementbag);
        calculationpriceperbag = findViewById(R.id.cementprice);
        resultbtn = findViewById(R.id.cementbtn);

        sharedPreferences = getSharedPreferences("cements", Context.MODE_PRIVATE);


        resultbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float ppb,bq;
                try {
                    bq =  Float.parseFloat(calculationbagquantity.getText().toString());
                    ppb = Float.parseFloat(calculationpriceperbag.getText().toString());
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "Please Fill all the Field", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: 10 bags at 450 give 4500.0, so the text reads "Cement Result
                // =4500.0Rs", with no space before the suffix.
                float result = bq*ppb;
                String res = "Cement Result =" + String.valueOf(result) + "Rs";

                SharedPreferences.Editor spEditor = sharedPreferences.edit();
                spEditor.putString("cementskey", res);
                // Each press replaces the earlier text, and commit completes the write before the
                // dialog appears.
                spEditor.commit();



                AlertDialog.Builder builder = new AlertDialog.Builder(cements.this);
                builder.setTitle("Calculation of Cement");
                builder.setMessage(res);
                // Back presses and outside touches cannot dismiss it; Ok also shows a toast.
                builder.setCancelable(false);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(cements.this, "You have see total calculation of Cements", Toast.LENGTH_SHORT).show();
                    }
                };
                builder.setPositiveButton("Ok", onClickListener);
                AlertDialog dialog = builder.create();
                dialog.show();


            }
        });


    }
}
