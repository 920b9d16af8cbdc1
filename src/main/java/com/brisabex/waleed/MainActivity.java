package com.brisabex.waleed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brisabex.calculate_pay;

/**
 * Main menu that newproject opens: each button opens one part of the project.
 */
public class MainActivity extends AppCompatActivity {

    /** The menu's buttons, each opening the screen at the same place in screens. */
    public final int[] buttonIds = {R.id.project_duration, R.id.bac_button, R.id.estimations, R.id.expenses,
            R.id.evm_table, R.id.checks_button, R.id.summary_button, R.id.material_estimation, R.id.calculate_pay};
    /**
     * Must match buttonIds in length and order, because index i of one pairs with index i of the
     * other. A shorter array throws in onCreate.
     */
    public final Class<?>[] screens = {Ui1.class, ui3.class, Ui_2.class, Ui_5.class,
            evmtable.class, checks.class, Summary.class, meterialestimation.class, calculate_pay.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        for (int i = 0; i < buttonIds.length; i++) {
            // Copied into a final local so that each anonymous listener keeps its own screen, not
            // the loop index.
            final Class<?> screen = screens[i];
            findViewById(buttonIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap starts its screen without finishing this one, so Back returns here.
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}
