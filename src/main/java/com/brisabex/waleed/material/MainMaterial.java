/*
 * Lets the user add material input rows, checks them, and stores them as a JSON array under "List"
 * in the "materialInfo" preferences before opening ActivityMaterials with the parsed rows. A
 * submit walks every child of rowContainer and computes pay × hours × budget unit for each row.
 * Each passing row is appended both to the stored array and to materialRows. If any row fails, or
 * there are no rows, the stored array is put back as it was before the submit. A separate
 * show-data button rebuilds the rows from the stored JSON alone and opens the same summary screen.
 */
package com.brisabex.waleed.material;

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

import app.listeners.material.MaterialEntry;
import app.listeners.material.RemoveRowListener;

import com.brisabex.waleed.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainMaterial extends AppCompatActivity implements View.OnClickListener {

    /**
     * Parent of the inflated row views; its children, in order, are the rows a submit reads.
     */
    public LinearLayout rowContainer;
    public Button addRowButton, submitListButton;
    /**
     * Cleared and refilled on each submit, and passed on only when every row passes.
     */
    public ArrayList<MaterialEntry> materialRows= new ArrayList<>();
    /** The stored "List" as this screen found it, before any of its own submits. */
    public String savedList;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_add_material:
                // Each row comes from row_add_material and carries the name, pay, hours and
                // budget-unit fields plus the expenditure TextView that submit reads by id.
                View rowView = getLayoutInflater().inflate(R.layout.row_add_material, null, false);
                ImageView remove = rowView.findViewById(R.id.image_remove_material);
                // The row's remove icon gets a RemoveRowListener built with this activity and that
                // row view.
                remove.setOnClickListener(new RemoveRowListener(this, rowView));
                rowContainer.addView(rowView);
                break;

            case R.id.button_submit_list_material:
                // The list is rebuilt from scratch on every submit, and the stored list goes back
                // to what this screen found, so pressing submit again never duplicates rows. A
                // rejected submit puts back the list as it stood before it.
                materialRows.clear();
                String listBeforeSubmit = getSharedPreferences("materialInfo",MODE_PRIVATE).getString("List","");
                // apply updates the in-memory preferences at once, so the reads inside the loop
                // below already see savedList even though the disk write happens later.
                getSharedPreferences("materialInfo",MODE_PRIVATE).edit().putString("List",savedList).apply();
                // Stays true only while every row checked so far has parsed and had all fields
                // filled.
                boolean flag = true;
                for(int i = 0; i<rowContainer.getChildCount(); i++){
                    View view2 = rowContainer.getChildAt(i);
                    final EditText nameEdit = view2.findViewById(R.id.edit_material_name);
                    final EditText payEdit = view2.findViewById(R.id.edit_salry_material);
                    final EditText workHoursEdit = view2.findViewById(R.id.edit_workhursday_material);
                    final EditText buEdit = view2.findViewById(R.id.edit_bu_material);
                    final TextView totalEdit = view2.findViewById(R.id.tv_expend_material);

                    int totalExpenditure;
                    try {
                        // Example: pay "50", hours "8" and budget unit "3" give 1200.
                        // Integer.parseInt rejects empty text and decimals such as "2.5", which
                        // marks the submit as failed and stops the loop.
                        totalExpenditure = (Integer.parseInt(payEdit.getText().toString()) * Integer.parseInt(workHoursEdit.getText().toString())* Integer.parseInt(buEdit.getText().toString()) );
                    } catch (NumberFormatException e) {
                        flag = false;
                        break;
                    }
                    // Written into the row before the checks below because the expenditure string
                    // is read back from this TextView, and it also shows the user the computed
                    // value.
                    totalEdit.setText(String.valueOf(totalExpenditure));


                    MaterialEntry materialEntry = new MaterialEntry();

                    // The name is not parsed above, so this check is what rejects a row with an
                    // empty name.
                    if(!nameEdit.getText().toString().equals("")){
                        materialEntry.name = nameEdit.getText().toString();
                    } else {
                        flag = false;
                        break;
                    }

                    if(!payEdit.getText().toString().equals("")){
                        materialEntry.pay = payEdit.getText().toString();
                    } else {
                        flag = false;
                        break;
                    }

                    if(!workHoursEdit.getText().toString().equals("")){
                        materialEntry.workHours = workHoursEdit.getText().toString();
                    } else {
                        flag = false;
                        break;
                    }

                    if(!buEdit.getText().toString().equals("")){
                        materialEntry.budgetUnit = buEdit.getText().toString();
                    } else {
                        flag = false;
                        break;
                    }

                    if(!totalEdit.getText().toString().equals("")){
                        materialEntry.expenditure = totalEdit.getText().toString();


                        String material = nameEdit.getText().toString();
                        String labourpay = payEdit.getText().toString();
                        String labourwork = workHoursEdit.getText().toString();
                        String labourBU= buEdit.getText().toString();
                        String labourexpend = totalEdit.getText().toString();


                        // Appends the row to the stored JSON list
                        try {
                            // Each passing row is written to storage right away, before later rows
                            // are checked, which is why the failure branches below have to restore
                            // listBeforeSubmit.
                            SharedPreferences sharedPreferences = getSharedPreferences("materialInfo",MODE_PRIVATE);
                            JSONArray jsonArray;
                            // An empty stored value starts a fresh array, since JSONArray cannot
                            // parse an empty string.
                            if(!sharedPreferences.getString("List","").equalsIgnoreCase("")){
                                jsonArray = new JSONArray(sharedPreferences.getString("List",""));
                            }else{
                                jsonArray = new JSONArray();
                            }
                            JSONObject jsonObject = new JSONObject();
                            // These five keys must match the ones the show-data listener in
                            // onCreate reads, or stored rows stop loading.
                            jsonObject.put("material",material);
                            jsonObject.put("Pay_material",labourpay);
                            jsonObject.put("workinghours_material",labourwork);
                            jsonObject.put("budgetetunit_material",labourBU);
                            jsonObject.put("expenditures_material",labourexpend);
                            jsonArray.put(jsonObject);

                            SharedPreferences sharedPreferencess = getSharedPreferences("materialInfo",MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferencess.edit();
                            editor.putString("List",jsonArray.toString());
                            editor.apply();


                        }catch (Exception e){
                            // A JSON failure is only logged; the row is still added to
                            // materialRows and the submit can still succeed.
                            Log.e("Exception",e.toString());
                        }

                    } else {
                        flag = false;
                        break;
                    }

                    materialRows.add(materialEntry);
                }

                // Only a screen with no rows gives this message; a failing row gives the "details"
                // one. Either way the stored list goes back to how it stood before this submit.
                if(rowContainer.getChildCount() == 0){
                    // With no children the loop never ran, so flag would still be true without
                    // this line.
                    flag = false;
                    getSharedPreferences("materialInfo",MODE_PRIVATE).edit().putString("List",listBeforeSubmit).apply();
                    Toast.makeText(this, "Add Material First!", Toast.LENGTH_SHORT).show();
                }

                else if(!flag){
                    getSharedPreferences("materialInfo",MODE_PRIVATE).edit().putString("List",listBeforeSubmit).apply();
                    Toast.makeText(this, "Enter All Details Correctly!", Toast.LENGTH_SHORT).show();
                }

                if(flag){
                    // ActivityMaterials reads the rows back from the "list" extra.
                    Intent intent = new Intent(MainMaterial.this, ActivityMaterials.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", materialRows);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;



        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_material);



        rowContainer = findViewById(R.id.layout_list_material);
        addRowButton = findViewById(R.id.button_add_material);
        submitListButton = findViewById(R.id.button_submit_list_material);
        // Read once per creation. Every submit on this screen resets "List" to this value before
        // appending, so a repeated submit replaces the rows of an earlier one instead of adding to
        // them.
        savedList = getSharedPreferences("materialInfo",MODE_PRIVATE).getString("List","");

        addRowButton.setOnClickListener(this);
        submitListButton.setOnClickListener(this);

        View demo_btn = findViewById(R.id.btnShowData_material);

        // Rebuilds rows only from the stored JSON, ignoring whatever is typed into the rows on
        // screen.
        demo_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ArrayList<MaterialEntry> materialRows2 = new ArrayList<>();
                try{
                    SharedPreferences sharedPreference = getSharedPreferences("materialInfo",MODE_PRIVATE);
                    // With nothing stored, the empty string makes JSONArray throw; the catch below
                    // leaves materialRows2 empty and the "Data not available" toast follows.
                    JSONArray jsonArray = new JSONArray(sharedPreference.getString("List",""));
                    Log.e("Exception Material",sharedPreference.getString("List",""));
                    // If an object lacks one of the keys, getString throws, and the rows read
                    // before it are still shown.
                    for(int i=0;i<jsonArray.length(); i++){
                        MaterialEntry materialEntry = new MaterialEntry();
                        materialEntry.name = jsonArray.getJSONObject(i).getString("material");
                        materialEntry.pay = jsonArray.getJSONObject(i).getString("Pay_material");
                        materialEntry.workHours = jsonArray.getJSONObject(i).getString("workinghours_material");
                        materialEntry.budgetUnit = jsonArray.getJSONObject(i).getString("budgetetunit_material");
                        materialEntry.expenditure = jsonArray.getJSONObject(i).getString("expenditures_material");
                        materialRows2.add(materialEntry);

                    }
                }catch (Exception e){
                    Log.e("Exception Material",e.toString());
                }

                if(materialRows2.size() == 0){
                    Toast.makeText(MainMaterial.this, "Data not available", Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(MainMaterial.this, ActivityMaterials.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", materialRows2);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }
        });
    }



}
