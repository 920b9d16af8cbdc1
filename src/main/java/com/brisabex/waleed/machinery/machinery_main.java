/*
 * Collects machine rows, checks them and keeps a running JSON list of accepted rows in the
 * "MachineInfo" preferences. The add button inflates an input row into the layout container.
 * Submit computes each row's expenditure and appends each valid row to the stored list; if every
 * row is valid, it opens activit_machine with the collected MachineRecords. savedList, read in
 * onCreate, is the baseline each submit resets storage to, and a rejected submit restores the
 * value stored just before it. The show-data button rebuilds records from the stored list and
 * opens the same screen.
 */
package com.brisabex.waleed.machinery;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.rows.machine.MachineRecord;
import app.listeners.rows.machine.MachineRemoveListener;

import com.brisabex.waleed.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class machinery_main extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout layout;
    /**
     * Filled during a submit and sent to activit_machine under "list" only when every row is
     * valid.
     */
    public ArrayList<MachineRecord> machinelist = new ArrayList<>();
    public Button submitButton, addButton;
    /** The stored "List" as this screen found it, before any of its own submits. */
    public String savedList;

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View v) {
        boolean openList;
        boolean Inputsfields = false;
        // Add and submit share this listener; any other id returns without doing anything.
        switch (v.getId()) {
            case R.id.button_add:
                // Each row is added directly to layout, so the submit scan can find its fields by
                // child index.
                View view = getLayoutInflater().inflate(R.layout.row_added_machines, null, false);
                ((ImageView) view.findViewById(R.id.image_remove)).setOnClickListener(new MachineRemoveListener(this,view));
                this.layout.addView(view);
                return;
            case R.id.button_submit_list:
                // The stored JSON list goes back to what this screen found, so a repeated submit
                // adds its rows only once. A rejected submit puts back the list as it stood before it.
                this.machinelist.clear();
                // Worked case: savedList is [A], and a submit of rows B and C stores [A,B,C]. A
                // second submit resets to [A] and stores [A,B,C] again. If C is then blanked, the
                // reset and B give [A,B], and the failure restores [A,B,C].
                String listBeforeSubmit = getSharedPreferences("MachineInfo", MODE_PRIVATE).getString("List", "");
                // apply updates the in-memory preferences at once, so the reads in the row loop
                // below already see savedList.
                getSharedPreferences("MachineInfo", MODE_PRIVATE).edit().putString("List", savedList).apply();
                int i = 0;
                while (true) {
                    // Reaching the end of the rows means every row was valid.
                    if (i >= this.layout.getChildCount()) {
                        Inputsfields = true;
                        break;
                    } else {
                        View getCompleteRow = this.layout.getChildAt(i);
                        EditText editNameMachine = ((EditText) getCompleteRow.findViewById(R.id.edit_cricketer_name));
                        EditText editSalMachine = ((EditText) getCompleteRow.findViewById(R.id.edit_salry));
                        EditText editnoOfWrkHurs = ((EditText) getCompleteRow.findViewById(R.id.edit_workhursday));
                        EditText editUnitBu = ((EditText) getCompleteRow.findViewById(R.id.edit_bu));
                        TextView edit_expen = ((TextView) getCompleteRow.findViewById(R.id.tv_expend));

                        int sal;
                        int wrUnit;
                        int wrHurs;
                        try {
                            // Parsing throws on empty text, so a row that passes the try has
                            // non-empty salary, unit and hours fields.
                            sal = Integer.parseInt(editSalMachine.getText().toString());
                            wrUnit = Integer.parseInt(editUnitBu.getText().toString());
                            wrHurs = Integer.parseInt(editnoOfWrkHurs.getText().toString());
                        } catch (NumberFormatException e) {
                            // a blank or non-numeric field makes the row invalid
                            Inputsfields = false;
                            break;
                        }
                        // Expenditure is hours times salary times unit in int arithmetic, so 8,
                        // 1000 and 3 give 24000. Large values wrap past Integer.MAX_VALUE.
                        edit_expen.setText(String.valueOf(wrHurs * sal * wrUnit));
                        MachineRecord machinerecord2 = new MachineRecord();
                        // After the parse, only the name check can fail here, since the numeric
                        // fields and the computed expenditure are never empty.
                        if (!editNameMachine.getText().toString().equals("")) {
                            machinerecord2.name = editNameMachine.getText().toString();
                            if (!editSalMachine.getText().toString().equals("")) {
                                machinerecord2.pay = editSalMachine.getText().toString();
                                if (!editnoOfWrkHurs.getText().toString().equals("")) {
                                    machinerecord2.workHours = editnoOfWrkHurs.getText().toString();
                                    if (!editUnitBu.getText().toString().equals("")) {
                                        machinerecord2.budget = editUnitBu.getText().toString();
                                        if (!edit_expen.getText().toString().equals("")) {
                                            machinerecord2.result = edit_expen.getText().toString();
                                            String editNameMachine1 = editNameMachine.getText().toString();
                                            String editSalMachine1 = editSalMachine.getText().toString();
                                            String editnoOfWrkHurs1 = editnoOfWrkHurs.getText().toString();
                                            String editUnitBu1 = editUnitBu.getText().toString();
                                            String edit_expen1 = edit_expen.getText().toString();


                                            // append the row to the saved machine list
                                            try {
                                                // Each valid row rereads, extends and rewrites the
                                                // whole stored array, so rows are stored in screen
                                                // order.
                                                SharedPreferences sharedPreferences = getSharedPreferences("MachineInfo", MODE_PRIVATE);
                                                JSONArray jArray;
                                                // An empty stored value starts a new array; any
                                                // other value must parse as a JSON array.
                                                if (!sharedPreferences.getString("List", "").equalsIgnoreCase("")) {
                                                    jArray = new JSONArray(sharedPreferences.getString("List", ""));
                                                } else {
                                                    jArray = new JSONArray();
                                                }
                                                JSONObject jsonObj = new JSONObject();
                                                jsonObj.put("Name_machine", editNameMachine1);
                                                jsonObj.put("Pay_machine", editSalMachine1);
                                                jsonObj.put("workinghours_machine", editnoOfWrkHurs1);
                                                jsonObj.put("budgetetunit_machine", editUnitBu1);
                                                jsonObj.put("expenditures_machine", edit_expen1);
                                                jArray.put(jsonObj);
                                                SharedPreferences.Editor editor = getSharedPreferences("MachineInfo", MODE_PRIVATE).edit();
                                                editor.putString("List", jArray.toString());
                                                editor.apply();

                                            } catch (Exception e) {
                                                Log.e("Exception",e.toString());
                                            }

                                            // Rows before an invalid one stay in the list, and in
                                            // storage until the failed submit puts back the list
                                            // from before it, below.
                                            this.machinelist.add(machinerecord2);
                                            i++;
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // the first incomplete row stops the scan
                    Inputsfields = false;
                    break;
                }
                // With no rows the loop ends with Inputsfields true, so this case is checked on
                // its own. It also restores the stored list, because the reset above changed it.
                if (this.layout.getChildCount() == 0) {
                    openList = false;
                    getSharedPreferences("MachineInfo", MODE_PRIVATE).edit().putString("List", listBeforeSubmit).apply();
                    Toast.makeText(this, "Add Machines First!", Toast.LENGTH_SHORT).show();
                } else {
                    if (!Inputsfields) {
                        getSharedPreferences("MachineInfo", MODE_PRIVATE).edit().putString("List", listBeforeSubmit).apply();
                        Toast.makeText(this, "Enter All Details Correctly!", Toast.LENGTH_SHORT).show();
                    }
                    openList = Inputsfields;
                }
                if (openList) {
                    // activit_machine reads the list back from this bundle under "list".
                    Intent in = new Intent(machinery_main.this, activit_machine.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", machinelist);
                    in.putExtras(bundle);
                    startActivity(in);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinery_main);
        this.layout = (LinearLayout) findViewById(R.id.layout_list);
        this.addButton = (Button) findViewById(R.id.button_add);
        this.submitButton = (Button) findViewById(R.id.button_submit_list);
        savedList = getSharedPreferences("MachineInfo", MODE_PRIVATE).getString("List", "");
        this.addButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        // Rebuilds records from every row that accepted submits saved in "MachineInfo".
        findViewById(R.id.btnShowDataMachine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<MachineRecord> listMachineRecord=new ArrayList<>();
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("MachineInfo", MODE_PRIVATE);
                    // A stored value that fails to parse throws inside the try. Records read
                    // before a failure stay in the list, and an empty result shows the toast
                    // instead of opening the screen.
                    JSONArray jsonArray=new JSONArray(sharedPreferences.getString("List", ""));
                    Log.e("Exception machine--1",sharedPreferences.getString("List", ""));
                    for (int i=0;i<jsonArray.length();i++){
                        MachineRecord machineRecord=new MachineRecord();
                        // Each stored object needs all five keys, because getString throws on a
                        // missing one and ends the rebuild at that row.
                        machineRecord.name=jsonArray.getJSONObject(i).getString("Name_machine");
                        machineRecord.pay=jsonArray.getJSONObject(i).getString("Pay_machine");
                        machineRecord.workHours=jsonArray.getJSONObject(i).getString("workinghours_machine");
                        machineRecord.budget=jsonArray.getJSONObject(i).getString("budgetetunit_machine");
                        machineRecord.result=jsonArray.getJSONObject(i).getString("expenditures_machine");
                        listMachineRecord.add(machineRecord);}
                }catch (Exception e){
                    Log.e("Exception machine",e.toString());
                }
                if (listMachineRecord.size()==0){
                    Toast.makeText(machinery_main.this, "Data not available", Toast.LENGTH_SHORT).show();
                }else {
                // Opens the same screen as a submit, so its totals are computed over every stored
                // row rather than over one submit.
                Intent in = new Intent(machinery_main.this, activit_machine.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", listMachineRecord);
                in.putExtras(bundle);
                startActivity(in);
            }
            }
        });
    }
}
