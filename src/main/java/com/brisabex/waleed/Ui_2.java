/*
 * A menu screen whose three buttons each start one estimation activity through an explicit Intent;
 * it keeps no state and passes no extras.
 */
package com.brisabex.waleed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Ui_2 extends AppCompatActivity {

    /**
     * Each button is wired to exactly one target activity.
     */
    public Button labourButton,daysButton,workersButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_2);

        labourButton = findViewById(R.id.labour_estimation);
        daysButton = findViewById(R.id.days_estimation);
        workersButton = findViewById(R.id.worker_estimation);

        labourButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // An explicit Intent names the target class, so each screen opens on top of this
                // one and Back returns here.
                Intent labourIntent = new Intent(Ui_2.this,labour_required.class);
                startActivity(labourIntent);
            }
        });
        daysButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens days_estimationss, which restores its last saved result in onCreate.
                Intent labourIntent = new Intent(Ui_2.this,days_estimationss.class);
                startActivity(labourIntent);
            }
        });
        workersButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent labourIntent = new Intent(Ui_2.this,workers_estimationss.class);
                startActivity(labourIntent);
            }
        });
    }
}
