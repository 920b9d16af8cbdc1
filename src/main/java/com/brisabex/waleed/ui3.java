/*
 * Budget screen that computes BAC from three saved cost strings and compares it with the saved
 * project budget. Refresh reads the labour, material and machine costs, sums and formats them,
 * then reads the total budget. The result button subtracts using the totalcost and totalbudget
 * fields left by the last refresh, so the two handlers share state through those fields. Three
 * other buttons only open the labour, machinery and material screens.
 */
package com.brisabex.waleed;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brisabex.waleed.Labours.Labour_MainActivity;
import com.brisabex.waleed.machinery.machinery_main;
import com.brisabex.waleed.material.MainMaterial;

import java.text.DecimalFormat;

//calculates BAC and the remaining budget
public class ui3 extends AppCompatActivity {
    public Button labour, machinery,material, result,refresh;
    public TextView budget,bac,resultUI3;
    public String labourInfo,machineInfo,materialInfo,budgetInfo,bac_text;
    /**
     * Up to two decimals with trailing zeros dropped: 1550.50 shows as "1550.5", 1500.0 as "1500",
     * and 1234.567 as "1234.57".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("####.##");

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui3);
        budget = findViewById(R.id.tpbudget);
        bac = findViewById(R.id.bdcompui3);
        result = findViewById(R.id.ui3result);
        labour = findViewById(R.id.labourasui3);
        machinery = findViewById(R.id.machiassui3);
        material = findViewById(R.id.material_est);
        TextView plan = findViewById(R.id.planui3);
        resultUI3 = findViewById(R.id.resultUi3s);
        refresh = findViewById(R.id.refresh);
        // Costs are re-read on every press, so values saved on the other screens since the last
        // refresh are picked up.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("labour_BU",Context.MODE_PRIVATE);
                    labourInfo = sharedPreferences.getString("laboours","");
                    // An empty or missing string throws NumberFormatException, so any one absent
                    // cost skips the whole BAC step.
                    labour_cost = Float.parseFloat(labourInfo);

                    SharedPreferences sharedPreferences1 = getApplicationContext().getSharedPreferences("material_BU",Context.MODE_PRIVATE);
                    materialInfo = sharedPreferences1.getString("materials","");
                    // Each cost field is assigned as soon as it parses, so if a later parse fails,
                    // the earlier fields are already updated while totalcost keeps its old sum.
                    material_cost = Float.parseFloat(materialInfo);

                    SharedPreferences sharedPreferences2 = getApplicationContext().getSharedPreferences("machine_BU",Context.MODE_PRIVATE);
                    machineInfo = sharedPreferences2.getString("machnies","");
                    machine_cost = Float.parseFloat(machineInfo);

                    // Example: labour 1000, machine 300, material 250.5 gives 1550.5, shown as
                    // "BAC =1550.5".
                    totalcost = labour_cost + machine_cost + material_cost;
                    bac_text = decimalFormat.format(totalcost);
                    bac.setText("BAC =" + bac_text);
                }
                catch (Exception e){
                    bac.setText("BAC Not Called");
                    // The return also skips the budget read, so totalbudget keeps its previous
                    // value (0 before any success).
                    return;
                }
                try{
                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("projectBudget",Context.MODE_PRIVATE);
                    budgetInfo = sharedPreferences.getString("projects","");
                    // totalbudget changes only when the parse succeeds. The label shows the stored
                    // string as saved, not passed through decimalFormat.
                    totalbudget = Float.parseFloat(budgetInfo);
                    budget.setText("Total Budget =" + budgetInfo);

                }
                catch (Exception e){
                    budget.setText("Budget Not Called");
                }


            }
        });
        labour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ui3.this, Labour_MainActivity.class);
                startActivity(i);
            }
        });
        machinery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ui3.this, machinery_main.class);
                startActivity(i);
            }
        });
        material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ui3.this, MainMaterial.class);
                startActivity(i);
            }
        });
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Before any successful refresh, both fields are 0 and the result is "0". Example:
            // budget 2000 and BAC 1550.5 give "449.5", and spending over budget gives a negative
            // number.
            float budget_remain = totalbudget - totalcost;
            String budget_remain_text = decimalFormat.format(budget_remain);
            Toast.makeText(ui3.this,budget_remain_text,Toast.LENGTH_SHORT).show();
            resultUI3.setText("Result =" + budget_remain_text);
            }
        });

    }
    /**
     * Although declared after onCreate, these fields are set when the activity object is built,
     * before onCreate runs. The anonymous handlers read and write them.
     */
    public float labour_cost = 0;
    public float material_cost = 0;
    public float machine_cost = 0;
    public float totalcost,totalbudget;
}
