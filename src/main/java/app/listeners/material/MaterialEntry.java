package app.listeners.material;

import java.io.Serializable;

/**
 * One material entry; every field is kept as display text, and Serializable lets it travel in an
 * Intent or Bundle.
 */
public class MaterialEntry implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields changes the serialized form's id.
     */
    public String name;
    public String pay;
    public String workHours;
    public String budgetUnit;
    public String expenditure;
}
