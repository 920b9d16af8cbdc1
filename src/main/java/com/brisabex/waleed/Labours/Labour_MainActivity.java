/*
 * Lets the user build a list of labour rows and submit them. The add button inflates an input row
 * into the layout container and increments a row counter. Submit stores that counter, checks every
 * row in order, computes each row's result from its three numbers and collects LabourRecords. Only
 * when every row is complete does it start ActivityLabours with the list as a serializable extra.
 * A separate button opens LabourResults to show the stored figures.
 */
package com.brisabex.waleed.Labours;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.labour.LabourRecord;
import app.listeners.labour.RemoveLabourViewListener;

import com.brisabex.waleed.R;

import java.util.ArrayList;

public class Labour_MainActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout layout;
    /**
     * Rebuilt on each submit and passed to ActivityLabours under "Labourlist".
     */
    public ArrayList<LabourRecord> listLabourRecrordForActivity = new ArrayList();
    /**
     * Row counter kept alongside the rows. It goes up on add and down on a click from a view with
     * the remove-image id, and countText holds its string form for storing.
     */
    public int labourCount = 0;
    public String countText = "0";
    public Button submitButton,addButton;
    public SharedPreferences countPrefs;
    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View v) {
        boolean openList;
        boolean Inputsfields = false;
        // One listener serves the add button, the submit button and the remove-image id. No other
        // id matches a case, so any other click does nothing.
        switch (v.getId()) {
            case R.id.button_add_labours:
                countText=String.valueOf(++labourCount);
                // Each row is inflated without a parent and then added, which makes it a direct
                // child of layout. The submit scan depends on this when it reads fields by child
                // index.
                View view = getLayoutInflater().inflate(R.layout.row_add_labours, null, false);
                ((ImageView) view.findViewById(R.id.image_remove_labour)).setOnClickListener(
                        new RemoveLabourViewListener(this,view));
                this.layout.addView(view);
                return;
            case R.id.button_submit_list_labour:
                // countText is "0" until a row is added or removed.
                Toast.makeText(Labour_MainActivity.this, countText, Toast.LENGTH_SHORT).show();
                // The counter is committed before the rows are checked, so it is stored even when
                // the submit is then rejected.
                SharedPreferences.Editor editorCounts=countPrefs.edit();
                editorCounts.putString("countsKey",countText);
                editorCounts.commit();
                // Clearing first keeps records from an earlier submit out of this one.
                this.listLabourRecrordForActivity.clear();
                int ii = 0;
                // Walks the rows by index. Reaching the end sets Inputsfields to true, while any
                // invalid row breaks out with it false.
                while (true) {
                    if (ii >= this.layout.getChildCount()) {
                        Inputsfields = true;
                        break;
                    } else {
                        View getCompleteRow = this.layout.getChildAt(ii);
                        EditText editNameText1 = ((EditText) getCompleteRow.findViewById(R.id.edit_labour_name));
                        EditText editSalryText = ((EditText) getCompleteRow.findViewById(R.id.edit_salry_labour));
                        EditText editWorkHourseText = ((EditText) getCompleteRow.findViewById(R.id.edit_workhursday_labour));
                        EditText editBuText = ((EditText) getCompleteRow.findViewById(R.id.edit_bu_labour));
                        TextView editResultsText = ((TextView) getCompleteRow.findViewById(R.id.mainresult_labour));

                        int salaryint;
                        int workhourseint;
                        int buint;
                        try {
                            // Integer.parseInt throws on an empty field, so a row that gets past
                            // this try has non-empty salary, hours and B.U text.
                            salaryint = Integer.parseInt(editSalryText.getText().toString());
                            workhourseint = Integer.parseInt(editWorkHourseText.getText().toString());
                            buint = Integer.parseInt(editBuText.getText().toString());
                        } catch (NumberFormatException e) {
                            // a blank or non-numeric field makes the row invalid
                            Inputsfields = false;
                            break;
                        }
                        // The result is salary times hours times B.U in int arithmetic, so 500, 8
                        // and 2 give 8000. Very large inputs wrap past Integer.MAX_VALUE.
                        editResultsText.setText(String.valueOf(salaryint * workhourseint * buint));
                        LabourRecord labourRecord2 = new LabourRecord();
                        // Given the parse above, the result, salary, hours and B.U checks always
                        // pass, so in practice only an empty name rejects the row here.
                        if (!editResultsText.getText().toString().equals("")) {
                            labourRecord2.result = editResultsText.getText().toString();
                            if (!editNameText1.getText().toString().equals("")) {
                                labourRecord2.name = editNameText1.getText().toString();
                                if (!editSalryText.getText().toString().equals("")) {
                                    labourRecord2.pay = editSalryText.getText().toString();
                                    if (!editWorkHourseText.getText().toString().equals("")) {
                                        labourRecord2.workHours = editWorkHourseText.getText().toString();
                                        if (!editBuText.getText().toString().equals("")) {
                                            labourRecord2.budget = editBuText.getText().toString();
                                            // Rows before an invalid one are added here but never
                                            // sent, since the list only leaves this screen when
                                            // the whole scan succeeds.
                                            this.listLabourRecrordForActivity.add(labourRecord2);
                                            ii++;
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
                // With no rows the loop ends at once with Inputsfields true, so the empty case is
                // checked separately and blocks the next screen.
                if (this.layout.getChildCount() == 0) {
                    openList = false;
                    Toast.makeText(this, "Add Labour First!", Toast.LENGTH_SHORT).show();
                } else {
                    if (!Inputsfields) {
                        Toast.makeText(this, "Enter All Details Correctly!", Toast.LENGTH_SHORT).show();
                    }
                    openList = Inputsfields;
                }
                if (openList) {
                    // ActivityLabours reads the list back from this bundle under the same key.
                    Intent intent = new Intent(Labour_MainActivity.this, ActivityLabours.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Labourlist", listLabourRecrordForActivity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.image_remove_labour:
                // Only the counter changes in this method; no row is removed from layout here.
                countText=String.valueOf(--labourCount);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_labours);
        this.layout = (LinearLayout) findViewById(R.id.layout_list);
        this.addButton = (Button) findViewById(R.id.button_add_labours);
        this.submitButton = (Button) findViewById(R.id.button_submit_list_labour);
        // Same file name that LabourResults reads the counter from.
        countPrefs=getSharedPreferences("labour_count",MODE_PRIVATE);
        this.addButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);

        findViewById(R.id.btnShowData_labour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Labour_MainActivity.this,LabourResults.class);
                startActivity(intent);
            }
        });
    }
}
