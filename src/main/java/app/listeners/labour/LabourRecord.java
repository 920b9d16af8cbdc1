/*
 * Holds the display strings for one labour row, which LabourAdapter reads field by field; it
 * implements Serializable, so a record can be passed in a Bundle or Intent.
 */
package app.listeners.labour;

import java.io.Serializable;

public class LabourRecord implements Serializable {
    public String pay;
    public String workHours;
    public String budget;
    public String result;
    public String name;

    public LabourRecord() {
    }
}
