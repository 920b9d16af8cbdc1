/*
 * Displays the last stored labour figures: the row counter that Labour_MainActivity saves on
 * submit, and the B.U, work-hour and pay totals that ActivityLabours saves. Each value is read as
 * a string from its own preference file and set directly on a TextView.
 */
package com.brisabex.waleed.Labours;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.brisabex.waleed.R;

public class LabourResults extends AppCompatActivity {

    public TextView countText,payText,hoursText,buText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_results);

        SharedPreferences countPrefs=getApplicationContext().getSharedPreferences("labour_count",MODE_PRIVATE);
        // A key that was never written yields the empty default, so its TextView stays blank, for
        // example before any submit has happened.
        String countPref=countPrefs.getString("countsKey","");
        SharedPreferences PayPrefs=getApplicationContext().getSharedPreferences("LabourPay",MODE_PRIVATE);
        String payPref=PayPrefs.getString("LabPayKey","");
        SharedPreferences hoursPrefs=getApplicationContext().getSharedPreferences("labour_wrk_hurs",MODE_PRIVATE);
        String hoursPref=hoursPrefs.getString("lab_wrkhurs","");
        SharedPreferences buPrefs=getApplicationContext().getSharedPreferences("labour_BU",MODE_PRIVATE);
        String buPref=buPrefs.getString("laboours","");

        countText=(TextView)findViewById(R.id.lburemplyResult);
        payText=(TextView)findViewById(R.id.lburPayResult);
        hoursText=(TextView)findViewById(R.id.lbuMaxResult);
        buText=(TextView)findViewById(R.id.lburbuResult);

        countText.setText(countPref);
        payText.setText(payPref);
        hoursText.setText(hoursPref);
        buText.setText(buPref);

    }
}
