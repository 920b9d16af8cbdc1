/*
 * Shows the machine rows passed in by machinery_main, whether they come from a submit or are
 * rebuilt from the stored JSON list. onCreate reads the serialized list under "list" and sums
 * every record's result, workHours and pay strings into three ints. It shows each total in a
 * TextView and binds the list to a MachineAdapter on a vertical RecyclerView. The three totals are
 * then committed as strings into separate preference files.
 */
package com.brisabex.waleed.machinery;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.rows.machine.MachineAdapter;
import app.listeners.rows.machine.MachineRecord;

import com.brisabex.waleed.R;

import java.util.ArrayList;

public class activit_machine extends AppCompatActivity {
    public RecyclerView machineView;
    public ArrayList<MachineRecord> listMachine = new ArrayList<>();
    public SharedPreferences buPrefs,hoursPrefs,payPrefs;
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_activit_machine);
        buPrefs = getSharedPreferences("machine_BU", MODE_PRIVATE);
        hoursPrefs = getSharedPreferences("machine_workhurs", MODE_PRIVATE);
        payPrefs = getSharedPreferences("MachinePay", MODE_PRIVATE);
        machineView = findViewById(R.id.recycler_cricketers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        machineView.setLayoutManager(layoutManager);
        int count = 0;
        int TotalPay = 0;
        int TotalHours = 0;

        // Integer.parseInt below throws on non-numeric text. Both senders fill result, workHours
        // and pay with text that parsed as ints when it was submitted.
        this.listMachine = (ArrayList) getIntent().getExtras().getSerializable("list");
        if (listMachine != null) {
            // Expenditure total, for example results "24000" and "6000" give 30000. A null list
            // leaves all three totals at 0.
            for (int i = 0; i < listMachine.size(); i++) {
                count = count + Integer.parseInt(listMachine.get(i).result);
            }
        }
        ((TextView)findViewById(R.id.tvData)).setText("Machine Expenditures ="+count);
        if (listMachine != null) {
            for (int i = 0; i < listMachine.size(); i++) {
                TotalHours = TotalHours + Integer.parseInt(listMachine.get(i).workHours);
            }
        }
        ((TextView)findViewById(R.id.tvMachine_wrkhurs)).setText("Machine Work Hours ="+TotalHours);

        if (listMachine != null) {
            for (int i = 0; i < listMachine.size(); i++) {
                TotalPay = TotalPay + Integer.parseInt(listMachine.get(i).pay);
            }
        }
        ((TextView)findViewById(R.id.tvMachine_pay)).setText("Machine Pay = "+TotalPay);
        machineView.setAdapter(new MachineAdapter(listMachine));

        // Each total is committed synchronously under its own file name and key.
        SharedPreferences.Editor editorBu=buPrefs.edit();
        editorBu.putString("machnies", String.valueOf(count));
        editorBu.commit();
        SharedPreferences.Editor editorHurs=hoursPrefs.edit();
        editorHurs.putString("Machineworkhours",String.valueOf(TotalHours));
        editorHurs.commit();
        SharedPreferences.Editor editorPrice=payPrefs.edit();
        editorPrice.putString("MachinePaykey",String.valueOf(TotalPay));
        editorPrice.commit();

    }
}
