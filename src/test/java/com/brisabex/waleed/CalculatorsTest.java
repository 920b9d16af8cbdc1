/*
 * Robolectric tests for the material estimation menu and its twelve calculators. Four parallel
 * arrays pair each menu button with its screen, result button and preference file. The calc helper
 * opens a calculator through the menu's own Intent, types the inputs, taps the result button and
 * runs the main looper. It then checks that the dialog text, the saved preference and the toast
 * shown after Ok all match. Expected strings are compared exactly, so they include the float
 * formatting, the units glued on with no space, and the misspellings.
 */
package com.brisabex.waleed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisabex.waleed.newclasses.asphalt;
import com.brisabex.waleed.newclasses.brickss;
import com.brisabex.waleed.newclasses.cements;
import com.brisabex.waleed.newclasses.concretess;
import com.brisabex.waleed.newclasses.damper;
import com.brisabex.waleed.newclasses.materialResults;
import com.brisabex.waleed.newclasses.mortor;
import com.brisabex.waleed.newclasses.paint;
import com.brisabex.waleed.newclasses.piling;
import com.brisabex.waleed.newclasses.plasterss;
import com.brisabex.waleed.newclasses.retaining_wall;
import com.brisabex.waleed.newclasses.steel;
import com.brisabex.waleed.newclasses.tiless;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The material estimation menu, its twelve calculators and the results screen. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Index i in this array and in the next three arrays all describe the same calculator, so the
     * four arrays must be reordered together.
     */
    static final int[] MENU_BUTTONS = {R.id.cementbags, R.id.bricks, R.id.mortorr, R.id.concretee, R.id.steel,
            R.id.plaster, R.id.paint, R.id.tiles, R.id.asphalt, R.id.pling, R.id.dumper, R.id.returningwall};
    static final Class<?>[] SCREENS = {cements.class, brickss.class, mortor.class, concretess.class, steel.class,
            plasterss.class, paint.class, tiless.class, asphalt.class, piling.class, damper.class, retaining_wall.class};
    static final int[] RESULT_BUTTONS = {R.id.cementbtn, R.id.brcikbtn, R.id.mortorres, R.id.concretrul,
            R.id.steelresultonebtn, R.id.plasterresult, R.id.paintresult, R.id.tilesresult, R.id.asphaltresultbtn,
            R.id.pilingresult, R.id.damperresult, R.id.retainingresult};
    /**
     * Preference file names read by prefs(); the last entry is "retaining", not the screen's class
     * name.
     */
    static final String[] FILES = {"cements", "brickss", "mortor", "concretess", "steel", "plasterss", "paint",
            "tiless", "asphalt", "piling", "damper", "retaining"};

    /** Taps a menu button on meterialestimation and starts the screen from the Intent it sends. */
    @SuppressWarnings("unchecked")
    static Activity open(int menuButton) {
        // setup() runs create, start and resume, so the buttons have their listeners before the
        // click.
        meterialestimation menu = Robolectric.buildActivity(meterialestimation.class).setup().get();
        menu.findViewById(menuButton).performClick();
        // This pops the Intent the click started; if the click started nothing it returns null,
        // and the next line fails with a NullPointerException.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        Class<? extends Activity> cls;
        try {
            // The class name comes from the Intent, so the screen that gets built is whatever the
            // menu actually targets, not the class this caller expects.
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Building the screen from the Intent itself passes on any extras the menu put in it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Opens a calculator from the menu, types the (id, text) inputs, taps its result button, and checks the
     * dialog's message, the value saved under file/key, and the toast after Ok.
     */
    static void calc(int menuButton, int resultButton, String file, String key, String message, String okToast,
                     Object... inputs) {
        Activity a = open(menuButton);
        // Inputs alternate between a view id and its text; an odd count would read past the end of
        // the array at i + 1.
        for (int i = 0; i < inputs.length; i += 2) {
            ((EditText) a.findViewById((Integer) inputs[i])).setText((String) inputs[i + 1]);
        }
        a.findViewById(resultButton).performClick();
        // Running the main looper lets posted work finish, so the dialog and the saved value are
        // in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message view is the framework's android.R.id.message, so this reads the
        // exact text passed to setMessage.
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // The stored string must equal the displayed one character for character, including its
        // line breaks.
        assertEquals(message, prefs(file).getString(key, null));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is a fixed prefix plus okToast, for example "Retaining Wall" for the
        // retaining wall screen.
        assertEquals("You have see total calculation of " + okToast, ShadowToast.getTextOfLatestToast());
    }

    static android.content.SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    @Test
    public void materialMenuOpensEachCalculatorAndTheResults() {
        meterialestimation menu = Robolectric.buildActivity(meterialestimation.class).setup().get();
        // Each click's Intent is popped before the next click, so every check sees only the screen
        // its own button opened.
        for (int i = 0; i < MENU_BUTTONS.length; i++) {
            menu.findViewById(MENU_BUTTONS[i]).performClick();
            assertEquals(SCREENS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The results screen is opened from the same menu through its own button, not through an
        // array entry.
        menu.findViewById(R.id.saveMaterial).performClick();
        assertEquals(materialResults.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cementsCost() { // 20 bags * 450 = 9000
        // Float formatting turns 9000 into "9000.0", and "Rs" follows it with no space.
        calc(R.id.cementbags, R.id.cementbtn, "cements", "cementskey", "Cement Result =9000.0Rs", "Cements",
                R.id.cementbag, "20", R.id.cementprice, "450");
    }

    @Test
    public void bricksCount() { // 2 * 3 * 1 * 13 (13.5 as int) * 10 = 780
        calc(R.id.bricks, R.id.brcikbtn, "brickss", "bricksskey", "Bricks Result =780.0", "Bricks",
                R.id.brickslength, "2", R.id.brickswidth, "3", R.id.bricksheight, "1", R.id.brciksprice, "10");
    }

    @Test
    public void mortarVolumeAndRatio() { // 10*5*2 * 25/100 = 25; ratio 1:4 -> cement 25*1/5/1.23 = 4.0650406, sand 25*4/5 = 20
        calc(R.id.mortorr, R.id.mortorres, "mortor", "mortorkey",
                "Mortor Result =25.0Cubic Feet\nCement Ratio =4.0650406\nSand Ratio =20.0", "Mortor",
                R.id.lenth, "10", R.id.width, "5", R.id.height, "2", R.id.factor, "25", R.id.fstrat, "1", R.id.secrat, "4");
    }

    @Test
    public void concreteVolumeAndRatio() { // 5*10*2 * 1.54 = 154; 1:2:4 of 7 -> sand 44, cement 22/1.23 = 17.886179, crush 88
        calc(R.id.concretee, R.id.concretrul, "concretess", "concretesskey",
                "Concretes Result =154.0Cubic Feet Sand =44.0 Cement =17.886179 Crush =88.0", "Concretes",
                R.id.conlenght, "10", R.id.conwid, "5", R.id.conhei, "2", R.id.confrat, "1", R.id.consecrat, "2",
                R.id.conthirdrat, "4");
    }

    @Test
    public void steelBarsWeightAndPrice() {
        // bars 10/0.5 + 1 = 21; cut 3 - 2*0.25 = 2.5; total 52.5; 52.5/40 = 1.3125; dia 9*9 = 81;
        // 81/162.162 = 0.49950048; * 52.5 = 26.223776; * price 2 = 52.44755
        calc(R.id.steel, R.id.steelresultonebtn, "steel", "steelkey",
                "No Of Bars =+21.0 Cutting Length =2.5\n Total Length Bars =52.5 Total 12m Bars =1.3125 \nDia =81.0"
                        + " Diar Results =0.49950048\n Steel in 1Kg =26.223776 Total Price =52.44755", "Steel",
                R.id.length_steel, "10", R.id.spacing_steel, "0.5", R.id.clear_cover, "0.25", R.id.steellength, "3",
                R.id.steeldiamm, "9", R.id.steel_prices, "2");
    }

    @Test
    public void plasterVolumeAndRatio() { // 4*3*1.27*0.5 = 7.62; 1:2 -> cement 7.62/3/1.23 = 2.0650406, sand 7.62*2/3 = 5.08
        calc(R.id.plaster, R.id.plasterresult, "plasterss", "plastersskey",
                "Plasters Result =7.62 Cubic Feet\nCement =2.0650406\nSand =5.08", "Plaster",
                R.id.plalen, "4", R.id.plahei, "3", R.id.plathic, "0.5", R.id.plafstrat, "1", R.id.plasecrat, "2");
    }

    @Test
    public void paintWetAndDry() { // area 10*3 = 30; wet 30/10*2 = 6; dry 30/5*2 = 12
        calc(R.id.paint, R.id.paintresult, "paint", "paintkey", "Paint Wet Area =6.0 Cubic Feet\nDry Area =12.0",
                "Paint", R.id.paintl, "10", R.id.painth, "3", R.id.paintg, "2", R.id.paintwet, "10", R.id.paintdry, "5");
    }

    @Test
    public void tilesCost() { // area 10*10 = 100; tile 3*10 = 30; 100/30 = 3.3, so 4 tiles; * 5 = 20
        // The expected text has no decimal part, unlike the other calculators, so this result is
        // formatted as a whole number.
        calc(R.id.tiles, R.id.tilesresult, "tiless", "tilesskey", "Tiles Result = 20 Cubic Feet", "Tiles",
                R.id.tilesl, "10", R.id.tilesw, "10", R.id.tilestile, "3", R.id.tilestilewidth, "10", R.id.tilesprice, "5");
        // A fresh screen is opened with a zero tile length, and every other field is set to 10.
        Activity a = open(R.id.tiles);
        for (int id : new int[] {R.id.tilesl, R.id.tilesw, R.id.tilestile, R.id.tilestilewidth, R.id.tilesprice}) {
            ((EditText) a.findViewById(id)).setText(id == R.id.tilestile ? "0" : "10");
        }
        a.findViewById(R.id.tilesresult).performClick();
        // A zero side is rejected with a toast instead of producing a result.
        assertEquals("Tile sides must be above 0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asphaltWeightAndDumpers() { // 10*2*1*0.5*2.5 = 25; 25/5 = 5
        calc(R.id.asphalt, R.id.asphaltresultbtn, "asphalt", "asphaltkey",
                "Result of Asphalt =25.0\nTotal Number of Dumper =5.0Cubic Feet", "Asphalt",
                R.id.asphaltl, "10", R.id.asphaltw, "2", R.id.asphalth, "1", R.id.asphaltd, "0.5",
                R.id.asphaltdamper, "5", R.id.densityAsphalt, "2.5");
    }

    @Test
    public void pilingFigures() { // 4*4*0.785 = 12.56; *100 = 1256; /4 = 314
        calc(R.id.pling, R.id.pilingresult, "piling", "pilingkey",
                "Piling Diameter Result =12.56 Cubic Feet\nDepth Result =1256.0\nT.M Dime =314.0", "Pilings",
                R.id.pilingdiam, "4", R.id.pilingdep, "100", R.id.pilingtm, "4");
    }

    @Test
    public void dumperLoads() { // 10*4*1*1.5 = 60; 60/6 = 10
        calc(R.id.dumper, R.id.damperresult, "damper", "damperkey", "Damper Result =60.0Cubic Feet\nDumper Volueme =10.0",
                "Dumper", R.id.damplen, "10", R.id.dampwid, "4", R.id.damphei, "1", R.id.dampvol, "6",
                R.id.factorDumper, "1.5");
    }

    @Test
    public void retainingWallVolume() { // base 10*4*0.5 = 20; wall (2+1)/2*4*10 = 60; total 80
        retainingWall();
    }

    /**
     * This is a separate static helper so that materialResultsShowsTheSavedResults can run the
     * same calculation to fill its preference.
     */
    static void retainingWall() {
        calc(R.id.returningwall, R.id.retainingresult, "retaining", "retainingkey",
                "Retaining Wall Result =80.0Cubic Feet\nBase =20.0\nWall =60.0", "Retaining Wall",
                R.id.retainb, "10", R.id.retainbw, "4", R.id.retainslabe, "0.5", R.id.retaininglower, "2",
                R.id.retainingwallwidth, "1", R.id.retainingheight, "4", R.id.lengthretaning, "10");
    }

    @Test
    public void emptyFieldsGiveAToastAndSaveNothing() {
        // The wording differs from screen to screen, and index 6 ends with a space, so each
        // screen's toast is compared with its own entry.
        String[] toasts = {"Please Fill all the Field", "Fill all the fields", "Fill all the field", "Fill all the fields",
                "Fill all the fields", "Fill all the fields", "Fill all the field ", "Fill all the fields",
                "Fill all the fields", "Fill all the fields", "Fill all the field", "Fill all the fields"};
        for (int i = 0; i < MENU_BUTTONS.length; i++) {
            Activity a = open(MENU_BUTTONS[i]);
            // The result button is tapped without typing anything, so every field is empty.
            a.findViewById(RESULT_BUTTONS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(FILES[i], toasts[i], ShadowToast.getTextOfLatestToast());
            // getAll() being empty shows that a failed parse writes no key at all.
            assertTrue(FILES[i], prefs(FILES[i]).getAll().isEmpty());
        }
        // None of the twelve empty submissions opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void materialResultsShowsTheSavedResults() {
        // Both calculations run first within this test, so their preferences hold results before
        // the results screen is built.
        cementsCost();
        retainingWall();
        // open() works with any menu button, including this one, which starts materialResults.
        materialResults r = (materialResults) open(R.id.saveMaterial);
        assertEquals("Cement Result =9000.0Rs", r.cementResult.getText().toString());
        assertEquals("Retaining Wall Result =80.0Cubic Feet\nBase =20.0\nWall =60.0", r.retainingResult.getText().toString());
        assertEquals("", r.bricksResult.getText().toString()); // never run: empty line
    }
}
