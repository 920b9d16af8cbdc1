package app.listeners.rows.machine;

import app.listeners.labour.LabourAdapter;

import java.util.ArrayList;

/**
 * Shows MachineRecord entries, one row_labour layout per record, as LabourAdapter does for labour.
 */
public class MachineAdapter extends LabourAdapter {

    /**
     * The raw cast lets the machine list pass as the base's list; every element is a LabourRecord
     * because MachineRecord extends it.
     */
    @SuppressWarnings("unchecked")
    public MachineAdapter(ArrayList<MachineRecord> machineRecords) {
        // Keeps the caller's list, as LabourAdapter does.
        super((ArrayList) machineRecords);
    }
}
