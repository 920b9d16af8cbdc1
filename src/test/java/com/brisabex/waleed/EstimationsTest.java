/*
 * Robolectric tests that start from MainActivity, go into the estimations menu or the pay menu,
 * fill in a screen's fields and tap its buttons. They check the text shown, the string saved in
 * preferences, and that a screen opened again restores it. The open helper checks the class in the
 * started Intent before building the screen from that Intent. tap() runs the main looper after
 * each click, so toasts and posted work are done before anything is checked.
 */
package com.brisabex.waleed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brisabex.calculate_pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The estimations, the pay calculators and the extras result screen. */
@RunWith(RobolectricTestRunner.class)
public class EstimationsTest {

    /** Clicks a button on the opener and builds the screen from the Intent it started. */
    static <T extends Activity> T open(Activity from, int button, Class<T> expected) {
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names first means a wrong target fails with both names, instead of a
        // cast error after the screen is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so anything restored in those
        // steps is already on screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static Activity mainMenu() {
        // A fresh main menu is built for every call, so helpers never share a menu instance.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Ui_2 estimationsMenu() {
        return open(mainMenu(), R.id.estimations, Ui_2.class);
    }

    static calculate_pay payMenu() {
        return open(mainMenu(), R.id.calculate_pay, calculate_pay.class);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Clicks made with tap() are followed by a looper run, but open() clicks are not, because
        // open() only needs the Intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(String name) {
        // Reads the same application-wide preference file that the screens write, by file name.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void estimationsMenuOpensItsThreeScreens() {
        Ui_2 menu = estimationsMenu();
        // Each open() pops only the Intent from its own click, so the three calls on one menu
        // check separate buttons.
        open(menu, R.id.labour_estimation, labour_required.class);
        open(menu, R.id.days_estimation, days_estimationss.class);
        open(menu, R.id.worker_estimation, workers_estimationss.class);
    }

    @Test
    public void labourEstimationComputesSavesAndRestores() {
        Ui_2 menu = estimationsMenu();
        labour_required screen = open(menu, R.id.labour_estimation, labour_required.class);
        type(screen, R.id.labour_requird, "5");
        type(screen, R.id.qun_site, "7");
        type(screen, R.id.spec_quntity, "2");
        type(screen, R.id.materialRequired, "100");
        type(screen, R.id.productivty, "4");
        type(screen, R.id.acivityDuration, "5");
        // All six fields are filled, so the whole-number check and the decimal check both pass.
        tap(screen, R.id.labourShowResult);
        // (5*7)/2 = 35/2 = 17 (int); 100/4 = 25.0; 25.0/5 = 5.0
        String expected = "Labour Estimation =17\nTotal Required Labour = 25.0\nTotal Labour Required/Day = 5.0";
        assertEquals(expected, shown(screen, R.id.labourResults2));

        // The save button stores the text currently shown, not a new calculation.
        tap(screen, R.id.lastSave);
        assertEquals("Data saved", ShadowToast.getTextOfLatestToast());
        assertEquals(expected, prefs("LabourRequired").getString("LabourRequiredKey", null));

        // A new instance opened from the same menu shows the saved text, so the screen restores it
        // when it starts.
        labour_required reopened = open(menu, R.id.labour_estimation, labour_required.class);
        assertEquals(expected, shown(reopened, R.id.labourResults2));
    }

    @Test
    public void labourEstimationEmptyFieldsGiveToastAndShowNothing() {
        labour_required screen = open(estimationsMenu(), R.id.labour_estimation, labour_required.class);
        // With every field empty, the first check fails and the result view stays empty.
        tap(screen, R.id.labourShowResult);
        assertEquals("Please fill all the Empty fields", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(screen, R.id.labourResults2));

        // Whole-number fields filled, decimal fields left empty: the second check stops it.
        type(screen, R.id.labour_requird, "5");
        type(screen, R.id.qun_site, "7");
        type(screen, R.id.spec_quntity, "2");
        tap(screen, R.id.labourShowResult);
        assertEquals("Fill all Field", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(screen, R.id.labourResults2));

        // The decimal fields are still empty here, so this toast shows that the zero check on spec
        // quantity runs before the decimal fields are checked.
        type(screen, R.id.spec_quntity, "0");
        tap(screen, R.id.labourShowResult);
        assertEquals("Spec quantity must be above 0", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(screen, R.id.labourResults2));
    }

    @Test
    public void daysEstimationComputesSavesRestoresAndNewProjectClearsIt() {
        Ui_2 menu = estimationsMenu();
        days_estimationss screen = open(menu, R.id.days_estimation, days_estimationss.class);
        type(screen, R.id.workers, "10");
        type(screen, R.id.activity_days, "5");
        type(screen, R.id.work_done, "3");
        // The first button shows only the bare total, 10 * 5 * 3 = 150, with no label.
        tap(screen, R.id.worker_estimate);
        assertEquals("150", shown(screen, R.id.workertxt));   // total work 10*5*3
        type(screen, R.id.worker_done_work, "5");
        type(screen, R.id.more_worker_add, "3");
        // The second button works from the total the first button computed, so the buttons must be
        // tapped in this order.
        tap(screen, R.id.worker_estimate_incresed);
        // 150 / (5*3) = 10
        assertEquals("Days Required =10", shown(screen, R.id.workertxt));

        // Saving stores the "Days Required" text that is on screen at that moment.
        tap(screen, R.id.worker_estimate_save);
        assertEquals("Data saved", ShadowToast.getTextOfLatestToast());
        days_estimationss reopened = open(menu, R.id.days_estimation, days_estimationss.class);
        assertEquals("Days Required =10", shown(reopened, R.id.workertxt));

        newproject start = Robolectric.buildActivity(newproject.class).setup().get();
        // Pressing the new project button on newproject clears the saved days estimate, so the
        // next screen opened starts empty.
        start.findViewById(R.id.newproject).performClick();
        days_estimationss afterNew = open(menu, R.id.days_estimation, days_estimationss.class);
        assertEquals("", shown(afterNew, R.id.workertxt));
    }

    @Test
    public void workersEstimationComputesSavesAndRestores() {
        Ui_2 menu = estimationsMenu();
        workers_estimationss screen = open(menu, R.id.worker_estimation, workers_estimationss.class);
        type(screen, R.id.workers, "10");
        type(screen, R.id.activity_days, "20");
        type(screen, R.id.work_done, "5");
        type(screen, R.id.more_worker_add, "2");
        tap(screen, R.id.worker_estimate);
        // total 10+2 = 12; ((20*10)-(10*5))/12 + 5 = 150/12 + 5 = 12 + 5 = 17 (int)
        String expected = "Total Labours =12\nActivity Complete =17";
        // Integer division drops the fraction: 150 / 12 is 12, not 12.5.
        assertEquals(expected, shown(screen, R.id.estimationResult));

        tap(screen, R.id.worker_estimatesave);
        assertEquals("Data saved", ShadowToast.getTextOfLatestToast());
        assertEquals(expected, prefs("worksharedPrefs").getString("workerEstimate", null));
        workers_estimationss reopened = open(menu, R.id.worker_estimation, workers_estimationss.class);
        assertEquals(expected, shown(reopened, R.id.estimationResult));

        // Both worker fields are zero, which gives a total of 0 and triggers the guard.
        type(reopened, R.id.workers, "0");
        type(reopened, R.id.activity_days, "20");
        type(reopened, R.id.work_done, "5");
        type(reopened, R.id.more_worker_add, "0");
        tap(reopened, R.id.worker_estimate);
        assertEquals("Workers must be above 0", ShadowToast.getTextOfLatestToast());
        // The rejected input leaves the restored result on screen unchanged.
        assertEquals(expected, shown(reopened, R.id.estimationResult));
    }

    @Test
    public void payMenuOpensMonthlyAndHourly() {
        calculate_pay menu = payMenu();
        open(menu, R.id.monthlypay, monthly_pay.class);
        open(menu, R.id.hourlypay, hourllyy.class);
    }

    @Test
    public void monthlyPayComputesSavesAndRestores() {
        calculate_pay menu = payMenu();
        monthly_pay screen = open(menu, R.id.monthlypay, monthly_pay.class);
        type(screen, R.id.pay_per_hour, "50");
        type(screen, R.id.work_done, "8");
        type(screen, R.id.mnth_dayss, "26");
        // All three fields are within their limits, so the product is shown.
        tap(screen, R.id.apply_text_button);
        // 50*8*26 = 10400
        assertEquals("Total Pay of Month =10400", shown(screen, R.id.hourlyResult));

        tap(screen, R.id.save_button);
        assertEquals("Data saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Total Pay of Month =10400", prefs("MonthlyPay").getString("monthlypayKey", null));
        monthly_pay reopened = open(menu, R.id.monthlypay, monthly_pay.class);
        assertEquals("Total Pay of Month =10400", shown(reopened, R.id.hourlyResult));
    }

    @Test
    public void monthlyPayOverTwentyFourHoursOrThirtyOneDaysGivesToastAndShowsNothing() {
        monthly_pay screen = open(payMenu(), R.id.monthlypay, monthly_pay.class);
        type(screen, R.id.pay_per_hour, "50");
        type(screen, R.id.work_done, "25");
        type(screen, R.id.mnth_dayss, "26");
        tap(screen, R.id.apply_text_button);
        // The count shows that exactly one toast came from this click; 25 hours is over the limit
        // of 24.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Work Hours"));
        assertEquals("", shown(screen, R.id.hourlyResult));

        type(screen, R.id.work_done, "8");
        // 32 days is over the limit of 31, so the same "Work Hours" toast appears again and
        // nothing is shown.
        type(screen, R.id.mnth_dayss, "32");
        tap(screen, R.id.apply_text_button);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Work Hours"));
        assertEquals("", shown(screen, R.id.hourlyResult));
    }

    @Test
    public void hourlyPayComputesSavesAndRestores() {
        calculate_pay menu = payMenu();
        hourllyy screen = open(menu, R.id.hourlypay, hourllyy.class);
        type(screen, R.id.work_donehr, "7");
        type(screen, R.id.mnth_daysshr, "20");
        type(screen, R.id.pay_per_hourhrr, "30");
        tap(screen, R.id.apply_text_buttonhrr);
        // 7*20*30 = 4200
        assertEquals("Total Pay of Month =4200", shown(screen, R.id.hourlyResult));

        // The hourly screen saves to its own file and key, separate from the monthly screen's.
        tap(screen, R.id.saved);
        assertEquals("Data saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Total Pay of Month =4200", prefs("hoursName").getString("hoursKey", null));
        hourllyy reopened = open(menu, R.id.hourlypay, hourllyy.class);
        assertEquals("Total Pay of Month =4200", shown(reopened, R.id.hourlyResult));
    }

    @Test
    public void resultScreenShowsTheTwoExtras() {
        // The result screen is built directly with an Intent, skipping any menu; it shows the
        // "first" and "second" extras in two views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), resultUI2.class)
                .putExtra("first", "Planned 40%").putExtra("second", "Actual 35%");
        resultUI2 screen = Robolectric.buildActivity(resultUI2.class, intent).setup().get();
        assertEquals("Planned 40%", shown(screen, R.id.firsttt));
        assertEquals("Actual 35%", shown(screen, R.id.secondd));
    }
}
