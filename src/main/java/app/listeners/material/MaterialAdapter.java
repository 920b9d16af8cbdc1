/*
 * Binds a caller-owned list of MaterialEntry objects into the row holders of LabourAdapter,
 * putting each entry's five strings into the holder's five text views. Both binding and the item
 * count read only the materials list.
 */
package app.listeners.material;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.labour.LabourAdapter;

import java.util.ArrayList;

/**
 * Shows MaterialEntry entries in LabourAdapter's row_labour rows: budgetUnit in the budget cell and
 * expenditure in the result cell.
 */
public class MaterialAdapter extends LabourAdapter {
    /**
     * This is the caller's list itself, not a copy, so later changes to it show up on the next
     * bind or count.
     */
    public ArrayList<MaterialEntry> materials;

    public MaterialAdapter(ArrayList<MaterialEntry> materialEntries) {
        super(null);
        materials = materialEntries;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast only succeeds for LabourViewHolder; a holder of any other type throws
        // ClassCastException.
        LabourViewHolder holder = (LabourViewHolder) viewHolder;
        MaterialEntry material = materials.get(position);

        holder.nameText.setText(material.name);
        // The entry fields are Strings, so setText shows them as plain text and never treats them
        // as resource ids.
        holder.payText.setText(material.pay);
        holder.workHoursText.setText(material.workHours);
        holder.budgetText.setText(material.budgetUnit);
        holder.resultText.setText(material.expenditure);
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }
}
