/*
 * Drives the Timers activity through Robolectric and checks what its views show: the stopwatch and
 * countdown texts, the start and pause buttons, the menu items, the colour dialog, the font items
 * and the date picker. Each test builds a fresh activity and then moves ShadowSystemClock and the
 * main looper itself, so every time on screen comes only from the milliseconds passed to tick() or
 * idleFor(). pick() sets the countdown through its number-picker dialog and must run before a
 * countdown is started. Stopwatch strings read H:MM:SS.t and countdown strings H:MM:SS, with the
 * hours not zero-padded.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    /**
     * setup() takes the activity through create, start and resume, so the layout and the options
     * menu exist before any click.
     */
    private Timers open() {
        Timers a = Robolectric.buildActivity(Timers.class).setup().get();
        // Lets the delayed fade-in of the screen and the start button run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    /** The stopwatch re-posts itself at once, so the clock is moved and a few tasks are run by hand. */
    private static void tick(long ms) {
        // The clock moves before any task runs, so the next stopwatch update reads the whole
        // interval; for example, tick(1503) after a start shows 0:00:01.5.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /**
     * Works for any view id, but it throws ClassCastException if the view is not a TextView.
     */
    private static String text(Timers a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicking the countdown text opens the picker, and button1 confirms it. numberPicker3, 2 and
     * 1 carry hours, minutes and seconds, as pick(countdown, 1, 2, 5) giving 1:02:05 shows. The
     * dialog is returned so a caller can check that it closed.
     */
    private static Dialog pick(TextView countdown, int hours, int minutes, int seconds) {
        countdown.performClick();
        // getLatestDialog only finds the picker because the click shows it before performClick
        // returns.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker3)).setValue(hours);
        ((NumberPicker) picker.findViewById(R.id.numberPicker2)).setValue(minutes);
        ((NumberPicker) picker.findViewById(R.id.numberPicker1)).setValue(seconds);
        picker.findViewById(R.id.button1).performClick();
        return picker;
    }

    @Test
    public void stopwatchStartsPausesResumesAndResetsOnLongPress() {
        Timers a = open();
        View start = a.findViewById(R.id.workout_play), pause = a.findViewById(R.id.workout_pause);
        assertEquals(View.VISIBLE, a.findViewById(R.id.relative).getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        // 1503 ms is 1 s plus 503 ms, which shows as one tenth digit: 0:00:01.5.
        tick(1503);
        assertEquals("0:00:01.5", text(a, R.id.textTimer));
        pause.performClick();
        assertEquals(View.GONE, pause.getVisibility());
        // Three seconds pass and the queued tasks run while paused, yet the text stays at 1.5 s,
        // so paused time is not counted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0:00:01.5", text(a, R.id.textTimer));

        start.performClick();
        tick(1000);
        // Resuming adds to the banked time: 1.5 s + 1.0 s gives 0:00:02.5.
        assertEquals("0:00:02.5", text(a, R.id.textTimer));
        // A long press while running zeroes the text but keeps counting, so 404 ms later the text
        // reads 0:00:00.4.
        a.findViewById(R.id.textTimer).performLongClick();
        assertEquals("0:00:00.0", text(a, R.id.textTimer));
        tick(404);
        assertEquals("0:00:00.4", text(a, R.id.textTimer));
    }

    @Test
    public void stopwatchFormatsHoursAndLongPressWhilePausedClearsTheBank() {
        Timers a = open();
        View start = a.findViewById(R.id.workout_play), pause = a.findViewById(R.id.workout_pause);
        start.performClick();
        // 3725407 ms is 3725 s and 407 ms, which is 1 h 2 min 5 s, shown as 1:02:05.4.
        tick(3725407);
        assertEquals("1:02:05.4", text(a, R.id.textTimer));
        // The textTimerstroke view must show the same string as textTimer.
        assertEquals("1:02:05.4", text(a, R.id.textTimerstroke));
        pause.performClick();
        // A long press while paused clears the banked 1:02:05.4, so the next start counts from
        // zero and reaches 0:00:00.3 after 303 ms.
        a.findViewById(R.id.textTimer).performLongClick();
        start.performClick();
        tick(303);
        assertEquals("0:00:00.3", text(a, R.id.textTimer));
    }

    @Test
    public void startingAgainWhileRunningKeepsOneStopwatchAndOneCountdown() {
        Timers a = open();
        View start = a.findViewById(R.id.workout_play), pause = a.findViewById(R.id.workout_pause);
        start.performClick();
        tick(1500);
        // A second start while running must not add a second counter: 1500 ms + 500 ms still reads
        // 0:00:02.0, and one pause then freezes it.
        start.performClick();
        tick(500);
        assertEquals("0:00:02.0", text(a, R.id.textTimer));
        pause.performClick();
        assertEquals("0:00:02.0", text(a, R.id.textTimer));

        // sw_switch swaps the stopwatch text for the countdown text.
        shadowOf(a).clickMenuItem(R.id.sw_switch);
        TextView countdown = (TextView) a.findViewById(R.id.textTimercountdown);
        pick(countdown, 0, 0, 3);
        start.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two starts and one pause must leave no countdown running. Four seconds later the picked
        // 0:00:03 is still shown and TimerIsRunning is false.
        start.performClick();
        pause.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("0:00:03", countdown.getText().toString());
        assertFalse(a.TimerIsRunning);
    }

    @Test
    public void leavingTheScreenStopsTheStopwatchAndTheCountdown() {
        // The controller is kept here so that the test can drive the lifecycle down to destroy.
        ActivityController<Timers> screen = Robolectric.buildActivity(Timers.class).setup();
        Timers a = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View start = a.findViewById(R.id.workout_play);
        start.performClick();
        shadowOf(a).clickMenuItem(R.id.sw_switch);
        TextView countdown = (TextView) a.findViewById(R.id.textTimercountdown);
        pick(countdown, 0, 0, 3);
        start.performClick();
        tick(1000);
        // The texts are captured only after the back press and the whole pause, stop and destroy
        // sequence, so any later change could only come from a task that outlived the screen.
        a.onBackPressed();
        screen.pause().stop().destroy();
        String shown = text(a, R.id.textTimer), left = countdown.getText().toString();
        // Three one-second ticks would move a running stopwatch, so the text must still equal the
        // captured one.
        for (int i = 0; i < 3; i++) tick(1000);
        assertEquals(shown, text(a, R.id.textTimer));
        // Four seconds is longer than the 3 s that was picked, so an unchanged countdown text
        // means no countdown task survived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(left, countdown.getText().toString());
    }

    @Test
    public void countdownIsSetInThePickerAndRunsToTheEnd() {
        Timers a = open();
        // The options menu is inflated into a fresh RoboMenu to read item visibility. In stopwatch
        // mode sw_switch is shown and timer_switch is hidden.
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.sw_switch).isVisible());
        assertFalse(menu.findItem(R.id.timer_switch).isVisible());
        shadowOf(a).clickMenuItem(R.id.sw_switch);
        TextView countdown = (TextView) a.findViewById(R.id.textTimercountdown);
        assertEquals(View.GONE, a.findViewById(R.id.textTimer).getVisibility());
        assertEquals(View.VISIBLE, countdown.getVisibility());

        Dialog picker = pick(countdown, 1, 2, 5);
        assertFalse(picker.isShowing());
        // 1 h 2 min 5 s is stored in timertime as 3725 seconds.
        assertEquals("1:02:05", countdown.getText().toString());
        assertEquals(3725, a.timertime);

        View start = a.findViewById(R.id.workout_play), pause = a.findViewById(R.id.workout_pause);
        start.performClick();
        // While the countdown runs its text is disabled. One second later it reads 1:02:04, and
        // pausing restores the picked 1:02:05 and enables the text again.
        assertFalse(countdown.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1:02:04", countdown.getText().toString());
        pause.performClick();
        assertEquals("1:02:05", countdown.getText().toString());
        assertTrue(countdown.isEnabled());

        // The end rings the default notification sound, vibrates three times and shows 0:00:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The one-element array lets the lambda hand back the shadow of the player that the
        // activity creates.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        pick(countdown, 0, 0, 3);
        start.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("0:00:00", countdown.getText().toString());
        assertFalse(a.TimerIsRunning);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // The pattern is a 0 ms delay followed by three pairs of 300 ms on and 300 ms off.
        assertArrayEquals(new long[] {0, 300, 300, 300, 300, 300, 300},
                shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        // timer_switch brings back the stopwatch text, and a menu inflated afterwards offers
        // sw_switch again.
        shadowOf(a).clickMenuItem(R.id.timer_switch);
        assertEquals(View.VISIBLE, a.findViewById(R.id.textTimer).getVisibility());
        assertEquals(View.GONE, countdown.getVisibility());
        menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.sw_switch).isVisible());
    }

    @Test
    public void eachColourRecoloursTheCardButtonsAndText() {
        Timers a = open();
        int black = a.getResources().getColor(R.color.black), white = a.getResources().getColor(R.color.white);
        // Each row holds the colour's menu id, the expected card colour, the drawable both buttons
        // get, and the text colour. White and gray take black text; every other colour takes
        // white.
        int[][] choices = {
                {R.id.white, R.color.white, R.drawable.white_circle, black},
                {R.id.gray, R.color.white_gray, R.drawable.gray_circle, black},
                {R.id.red, R.color.red, R.drawable.red_circle, white},
                {R.id.dark_blue, R.color.dark_blue, R.drawable.dark_blue_circle, white},
                {R.id.green, R.color.green, R.drawable.green_circle, white},
                {R.id.gray_green, R.color.gray_green, R.drawable.gray_green_circle, white},
                {R.id.blue, R.color.blue, R.drawable.blue_circle, white},
                {R.id.yellow, R.color.yellow, R.drawable.yellow_circle, white},
                {R.id.joker_green, R.color.joker_green, R.drawable.joker_green_circle, white},
                {R.id.joker_purple, R.color.joker_purple, R.drawable.joker_purple_circle, white}};
        CardView card = (CardView) a.findViewById(R.id.workout_timer_card);
        for (int[] c : choices) {
            shadowOf(a).clickMenuItem(R.id.color);
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(c[0]).performClick();
            assertFalse(d.isShowing());
            // The card keeps its background as a ColorStateList, and getDefaultColor reads the
            // plain colour from it.
            assertEquals(a.getResources().getColor(c[1]), card.getCardBackgroundColor().getDefaultColor());
            // getCreatedFromResId names the drawable resource the background was loaded from.
            assertEquals(c[2], shadowOf(a.findViewById(R.id.workout_play).getBackground()).getCreatedFromResId());
            assertEquals(c[2], shadowOf(a.findViewById(R.id.workout_pause).getBackground()).getCreatedFromResId());
            for (int id : new int[] {R.id.textTimer, R.id.textTimercountdown, R.id.tvDate}) {
                assertEquals(c[3], ((TextView) a.findViewById(id)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void fontLargerAndSmallerResizeTheTimersAndTheDateCanBeChanged() {
        Timers a = open();
        TextView timer = (TextView) a.findViewById(R.id.textTimer);
        TextView countdown = (TextView) a.findViewById(R.id.textTimercountdown);
        float size = timer.getTextSize();
        shadowOf(a).clickMenuItem(R.id.fontlarger);
        // getTextSize() reports pixels. fontlarger adds exactly 40 to both timer texts, and
        // fontsmaller takes the 40 back off.
        assertEquals(size + 40, timer.getTextSize(), 0.01);
        assertEquals(size + 40, countdown.getTextSize(), 0.01);
        shadowOf(a).clickMenuItem(R.id.fontsmaller);
        assertEquals(size, timer.getTextSize(), 0.01);
        assertEquals(size, countdown.getTextSize(), 0.01);

        a.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based in updateDate, so 0 is January. The view then shows 15-1-2020
        // with no leading zeros and a trailing space.
        picker.updateDate(2020, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15-1-2020 ", text(a, R.id.tvDate));
    }
}
