/*
 * Shows the activity_calculate_pay layout and wires its two buttons so that each starts a
 * different activity, monthly_pay or hourllyy, through an explicit Intent that carries no extras.
 */
package com.brisabex;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brisabex.waleed.R;
import com.brisabex.waleed.hourllyy;
import com.brisabex.waleed.monthly_pay;

public class calculate_pay extends AppCompatActivity{

    public Button montlh;
    public  Button hour;



    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_pay);

        // The casts assume the monthlypay and hourlypay views in this layout are Buttons; if
        // either id is absent, findViewById returns null and setting its listener below fails.
        montlh = (Button) findViewById(R.id.monthlypay);
        hour = (Button) findViewById(R.id.hourlypay);

         montlh.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // calculate_pay.this is needed because plain this here is the anonymous listener,
                 // not a Context; the current screen stays on the back stack.
                 Intent intent = new Intent(calculate_pay.this, monthly_pay.class);
                 startActivity(intent);


             }
         });


   hour.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {

           Intent intent = new Intent(calculate_pay.this, hourllyy.class);
           startActivity(intent);


       }
   });
        
        
        
        
    }
}
