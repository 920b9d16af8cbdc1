/*
 * Android screen that computes a month's pay as rate per hour times hours per day times days.
 * Input is checked against upper limits before the product is shown. The save button stores the
 * shown text under "MonthlyPay"/"monthlypayKey", and onCreate reloads it, so the last saved result
 * shows on return.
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

//monthly pay activity
public class monthly_pay extends AppCompatActivity {
    /**
     * All three inputs are parsed as int: pay per hour, hours worked per day and days in the
     * month.
     */
    public EditText mnth_day,work_done,pay_per_hour;
    public Button apply_text,save_button;
    public String monthlyhour_pay;
    public TextView hourly_result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthly_payy);

        work_done = findViewById(R.id.work_done);
        mnth_day = findViewById(R.id.mnth_dayss);
        hourly_result = findViewById(R.id.hourlyResult);
        pay_per_hour = findViewById(R.id.pay_per_hour);
        apply_text = findViewById(R.id.apply_text_button);
        save_button = findViewById(R.id.save_button);
        apply_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    int perperhour = Integer.parseInt(pay_per_hour.getText().toString());
                    int work_Done = Integer.parseInt(work_done.getText().toString());
                    int mnth_days = Integer.parseInt(mnth_day.getText().toString());
                    // Only upper bounds are checked (24 hours, 31 days), so zero and negative
                    // values pass through to the product.
                    if(work_Done<=24 && mnth_days<= 31){
                        // Example: 50 per hour, 8 hours, 26 days gives 10400. The int product
                        // wraps silently if it passes Integer.MAX_VALUE.
                        int total_pay = perperhour*work_Done*mnth_days;
                        String final_result = "Total Pay of Month =" + String.valueOf(total_pay);
                        hourly_result.setText(final_result);
                    }
                    else {
                        Toast.makeText(monthly_pay.this, "Work Hours not More then 12 & Monthday under26", Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Enter All the Fields",Toast.LENGTH_LONG).show();

                }

            }
        });
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The formatted label text is stored, not the numbers, so later readers get the
                // "Total Pay of Month =" prefix as well.
                SharedPreferences sharedPreferences = getSharedPreferences("MonthlyPay", MODE_PRIVATE);
                SharedPreferences.Editor Ed= sharedPreferences.edit();
                Ed.putString("monthlypayKey",hourly_result.getText().toString());
                Ed.apply();
                Toast.makeText(monthly_pay.this, "Data saved", Toast.LENGTH_SHORT).show();
            }
        });
        // The default "" leaves the result blank when nothing has been saved or newproject has
        // removed the key.
        SharedPreferences sharedPreferences = getSharedPreferences("MonthlyPay", MODE_PRIVATE);
        monthlyhour_pay = (sharedPreferences.getString("monthlypayKey",""));
        hourly_result.setText(monthlyhour_pay);




    }
}
