/*
 * Computes a bricks figure as the product of length, width, height, a number read from a TextView,
 * and a price. Pressing the button parses the five values, shows the product in a dialog, and
 * saves the same text under "bricksskey" in the "brickss" preferences, replacing the previous
 * value.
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
import android.widget.TextView;
import android.widget.Toast;

import com.brisabex.waleed.R;

public class brickss extends AppCompatActivity {


    public EditText lengthEdit,widthEdit,heightEdit,priceEdit;
    public Button calculationresultbtn;
    public Spinner spin;
    /**
     * Parsed as a number like the EditTexts, though it is held in a TextView.
     */
    public TextView inchfeetTxt;
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brickss);


        lengthEdit = findViewById(R.id.brickslength);
        widthEdit = findViewById(R.id.brickswidth);
        heightEdit= findViewById(R.id.bricksheight);
        inchfeetTxt = findViewById(R.id.brickincft);
        priceEdit = findViewById(R.id.brciksprice);
        calculationresultbtn = findViewById(R.id.brcikbtn);
        spin =findViewById(R.id.bricksunit);

        sharedPreferences = getSharedPreferences("brickss", Context.MODE_PRIVATE);



        calculationresultbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float l,w,h,prc,inchfeet;
                try {
                    l = Float.parseFloat(lengthEdit.getText().toString());
                    w = Float.parseFloat(widthEdit.getText().toString());
                    h = Float.parseFloat(heightEdit.getText().toString());
                    // The cast drops the fraction before the value is stored as a float, so "7.9"
                    // becomes 7.0.
                    inchfeet = (int) Float.parseFloat(inchfeetTxt.getText().toString());
                    prc =  Float.parseFloat(priceEdit.getText().toString());
                }catch (Exception e){
                    Toast.makeText(brickss.this, "Fill all the fields", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: 10 × 1 × 1 × 9 × 2 gives 180.0, shown as "Bricks Result =180.0".
                float result = l*w*h*inchfeet*prc;
                String unit = spin.getSelectedItem().toString();
                unit = result+unit;

                String lest = "Bricks Result =" + String.valueOf(result);
                SharedPreferences.Editor spEditor = sharedPreferences.edit();
                spEditor.putString("bricksskey", lest);
                // commit writes synchronously, so the text is on disk before the dialog opens.
                spEditor.commit();

                AlertDialog.Builder builder = new AlertDialog.Builder(brickss.this);
                builder.setTitle("Calculation of Bricks");
                builder.setMessage(lest);
                // Back presses and outside touches do not close the dialog; Ok, which also shows a
                // toast, does.
                builder.setCancelable(false);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(brickss.this, "You have see total calculation of Bricks", Toast.LENGTH_SHORT).show();
                    }
                };
                builder.setPositiveButton("Ok", onClickListener);
                AlertDialog dialog = builder.create();
                dialog.show();


            }
        });
    }
}
