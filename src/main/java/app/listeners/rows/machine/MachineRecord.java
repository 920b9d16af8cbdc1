package app.listeners.rows.machine;

import app.listeners.labour.LabourRecord;

/**
 * One machine entry; it holds the same display texts as a labour entry (name, pay, workHours,
 * budget, result), so it is shown by the same row layout.
 */
public class MachineRecord extends LabourRecord {
}
