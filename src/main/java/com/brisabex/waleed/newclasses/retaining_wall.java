/*
 * Sets up the retaining wall screen. It binds seven number fields, a result button and a unit
 * spinner, and opens the "retaining" preferences, which the results screen reads under
 * "retainingkey". It then attaches a RetainingWallClickListener to the button.
 */
package com.brisabex.waleed.newclasses;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import app.common.ui.listeners.RetainingWallClickListener;

import com.brisabex.waleed.R;

public class retaining_wall extends AppCompatActivity {
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retaining_wall);
        final EditText b = (EditText) findViewById(R.id.retainb);
        final EditText bw=(EditText)findViewById(R.id.retainbw);
        final EditText retainslabe=(EditText)findViewById(R.id.retainslabe);
        final EditText rl=(EditText)findViewById(R.id.retaininglower);
        final EditText rw=(EditText)findViewById(R.id.retainingwallwidth);
        final EditText rh=(EditText)findViewById(R.id.retainingheight);
        final EditText rle=(EditText)findViewById(R.id.lengthretaning);
        final Button re=(Button)findViewById(R.id.retainingresult);
        final Spinner ru=(Spinner)findViewById(R.id.retainu);
        preferences=getSharedPreferences("retaining",MODE_PRIVATE);


        // The listener receives this activity and the views in the order b, bw, retainslabe, rl,
        // rw, rh, rle, ru. This order must match its constructor's parameters.
        re.setOnClickListener(new RetainingWallClickListener(retaining_wall.this,b,bw,retainslabe,rl,rw,rh,rle,ru));
    }
}
