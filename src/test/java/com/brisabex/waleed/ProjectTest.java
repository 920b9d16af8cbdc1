/*
 * Robolectric tests that reach each calculation screen through the main menu, seed its inputs in
 * SharedPreferences files, fill fields, pick dates and tap buttons, then check the resulting text,
 * toasts, dialogs and saved values. Shared helpers build the menu, follow the Intent it records,
 * answer date pickers and drain the main looper so clicks and dialogs have taken effect before
 * each assert. Values one screen saves, such as working days, BAC and the schedule percentage, are
 * read by others, so most tests write those values first and open only the screen under test.
 */
package com.brisabex.waleed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Duration and budget, BAC, expenses, EVM table, checks and summary. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {
    /**
     * Toast text shown after a successful duration or EVM calculation, checked in three tests.
     */
    static final String OK_TOAST = "You see the total days of your project";

    /**
     * Every helper goes through the application's private preference file of the given name, so
     * values written here are what a screen reads when it starts.
     */
    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }
    /**
     * Returns null for a key never written; the tests use this to show that a rejected calculation
     * saved nothing.
     */
    static String saved(String file, String key) { return prefs(file).getString(key, null); }

    /**
     * commit writes synchronously, so the value is in place before the next screen is built.
     */
    static void save(String file, String key, String value) { prefs(file).edit().putString(key, value).commit(); }

    /**
     * Seeds the three budget parts whose sum the screens show as BAC; file and key names must
     * match what the screens read, character for character.
     */
    static void saveBudgets(String labour, String material, String machine) {
        save("labour_BU", "laboours", labour);
        save("material_BU", "materials", material);
        save("machine_BU", "machnies", machine);
    }

    /** Taps the main menu's button and starts the screen from the Intent it sends. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        // setup() runs create, start and resume, so the menu's buttons exist and have their
        // listeners.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(button).performClick();
        // Robolectric only records the started Intent, so the target screen is built from it here,
        // keeping whatever the menu put in it.
        return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** Picks two days of January 2024 with the two date buttons' pickers. */
    static void pickDates(Activity a, int startButton, int startDay, int endButton, int endDay) {
        // Each pair is a button id and a day of the month; the start date is always picked before
        // the end date.
        for (int[] pick : new int[][] {{startButton, startDay}, {endButton, endDay}}) {
            a.findViewById(pick[0]).performClick();
            // The click opens a DatePickerDialog, taken as the latest dialog Robolectric has seen.
            DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The month is zero-based, so 0 is January.
            p.updateDate(2024, 0, pick[1]);
            p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the queued date callback before the next button is clicked.
            idle();
        }
    }

    static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    /**
     * Draining after the click lets toasts and dialogs posted by the handler exist before the
     * asserts read them.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Joins the views' texts with '|' so one assertEquals checks a whole row of results; at least
     * one id is needed, since ids[0] is read first.
     */
    static String texts(Activity a, int... ids) {
        StringBuilder b = new StringBuilder(text(a, ids[0]));
        for (int i = 1; i < ids.length; i++) b.append('|').append(text(a, ids[i]));
        return b.toString();
    }

    /**
     * Under Robolectric's paused looper, queued main-thread work runs only when the looper is
     * idled.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Reads the latest AlertDialog's message, closes it with its positive button, drains the
     * looper and returns the message.
     */
    static String okDialog() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    @Test
    public void projectDurationSavesWorkingDaysBudgetAndDates() {
        Ui1 ui = open(R.id.project_duration, Ui1.class);
        type(ui, R.id.projectBudget_Ui, "5000");
        // End day 1 before start day 21 gives a reversed range, which the screen rejects.
        pickDates(ui, R.id.bt_strt, 21, R.id.bt_end, 1);
        tap(ui, R.id.bt_calculate);
        assertEquals("Project date should not be larger than Today date", ShadowToast.getTextOfLatestToast());
        // On the rejected attempt neither working days nor budget is written.
        assertNull(saved("MyUserPrefs", "name"));
        assertNull(saved("projectBudget", "projects"));

        pickDates(ui, R.id.bt_strt, 1, R.id.bt_end, 21);
        tap(ui, R.id.bt_calculate);
        // 1/1 to 21/1 is 20 days; holiday rule 1 removes 20 / 7 = 2, leaving 18.
        assertEquals("Total Days =20\nTotal Days =20Total Months =0Total Years =0\nwith holydays =18", okDialog());
        assertEquals(OK_TOAST, ShadowToast.getTextOfLatestToast());
        // On success four separate files hold working days, budget and both dates, the dates as
        // day/month/year without zero padding.
        assertEquals("18 5000 1/1/2024 21/1/2024", saved("MyUserPrefs", "name") + " " + saved("projectBudget", "projects")
                + " " + saved("startProject", "strt") + " " + saved("EndProject", "end"));

        ((Spinner) ui.findViewById(R.id.holyday)).setSelection(1);
        // Recalculating after choosing the spinner's second entry overwrites the saved working
        // days with that rule's result.
        tap(ui, R.id.bt_calculate);
        // Holiday rule 2 removes 20 / 3 = 6, leaving 14.
        assertTrue(okDialog().endsWith("with holydays =14"));
        assertEquals("14", saved("MyUserPrefs", "name"));
    }

    @Test
    public void bacRefreshShowsBacAndBudgetAndResultWhatRemains() {
        // Machinery is left unsaved so the first refresh finds one of the three parts missing.
        save("labour_BU", "laboours", "1000");
        save("material_BU", "materials", "250");
        save("projectBudget", "projects", "5000");
        ui3 ui = open(R.id.bac_button, ui3.class);
        // Refresh rereads the saved parts on each tap, which is how the second tap sees the
        // machinery value written after the screen opened.
        tap(ui, R.id.refresh);
        assertEquals("BAC Not Called", text(ui, R.id.bdcompui3));   // no machinery budget yet

        save("machine_BU", "machnies", "500.5");
        tap(ui, R.id.refresh);
        // 1000 + 500.5 + 250 = 1750.5
        assertEquals("BAC =1750.5|Total Budget =5000", texts(ui, R.id.bdcompui3, R.id.tpbudget));
        // Result subtracts BAC from the total budget and shows the figure both in the view and as
        // a toast.
        tap(ui, R.id.ui3result);
        // 5000 - 1750.5 = 3249.5
        assertEquals("Result =3249.5", text(ui, R.id.resultUi3s));
        assertEquals("3249.5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expensesShowCostSplitByDurationAndSaveBacPlusIt() {
        saveBudgets("1000", "250", "500");
        // The saved percentage 40 splits both cost and units into done and remaining parts.
        save("durations", "duration_key", "40");
        Ui_5 ui = open(R.id.expenses, Ui_5.class);
        // Only the price is typed, so the first tap meets an empty field and must not save BAC.
        type(ui, R.id.price_units, "50");
        tap(ui, R.id.ui5_calculate);
        assertEquals("Fill all the Empty Fields", ShadowToast.getTextOfLatestToast());
        assertNull(saved("BAC", "bacojama"));

        type(ui, R.id.expencess, "20");
        tap(ui, R.id.ui5_calculate);
        // 50 * 20 = 1000; actual 1000 * 40 / 100 = 400, remaining 600; units 40 * 20 / 100 = 8, remaining 12;
        // BAC 1000 + 250 + 500 + 1000.
        assertEquals("Total Rs =1000.0|Actual Cost =400.0|Remaining Cost =600.0|Actual Unit =8.0|Remaining Unit =12.0"
                + "|BAC =2750.0", texts(ui, R.id.total_rs, R.id.actual_cost, R.id.remaining_cost, R.id.actual_unit,
                        R.id.remaining_unit, R.id.bac_plus));
        // BAC is saved in double form, with its trailing .0.
        assertEquals("2750.0", saved("BAC", "bacojama"));
    }

    @Test
    public void evmTableGivesPlannedValueAndBothIndexSets() {
        saveBudgets("600", "300", "100");   // BAC 1000
        // Working days of the plan, the divisor for both the planned and the elapsed percentage.
        save("MyUserPrefs", "name", "52");
        evmtable ui = open(R.id.evm_table, evmtable.class);

        pickDates(ui, R.id.planstartdate, 1, R.id.planenddate, 31);
        tap(ui, R.id.planingresult);
        // 30 days, holiday rule 1: 30 - 30 / 7 = 26; 26 / 52 * 100 = 50; 50% of 1000 = 500.
        assertEquals("50.0", text(ui, R.id.plancompltetxt));
        // The planned value shows without decimals while the percentage keeps its .0.
        assertEquals("500", text(ui, R.id.planvaluecost));
        assertEquals("Total Days =30\nHolidays Result =26.0\n  Original Duration =52\n EVM Table Date =26.0\nBAC =1000",
                okDialog());
        assertEquals(OK_TOAST, ShadowToast.getTextOfLatestToast());

        // Second section: elapsed days give the schedule percentage and site work over total work
        // gives the work percentage, each feeding its own row of indices.
        pickDates(ui, R.id.durationstart, 1, R.id.durationend, 16);
        type(ui, R.id.edtworkdoneatsite, "60");
        type(ui, R.id.edttotalwork, "120");
        tap(ui, R.id.durationResult);
        // 15 days: 15 - 2 = 13, 13 / 52 = 25%: EV = AC = 250, EAC = 250 * 100 / 25 = 1000, ETC = 1000 - 250,
        // VAC = CV = 0, SV = 250 - 500, SPI = 250 / 500.
        assertEquals("SPI =0.5|CPI =1|Earned Value =250|Actula Cost =250|EAC =1000|ETC =750|VAC =0|CV =0|SV =-250|BAC =1000",
                texts(ui, R.id.spitxt, R.id.cpitxt, R.id.evtxt, R.id.actulcosttxt, R.id.eactxt, R.id.etctxt,
                        R.id.vactxt, R.id.cvtxt, R.id.stxt, R.id.bactxt));
        // Work 60 / 120 = 50%: EV = 500, AC = 250, EAC = 25000 / 50 = 500, ETC = 500 - 250, VAC = 1000 - 500,
        // CV = 500 - 250, SV = 500 - 500, SPI = 500 / 500, CPI = 500 / 250.
        assertEquals("SPI =1|CPI =2|Earned Value =500|Actula Cost =250|EAC =500|ETC =250|VAC =500|CV =250|SV =0|BAC =1000",
                texts(ui, R.id.spitxt2, R.id.cpitxt2, R.id.evtxt2, R.id.actxt2, R.id.eactxt2, R.id.etctxt2,
                        R.id.vactxt2, R.id.cvtxt2, R.id.sctxt2, R.id.bactxt2));
        // The schedule percentage is saved under durations, the same file the expenses and summary
        // tests seed.
        assertEquals("25", saved("durations", "duration_key"));
        assertEquals("Total Days =15Total Months =0Total Years =0\nPercentage =25.0%\nHolidays Result =13\n"
                + "Work Percent =50.0", okDialog());
        assertEquals(OK_TOAST, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evmTableUsesTheHolidayOptionPickedAfterItOpens() {
        saveBudgets("600", "300", "100");   // BAC 1000
        save("MyUserPrefs", "name", "40");
        // The spinner is changed only after the screen is built, so the results show the selection
        // is read when calculating, not at start.
        evmtable ui = open(R.id.evm_table, evmtable.class);
        ((Spinner) ui.findViewById(R.id.holydayevm)).setSelection(1);   // option 2

        pickDates(ui, R.id.planstartdate, 1, R.id.planenddate, 31);
        tap(ui, R.id.planingresult);
        // 30 days, holiday rule 2: 30 - 30 / 3 = 20; 20 / 40 * 100 = 50 (rule 1 would give 26 and 65).
        assertEquals("50.0", text(ui, R.id.plancompltetxt));
        assertTrue(okDialog().contains("Holidays Result =20.0"));

        pickDates(ui, R.id.durationstart, 1, R.id.durationend, 16);
        type(ui, R.id.edtworkdoneatsite, "60");
        type(ui, R.id.edttotalwork, "120");
        tap(ui, R.id.durationResult);
        // 15 days: 15 - 15 / 3 = 10; 10 / 40 = 25% (rule 1 would give 13 and 32.5%).
        assertTrue(okDialog().contains("Percentage =25.0%\nHolidays Result =10\n"));
    }

    @Test
    public void evmTableWorksWhereTheLocaleWritesADecimalComma() {
        // The default locale is kept and restored in finally so later tests in the same JVM do not
        // run under German formatting.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // 600.5 is stored with a dot and must still parse, and 500.25 must show with a dot,
            // although the German default writes decimals with a comma.
            saveBudgets("600.5", "300", "100");   // BAC 1000.5
            save("MyUserPrefs", "name", "52");
            evmtable ui = open(R.id.evm_table, evmtable.class);
            pickDates(ui, R.id.planstartdate, 1, R.id.planenddate, 31);
            tap(ui, R.id.planingresult);
            // 26 / 52 = 50% of 1000.5
            assertEquals("50.0|500.25", texts(ui, R.id.plancompltetxt, R.id.planvaluecost));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void checksGiveBudgetCheckRequiredBudgetAndRequiredLabours() {
        saveBudgets("600", "300", "100");   // BAC 1000
        save("labour_wrk_hurs", "lab_wrkhurs", "200");
        save("material_workhours", "matKeyWrk", "120");
        save("machine_workhurs", "Machineworkhours", "80");
        // Working days 20 is the base for both Required Budget and Required Labours.
        save("MyUserPrefs", "name", "20");
        checks ui = open(R.id.checks_button, checks.class);
        // BAC is shown as soon as the screen opens, from the three saved parts.
        assertEquals("BAC =1000.0", text(ui, R.id.budget_used_activity));
        type(ui, R.id.total_project_budgets_Checks, "3000");
        type(ui, R.id.activity_budget, "1500");
        // Under budget when total minus activity budget is at least BAC; the text shows that
        // difference in both cases.
        tap(ui, R.id.expences_btn);
        // 3000 - 1500 = 1500 >= BAC 1000
        assertEquals("Project is Under Budget = 1500.0", text(ui, R.id.chectktxtResults));
        type(ui, R.id.activity_budget, "2500");
        tap(ui, R.id.expences_btn);
        // 3000 - 2500 = 500, below BAC 1000
        assertEquals("Project is Over Budget = 500.0", text(ui, R.id.chectktxtResults));

        type(ui, R.id.activityLate, "5");
        // Required Budget scales BAC by the late days added to the saved working days.
        tap(ui, R.id.checkbtn);
        // 1000 * (5 + 20) / 20
        assertEquals("Required Budget = 1250.0", text(ui, R.id.chectktxtResults));

        type(ui, R.id.activityDaysDone, "4");
        type(ui, R.id.userBAC, "500");
        type(ui, R.id.actualUnitsChecks, "10");
        type(ui, R.id.activitytime, "6");
        tap(ui, R.id.showResultChecks);
        // 10 * 6 / 20
        assertEquals("Required Labours = 3.0", text(ui, R.id.showResultbtn));
    }

    @Test
    public void summaryShowsEveryFigureAndWritesThePdf() throws IOException {
        // Every value the summary reads is written before it opens, since it fills its views on
        // start, as the last test shows by reopening it.
        save("MyUserPrefs", "name", "30");
        save("projectBudget", "projects", "1000");
        save("durations", "duration_key", "25");
        saveBudgets("100", "250.5", "50");
        // The BAC saved after expenses appears unchanged as After Expense, apart from the BAC
        // summed from the three parts.
        save("BAC", "bacojama", "350.0");
        save("labour_wrk_hurs", "lab_wrkhurs", "200");
        save("LabourPay", "LabPayKey", "1500");
        save("material_workhours", "matKeyWrk", "120");
        save("MaterialPay", "matPayKey", "800");
        save("machine_workhurs", "Machineworkhours", "80");
        save("MachinePay", "MachinePaykey", "600");
        Summary ui = open(R.id.summary_button, Summary.class);

        // BAC 100 + 250.5 + 50; labour done 200 * 25 / 100, remaining 200 - 50; machine done 80 * 25 / 100,
        // remaining 80 - 20; actual units 400 - 400 * 25 / 100 with 400 = 80 + 120 + 200; days passed
        // (int) (25 * 30 / 100 = 7.5), remaining 30 - 7; budget remain 1000 - 400.5.
        assertEquals("BAC =400.5|Labour Work Done =50.0|Remaining Hours =150.0|Machine work Done 20.0"
                + "|Machiner Work Remain =60.0|Actual Units =300.0|Day Pass In Work = 7|Remaining Days = 23"
                + "|Budget Remain =599.5|After Expense =350.0",
                texts(ui, R.id.budeget_used_in_activty, R.id.labour_wrk_done, R.id.time_remaing_hour,
                        R.id.machiner_wrk_done_in_hours, R.id.machinery_wrk_remaing_hour, R.id.actual_units_summary,
                        R.id.day_pass_in_work, R.id.remaing_days, R.id.budget_remain, R.id.after_expenses_budget));

        // Writes MYPDF.pdf under a folder in the app's external files directory.
        tap(ui, R.id.creatpdf);
        File pdf = new File(ui.getExternalFilesDir(null) + "/PDF Practice/MYPDF.pdf");
        assertTrue(pdf.exists());
        // ISO-8859-1 maps each byte to one char, so binary content decodes without error before
        // the header check.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void summaryWithAMissingEarlyValueShowsItsErrorText() {
        // With nothing saved, the duration view shows its error text.
        Summary ui = open(R.id.summary_button, Summary.class);
        assertEquals("Go Back Write Duration", text(ui, R.id.project_durtiaonsui1));

        // Saving only the duration moves the first error to the total budget view; the screen is
        // opened again so it reads the new value.
        save("MyUserPrefs", "name", "30");
        ui = open(R.id.summary_button, Summary.class);
        assertEquals("Write Total Project", text(ui, R.id.totalproject_budgetui1));
    }
}
