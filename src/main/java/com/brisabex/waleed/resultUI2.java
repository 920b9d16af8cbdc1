/*
 * Shows the "first" and "second" string extras from the launching intent in two text views.
 */
package com.brisabex.waleed;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.TextView;

//shows the first and second results passed as extras
public class resultUI2 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_u_i2);

        // getExtras() returns null when the intent carries no extras, and then the views keep
        // their layout text.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            String first = extras.getString("first");
            String second = extras.getString("second");
            TextView firsttt = findViewById(R.id.firsttt);
            TextView secondd = findViewById(R.id.secondd);
            TextView thirdd = findViewById(R.id.thirdd);
            firsttt.setText(first);
            secondd.setText(second);

        }
    }
}
