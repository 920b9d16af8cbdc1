/*
 * Counts the tiles needed to cover a rectangle and prices them, then saves and shows the text. A
 * click parses five whole numbers, so decimal input such as 2.5 fails the parse and shows the
 * fill-fields toast. The areas are formed in long, and a zero tile area stops with its own toast.
 * The count is rounded up before it is multiplied by the price. The text is committed to "tiless"
 * under "tilesskey", read by the results screen, and shown in a dialog that only Ok closes.
 */
package com.brisabex.waleed.newclasses;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.brisabex.waleed.R;

public class tiless extends AppCompatActivity {
    public EditText lengthInput,widthInput,tileInput,tileWidthInput,priceInput;
    public Button resultButton;
    public Spinner unitSpinner;
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiless);
        unitSpinner=(Spinner)findViewById(R.id.tilesu);
        lengthInput=(EditText)findViewById(R.id.tilesl);
        widthInput=(EditText)findViewById(R.id.tilesw);
        tileInput=(EditText)findViewById(R.id.tilestile);
        tileWidthInput=(EditText)findViewById(R.id.tilestilewidth);
        priceInput=(EditText)findViewById(R.id.tilesprice);
        resultButton=(Button)findViewById(R.id.tilesresult);
        preferences=getSharedPreferences("tiless",MODE_PRIVATE);
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each side and the price must fit in an int; only the products below are widened.
                int len,wid,tile,tile_price,tile_wid;
                try {
                    len=Integer.parseInt(lengthInput.getText().toString());
                    wid=Integer.parseInt(widthInput.getText().toString());
                    tile_wid=Integer.parseInt(tileWidthInput.getText().toString());
                    tile_price=Integer.parseInt(priceInput.getText().toString());
                    tile=Integer.parseInt(tileInput.getText().toString());
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Fill all the fields",Toast.LENGTH_SHORT).show();
                    return;
                }
                // long keeps large sides from overflowing.
                long area=(long)len*wid;
                long areaTile=(long)tile_wid*tile;
                // This is checked before dividing, because a zero tile area would make the double
                // division give Infinity or NaN instead of throwing.
                if(areaTile==0){
                    Toast.makeText(getApplicationContext(),"Tile sides must be above 0",Toast.LENGTH_SHORT).show();
                    return;
                }
                // A partial tile counts as a whole one: 100 / 30 gives 4.
                long noTile=(long)Math.ceil((double)area/areaTile);
                // 4 tiles at price 25 give 100, printed with the spinner's unit after it.
                long result=noTile*tile_price;
                String tResult="Tiles Result = "+result+" "+unitSpinner.getSelectedItem().toString();
                SharedPreferences.Editor tileEditor=preferences.edit();
                tileEditor.putString("tilesskey",tResult);
                // The text is committed synchronously, so the results screen shows it when opened
                // next.
                tileEditor.commit();
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(tiless.this);
                alertDialog.setTitle("Calculation of Tiles");
                alertDialog.setMessage(tResult);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(tiless.this,"You have see total calculation of Tiles",Toast.LENGTH_SHORT).show();

                    }
                });
                AlertDialog alert=alertDialog.create();
                alert.show();
            }
        });
    }
}
