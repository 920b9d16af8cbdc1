/*
 * Runs three budget and staffing checks against values saved by other screens. onCreate sums the
 * labour, material and machine budgets into BAC and shows it, then reads the stored work hours. It
 * also reads the project duration saved under "name" in "MyUserPrefs", which is the working-day
 * count written by Ui1. The three buttons compare the remaining budget with BAC, scale BAC by a
 * delay over that duration, and compute a required labour figure. A missing or non-numeric labour
 * work-hours value returns before any listener is attached.
 */
package com.brisabex.waleed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class checks extends AppCompatActivity
{
    public EditText totalBudgetEdit, activityBudgetEdit, activityLateEdit, activityDaysDoneEdit, userBacEdit, actualUnitsEdit, activityTimeEdit;
    public TextView resultView, budgetUsedView, showResultView;
    public Button expencesButton, checkButton, showResultButton;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checks);

        totalBudgetEdit = findViewById(R.id.total_project_budgets_Checks);
        activityBudgetEdit = findViewById(R.id.activity_budget);
        activityLateEdit = findViewById(R.id.activityLate);
        activityDaysDoneEdit = findViewById(R.id.activityDaysDone);
        budgetUsedView = findViewById(R.id.budget_used_activity);
        resultView = findViewById(R.id.chectktxtResults);
        expencesButton = findViewById(R.id.expences_btn);

        userBacEdit = findViewById(R.id.userBAC);
        showResultView = findViewById(R.id.showResultbtn);
        actualUnitsEdit = findViewById(R.id.actualUnitsChecks);
        activityTimeEdit = findViewById(R.id.activitytime);

        checkButton = findViewById(R.id.checkbtn);
        showResultButton = findViewById(R.id.showResultChecks);

        float labourBudget;
        float materialBudget;
        float machinesBudget;
        // total and bac start at 0, so a failed read below leaves BAC at 0 for the handlers.
        float total = 0.0f;
        float bac = 0.0f;

        try
        {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("labour_BU", Context.MODE_PRIVATE);
            String message1 = prefs.getString("laboours", "");
            labourBudget = Float.parseFloat(message1);
            SharedPreferences prefs2 = getApplicationContext().getSharedPreferences("material_BU", Context.MODE_PRIVATE);
            String message2 = prefs2.getString("materials", "");
            materialBudget = Float.parseFloat(message2);
            SharedPreferences prefs3 = getApplicationContext().getSharedPreferences("machine_BU", Context.MODE_PRIVATE);
            String message3 = prefs3.getString("machnies", "");
            machinesBudget = Float.parseFloat(message3);

            total = labourBudget + materialBudget + machinesBudget;
            String miss = "BAC =" + total + "";
            budgetUsedView.setText(miss);
            bac = total;
        } catch (Exception e) {
            // On any parse failure the label shows "BAC" with no number, and bac keeps its 0
            // default.
            String miss = "BAC" + "";
            budgetUsedView.setText(miss);
        }
        float labourWorkHours;
        float materialWorkHours;
        float machinesWorkHours;
        try {
            SharedPreferences sharedPreferences1 = getApplicationContext().getSharedPreferences("labour_wrk_hurs", Context.MODE_PRIVATE);
            String message = sharedPreferences1.getString("lab_wrkhurs", "");
            labourWorkHours = Float.parseFloat(message);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Enter Labour Work", Toast.LENGTH_SHORT).show();
            // Labour hours are required: returning here leaves all three buttons without
            // listeners. The material and machine reads below only show a toast on failure and
            // carry on.
            return;
        }
        try {
            SharedPreferences sharedPreferences1 = getApplicationContext().getSharedPreferences("material_workhours", Context.MODE_PRIVATE);
            String message = sharedPreferences1.getString("matKeyWrk", "");
            materialWorkHours = Float.parseFloat(message);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Enter Material Work Hour", Toast.LENGTH_SHORT).show();
        }
        try {
            SharedPreferences sharedPreferences1 = getApplicationContext().getSharedPreferences("machine_workhurs", Context.MODE_PRIVATE);
            String message = sharedPreferences1.getString("Machineworkhours", "");
            machinesWorkHours = Float.parseFloat(message);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Go Back Enter Machine Work Hours", Toast.LENGTH_SHORT).show();
        }
        float duration = 0.0f;
        try {
            SharedPreferences sharedPreferences1 = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
            String message = sharedPreferences1.getString("name", "");
            // A blank or missing value throws here and leaves duration at 0.
            duration = Float.parseFloat(message);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Go Back to Enter Duration", Toast.LENGTH_SHORT).show();
        }

        // Effectively final copies let the anonymous listeners capture bac and, further down, the
        // duration.
        float finalBac = bac;
        expencesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                float totalBudget = 0.0f;
                float activityBudget;
                try {
                    // If the first parse succeeds and the second fails, totalBudget keeps its
                    // value and activityBudget becomes 0. The comparison then still runs after the
                    // toast.
                    totalBudget = Float.parseFloat(totalBudgetEdit.getText().toString());
                    activityBudget = Float.parseFloat(activityBudgetEdit.getText().toString());
                } catch (Exception e) {
                    Toast.makeText(checks.this, "Fill all the fields", Toast.LENGTH_SHORT).show();
                    activityBudget = 0.0f;
                }

                // With a total of 5000 and an activity budget of 1000, remaining is 4000. Against
                // a BAC of 3000 that reports under budget.
                float remaining = totalBudget - activityBudget;
                String rr = remaining + "";
                // Above BAC is under budget, below it over budget; at exactly BAC both checks
                // hold and the second message wins.
                if (remaining >= finalBac) {
                    resultView.setText("Project is Under Budget = " + rr + "");
                }
                if (remaining <= finalBac) {
                    resultView.setText("Project is Over Budget = " + rr + "");
                }
            }
        });

        float finalDuration1 = duration;
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float project_Duration = finalDuration1;
                float budgets_Received = finalBac;
                try {
                    float activitiesStatus = Float.parseFloat(activityLateEdit.getText().toString());

                    float fiG = activitiesStatus;
                    fiG += project_Duration;

                    // This scales BAC by (delay + duration) / duration. For example, BAC 3000,
                    // duration 60 and 12 days late give 3000 * 72 / 60 = 3600. Float division by a
                    // zero duration gives Infinity or NaN instead of throwing, so the catch covers
                    // only unparseable input.
                    float gr = (budgets_Received * fiG) / project_Duration;
                    String budgetRequired = gr + "";
                    resultView.setText("Required Budget = " + budgetRequired + "");
                } catch (Exception e) {
                    resultView.setText("Fill all field Required Budget");
                }
            }
        });

        showResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    //required labours values
                    float activity_Done = Float.parseFloat(activityDaysDoneEdit.getText().toString());
                    float actual_Units = Float.parseFloat(userBacEdit.getText().toString());
                    float units = Float.parseFloat(actualUnitsEdit.getText().toString());
                    float activities_Status = Float.parseFloat(activityTimeEdit.getText().toString());
                    // All four fields must parse, but only units and activity time feed the
                    // result.
                    float done3 = units;
                    done3 *= activities_Status;
                    // The result is units times activity time over duration: 120 units, a time of
                    // 5 and a 60-day duration give 10. A zero duration gives Infinity or NaN, not
                    // an exception.
                    float durationReq = done3 / finalDuration1;

                    String laboursRequired = durationReq + "";
                    showResultView.setText("Required Labours = " + laboursRequired + "");
                } catch (Exception e) {
                    showResultView.setText("Fill all field");
                }
            }
        });
    }
}
