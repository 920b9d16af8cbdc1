/*
 * Handles a button press on a dialog tied to evmtable.SecondInfoClick by showing a short toast,
 * using the owner's table field as the toast's context.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.brisabex.waleed.evmtable;

public final class EvmSecondInfoListener implements DialogInterface.OnClickListener {
    public final evmtable.SecondInfoClick owner;


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Toast.makeText(this.owner.table, "You see the total days of your project", Toast.LENGTH_SHORT).show();
    }

    public EvmSecondInfoListener(evmtable.SecondInfoClick owner) {
        this.owner = owner;
    }
}
