/*
 * Runs a workout clock card that switches between a stopwatch and a countdown timer, with one
 * start and one pause button whose action depends on isStopwatch. The stopwatch path uses three
 * values: startTime marks the latest start, timeSwap banks earlier runs, and updateTimerMethod
 * reposts itself on myHandler to redraw their sum. The timer path reads a time from a picker
 * dialog into timertime, then runs a CountDownTimer that rings, vibrates and blinks when it ends.
 * The options menu switches the mode, recolours the card, resizes the digits, and leaves the
 * screen, first showing an interstitial ad unless a stored preference marks ads as paid off. A
 * date line shows day-month-year and can be changed through a date picker dialog.
 */
package tink.co.bodybuilding;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the state of both modes in fields, so the anonymous listeners created in onCreate and the
 * menu handler all read and change the same values.
 */
public class Timers extends ActionBarActivity{

    public RelativeLayout relative;
    public TextView textTimer;
    public TextView textTimerstroke;
    public TextView textTimercountdown;
    private ImageView startButton, pauseButton;
    /**
     * Uptime in milliseconds at the latest start or long-press reset. Subtracting it from the
     * current uptime gives the length of the run in progress.
     */
    private long startTime=0L;
    /**
     * Created with the activity on its thread, so updateTimerMethod runs on the UI thread and may
     * write to the TextViews.
     */
    private Handler myHandler = new Handler();
    /**
     * timeInMillies is the current run as last measured by the loop, timeSwap is the total of
     * earlier runs banked on pause or restart, and finalTime is their sum as drawn.
     */
    long timeInMillies = 0L, timeSwap = 0L, finalTime = 0L;
    public LinearLayout workout_timer, timer, timer_container, split_details, tvDate_ll;
    private CardView workout_timer_card;
    /**
     * Tell start whether to bank or cancel a running clock first, and tell the mode switch whether
     * the pause button should stay visible.
     */
    public boolean StopWatchIsRunning=false, TimerIsRunning=false;
    /**
     * hours_t, minutes_t and seconds_t hold the last values chosen in the picker dialog, and pause
     * uses them to redraw the countdown text. The hours, minutes and seconds inside
     * updateTimerMethod are locals, not these fields.
     */
    public int hours, minutes, seconds, hours_t, minutes_t, seconds_t;
    public CountDownTimer mCountDownTimer;
    /**
     * Countdown length in whole seconds, built from the picker, for example 1 h 2 min 3 s gives
     * 3723. It stays 0 until the dialog's set button is pressed.
     */
    public int timertime;
    public TextView nday_split, nday_split_muscles, nday_split_goal, mDateDisplay;
    public LinearLayout result;
    public boolean inFullMode= true;
    /**
     * isStopwatch picks which branch start and pause take and which switch item the menu shows.
     * Both switch items also need isResult to be true.
     */
    public boolean isStopwatch = true, isResult = true;
    public SharedPreferences settings;
    /**
     * Hours with at least one digit, then zero-padded minutes and seconds, so 5 min 9 s prints as
     * 0:05:09.
     */
    private static final String FORMAT = "%01d:%02d:%02d";
    InterstitialAd mInterstitialAd;
    public LinearLayout viewstubs;
    /**
     * Preference key for the ad state. Ads are skipped only when the stored value equals "payed".
     */
    public static final String REMOVE_AD_PAYED = "remove_ad_payed";

    /**
     * Stopwatch redraw loop. Each run measures the time since startTime, adds the banked timeSwap,
     * formats the result into both text views and posts itself again. Start and pause control it
     * with removeCallbacks and postDelayed.
     */
    private Runnable updateTimerMethod = new Runnable() {

        public void run() {

            //uptimeMillis() - return the time since the system boot
            timeInMillies = SystemClock.uptimeMillis() - startTime;
            // For example, 65000 ms banked plus a current run of 2350 ms gives a finalTime of
            // 67350.
            finalTime = timeSwap + timeInMillies;
            // Tracing 67350: seconds 67, minutes 1, hours 0, then the modulo steps give 7 s and 1
            // min, and tenths is 350 / 100 = 3, so the display reads 0:01:07.3.
            int seconds = (int) (finalTime / 1000);
            int minutes = seconds / 60;
            // Hours are not wrapped, so the display keeps counting past 24.
            int hours = minutes/60;
            seconds = seconds % 60;
            minutes = minutes % 60;
            int tenths = (int) (finalTime % 1000 / 100);

            textTimer.setText("" + hours + ":" + String.format("%02d", minutes) + ":"
                    + String.format("%02d", seconds) + "." + String.format("%01d", tenths));
            // Gets the same string as textTimer so the stroked copy stays aligned with the main
            // digits.
            textTimerstroke.setText("" + hours+ ":" + String.format("%02d", minutes) + ":"
                    + String.format("%02d", seconds) + "." + String.format("%01d", tenths));
            //post the next update right away
            myHandler.postDelayed(this, 0);
        }
    };

    /**
     * Builds the screen. It finds the views, schedules the entrance animations, wires the start,
     * pause, picker and reset listeners, applies the gray theme, clears a saved flag and sets up
     * ads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timers);

        // Must be found before updateDisplay runs at the end of the date setup, because that
        // method writes into it.
        mDateDisplay = (TextView) findViewById(R.id.tvDate);

        // get the current date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar months are 0-based, and the value is kept that way so it can be handed straight
        // to DatePickerDialog. updateDisplay adds 1 for display.
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        nday_split = (TextView)findViewById(R.id.nday_split);
        nday_split_muscles = (TextView)findViewById(R.id.nday_split_muscles);
        nday_split_goal = (TextView)findViewById(R.id.nday_split_goal);

        //Make relative layout visible with slow appointing
        relative = (RelativeLayout) findViewById (R.id.relative);
        // After 500 ms the main layout fades in and becomes visible.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                animation_fade_in();
                relative.setVisibility(View.VISIBLE);
            }
        }, 500);

        // At 1100 ms, after the fade has begun, the start button scales in. startButton is
        // assigned later in onCreate, but this delayed code runs only after onCreate has returned.
        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override public void run() {
                animation_scale_start();
                startButton.setVisibility(View.VISIBLE);
            }
        }, 1100);

        updateDisplay();

        //Make actionbar transparent
        ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.white_transparent));
        getSupportActionBar().setBackgroundDrawable(cd);
        cd.setAlpha(0);

        textTimer = (TextView)findViewById(R.id.textTimer);
        textTimerstroke = (TextView)findViewById(R.id.textTimerstroke);
        textTimercountdown = (TextView)findViewById(R.id.textTimercountdown);
        startButton = (ImageView) findViewById(R.id.workout_play);
        pauseButton = (ImageView) findViewById(R.id.workout_pause);
        workout_timer = (LinearLayout) findViewById(R.id.workout_timer);
        workout_timer_card = (CardView) findViewById(R.id.workout_timer_card);
        timer = (LinearLayout) findViewById(R.id.timer);
        timer_container = (LinearLayout) findViewById(R.id.timer_container);
        split_details = (LinearLayout) findViewById(R.id.split_details);
        tvDate_ll = (LinearLayout) findViewById(R.id.tvDate_ll);

        startButton.setImageDrawable(getResources().getDrawable(R.drawable.play_alpha_inv));
        pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_alpha_inv));

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Any start shows the pause button. Pause hides it again, so only one of the two
                // controls is in play at a time.
                pauseButton.setVisibility(View.VISIBLE);

                if(isStopwatch == true) { // WHEN IN STOPWATCH MODE

                    pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_alpha_inv));

                    // A start while running banks the run so far and replaces the loop, so one
                    // loop goes on counting from the same time.
                    if (StopWatchIsRunning) timeSwap += SystemClock.uptimeMillis() - startTime;
                    // Removing pending callbacks first keeps a single loop. Without it, a second
                    // start would post a second copy of the runnable. For example, a run started
                    // at uptime 10000 and restarted at 13000 banks 3000 into timeSwap, and
                    // counting goes on from startTime 13000.
                    myHandler.removeCallbacks(updateTimerMethod);
                    //get the start time in milliseconds
                    startTime = SystemClock.uptimeMillis();
                    // A delay of 0 draws the first frame at once instead of waiting.
                    myHandler.postDelayed(updateTimerMethod, 0);
                    StopWatchIsRunning = true;
                }

                else { // WHEN IN TIMER MODE

                    // In timer mode pause acts as a reset to the chosen time rather than a freeze,
                    // hence the restart icon.
                    pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.restart_alpha_inv));
                    // A countdown that is still running is replaced, so pause stops the only one.
                    if (TimerIsRunning) mCountDownTimer.cancel();
                    // Count down from timertime seconds, ticking every second
                    mCountDownTimer = new CountDownTimer(timertime * 1000, 1000) {

                        // Formats the time left as h:mm:ss. For example, 3723000 ms gives 1 hour,
                        // 62 - 60 = 2 minutes and 3723 - 3720 = 3 seconds, so 1:02:03. Values in
                        // between are truncated, so 3722990 ms shows 1:02:02.
                        public void onTick(long millisUntilFinished) {
                            textTimercountdown.setText("" + String.format(FORMAT,
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        }

                        // Ends the countdown: plays the notification sound, vibrates, forces the
                        // final text and blinks it, then clears TimerIsRunning so a later mode
                        // switch hides the pause button.
                        public void onFinish() {

                            //Make ringtone and vibration at the end of the countdown
                            MediaPlayer mp = MediaPlayer.create(Timers.this, Settings.System.DEFAULT_NOTIFICATION_URI);
                            // MediaPlayer.create returns null when it cannot prepare the sound, so
                            // playback is skipped in that case. The completion listener releases
                            // each player once its sound is done.
                            if (mp != null) {
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer player) { player.release(); }
                                });
                                mp.start();
                            }

                            Vibrator v = (Vibrator) Timers.this.getSystemService(Context.VIBRATOR_SERVICE);
                            // Starts at once (0 ms wait), then alternates 300 ms on and 300 ms off
                            // for three buzzes. The -1 repeat index plays the pattern once.
                            long[] pattern = {0, 300, 300, 300, 300, 300, 300};
                            v.vibrate(pattern, -1);

                            // The last tick can leave 0:00:01 on screen, so the zero text is
                            // written here explicitly.
                            textTimercountdown.setText("0:00:00");
                            Animation blink = AnimationUtils.loadAnimation(Timers.this, R.anim.blink);
                            textTimercountdown.startAnimation(blink);
                            TimerIsRunning = false;
                        }
                    }.start();
                    // Lets a later start cancel this countdown before it builds a new one.
                    TimerIsRunning = true;

                    //Disable click on textTimercountdown
                    textTimercountdown.setEnabled(false);
                }
            }
        });

        // Pauses the stopwatch, or resets the countdown to the chosen time, depending on the mode.
        pauseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pauseButton.setVisibility(View.GONE);
                if(isStopwatch == true) { //when in stopwatch mode
                    // Banks the run length that the loop last measured, so the next start adds
                    // onto it.
                    timeSwap += timeInMillies;
                    myHandler.removeCallbacks(updateTimerMethod);
                    StopWatchIsRunning = false;
                }
                else { // when in timer mode
                    // The mode switch shows the pause button in timer mode only while a countdown
                    // is live. Otherwise only a start in timer mode shows it, and that start has
                    // already built mCountDownTimer.
                    mCountDownTimer.cancel();
                    // Re-enables tapping the countdown text so the time can be picked again, and
                    // restores the full chosen time instead of the time left, so the next start
                    // counts the whole timertime again.
                    textTimercountdown.setEnabled(true);
                    textTimercountdown.setText(hours_t + ":" + String.format("%02d", minutes_t) + ":"
                            + String.format("%02d", seconds_t));
                    TimerIsRunning = false;
                }
            }
        });

        // Tapping the countdown opens a time picker. Start disables this text, so the time cannot
        // be changed while a countdown runs.
        textTimercountdown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Dialog d = new Dialog(Timers.this);
                d.setTitle(getResources().getString(R.string.timer_time));
                d.setContentView(R.layout.timernumberpicker);
                final Button b1 = (Button) d.findViewById(R.id.button1);
                final NumberPicker np1 = (NumberPicker) d.findViewById(R.id.numberPicker1);
                final NumberPicker np2 = (NumberPicker) d.findViewById(R.id.numberPicker2);
                final NumberPicker np3 = (NumberPicker) d.findViewById(R.id.numberPicker3);
                // np1 picks seconds 0-59, np2 minutes 0-59 and np3 hours 0-23. Wrapping is off, so
                // each wheel stops at its ends.
                np1.setMaxValue(59);
                np1.setMinValue(0);
                np2.setMaxValue(59);
                np2.setMinValue(0);
                np3.setMaxValue(23);
                np3.setMinValue(0);
                np1.setWrapSelectorWheel(false);
                np2.setWrapSelectorWheel(false);
                np3.setWrapSelectorWheel(false);
                b1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //Read values when click set button
                        seconds_t = np1.getValue();
                        minutes_t = np2.getValue();
                        hours_t = np3.getValue();
                        // For example, 1 h, 30 min and 15 s give 15 + 1800 + 3600 = 5415 seconds.
                        timertime = seconds_t + minutes_t * 60 + hours_t * 60 * 60;

                        textTimercountdown.setText(hours_t + ":" + String.format("%02d", minutes_t) + ":"
                                + String.format("%02d", seconds_t));
                        d.dismiss();
                    }
                });
                d.show();
            }
        });

        // A long press on the stopwatch zeroes its display and time base. If the loop is running
        // it keeps counting from zero. If it is paused, the next start sets its own startTime.
        // Returning true consumes the press.
        textTimer.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // Writes the zero reading 0:00:00.0 in the same layout the loop uses.
                textTimer.setText("0"+":" + String.format("%02d", 0) + ":"
                        + String.format("%02d", 0) + "." + String.format("%01d", 0));
                textTimerstroke.setText("0"+":" + String.format("%02d", 0) + ":"
                        + String.format("%02d", 0) + "." + String.format("%01d", 0));
                startTime = SystemClock.uptimeMillis();
                timeSwap = 0L;
                return true;
            }
        });

        //Change default color
        workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.white_gray));
        startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_circle));
        pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_circle));

        nday_split.setTextColor(getResources().getColor(R.color.black));
        nday_split_muscles.setVisibility(View.INVISIBLE);
        nday_split_muscles.setTextColor(getResources().getColor(R.color.black));
        nday_split_goal.setText(" ");

        textTimer.setTextColor(getResources().getColor(R.color.black));
        textTimercountdown.setTextColor(getResources().getColor(R.color.black));
        mDateDisplay.setTextColor(getResources().getColor(R.color.black));

        mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha, 0);
        textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large_inv, 0, 0, 0);
        textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large_inv, 0, 0, 0);


        //Reading from shared preferences
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        //reset the monitoring about saving a result to false
        SharedPreferences.Editor editorReset = settings.edit();
        // Clears the "already_saved_diy" flag each time this screen is created. commit writes it
        // before onCreate goes on.
        editorReset.putBoolean("already_saved_diy", false).commit();

        //Add ads
        if(!settings.getString(REMOVE_AD_PAYED, "").equals("payed")) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            // The interstitial is created and loaded up front so it can already be loaded when the
            // user leaves. In the paid branch mInterstitialAd stays null, and both exit paths
            // check payment before touching it.
            mInterstitialAd = new InterstitialAd(this);
            // set the ad unit ID
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            // Load ads into Interstitial Ads
            requestNewInterstitial();

            // Loads a fresh ad after each one is closed.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
        } else {
            // When ads are paid off, the banner view is hidden and no ad request is made.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows sw_switch only in stopwatch mode and timer_switch only in timer mode, each also gated
     * by isResult. The mode switches call invalidateOptionsMenu, so this runs again and the
     * visible item flips.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_restart_inv, menu);

        menu.findItem(R.id.muscles_item_help).setVisible(false).setEnabled(false);
        menu.findItem(R.id.all).setVisible(false).setEnabled(false);
        menu.findItem(R.id.compact).setVisible(false).setEnabled(false);
        menu.findItem(R.id.sw_switch).setVisible(isStopwatch && isResult).setEnabled(isStopwatch && isResult);
        menu.findItem(R.id.timer_switch).setVisible(!isStopwatch && isResult).setEnabled(!isStopwatch && isResult);
        menu.findItem(R.id.save).setVisible(false).setEnabled(false);

        menu.findItem(R.id.color).setVisible(true).setEnabled(true);
        menu.findItem(R.id.fontlarger).setVisible(true).setEnabled(true);
        menu.findItem(R.id.fontsmaller).setVisible(true).setEnabled(true);

        return true;
    }


    /**
     * Handles the menu. value starts true, so the empty compact, all and save branches also report
     * the item as handled. Unknown ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        boolean value = true;

        if (id == R.id.compact) {
        }
        else if (id == R.id.all) {
        }
        else if (id == R.id.sw_switch) {
            // Shows the countdown digits. The stopwatch loop is not stopped, so it keeps counting
            // while hidden.
            textTimer.setVisibility(View.GONE);
            textTimerstroke.setVisibility(View.GONE);
            textTimercountdown.setVisibility(View.VISIBLE);

            // Keeps the pause button, with the restart icon, only while a countdown is live.
            // Otherwise it is hidden and start shows play.
            if (TimerIsRunning == true){
                pauseButton.setVisibility(View.VISIBLE);
                pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.restart_alpha_inv));
            }
            else{
                pauseButton.setVisibility(View.GONE);
                startButton.setImageDrawable(getResources().getDrawable(R.drawable.play_alpha_inv));
            }

            // The mode flag changes after the views, then the menu is rebuilt so the other switch
            // item appears.
            isStopwatch = false;
            invalidateOptionsMenu();
            value = true;
        }
        else if (id == R.id.timer_switch) {
            // Shows only the main stopwatch digits, and the stroked copy stays hidden. A running
            // countdown goes on in the background.
            textTimer.setVisibility(View.VISIBLE);
            textTimerstroke.setVisibility(View.GONE);
            textTimercountdown.setVisibility(View.GONE);

            if (StopWatchIsRunning == true){
                pauseButton.setVisibility(View.VISIBLE);
                pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_alpha_inv));
            }
            else{
                pauseButton.setVisibility(View.GONE);
                startButton.setImageDrawable(getResources().getDrawable(R.drawable.play_alpha_inv));
            }

            isStopwatch = true;
            invalidateOptionsMenu();
            value = true;
        }
        else if (id == R.id.save) {
        }
        else if (id == R.id.color) {
            // Opens a colour picker. Each swatch sets the card colour and the matching circle
            // behind both buttons. The light swatches, white and gray, use black text with the
            // _inv icons, and the rest use white text with the plain icons. The dialog then
            // closes.
            final Dialog d = new Dialog(Timers.this);
            d.setTitle(getResources().getString(R.string.pick_color));
            d.setContentView(R.layout.color_picker);
            final View white = d.findViewById(R.id.white);
            final View gray = d.findViewById(R.id.gray);
            final View red = d.findViewById(R.id.red);
            final View dark_blue = d.findViewById(R.id.dark_blue);
            final View green = d.findViewById(R.id.green);
            final View gray_green = d.findViewById(R.id.gray_green);
            final View blue = d.findViewById(R.id.blue);
            final View yellow = d.findViewById(R.id.yellow);
            final View joker_green = d.findViewById(R.id.joker_green);
            final View joker_purple = d.findViewById(R.id.joker_purple);
            white.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.white));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.black));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.black));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.black));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large_inv, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large_inv, 0, 0, 0);

                    d.dismiss();
                }
            });
            gray.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.white_gray));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.black));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.black));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.black));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large_inv, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large_inv, 0, 0, 0);

                    d.dismiss();
                }
            });
            red.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.red));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.white));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha_inv, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large, 0, 0, 0);

                    d.dismiss();
                }
            });
            dark_blue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.dark_blue));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_blue_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_blue_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.white));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha_inv, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large, 0, 0, 0);

                    d.dismiss();
                }
            });
            green.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.green));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.white));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha_inv, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large, 0, 0, 0);

                    d.dismiss();
                }
            });
            gray_green.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.gray_green));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_green_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_green_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.white));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha_inv, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large, 0, 0, 0);

                    d.dismiss();
                }
            });
            blue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.blue));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.white));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha_inv, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large, 0, 0, 0);

                    d.dismiss();
                }
            });
            yellow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.yellow));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.white));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha_inv, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large, 0, 0, 0);

                    d.dismiss();
                }
            });
            joker_green.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.joker_green));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.joker_green_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.joker_green_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.white));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha_inv, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large, 0, 0, 0);

                    d.dismiss();
                }
            });
            joker_purple.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.joker_purple));
                    startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.joker_purple_circle));
                    pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.joker_purple_circle));

                    textTimer.setTextColor(getResources().getColor(R.color.white));
                    textTimercountdown.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setTextColor(getResources().getColor(R.color.white));
                    mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_alpha_inv, 0);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large, 0, 0, 0);
                    textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large, 0, 0, 0);
                    d.dismiss();
                }
            });
            d.show();
        }
        else if (id == R.id.fontlarger) {
            // Reads textTimer's current size in pixels and gives both clocks that size plus 40 px,
            // so the countdown follows the stopwatch size even if the two differed. For example,
            // 120 px becomes 160 px.
            float px = textTimer.getTextSize();
            textTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, px + 40);
            textTimercountdown.setTextSize(TypedValue.COMPLEX_UNIT_PX, px + 40);
            value = true;
        }
        else if (id == R.id.fontsmaller) {
            // Same as the larger step but subtracts 40 px, measured from textTimer's current size.
            float px = textTimer.getTextSize();
            textTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, px - 40);
            textTimercountdown.setTextSize(TypedValue.COMPLEX_UNIT_PX, px - 40);
            value = true;
        }
        else if (id == android.R.id.home) {
            //Reading from shared preferences
            SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
            String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

            if(!remove_ad_payed.equals("payed")){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
            finish();
            value = true;
        }
        else {
            value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    /**
     * Plays the scale-in animation on the start button when it first appears.
     */
    private void animation_scale_start() {

        Animation anim = AnimationUtils.loadAnimation(Timers.this, R.anim.scale);
        startButton.startAnimation(anim);
    }

    /**
     * Plays the fade-in animation on the main layout when it is revealed.
     */
    private void animation_fade_in() {

        Animation anim = AnimationUtils.loadAnimation(Timers.this, R.anim.alpha_in);
        relative.startAnimation(anim);
    }


    /**
     * The date shown in mDateDisplay. mMonth is 0-based, as Calendar and DatePickerDialog use it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Dialog id passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;

    /**
     * Writes day-month-year without zero padding and with a trailing space. For example, day 5
     * with month index 2 gives "5-3-" followed by the year and a space.
     */
    private void updateDisplay() {
        mDateDisplay.setText(new StringBuilder()
                // Month is 0 based so add 1
                .append(mDay).append("-")
                .append(mMonth + 1).append("-")
                .append(mYear).append(" "));
    }

    // The callback received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Stores the picked date and redraws the date line. monthOfYear arrives 0-based,
                // like mMonth.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    /**
     * Managed dialogs are built on the first showDialog for an id and reused afterwards. This
     * returns a date picker preset to the stored date for DATE_DIALOG_ID and null for any other
     * id.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    // shows the date picker dialog
    public void myDatePickerButton(View v) {

        showDialog(DATE_DIALOG_ID);
    }


    /**
     * Builds a request and loads the interstitial. It is called once at setup and again after each
     * close, so a new ad can be ready for the next exit.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    // The stopwatch loop and the countdown end with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacks(updateTimerMethod);
        // mCountDownTimer is null until the first timer start, hence the check.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }

    //When press the back button
    @Override
    public void onBackPressed() {
        //Reading from shared preferences
        String remove_ad_payed = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getString(REMOVE_AD_PAYED, "");

        if(!remove_ad_payed.equals("payed")){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        finish();
    }


}
