/*
 * Start screen offering to resume or begin a project, with both buttons opening MainActivity. The
 * new-project button also deletes one saved key from each of thirty-two preference files written
 * by the estimation, budget and info screens. Resume keeps all stored data, so the two buttons
 * differ only in that reset. Each removal is its own edit and apply, and the keys are independent,
 * so their order does not matter.
 */
package com.brisabex.waleed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

//new project activity in the app
public class newproject extends AppCompatActivity {
    public Button newProject,resumeProject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newproject);
        newProject = findViewById(R.id.newproject);
        resumeProject = findViewById(R.id.resumeproject);
        // Navigation only: every saved value stays, so screens that reload from preferences show
        // the earlier data.
        resumeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(newproject.this, MainActivity.class);
                startActivity(i);
            }
        });
        newProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity only queues the launch, and MainActivity is created after this
                // handler returns. apply() updates the in-memory preferences at once, so the next
                // screen already sees the keys removed even before the disk write ends.
                Intent i = new Intent(newproject.this, MainActivity.class);
                startActivity(i);

                // Some files are opened through getApplicationContext() and others through the
                // activity. Within one app process, the same file name yields the same preferences
                // either way.
                SharedPreferences projectSaves = getApplicationContext().getSharedPreferences("projectBudget", Context.MODE_PRIVATE);
                SharedPreferences MainSaves = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
                SharedPreferences material_budget = getApplicationContext().getSharedPreferences("material_BU", Context.MODE_PRIVATE);
                SharedPreferences labour_budget = getApplicationContext().getSharedPreferences("labour_BU", Context.MODE_PRIVATE);
                SharedPreferences machine_budget = getApplicationContext().getSharedPreferences("machine_BU",Context.MODE_PRIVATE);
                SharedPreferences labour_workhours = getApplicationContext().getSharedPreferences("labour_wrk_hurs",Context.MODE_PRIVATE);
                SharedPreferences material_workhours = getApplicationContext().getSharedPreferences("material_workhours",Context.MODE_PRIVATE);
                SharedPreferences machine_workhours = getApplicationContext().getSharedPreferences("machine_workhurs",Context.MODE_PRIVATE);
                SharedPreferences bacojama = getApplicationContext().getSharedPreferences("BAC",Context.MODE_PRIVATE);
                SharedPreferences dayshare = getApplicationContext().getSharedPreferences("daySharePrefs",Context.MODE_PRIVATE);
                SharedPreferences hoursShare = getApplicationContext().getSharedPreferences("hoursName", Context.MODE_PRIVATE);
                // These three names are the ones the estimation screens write: MonthlyPay from
                // monthly_pay, LabourRequired from labour_required and worksharedPrefs from
                // workers_estimationss.
                SharedPreferences monthlyShare = getApplicationContext().getSharedPreferences("MonthlyPay",Context.MODE_PRIVATE);
                SharedPreferences LabourEstimatorShare = getApplicationContext().getSharedPreferences("LabourRequired",Context.MODE_PRIVATE);
                SharedPreferences workersshare = getApplicationContext().getSharedPreferences("worksharedPrefs",Context.MODE_PRIVATE);
                SharedPreferences sharedPreferences1 = getSharedPreferences("sharedPrefs",MODE_PRIVATE);
                SharedPreferences sharedPreferences2 = getSharedPreferences("asphalt",MODE_PRIVATE);
                SharedPreferences sharedPreferences3 = getSharedPreferences("brickss",MODE_PRIVATE);
                SharedPreferences sharedPreferences4 = getSharedPreferences("cements",MODE_PRIVATE);
                SharedPreferences sharedPreferences5 = getSharedPreferences("concretess",MODE_PRIVATE);
                SharedPreferences sharedPreferences6 = getSharedPreferences("damper",MODE_PRIVATE);
                SharedPreferences sharedPreferences7 = getSharedPreferences("mortor",MODE_PRIVATE);
                SharedPreferences sharedPreferences8 = getSharedPreferences("paint",MODE_PRIVATE);
                SharedPreferences sharedPreferences9 = getSharedPreferences("piling",MODE_PRIVATE);
                SharedPreferences sharedPreferences10 = getSharedPreferences("plasterss",MODE_PRIVATE);
                SharedPreferences sharedPreferences11 = getSharedPreferences("retaining",MODE_PRIVATE);
                SharedPreferences sharedPreferences12 = getSharedPreferences("steel",MODE_PRIVATE);
                SharedPreferences sharedPreferences13 = getSharedPreferences("tiless",MODE_PRIVATE);
                SharedPreferences startPrefs = getSharedPreferences("startProject",MODE_PRIVATE);
                SharedPreferences endPrefs = getSharedPreferences("EndProject",MODE_PRIVATE);
                SharedPreferences labourCount = getSharedPreferences("labour_count",MODE_PRIVATE);
                SharedPreferences MachineInfo = getSharedPreferences("MachineInfo",MODE_PRIVATE);
                SharedPreferences MaterialInfo = getSharedPreferences("materialInfo",MODE_PRIVATE);



                // Each call removes only the named key, and any other keys in that file remain.
                // Key spellings must match the writers exactly: "laboours", "materials",
                // "machnies" and "projects" are the keys ui3 reads, and a mismatch would leave the
                // old value in place.
                projectSaves.edit().remove("projects").apply();
                startPrefs.edit().remove("strt").apply();
                endPrefs.edit().remove("end").apply();
                MainSaves.edit().remove("name").apply();
                material_budget.edit().remove("materials").apply();
                labour_budget.edit().remove("laboours").apply();
                machine_budget.edit().remove("machnies").apply();
                labour_workhours.edit().remove("lab_wrkhurs").apply();
                material_workhours.edit().remove("matKeyWrk").apply();
                machine_workhours.edit().remove("Machineworkhours").apply();
                bacojama.edit().remove("bacojama").apply();
                dayshare.edit().remove("texdt").apply();
                hoursShare.edit().remove("hoursKey").apply();
                // After these removals, monthly_pay and labour_required fall back to their ""
                // default and show a blank result.
                monthlyShare.edit().remove("monthlypayKey").apply();
                LabourEstimatorShare.edit().remove("LabourRequiredKey").apply();
                sharedPreferences1.edit().remove("texd").apply();
                sharedPreferences2.edit().remove("asphaltkey").apply();
                sharedPreferences3.edit().remove("bricksskey").apply();
                sharedPreferences4.edit().remove("cementskey").apply();
                sharedPreferences5.edit().remove("concretesskey").apply();
                sharedPreferences6.edit().remove("damperkey").apply();
                sharedPreferences7.edit().remove("mortorkey").apply();
                sharedPreferences8.edit().remove("paintkey").apply();
                sharedPreferences9.edit().remove("pilingkey").apply();
                sharedPreferences10.edit().remove("plastersskey").apply();
                sharedPreferences11.edit().remove("retainingkey").apply();
                sharedPreferences12.edit().remove("steelkey").apply();
                sharedPreferences13.edit().remove("tilesskey").apply();
                workersshare.edit().remove("workerEstimate").apply();
                labourCount.edit().remove("countsKey").apply();
                // Both use the key "List" but in different files ("MachineInfo" and
                // "materialInfo"), so each removal clears only its own file.
                MachineInfo.edit().remove("List").apply();
                MaterialInfo.edit().remove("List").apply();






            }
        });

    }
}
