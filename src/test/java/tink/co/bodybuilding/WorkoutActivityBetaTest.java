/*
 * Checks WorkoutActivityBeta through Robolectric: edit mode with its switches and spinner, how
 * choices persist in the APP_PREFERENCES SharedPreferences, which day panels each split shows, and
 * which activity and split_id a day click starts. Views are found by resource name, built from a
 * day number plus an ITEMS suffix; day 4 with "4_1", for example, gives switch_wob_44_1. The
 * preferences outlive each activity, so calling start() a second time in one test acts as a
 * restart that reads what the first activity saved.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityBetaTest {

    /**
     * Seven suffixes for each of five days make the 35 switches, flags and rows.
     */
    static final String[] ITEMS = {"1", "2", "3", "4_1", "4_2", "5", "6"};
    /**
     * The five workout days come first, then the four OFP days, and shownPanels reads the panels
     * in this order.
     */
    static final int[] PANELS = {R.id.first_day, R.id.second_day, R.id.third_day, R.id.fourth_day,
            R.id.fifth_day, R.id.ofp_1_day, R.id.ofp_2_day, R.id.ofp_3_day, R.id.ofp_4_day};
    /** Panels shown for each default_tab 0-5, in PANELS order: 2, 3, 4, 5 days, one day, the OFP days. */
    static final String[] SHOWN = {"110000000", "111000000", "111100000", "111110000", "100000000", "000001111"};

    /**
     * Mode 0 is MODE_PRIVATE. The name must match the file the activity writes to, or the
     * assertions read an empty store.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", 0);
    }

    static WorkoutActivityBeta start() {
        // visible() attaches the window, and idle() then runs anything that creation posted,
        // before the test reads any views.
        WorkoutActivityBeta a = Robolectric.buildActivity(WorkoutActivityBeta.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static View view(Activity a, String name) {
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    static boolean shown(Activity a, String name) {
        return view(a, name).getVisibility() == View.VISIBLE;
    }

    static String shownPanels(Activity a) {
        StringBuilder s = new StringBuilder();
        // Builds a nine-character mask to compare with SHOWN; "110000000", for example, means only
        // the first and second days are visible.
        for (int id : PANELS) s.append(a.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        return s.toString();
    }

    @Test
    public void editSwitchSaveRestartThenOpenDay() {
        WorkoutActivityBeta a = start();
        // Outside edit mode the spinner and the switches are hidden. After save, the row of
        // wob_11, which was switched on, stays visible and the untouched wob_12 row is hidden.
        assertFalse(shown(a, "ll_spinner"));
        assertFalse(shown(a, "switch_wob_11"));
        shadowOf(a).clickMenuItem(R.id.edit);
        assertTrue(shown(a, "ll_spinner"));
        assertTrue(shown(a, "switch_wob_56"));
        view(a, "switch_wob_11").performClick();
        shadowOf(a).clickMenuItem(R.id.save);
        assertFalse(shown(a, "ll_spinner"));
        assertFalse(shown(a, "switch_wob_11"));
        assertTrue(shown(a, "ll_wob_11"));
        assertFalse(shown(a, "ll_wob_12"));

        // A second activity reads the saved flag: its image is shown and its switch is checked.
        // first_day then opens SplitActivityDynamic with split_id 1.
        WorkoutActivityBeta b = start();
        assertTrue(shown(b, "muscle_wob_11"));
        assertTrue(((SwitchCompat) view(b, "switch_wob_11")).isChecked());
        b.findViewById(R.id.first_day).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(SplitActivityDynamic.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("split_id", 0));
    }

    /** The spinner stores its position as default_tab and shows that split; a restart shows it again. */
    @Test
    public void splitChoiceGivesItsPanels() {
        // With no default_tab stored, the screen shows SHOWN[0], the two-day split.
        assertEquals("110000000", shownPanels(start()));
        // Going from 5 down to 0 makes each pass select a tab that differs from the one the
        // previous pass stored.
        for (int tab = 5; tab >= 0; tab--) {
            WorkoutActivityBeta a = start();
            shadowOf(a).clickMenuItem(R.id.edit);
            ((Spinner) a.findViewById(R.id.choose_split_beta)).setSelection(tab);
            shadowOf(Looper.getMainLooper()).idle();
            // The default of -1 tells "never written" apart from tab 0.
            assertEquals(tab, prefs().getInt("default_tab", -1));
            assertEquals("tab " + tab, SHOWN[tab], shownPanels(a));
            assertEquals("restart, tab " + tab, SHOWN[tab], shownPanels(start()));
        }
    }

    /** Each of the 35 switches keeps its own wob_ flag and shows its own image and row. */
    @Test
    public void eachSwitchKeepsItsOwnFlag() {
        WorkoutActivityBeta a = start();
        shadowOf(a).clickMenuItem(R.id.edit);
        for (int day = 1; day <= 5; day++) {
            for (String item : ITEMS) {
                String n = day + item;
                view(a, "switch_wob_" + n).performClick();
                assertTrue(n, prefs().getBoolean("wob_" + n, false));
                assertTrue(n, shown(a, "muscle_wob_" + n));
            }
        }
        // The 35 wob_ entries must be the only true booleans in the store; default_tab is an int,
        // so the filter skips it.
        assertEquals(35, prefs().getAll().values().stream().filter(Boolean.TRUE::equals).count());

        WorkoutActivityBeta b = start();
        shadowOf(b).clickMenuItem(R.id.edit);
        for (int day = 1; day <= 5; day++) {
            for (String item : ITEMS) {
                String n = day + item;
                assertTrue(n, ((SwitchCompat) view(b, "switch_wob_" + n)).isChecked());
                // Turning a switch off clears its flag and hides its image, but while editing its
                // row stays visible.
                view(b, "switch_wob_" + n).performClick();
                assertFalse(n, prefs().getBoolean("wob_" + n, true));
                assertFalse(n, shown(b, "muscle_wob_" + n));
                assertTrue(n, shown(b, "ll_wob_" + n));
            }
        }
        // After save, every row whose flag is off is hidden.
        shadowOf(b).clickMenuItem(R.id.save);
        for (int day = 1; day <= 5; day++) {
            for (String item : ITEMS) assertFalse(shown(b, "ll_wob_" + day + item));
        }
    }

    /** Days 1-5 open the workout day with split_id 1-5, the OFP days SplitOFPActivity with 61-64. */
    @Test
    public void daysOpenTheirWorkout() {
        // commit() writes synchronously, so start() sees tab 3, the five-day split, where all five
        // day panels are shown.
        prefs().edit().putInt("default_tab", 3).commit();
        WorkoutActivityBeta a = start();
        for (int d = 0; d < 5; d++) {
            a.findViewById(PANELS[d]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // the intent from its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(SplitActivityDynamic.class.getName(), next.getComponent().getClassName());
            assertEquals(d + 1, next.getIntExtra("split_id", 0));
        }
        // Tab 5 is the OFP split, which shows only the four OFP panels.
        prefs().edit().putInt("default_tab", 5).commit();
        WorkoutActivityBeta b = start();
        for (int d = 0; d < 4; d++) {
            b.findViewById(PANELS[5 + d]).performClick();
            Intent next = shadowOf(b).getNextStartedActivity();
            assertEquals(SplitOFPActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(61 + d, next.getIntExtra("split_id", 0));
        }
    }
}
