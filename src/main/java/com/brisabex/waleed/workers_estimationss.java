/*
 * Android screen that estimates the days needed to finish an activity when extra workers join
 * partway. Four integers are parsed, the workers are summed, and the remaining worker-days are
 * spread over the larger crew plus the days already done. The save button stores the shown text
 * under "worksharedPrefs"/"workerEstimate", and onCreate reloads it on each launch. newproject
 * removes the same key when a project is reset.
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

//workers estimation activity
public class workers_estimationss extends AppCompatActivity {
    /**
     * Inputs in order: current workers, planned activity days, days already done, and workers to
     * add.
     */
    public EditText total_workers,activity_days,work_done,more_worker;
    public Button estimate,work_estimatesave;
    public String work_estimation;
    public TextView estimatedresult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workers_estimationss);

        total_workers = findViewById(R.id.workers);
        activity_days = findViewById(R.id.activity_days);
        work_done = findViewById(R.id.work_done);
        more_worker = findViewById(R.id.more_worker_add);
        estimatedresult = findViewById(R.id.estimationResult);

        estimate = findViewById(R.id.worker_estimate);
        work_estimatesave = findViewById(R.id.worker_estimatesave);
        estimate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int total_worker1;
                int activity_days1;
                int work_done1;
                int more_worker1;
                try{
                    total_worker1 = Integer.parseInt(total_workers.getText().toString());
                    activity_days1 = Integer.parseInt(activity_days.getText().toString());
                    work_done1 = Integer.parseInt(work_done.getText().toString());
                    more_worker1 = Integer.parseInt(more_worker.getText().toString());
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Enter All the Fields",Toast.LENGTH_LONG).show();
                    return;
                }
                // This local int shadows the EditText field of the same name for the rest of the
                // handler. It is the divisor below: remaining worker-days, (days - done) *
                // original workers, are shared by the enlarged crew.
                int total_workers = total_worker1+more_worker1;
                // Guards integer division by zero. The sum can be 0 with nonzero inputs, for
                // example 5 workers and -5 added.
                if (total_workers == 0) {
                    Toast.makeText(getApplicationContext(),"Workers must be above 0",Toast.LENGTH_LONG).show();
                    return;
                }
                // Example: 10 workers, 20 days, 5 done, 5 added: (200-50)/15+5 = 15. Integer
                // division truncates.
                int workers_activity_complete = ((activity_days1*total_worker1)-(total_worker1*work_done1))/total_workers+work_done1;


                // "Total Labours" shows the combined crew, not the original count.
                String finalresult = "Total Labours =" + String.valueOf(total_workers) + "\n" +
                        "Activity Complete =" + workers_activity_complete;
                estimatedresult.setText(finalresult);

        }

        });

        work_estimatesave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores whatever text is shown, including an empty string, and overwrites the
                // previous saved value.
                SharedPreferences sharedPreferences1 = getSharedPreferences("worksharedPrefs",MODE_PRIVATE);
                SharedPreferences.Editor Edd1 = sharedPreferences1.edit();
                Edd1.putString("workerEstimate",estimatedresult.getText().toString());
                Edd1.apply();
                Toast.makeText(workers_estimationss.this, "Data saved", Toast.LENGTH_SHORT).show();
            }
        });
        // The default "" leaves the result blank on first run or after newproject clears the key.
        SharedPreferences sharedPreferences2 = getSharedPreferences("worksharedPrefs",MODE_PRIVATE);
        work_estimation = (sharedPreferences2.getString("workerEstimate",""));
        estimatedresult.setText(work_estimation);


    }
}
