/*
 * Menu screen that only wires buttons to other screens and holds no data of its own. Eleven
 * buttons get listener objects from app.listeners, each built with this activity. The other two
 * start retaining_wall and materialResults directly with explicit intents. No values are computed,
 * passed as extras or saved here.
 */
package com.brisabex.waleed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.listeners.OpenAsphaltListener;
import app.listeners.OpenBricksListener;
import app.listeners.OpenCementsListener;
import app.listeners.OpenConcreteListener;
import app.listeners.OpenDamperListener;
import app.listeners.OpenMortarListener;
import app.listeners.OpenPaintListener;
import app.listeners.OpenPilingListener;
import app.listeners.OpenPlasterListener;
import app.listeners.OpenSteelListener;
import app.listeners.OpenTilesListener;

import com.brisabex.waleed.newclasses.materialResults;
import com.brisabex.waleed.newclasses.retaining_wall;

//material estmation activity
public class meterialestimation extends AppCompatActivity {
    /**
     * Thirteen buttons, each bound in onCreate. Field names and layout IDs differ in places, for
     * example mortor maps to R.id.mortorr.
     */
    public Button cementBags, bricks,mortor,concrete,steel,plaster,paint,tiles,asphalt,pling,dumper,returningwall,saveMaterial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meterialestimation);

        // If an ID is missing from activity_meterialestimation, findViewById returns null and the
        // setOnClickListener call below throws.
        cementBags = findViewById(R.id.cementbags);
        bricks = findViewById(R.id.bricks);
        mortor = findViewById(R.id.mortorr);
        concrete = findViewById(R.id.concretee);
        steel = findViewById(R.id.steel);
        plaster = findViewById(R.id.plaster);
        paint = findViewById(R.id.paint);
        tiles = findViewById(R.id.tiles);
        asphalt = findViewById(R.id.asphalt);
        pling = findViewById(R.id.pling);
        dumper = findViewById(R.id.dumper);
        returningwall = findViewById(R.id.returningwall);
        saveMaterial = findViewById(R.id.saveMaterial);


        // Each listener gets this activity instance, which it can use as a Context. What happens
        // on click is decided inside those listener classes.
        cementBags.setOnClickListener(new OpenCementsListener(this));
        bricks.setOnClickListener(new OpenBricksListener(this));
        mortor.setOnClickListener(new OpenMortarListener(this));
        concrete.setOnClickListener(new OpenConcreteListener(this));
        steel.setOnClickListener(new OpenSteelListener(this));
        plaster.setOnClickListener(new OpenPlasterListener(this));
        paint.setOnClickListener(new OpenPaintListener(this));
        tiles.setOnClickListener(new OpenTilesListener(this));
        asphalt.setOnClickListener(new OpenAsphaltListener(this));
        pling.setOnClickListener(new OpenPilingListener(this));
        dumper.setOnClickListener(new OpenDamperListener(this));
        // The intent carries no extras, so retaining_wall starts with no input from this screen.
        returningwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(meterialestimation.this, retaining_wall.class);
                startActivity(i);
            }
        });

        // Despite its name, saveMaterial stores nothing and only starts materialResults.
        saveMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(meterialestimation.this, materialResults.class);
                startActivity(i);
            }
        });




    }
}
