/*
 * Computes a monthly pay from hours per day, days worked and hourly rate, and keeps the shown
 * result in the "hoursName" preferences: the apply button writes the result label, the save button
 * stores whatever the label shows, and onCreate puts the stored text back into the label when the
 * screen opens.
 */
package com.brisabex.waleed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class hourllyy extends AppCompatActivity {
    public EditText workDoneEdit,monthDaysEdit,payPerHourEdit;
    public TextView hourlyResultTxt;
    public Button applyBtn,saveBtn;
    /**
     * Label text as saved, prefix included.
     */
    public String savedHours;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hourllyy);
        workDoneEdit=(EditText)findViewById(R.id.work_donehr);
        monthDaysEdit=(EditText)findViewById(R.id.mnth_daysshr);
        hourlyResultTxt=(TextView)findViewById(R.id.hourlyResult);
        payPerHourEdit=(EditText)findViewById(R.id.pay_per_hourhrr);
        applyBtn=(Button)findViewById(R.id.apply_text_buttonhrr);
        saveBtn = (Button)findViewById(R.id.saved);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or non-integer field, decimals included, throws NumberFormatException
                // and shows the toast.
                try{
                    int workDone = Integer.parseInt(workDoneEdit.getText().toString());
                    int monthsDays = Integer.parseInt(monthDaysEdit.getText().toString());
                    int payPerHour = Integer.parseInt(payPerHourEdit.getText().toString());
                    // Hours over 24 or days over 31 leave the label unchanged with no message; 8
                    // hours, 26 days and a rate of 10 give 2080.
                    if (workDone <= 24 && monthsDays <= 31){
                        int result =workDone*monthsDays*payPerHour;
                        String string = "Total Pay of Month ="+ String.valueOf(result);
                        hourlyResultTxt.setText(string);
                    }

                }catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Please Fill all the Field ",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // SHARED PREFERENCE HANDLE BUTTON CLICK
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor= getSharedPreferences("hoursName", MODE_PRIVATE).edit();
                // Stores the label as displayed, so the saved value keeps its prefix and may be a
                // result restored from an earlier save; apply writes in the background.
                editor.putString("hoursKey",hourlyResultTxt.getText().toString());
                editor.apply();
                Toast.makeText(hourllyy.this,"Data saved",Toast.LENGTH_SHORT).show();
            }
        });

        // The stored text replaces the label's layout text each time the screen is created, using
        // the empty default until a save happens.
        SharedPreferences prefs = getSharedPreferences("hoursName", MODE_PRIVATE);
        savedHours = prefs.getString("hoursKey","");
        hourlyResultTxt.setText(savedHours);


    }
}
