/*
 * Robolectric tests for the labour, machinery and material list screens, each reached as
 * MainActivity, then ui3, then a ui3 button. addRow taps the add button and types into the last
 * row added; a blank row is then removed to check that removed rows drop out of the submission.
 * After submit, the tests check the toast, the totals screen's summary texts, its RecyclerView
 * rows and the saved preferences. They also check that the show-data buttons reopen the stored
 * rows, and that empty or bad input opens no screen and stores nothing.
 */
package com.brisabex.waleed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisabex.waleed.Labours.ActivityLabours;
import com.brisabex.waleed.Labours.LabourResults;
import com.brisabex.waleed.Labours.Labour_MainActivity;
import com.brisabex.waleed.machinery.activit_machine;
import com.brisabex.waleed.machinery.machinery_main;
import com.brisabex.waleed.material.ActivityMaterials;
import com.brisabex.waleed.material.MainMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The labour, machinery and material lists opened from ui3 (BAC screen). */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Field ids in the order addRow fills them: name, pay, work hours, then B.U; the three arrays
     * follow the same order.
     */
    static final int[] LABOUR_FIELDS = {R.id.edit_labour_name, R.id.edit_salry_labour,
            R.id.edit_workhursday_labour, R.id.edit_bu_labour};
    static final int[] MACHINE_FIELDS = {R.id.edit_cricketer_name, R.id.edit_salry,
            R.id.edit_workhursday, R.id.edit_bu};
    static final int[] MATERIAL_FIELDS = {R.id.edit_material_name, R.id.edit_salry_material,
            R.id.edit_workhursday_material, R.id.edit_bu_material};

    /** Main menu -> BAC (ui3) -> the list screen behind the given ui3 button. */
    static <T extends Activity> T openFromUi3(int button, Class<T> expected) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.bac_button).performClick();
        // The main menu's click is popped here, so the ui3 Intent is not confused with later ones.
        ui3 bac = next(menu, ui3.class);
        bac.findViewById(button).performClick();
        return next(bac, expected);
    }

    /** Builds the activity the last click on {@code from} started, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // If the last click started nothing, the Intent is null and the next line fails with a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the add button and types name, pay, hours and B.U into the new (last) row. */
    static View addRow(Activity a, int add, int list, int[] fields, String... values) {
        a.findViewById(add).performClick();
        LinearLayout rows = a.findViewById(list);
        // Every add appends at the end of the container, so the last child is the row just
        // created.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        for (int i = 0; i < fields.length; i++) {
            ((EditText) row.findViewById(fields[i])).setText(values[i]);
        }
        // The row is returned so a test can click its remove icon later.
        return row;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String pref(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
                .getString(key, null);
    }

    static String toast() {
        // The looper runs before the toast is read, so a toast posted by the click is already
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** Lays out the totals screen's RecyclerView and checks each row's name and result cell. */
    static void assertRows(RecyclerView rv, String... nameThenResult) {
        // A RecyclerView creates its child rows only during layout, so without measuring and
        // laying it out the child count would be 0; 2000 pixels of height leaves room for the few
        // rows used here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        // Names and results come in pairs, so four strings mean two rows are expected.
        assertEquals(nameThenResult.length / 2, rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            assertEquals(nameThenResult[2 * i], ((TextView) row.findViewById(R.id.text_labour_name)).getText().toString());
            assertEquals(nameThenResult[2 * i + 1], ((TextView) row.findViewById(R.id.labour_result)).getText().toString());
        }
    }

    @Test
    public void labourListSubmitsTwoRowsSavesTotalsAndShowsThem() {
        Labour_MainActivity main = openFromUi3(R.id.labourasui3, Labour_MainActivity.class);
        addRow(main, R.id.button_add_labours, R.id.layout_list, LABOUR_FIELDS, "Ali", "100", "8", "2");
        // The blank row sits between the two filled rows and is removed before submit; a blank row
        // still present would make the submission fail.
        View blank = addRow(main, R.id.button_add_labours, R.id.layout_list, LABOUR_FIELDS, "", "", "", "");
        addRow(main, R.id.button_add_labours, R.id.layout_list, LABOUR_FIELDS, "Omar", "50", "4", "3");
        blank.findViewById(R.id.image_remove_labour).performClick();

        main.findViewById(R.id.button_submit_list_labour).performClick();
        // The toast shows the number of rows submitted, and the same count is saved under
        // "countsKey".
        assertEquals("2", toast());
        assertEquals("2", pref("labour_count", "countsKey"));

        ActivityLabours totals = next(main, ActivityLabours.class);
        assertEquals("B.U =2200", text(totals, R.id.tvData_labours));   // 100*8*2 + 50*4*3 = 1600 + 600
        assertEquals("WorkHurs =12", text(totals, R.id.tvData_wrkhr));  // 8 + 4
        assertEquals("Pay = 150", text(totals, R.id.tvData_pay));       // 100 + 50
        // Each row's result is pay * hours * B.U: 100 * 8 * 2 = 1600 and 50 * 4 * 3 = 600.
        assertRows(totals.laboursView, "Ali", "1600", "Omar", "600");
        assertEquals("2200", pref("labour_BU", "laboours"));
        assertEquals("12", pref("labour_wrk_hurs", "lab_wrkhurs"));
        assertEquals("150", pref("LabourPay", "LabPayKey"));

        // The show-data button reads the saved totals back into LabourResults, which shows them
        // without labels.
        main.findViewById(R.id.btnShowData_labour).performClick();
        LabourResults results = next(main, LabourResults.class);
        assertEquals("2", text(results, R.id.lburemplyResult));
        assertEquals("150", text(results, R.id.lburPayResult));
        assertEquals("12", text(results, R.id.lbuMaxResult));
        assertEquals("2200", text(results, R.id.lburbuResult));
    }

    @Test
    public void machineryListSubmitsTwoRowsSavesTotalsAndShowsTheHistory() {
        machinery_main main = openFromUi3(R.id.machiassui3, machinery_main.class);
        addRow(main, R.id.button_add, R.id.layout_list, MACHINE_FIELDS, "Crane", "200", "5", "2");
        View blank = addRow(main, R.id.button_add, R.id.layout_list, MACHINE_FIELDS, "", "", "", "");
        addRow(main, R.id.button_add, R.id.layout_list, MACHINE_FIELDS, "Mixer", "30", "10", "1");
        blank.findViewById(R.id.image_remove).performClick();

        main.findViewById(R.id.button_submit_list).performClick();
        activit_machine totals = next(main, activit_machine.class);
        // The totals screen built from the first submit is checked below; the second submit's
        // Intent is only popped.
        main.findViewById(R.id.button_submit_list).performClick();   // a second submit stores the rows once
        next(main, activit_machine.class);
        assertEquals("Machine Expenditures =2300", text(totals, R.id.tvData)); // 5*200*2 + 10*30*1 = 2000 + 300
        assertEquals("Machine Work Hours =15", text(totals, R.id.tvMachine_wrkhurs)); // 5 + 10
        assertEquals("Machine Pay = 230", text(totals, R.id.tvMachine_pay));   // 200 + 30
        // Crane is 5 * 200 * 2 = 2000 and Mixer is 10 * 30 * 1 = 300.
        assertRows(totals.machineView, "Crane", "2000", "Mixer", "300");
        assertEquals("2300", pref("machine_BU", "machnies"));
        assertEquals("15", pref("machine_workhurs", "Machineworkhours"));
        assertEquals("230", pref("MachinePay", "MachinePaykey"));

        main.findViewById(R.id.btnShowDataMachine).performClick();
        activit_machine history = next(main, activit_machine.class);
        assertEquals("Machine Expenditures =2300", text(history, R.id.tvData));
        // The history shows the two rows once; if the second submit had added the rows again, four
        // rows would appear here.
        assertRows(history.machineView, "Crane", "2000", "Mixer", "300");
    }

    @Test
    public void materialListSubmitsTwoRowsSavesTotalsAndShowsTheHistory() {
        MainMaterial main = openFromUi3(R.id.material_est, MainMaterial.class);
        addRow(main, R.id.button_add_material, R.id.layout_list_material, MATERIAL_FIELDS, "Cement", "50", "8", "3");
        View blank = addRow(main, R.id.button_add_material, R.id.layout_list_material, MATERIAL_FIELDS, "", "", "", "");
        addRow(main, R.id.button_add_material, R.id.layout_list_material, MATERIAL_FIELDS, "Sand", "20", "2", "5");
        blank.findViewById(R.id.image_remove_material).performClick();

        main.findViewById(R.id.button_submit_list_material).performClick();
        ActivityMaterials totals = next(main, ActivityMaterials.class);
        main.findViewById(R.id.button_submit_list_material).performClick();   // a second submit stores the rows once
        next(main, ActivityMaterials.class);
        assertEquals("Material Expenditures =1400", text(totals, R.id.tvData_materials)); // 50*8*3 + 20*2*5 = 1200 + 200
        assertEquals("Material Work Hours =10", text(totals, R.id.tvMater_wrkhur));  // 8 + 2
        assertEquals("Material Pay =70", text(totals, R.id.tvMater_pay));            // 50 + 20
        // Cement is 50 * 8 * 3 = 1200 and Sand is 20 * 2 * 5 = 200.
        assertRows(totals.materialsRecycler, "Cement", "1200", "Sand", "200");
        assertEquals("1400", pref("material_BU", "materials"));
        assertEquals("10", pref("material_workhours", "matKeyWrk"));
        assertEquals("70", pref("MaterialPay", "matPayKey"));

        main.findViewById(R.id.btnShowData_material).performClick();
        ActivityMaterials history = next(main, ActivityMaterials.class);
        assertEquals("Material Expenditures =1400", text(history, R.id.tvData_materials));
        // The material history is checked the same way as the machinery history, after two
        // submits.
        assertRows(history.materialsRecycler, "Cement", "1200", "Sand", "200");
    }

    @Test
    public void emptyListsAndEmptyHistoryOpenNothing() {
        // Labour: submit on a fresh screen saves a count of 0 and opens nothing.
        Labour_MainActivity labour = openFromUi3(R.id.labourasui3, Labour_MainActivity.class);
        labour.findViewById(R.id.button_submit_list_labour).performClick();
        assertEquals("Add Labour First!", toast());
        // countPrefs is read from the activity itself; an empty submit still writes a count of
        // "0".
        assertEquals("0", labour.countPrefs.getString("countsKey", null));
        assertNull(shadowOf(labour).getNextStartedActivity());

        machinery_main machine = openFromUi3(R.id.machiassui3, machinery_main.class);
        machine.findViewById(R.id.button_submit_list).performClick();
        assertEquals("Add Machines First!", toast());
        machine.findViewById(R.id.btnShowDataMachine).performClick();
        // With no accepted rows, show data gives a toast instead of opening the history.
        assertEquals("Data not available", toast());
        assertNull(shadowOf(machine).getNextStartedActivity());

        MainMaterial material = openFromUi3(R.id.material_est, MainMaterial.class);
        material.findViewById(R.id.button_submit_list_material).performClick();
        assertEquals("Add Material First!", toast());
        material.findViewById(R.id.btnShowData_material).performClick();
        assertEquals("Data not available", toast());
        // Neither the empty submit nor show data started any screen.
        assertNull(shadowOf(material).getNextStartedActivity());
    }

    @Test
    public void aRowWithAnEmptyOrNonNumericFieldOpensNothing() {
        // A valid first row, then a bad one: an empty name, a non-numeric pay, an empty hours field.
        Labour_MainActivity labour = openFromUi3(R.id.labourasui3, Labour_MainActivity.class);
        addRow(labour, R.id.button_add_labours, R.id.layout_list, LABOUR_FIELDS, "Ali", "100", "8", "2");
        // The name is empty, so the whole submission is rejected even though the first row is
        // valid.
        addRow(labour, R.id.button_add_labours, R.id.layout_list, LABOUR_FIELDS, "", "50", "4", "3");
        labour.findViewById(R.id.button_submit_list_labour).performClick();
        assertEquals("Enter All Details Correctly!", toast());
        assertNull(shadowOf(labour).getNextStartedActivity());

        machinery_main machine = openFromUi3(R.id.machiassui3, machinery_main.class);
        addRow(machine, R.id.button_add, R.id.layout_list, MACHINE_FIELDS, "Crane", "200", "5", "2");
        // A pay of "abc" cannot be parsed as a number, which rejects the submission as an empty
        // field does.
        addRow(machine, R.id.button_add, R.id.layout_list, MACHINE_FIELDS, "Mixer", "abc", "10", "1");
        machine.findViewById(R.id.button_submit_list).performClick();
        assertEquals("Enter All Details Correctly!", toast());
        assertNull(shadowOf(machine).getNextStartedActivity());
        machine.findViewById(R.id.btnShowDataMachine).performClick();   // the rejected rows are not stored
        assertEquals("Data not available", toast());

        MainMaterial material = openFromUi3(R.id.material_est, MainMaterial.class);
        addRow(material, R.id.button_add_material, R.id.layout_list_material, MATERIAL_FIELDS, "Cement", "50", "8", "3");
        // The hours field is empty in the second row only.
        addRow(material, R.id.button_add_material, R.id.layout_list_material, MATERIAL_FIELDS, "Sand", "20", "", "5");
        material.findViewById(R.id.button_submit_list_material).performClick();
        assertEquals("Enter All Details Correctly!", toast());
        assertNull(shadowOf(material).getNextStartedActivity());
        material.findViewById(R.id.btnShowData_material).performClick();
        assertEquals("Data not available", toast());
    }

    /** Submits {@code row} (accepted), then it beside a row with a blank pay, then no rows. */
    static void acceptThenReject(Activity a, int add, int list, int[] fields, int submit, int remove,
                                 Class<? extends Activity> totals, String noRows, String... row) {
        // This row is submitted and accepted, and next() pops the Intent for the totals screen.
        View accepted = addRow(a, add, list, fields, row);
        a.findViewById(submit).performClick();
        next(a, totals);
        // The new row is added beside the accepted one; its empty pay makes the second submit
        // fail.
        View blankPay = addRow(a, add, list, fields, "Stone", "", "2", "5");
        a.findViewById(submit).performClick();
        assertEquals("Enter All Details Correctly!", toast());
        blankPay.findViewById(remove).performClick();
        // With both rows removed, the final submit has no rows, and its toast must equal noRows.
        accepted.findViewById(remove).performClick();
        a.findViewById(submit).performClick();
        assertEquals(noRows, toast());
    }

    @Test
    public void aRejectedSubmitKeepsTheRowsAcceptedBeforeIt() {
        machinery_main machine = openFromUi3(R.id.machiassui3, machinery_main.class);
        acceptThenReject(machine, R.id.button_add, R.id.layout_list, MACHINE_FIELDS, R.id.button_submit_list,
                R.id.image_remove, activit_machine.class, "Add Machines First!", "Crane", "100", "5", "2");
        machine.findViewById(R.id.btnShowDataMachine).performClick();
        // The history keeps only the row accepted first, 100 * 5 * 2 = 1000; the rejected submit
        // added nothing.
        assertRows(next(machine, activit_machine.class).machineView, "Crane", "1000");

        MainMaterial material = openFromUi3(R.id.material_est, MainMaterial.class);
        acceptThenReject(material, R.id.button_add_material, R.id.layout_list_material, MATERIAL_FIELDS,
                R.id.button_submit_list_material, R.id.image_remove_material, ActivityMaterials.class,
                "Add Material First!", "Cement", "20", "3", "4");
        material.findViewById(R.id.btnShowData_material).performClick();
        // Cement is 20 * 3 * 4 = 240, shown once.
        assertRows(next(material, ActivityMaterials.class).materialsRecycler, "Cement", "240");
    }
}
