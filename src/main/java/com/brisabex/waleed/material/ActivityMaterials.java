/*
 * Shows a list of material rows received through the "list" Intent extra and totals three of their
 * string fields. onCreate parses each entry's expenditure, work hours and pay as ints and writes
 * the three totals into TextViews. It then hands the same list to a MaterialAdapter on a vertical
 * RecyclerView. Finally it saves each total as a string in its own SharedPreferences file, under
 * the keys "materials", "matKeyWrk" and "matPayKey".
 */
package com.brisabex.waleed.material;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.material.MaterialAdapter;
import app.listeners.material.MaterialEntry;

import com.brisabex.waleed.R;

import java.util.ArrayList;

public class ActivityMaterials extends AppCompatActivity {


    /**
     * Replaced in onCreate by the list from the extra, so this empty list is only seen before that
     * assignment.
     */
    public ArrayList<MaterialEntry> materialEntries= new ArrayList<>();
    public RecyclerView materialsRecycler;
    public SharedPreferences buPrefs,workHoursPrefs,payPrefs;



    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        int total = 0,pays = 0,workHours=0;

        buPrefs = getSharedPreferences("material_BU", Context.MODE_PRIVATE);
        workHoursPrefs = getSharedPreferences("material_workhours", Context.MODE_PRIVATE);
        payPrefs = getSharedPreferences("MaterialPay", Context.MODE_PRIVATE);

        materialsRecycler = findViewById(R.id.recycler_materials);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false);

        materialsRecycler.setLayoutManager(mLayoutManager);
        // MainMaterial puts an ArrayList of MaterialEntry under this key, built either from the
        // input rows or from the stored JSON. If the extra holds no list under the key,
        // materialEntries is null, every total stays 0 and the adapter receives null.
        materialEntries = (ArrayList<MaterialEntry>) getIntent().getExtras().getSerializable("list");

        if (materialEntries != null){
            for (int i = 0; i < materialEntries.size();i++) {
                // Example: two entries with expenditure "1200" and "300" give a total of 1500. The
                // strings parse because MainMaterial produced them with String.valueOf on an int
                // product.
                total = total+Integer.parseInt(materialEntries.get(i).expenditure);
            }
        }
        TextView tvData = findViewById(R.id.tvData_materials);
        tvData.setText("Material Expenditures ="+total);


        if (materialEntries != null){
            for (int i = 0; i < materialEntries.size();i++) {
                workHours = workHours+Integer.parseInt(materialEntries.get(i).workHours);
            }
        }


        tvData = findViewById(R.id.tvMater_wrkhur);
        tvData.setText("Material Work Hours ="+workHours);




        if (materialEntries != null){
            for (int i = 0; i < materialEntries.size();i++) {
                pays = pays+Integer.parseInt(materialEntries.get(i).pay);
            }
        }


        tvData = findViewById(R.id.tvMater_pay);
        tvData.setText("Material Pay ="+pays);






        MaterialAdapter adapter = new MaterialAdapter(materialEntries);
        materialsRecycler.setAdapter(adapter);

        String st = String.valueOf(total);
        // Each opening of this screen overwrites the three values, so these files hold the totals
        // of the last list shown; commit finishes each write synchronously.
        SharedPreferences.Editor ed = buPrefs.edit();
        ed.putString("materials", st);
        ed.commit();

        String str = String.valueOf(workHours);
        SharedPreferences.Editor ed2 = workHoursPrefs.edit();
        ed2.putString("matKeyWrk", str);
        ed2.commit();

        String wrk = String.valueOf(pays);
        SharedPreferences.Editor ed3 = payPrefs.edit();
        ed3.putString("matPayKey", wrk);
        ed3.commit();
    }



}
