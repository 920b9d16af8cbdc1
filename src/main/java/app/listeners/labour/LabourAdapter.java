/*
 * Feeds a list of LabourRecord entries into a RecyclerView. onCreateViewHolder inflates a
 * row_labour row and caches its five text views in a LabourViewHolder, onBindViewHolder copies the
 * record at a position into those views, and getItemCount reports the list size. The adapter holds
 * the caller's list by reference, so changes made to that list later reach the rows only when the
 * adapter is told to refresh.
 */
package app.listeners.labour;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisabex.waleed.R;

import java.util.ArrayList;

public class LabourAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with its argument, so the rows always come from the
     * list passed in.
     */
    public ArrayList<LabourRecord> labours = new ArrayList<>();

    public LabourAdapter(ArrayList<LabourRecord> labourRecords) {
        labours = labourRecords;



    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the row still
        // takes the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_labour, viewGroup, false);
        return new LabourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns LabourViewHolder instances.
        LabourViewHolder holder = (LabourViewHolder) viewHolder;
        LabourRecord labourR = labours.get(position);

        holder.nameText.setText(labourR.name);
        holder.payText.setText(labourR.pay);
        holder.workHoursText.setText(labourR.workHours);
        holder.budgetText.setText(labourR.budget);
        holder.resultText.setText(labourR.result);
    }

    @Override
    public int getItemCount() {
        return labours.size();
    }

    /**
     * The five view lookups run once per inflated row, and every later bind reuses the cached
     * references.
     */
    public class LabourViewHolder extends RecyclerView.ViewHolder {
        public TextView workHoursText;
        public TextView payText;
        public TextView resultText;
        public TextView budgetText;
        public TextView  nameText;
        public LabourViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_labour_name);
            payText = itemView.findViewById(R.id.tvPay_labour);
            workHoursText = itemView.findViewById(R.id.text_work_hur_labour);
            budgetText = itemView.findViewById(R.id.budgetu_labour);
            resultText = itemView.findViewById(R.id.labour_result);

        }
    }
}
