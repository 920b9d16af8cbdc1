/*
 * Estimates days of work for a crew and keeps the last result across launches. The estimate button
 * is handled by DurationCalcClickListener, which is given this activity. The increase button
 * divides the totalWork field by work per worker times the added workers. The save button stores
 * the text currently shown, and onCreate ends by restoring that stored text into the result view.
 */
package com.brisabex.waleed;

import app.listeners.DurationCalcClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class days_estimationss extends AppCompatActivity
{
    public EditText workersEdit,activityDaysEdit,workDoneEdit,workerDoneWorkEdit,moreWorkerAddEdit;
    public Button workerEstimateButton,increasedButton,saveButton;
    public TextView workerTextView;

    public String daysText,resultMessage,savedDaysText;

    /**
     * These shared int fields all start at 0. The increase handler writes workerDoneWork,
     * moreWorkers, workerWorkProduct and daysRequired.
     */
    public int workerDoneWork,moreWorkers,daysRequired,workers,activityDays,workDone,totalWork,workerWorkProduct;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_estimationss);

        workersEdit = findViewById(R.id.workers);
        activityDaysEdit = findViewById(R.id.activity_days);
        workDoneEdit = findViewById(R.id.work_done);
        workerDoneWorkEdit = findViewById(R.id.worker_done_work);
        moreWorkerAddEdit = findViewById(R.id.more_worker_add);
        workerEstimateButton = findViewById(R.id.worker_estimate);
        saveButton = findViewById(R.id.worker_estimate_save);
        increasedButton = findViewById(R.id.worker_estimate_incresed);
        workerTextView = findViewById(R.id.workertxt);

        // The listener receives the activity itself, so this activity's public fields and views
        // are reachable through it.
        workerEstimateButton.setOnClickListener(new DurationCalcClickListener(days_estimationss.this));

        increasedButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                try
                {
                    workerDoneWork = Integer.parseInt(workerDoneWorkEdit.getText().toString());
                    moreWorkers = Integer.parseInt(moreWorkerAddEdit.getText().toString());
                    // Work per worker times the added workers, e.g. 5 * 6 = 30. The division below
                    // is integer division and truncates: a totalWork of 100 over 30 gives 3.
                    workerWorkProduct = workerDoneWork * moreWorkers;

                    // totalWork is never set on this screen unless the listener writes it, so it
                    // is 0 and the result is 0. A zero product throws ArithmeticException, and
                    // then only the toasts show.
                    daysRequired = totalWork / workerWorkProduct;

                    daysText = String.valueOf(daysRequired);

                } catch (Exception e)
                {
                    // The first toast shows the exception's toString, such as a
                    // NumberFormatException for a blank field. The return keeps the previous
                    // result on screen.
                    Toast.makeText(days_estimationss.this, e+"", Toast.LENGTH_SHORT).show();
                    Toast.makeText(days_estimationss.this, "Fill all the Blank area", Toast.LENGTH_SHORT).show();
                    return;
                }
                resultMessage = "Days Required =" + daysText;
                workerTextView.setText(resultMessage);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SharedPreferences daysPrefs1  = getSharedPreferences("daySharePrefs",Context.MODE_PRIVATE);

                // Saves the result on screen, which onCreate restores.
                SharedPreferences.Editor editor = daysPrefs1.edit();
                editor.putString("texdt", workerTextView.getText().toString());
                // apply writes in the background, which is enough because the value is read back
                // in a later onCreate.
                editor.apply();
                Toast.makeText(days_estimationss.this, "Data saved", Toast.LENGTH_SHORT).show();
            }
        });
        //getting shared values
        SharedPreferences daysPrefs1  = getSharedPreferences("daySharePrefs",Context.MODE_PRIVATE);

        String message;
        message = daysPrefs1.getString("texdt","");

        savedDaysText = message;
        // This runs after the listeners are attached. With nothing saved, it sets an empty text.
        workerTextView.setText(message);
    }
}
