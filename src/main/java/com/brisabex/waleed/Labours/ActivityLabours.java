/*
 * Shows the labour rows passed in by Labour_MainActivity and totals them. onCreate reads the
 * serialized list from the intent extras. It sums the result, workHours and pay strings of every
 * record into three ints and shows each total in its own TextView. It hands the list to a
 * LabourAdapter for the vertical RecyclerView, then writes the three totals as strings into three
 * preference files, where LabourResults reads them back.
 */
package com.brisabex.waleed.Labours;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.labour.LabourAdapter;
import app.listeners.labour.LabourRecord;

import com.brisabex.waleed.R;

import java.util.ArrayList;

public class ActivityLabours extends AppCompatActivity {
    public RecyclerView laboursView;
    /**
     * onCreate replaces this with the list from the "Labourlist" extra, which is null when that
     * extra is absent.
     */
    public ArrayList<LabourRecord> listlabours = new ArrayList<>();
    public SharedPreferences buPrefs,hoursPrefs,payPrefs;
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labours);
        buPrefs = getSharedPreferences("labour_BU", MODE_PRIVATE);
        hoursPrefs = getSharedPreferences("labour_wrk_hurs", MODE_PRIVATE);
        payPrefs = getSharedPreferences("LabourPay", MODE_PRIVATE);
        laboursView = findViewById(R.id.recycler_labours);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        laboursView.setLayoutManager(layoutManager);
        int count = 0;
        int TotalPay = 0;
        int TotalHours = 0;

        // Each record's result, workHours and pay must be integer strings, because
        // Integer.parseInt throws on anything else. Labour_MainActivity only sends the list when
        // every row's numbers parsed.
        this.listlabours = (ArrayList) getIntent().getExtras().getSerializable("Labourlist");
        if (listlabours != null) {
            // Sums the per-row results. For example, results "8000" and "1200" give a B.U total of
            // 9200. A null list leaves all three totals at 0.
            for (int i = 0; i < listlabours.size(); i++) {
                count = count + Integer.parseInt(listlabours.get(i).result);
            }
        }
        ((TextView)findViewById(R.id.tvData_labours)).setText("B.U ="+count);
        if (listlabours != null) {
            for (int i = 0; i < listlabours.size(); i++) {
                TotalHours = TotalHours + Integer.parseInt(listlabours.get(i).workHours);
            }
        }
        ((TextView)findViewById(R.id.tvData_wrkhr)).setText("WorkHurs ="+TotalHours);

        if (listlabours != null) {
            for (int i = 0; i < listlabours.size(); i++) {
                TotalPay = TotalPay + Integer.parseInt(listlabours.get(i).pay);
            }
        }
        ((TextView)findViewById(R.id.tvData_pay)).setText("Pay = "+TotalPay);
        ((TextView)findViewById(R.id.tvData_pay)).setText("Pay = "+TotalPay);
        laboursView.setAdapter(new LabourAdapter(listlabours));

        // Each total is stored as a string under the file name and key that LabourResults reads.
        // commit writes synchronously before onCreate returns.
        SharedPreferences.Editor editorBu=buPrefs.edit();
        editorBu.putString("laboours", String.valueOf(count));
        editorBu.commit();
        SharedPreferences.Editor editorHurs=hoursPrefs.edit();
        editorHurs.putString("lab_wrkhurs",String.valueOf(TotalHours));
        editorHurs.commit();
        SharedPreferences.Editor editorPrice=payPrefs.edit();
        editorPrice.putString("LabPayKey",String.valueOf(TotalPay));
        editorPrice.commit();

    }

}
