/*
 * Shows the latest saved result of each material calculator on one screen. On creation it inflates
 * the layout, binds twelve text views, then for each material opens a private preferences file by
 * name, reads one string key and sets that text on the matching view. The file and key names must
 * match what each calculator writes, such as "mortor" with "mortorkey" or "tiless" with
 * "tilesskey"; if they don't match, that view stays blank. Everything is read once in onCreate, so
 * a result saved while this screen is open appears only when the screen is created again.
 */
package com.brisabex.waleed.newclasses;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.brisabex.waleed.R;

public class materialResults extends AppCompatActivity {
    /**
     * There is one view per material. The IDs keep the layout's own spellings, such as
     * aspahlatResult and morotrResult, so the lookups below must use them unchanged.
     */
    public TextView asphaltResult,bricksResult,cementResult,concreteResult,damperResult,mortorResult,paintResult,pilingResult,plasterResult,retainingResult,steelResult,tilesResult;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_results);
        // The lookups come after setContentView because findViewById has no layout to search
        // before it and would return null.
        asphaltResult=(TextView)findViewById(R.id.aspahlatResult);
        bricksResult=(TextView)findViewById(R.id.bricksResult);
        cementResult=(TextView)findViewById(R.id.cementResults);
        concreteResult=(TextView)findViewById(R.id.concretResult);
        damperResult=(TextView)findViewById(R.id.damperResult);
        mortorResult=(TextView)findViewById(R.id.morotrResult);
        paintResult=(TextView)findViewById(R.id.paintResult);
        pilingResult=(TextView)findViewById(R.id.pilingResults);
        plasterResult=(TextView)findViewById(R.id.plasterResult);
        retainingResult=(TextView)findViewById(R.id.retainingResult);
        steelResult=(TextView)findViewById(R.id.steelResult);
        tilesResult=(TextView)findViewById(R.id.tilesResult);

        // The application context and each activity open the same named preference files, so this
        // reads what the calculator activities wrote. The "" default is returned when a calculator
        // has saved nothing yet.
        SharedPreferences asphaltSharedPreferences=getApplicationContext().getSharedPreferences("asphalt",MODE_PRIVATE);
        String asph=asphaltSharedPreferences.getString("asphaltkey","");
        asphaltResult.setText(asph);
        // The doubled letters in "brickss" and "bricksskey" are part of the lookup, so changing
        // either name reads a different entry and shows nothing.
        SharedPreferences bricksSharedPreferences=getApplicationContext().getSharedPreferences("brickss",MODE_PRIVATE);
        String brick=bricksSharedPreferences.getString("bricksskey","");
        bricksResult.setText(brick);
        SharedPreferences cementSharedPreferences=getApplicationContext().getSharedPreferences("cements",MODE_PRIVATE);
        String cement=cementSharedPreferences.getString("cementskey","");
        cementResult.setText(cement);
        SharedPreferences concreteSharedPreferences=getApplicationContext().getSharedPreferences("concretess",MODE_PRIVATE);
        String concrete=concreteSharedPreferences.getString("concretesskey","");
        concreteResult.setText(concrete);
        SharedPreferences damperSharedPreferences=getApplicationContext().getSharedPreferences("damper",MODE_PRIVATE);
        String damper=damperSharedPreferences.getString("damperkey","");
        damperResult.setText(damper);
        // The mortar screen writes "mortorkey" into this "mortor" file, so this view shows its
        // last result.
        SharedPreferences morterSharedPreferences=getApplicationContext().getSharedPreferences("mortor",MODE_PRIVATE);
        String morter=morterSharedPreferences.getString("mortorkey","");
        mortorResult.setText(morter);
        SharedPreferences paintSharedPreferences=getApplicationContext().getSharedPreferences("paint",MODE_PRIVATE);
        String paint=paintSharedPreferences.getString("paintkey","");
        paintResult.setText(paint);
        SharedPreferences pilingSharedPreferences=getApplicationContext().getSharedPreferences("piling",MODE_PRIVATE);
        String piling=pilingSharedPreferences.getString("pilingkey","");
        pilingResult.setText(piling);
        // This matches the plaster screen's "plasterss" file and "plastersskey" key, double
        // letters included.
        SharedPreferences plasterSharedPreferences=getApplicationContext().getSharedPreferences("plasterss",MODE_PRIVATE);
        String plaster=plasterSharedPreferences.getString("plastersskey","");
        plasterResult.setText(plaster);
        SharedPreferences retainingSharedPreferences=getApplicationContext().getSharedPreferences("retaining",MODE_PRIVATE);
        String retaining=retainingSharedPreferences.getString("retainingkey","");
        retainingResult.setText(retaining);
        SharedPreferences steelSharedPreferences=getApplicationContext().getSharedPreferences("steel",MODE_PRIVATE);
        String steel=steelSharedPreferences.getString("steelkey","");
        steelResult.setText(steel);
        // This matches the tiles screen's "tiless" file and "tilesskey" key.
        SharedPreferences tileSharedPreferences=getApplicationContext().getSharedPreferences("tiless",MODE_PRIVATE);
        String tile=tileSharedPreferences.getString("tilesskey","");
        tilesResult.setText(tile);
    }
}
