/*
 * Robolectric tests of the entry flow: the launcher activity resolved from the manifest, its two
 * buttons, and the main menu's routing to every screen. Each menu click is checked by the class
 * name in the recorded Intent and then by building that screen, so a wrong target or a screen that
 * fails to start both fail. The second test seeds preferences and checks which keys starting a new
 * project removes and which it keeps.
 */
package com.brisabex.waleed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;


import com.brisabex.calculate_pay;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's first screen and the main menu it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher entry, as a device's launcher does. */
    static newproject launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launch Intent as a device launcher would, so a manifest
        // pointing elsewhere fails the assert below.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(newproject.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(newproject.class, launcher).setup().get();
    }

    @Test
    public void resumeProjectOpensTheMainMenuAndEachButtonItsScreen() {
        newproject start = launch();
        // resumeProject is read as a field of the activity, not looked up by id.
        start.resumeProject.performClick();
        Intent menuIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menuIntent.getComponent().getClassName());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, menuIntent).setup().get();
        // The two lists are parallel: button i must open class i, so reordering one without the
        // other breaks the test.
        List<Class<? extends Activity>> expected = Arrays.asList(Ui1.class, ui3.class, Ui_2.class, Ui_5.class, evmtable.class, checks.class,
                Summary.class, meterialestimation.class, calculate_pay.class);
        int[] buttons = {R.id.project_duration, R.id.bac_button, R.id.estimations, R.id.expenses, R.id.evm_table,
                R.id.checks_button, R.id.summary_button, R.id.material_estimation, R.id.calculate_pay};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(expected.get(i).getName(), opened.getComponent().getClassName());
            // The screen itself opens with no missing resource.
            Robolectric.buildActivity(expected.get(i), opened).setup();
        }
    }

    @Test
    public void newProjectClearsTheSavedValuesAndOpensTheMenu() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences budget = context.getSharedPreferences("projectBudget", Context.MODE_PRIVATE);
        // other is a control key that must survive, showing only chosen keys are removed rather
        // than the whole file.
        budget.edit().putString("projects", "5000").putString("other", "kept").commit();
        SharedPreferences machines = context.getSharedPreferences("MachineInfo", Context.MODE_PRIVATE);
        machines.edit().putString("List", "[]").commit();

        newproject start = launch();
        // The click both clears the saved values and opens the main menu, checked in turn below.
        start.newProject.performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertFalse(budget.contains("projects"));
        assertFalse(machines.contains("List"));
        assertTrue(budget.contains("other"));
    }
}
