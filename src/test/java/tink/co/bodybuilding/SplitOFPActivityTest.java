/*
 * Exercises SplitOFPActivity under Robolectric across its four split ids. It covers which form and
 * header text each id shows, and the save flow with its confirm dialogs, preferences and a text
 * log under external storage. It also covers the stopwatch and countdown, driven by the main
 * looper and SystemClock, the exercise help card, and the compact and full view menu items.
 * Helpers open a screen and idle the looper, type into fields, press alert-dialog buttons and
 * rebuild the options menu to read item visibility. The log file is read again after each save, so
 * counts of "[" track entries across visits within one test.
 */
package tink.co.bodybuilding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Job 17: the OFP workout screen, started with split_id 61 to 64. */
@RunWith(RobolectricTestRunner.class)
public class SplitOFPActivityTest {

    /**
     * Builds the screen with the given split_id extra and runs setup(), then idles so delayed
     * posts made during startup have run before the caller inspects views.
     */
    private static SplitOFPActivity open(int splitId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplitOFPActivity.class)
                .putExtra("split_id", splitId);
        SplitOFPActivity activity = Robolectric.buildActivity(SplitOFPActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the paused main looper two seconds, running every task due in that window;
        // tick() is used instead while the stopwatch is running.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The stopwatch reposts itself at once, so the looper never idles: run a few of its turns. */
    private static void tick() {
        // Time is moved forward by SystemClock.sleep in the callers; these turns only let the
        // stopwatch read the clock and redraw.
        for (int i = 0; i < 10; i++) shadowOf(getMainLooper()).runOneTask();
    }

    private static String text(SplitOFPActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(SplitOFPActivity a, int[] ids, String... values) {
        // ids and values pair by index, so values needs at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
    }

    private static void answer(int button) {
        // Presses a button of the most recent AlertDialog, then idles so the work it posts, such
        // as a toast, has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static Menu menu(SplitOFPActivity a) {
        // A fresh RoboMenu is filled through onCreateOptionsMenu on each call, so item visibility
        // reflects the activity's state at that moment.
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        return menu;
    }

    private static String log() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "BodyBuilding/bodybuilding_log.txt");
        // Returns an empty string before the first save, so entry counts start at zero.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /**
     * The four rep fields of split 62's form, in the order the log numbers them 1) to 4).
     */
    private static final int[] FORM_62 = {R.id.ofp_2nd_101r, R.id.ofp_2nd_102r, R.id.ofp_2nd_103r, R.id.ofp_2nd_104r};

    @Test
    public void savingTheFormStoresLogsAndShowsItOncePerVisit() throws Exception {
        SplitOFPActivity a = open(62);
        type(a, FORM_62, "12", "10", "8", "6");

        // Save first opens a confirmation; only the positive button commits.
        shadowOf(a).clickMenuItem(R.id.save);
        answer(AlertDialog.BUTTON_POSITIVE);

        assertEquals(a.getString(R.string.save_toast), ShadowToast.getTextOfLatestToast());
        // Preference keys drop the underscores of the view ids, e.g. field ofp_2nd_101r is stored
        // as ofp2nd101r.
        assertEquals("12", a.getPreferences(0).getString("ofp2nd101r", null));
        assertEquals("6", a.getPreferences(0).getString("ofp2nd104r", null));
        assertTrue(log().contains("1) 12\n2) 10\n3) 8\n4) 6\n"));
        // After a save, the result panel shows the stored values in the _s views, result_txt is
        // hidden and the save item is no longer offered.
        assertEquals(View.VISIBLE, a.findViewById(R.id.result).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.result_txt).getVisibility());
        assertEquals("12", text(a, R.id.ofp_2nd_101r_s));
        assertFalse(menu(a).findItem(R.id.save).isVisible());

        // Back asks again; a second save in the same visit is refused and logs nothing.
        a.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.already_saved_toast), ShadowToast.getTextOfLatestToast());
        // Each entry has one "[" before its date, so splitting on "[" gives entries plus one; here
        // the count is still one.
        assertEquals(1, log().split("\\[").length - 1);
        a.onBackPressed();
        // Neutral closes the screen.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(a.isFinishing());

        // The next visit shows the stored values and may save once more.
        SplitOFPActivity next = open(62);
        assertEquals("10", text(next, R.id.ofp_2nd_102r_s));
        next.onBackPressed();
        // Negative dismisses the back dialog and keeps the screen open.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(next.isFinishing());
        next.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.save_toast), ShadowToast.getTextOfLatestToast());
        // A new visit allows one more save, so a second entry is written.
        assertEquals(2, log().split("\\[").length - 1);
    }

    @Test
    public void eachSplitShowsOnlyItsOwnFormWithItsMusclesAndGoal() {
        // ids[i] pairs with fields[i], a field found only in that split's form; each screen must
        // contain its own field and none of the other three.
        int[] ids = {61, 62, 63, 64};
        int[] fields = {R.id.ofp_1st_301r, R.id.ofp_2nd_101r, R.id.ofp_3rd_101r, R.id.ofp_4th_101r};
        SplitOFPActivity[] screens = new SplitOFPActivity[4];
        for (int i = 0; i < 4; i++) {
            screens[i] = open(ids[i]);
            for (int j = 0; j < 4; j++) {
                if (i == j) assertNotNull(screens[i].findViewById(fields[j]));
                else assertNull(screens[i].findViewById(fields[j]));
            }
            // Every split shows the gain_weight goal, while the muscles text differs, and split 62
            // joins two strings with " / ".
            assertEquals(screens[i].getString(R.string.gain_weight), text(screens[i], R.id.nday_split_goal));
        }
        assertEquals(screens[0].getString(R.string.ofp_1), text(screens[0], R.id.nday_split_muscles));
        assertEquals(screens[0].getString(R.string.ofp_2) + " / " + screens[0].getString(R.string.ofp_3),
                text(screens[1], R.id.nday_split_muscles));
        assertEquals(screens[0].getString(R.string.ofp_4), text(screens[2], R.id.nday_split_muscles));
        assertEquals(screens[0].getString(R.string.ofp_5), text(screens[3], R.id.nday_split_muscles));
    }

    @Test
    public void splitSixtyOneLogsOneEntryWithItsThreeBlocksInOrder() throws Exception {
        SplitOFPActivity a = open(61);
        // Twelve values in three blocks of four: the tens digit names the block and the units
        // digit the row, so any misplaced value shows in the log.
        type(a, new int[] {R.id.ofp_1st_101r, R.id.ofp_1st_102r, R.id.ofp_1st_103r, R.id.ofp_1st_104r,
                R.id.ofp_1st_201r, R.id.ofp_1st_202r, R.id.ofp_1st_203r, R.id.ofp_1st_204r,
                R.id.ofp_1st_301r, R.id.ofp_1st_302r, R.id.ofp_1st_303r, R.id.ofp_1st_304r},
                "11", "12", "13", "14", "21", "22", "23", "24", "31", "32", "33", "34");
        shadowOf(a).clickMenuItem(R.id.save);
        answer(AlertDialog.BUTTON_POSITIVE);

        String name = a.getString(R.string.ofp_1);
        // The exact log is a rule line and the on-screen date in brackets, then one block per
        // section: the ofp_1 name with that section's title, a blank line and four numbered rows.
        // Each block after the first begins with an extra newline.
        assertEquals("_________________________________________\n"
                + "[" + text(a, R.id.tvDate) + "]\n"
                + name + " (" + a.getString(R.string.title_section1) + ")\n\n1) 11\n2) 12\n3) 13\n4) 14\n\n"
                + "\n" + name + " (" + a.getString(R.string.title_section3) + ")\n\n1) 21\n2) 22\n3) 23\n4) 24\n\n"
                + "\n" + name + " (" + a.getString(R.string.title_section4) + ")\n\n1) 31\n2) 32\n3) 33\n4) 34\n\n",
                log());
        assertEquals("34", a.getPreferences(0).getString("ofp1st304r", null));
        assertEquals("21", text(a, R.id.ofp_1st_201r_s));
    }

    @Test
    public void stopwatchStartsPausesAndResumesFromTheBankedTime() {
        SplitOFPActivity a = open(63);
        // The stopwatch is checked only by its leading h:mm:ss text.
        View play = a.findViewById(R.id.workout_play), pause = a.findViewById(R.id.workout_pause);
        play.performClick();
        // SystemClock.sleep advances Robolectric's clock without running tasks; tick() then lets
        // the stopwatch redraw.
        SystemClock.sleep(5000);
        tick();
        assertTrue(text(a, R.id.textTimer).startsWith("0:00:05"));

        pause.performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        // A minute passes while paused, yet the reading must stay at five seconds.
        SystemClock.sleep(60000);
        idle();
        assertTrue(text(a, R.id.textTimer).startsWith("0:00:05"));

        play.performClick();
        SystemClock.sleep(2000);
        tick();
        // Resuming adds new time to the banked five seconds: 5 + 2 = 7.
        assertTrue(text(a, R.id.textTimer).startsWith("0:00:07"));
        pause.performClick();
    }

    @Test
    public void countdownIsSetInThePickerAndRunsToTheEnd() {
        SplitOFPActivity a = open(64);
        // Registers the default notification sound with Robolectric's media player so it can be
        // prepared when the countdown ends; 500 is its duration in milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // sw_switch brings up the countdown display.
        shadowOf(a).clickMenuItem(R.id.sw_switch);
        TextView countdown = (TextView) a.findViewById(R.id.textTimercountdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());

        countdown.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker2)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.numberPicker1)).setValue(5);
        picker.findViewById(R.id.button1).performClick();
        assertEquals("0:01:05", countdown.getText().toString());

        a.findViewById(R.id.workout_play).performClick();
        // Ten seconds of looper time take 1:05 down to 0:55.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0:00:55", countdown.getText().toString());

        // Pause cancels; the picked time shows again.
        a.findViewById(R.id.workout_pause).performClick();
        assertEquals("0:01:05", countdown.getText().toString());

        a.findViewById(R.id.workout_play).performClick();
        // Seventy seconds exceed the 65 picked, so the countdown stops at zero and TimerIsRunning
        // is cleared.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals("0:00:00", countdown.getText().toString());
        assertFalse(a.TimerIsRunning);
    }

    @Test
    public void closingTheScreenStopsTheStopwatchAndTheCountdown() {
        // The controller is kept so the lifecycle can be driven to destroy after the screen
        // finishes.
        ActivityController<SplitOFPActivity> screen = Robolectric.buildActivity(SplitOFPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplitOFPActivity.class).putExtra("split_id", 62)).setup();
        SplitOFPActivity a = screen.get();
        idle();
        a.findViewById(R.id.workout_play).performClick();
        // The stopwatch is started before switching to the countdown, so both timers run before
        // the screen is closed.
        shadowOf(a).clickMenuItem(R.id.sw_switch);
        TextView countdown = (TextView) a.findViewById(R.id.textTimercountdown);
        countdown.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker1)).setValue(5);
        picker.findViewById(R.id.button1).performClick();
        a.findViewById(R.id.workout_play).performClick();
        SystemClock.sleep(1000);
        tick();

        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        tick();
        assertTrue(a.isFinishing());
        // finish() does not run the lifecycle in Robolectric, so pause, stop and destroy are
        // driven here.
        screen.pause().stop().destroy();
        // Readings taken after destroy must not move with more time: one second for the stopwatch,
        // ten for the countdown.
        String shown = text(a, R.id.textTimer), left = countdown.getText().toString();
        SystemClock.sleep(1000);
        tick();
        assertEquals(shown, text(a, R.id.textTimer));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(left, countdown.getText().toString());
    }

    @Test
    public void helpMenuShowsTheTechniqueOfTheChosenExercise() {
        SplitOFPActivity a = open(61);
        View card = a.findViewById(R.id.muscles_help_card);
        assertEquals(View.GONE, card.getVisibility());

        assertTrue(menu(a).findItem(R.id.muscles_item_help).isVisible());
        shadowOf(a).clickMenuItem(R.id.muscles_item_help);
        idle();
        assertEquals(View.VISIBLE, card.getVisibility());
        ((Spinner) a.findViewById(R.id.muscles_spinner)).setSelection(6);
        idle();
        // Idled twice so work posted by tasks of the first round also runs.
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.abs_spinner).getVisibility());
        assertEquals(a.getResources().getStringArray(R.array.abs_technic)[0], text(a, R.id.muscles_guide));
        assertEquals(View.VISIBLE, a.findViewById(R.id.muscles_image).getVisibility());

        a.findViewById(R.id.muscles_item_help_close).performClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void compactAndFullViewSwitch() {
        SplitOFPActivity a = open(62);
        // compact hides split_details and offers all; all reverses this and also hides
        // spacer_split.
        shadowOf(a).clickMenuItem(R.id.compact);
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.split_details).getVisibility());
        assertTrue(menu(a).findItem(R.id.all).isVisible());

        shadowOf(a).clickMenuItem(R.id.all);
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.split_details).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.spacer_split).getVisibility());
        assertTrue(menu(a).findItem(R.id.compact).isVisible());
    }
}
