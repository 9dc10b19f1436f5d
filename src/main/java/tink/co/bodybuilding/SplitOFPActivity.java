/*
 * Runs one workout-day screen: the intent's split_id (61 to 64) picks which form stub is inflated,
 * which saved values are shown and which colour theme is applied. A stopwatch, driven by a
 * self-reposting Handler runnable, and a CountDownTimer share one play/pause pair. isStopwatch
 * picks which clock the buttons drive, and the two running flags restore the buttons on a mode
 * switch. Saving, from the menu or the back key, writes the form to this activity's preferences,
 * reloads it into the result views and appends a dated block to a log file on external storage.
 * The timer panel can collapse to a compact bar and back, and ads show unless a stored flag reads
 * "payed".
 */
package tink.co.bodybuilding;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SplitOFPActivity extends ActionBarActivity {
	/**
	 * Id passed to showDialog by myDatePickerButton and matched in onCreateDialog; any other id
	 * makes onCreateDialog return null, so no dialog appears.
	 */
	static final int DATE_DIALOG_ID = 0;

	/**
	 * Countdown display pattern: hours unpadded, minutes and seconds as two digits. For example,
	 * 3,725,000 ms left shows as 1:02:05.
	 */
	private static final String FORMAT = "%01d:%02d:%02d";

	/**
	 * In onCreate at most one of the four split stubs is inflated, the one matching split_id. The
	 * help stub is inflated every time and then hidden until the help menu item shows it.
	 */
	private ViewStub split_ofp_1st, split_ofp_2nd, split_ofp_3rd, split_ofp_4th,
					 muscles_item_help;

	/**
	 * Created only in onCreate's branch for ads that are not paid off. The Close button and the
	 * home button re-check the same "payed" preference before touching it, so those checks have to
	 * stay in step with onCreate.
	 */
	InterstitialAd mInterstitialAd;

	/**
	 * Reassigned from getPreferences(MODE_PRIVATE) by every save and load method, so it names this
	 * activity's own preferences file, separate from the APP_PREFERENCES file that holds the saved
	 * flags and the ad flag.
	 */
	SharedPreferences sPref;

	private ViewStub result_stub;

	/**
	 * Uptime in milliseconds at the latest start or long-press reset; the runnable measures the
	 * current run from this point.
	 */
	private long startTime = 0L;

	/**
	 * Rebuilt from scratch by both the Save menu item and onBackPressed, so each press creates a
	 * fresh dialog.
	 */
	AlertDialog.Builder mAlertDialog;
		private Handler myHandler = new Handler();

		/**
		 * timeInMillies is the length of the current run, timeSwap the total of earlier runs
		 * banked by pause, and finalTime their sum, which is what the display shows. Example: a
		 * 4,000 ms run then pause banks timeSwap = 4,000; 1,500 ms into the next run finalTime is
		 * 5,500 and the display reads 0:00:05.5.
		 */
		long timeInMillies = 0L;
		long timeSwap = 0L;
		long finalTime = 0L;
	
	/**
	 * A new instance is made on every timer start. Pause cancels the current one, and onDestroy
	 * cancels it if one was ever made.
	 */
	public CountDownTimer mCountDownTimer;
		/**
		 * The last values picked in the timer dialog. timertime is their total in seconds and
		 * feeds the CountDownTimer, while pause uses the three parts to put the picked time back
		 * on screen.
		 */
		public int	hours_t, 
						minutes_t, 
						seconds_t,
						timertime;
		
		int hours, minutes, seconds;

	/**
	 * Each *_s view shows in the result panel the saved value of the EditText whose name it
	 * extends, for example ofp_1st_101r_s for ofp_1st_101r.
	 */
	private TextView result_txt, result_txtvw,
				     	 mDateDisplay, 
				     	 textTimer, textTimerstroke, textTimercountdown,
				     	 
				     	 ofp_1st_101r_s, ofp_1st_102r_s, ofp_1st_103r_s, ofp_1st_104r_s,
				     	 ofp_1st_201r_s, ofp_1st_202r_s, ofp_1st_203r_s, ofp_1st_204r_s,
				     	 ofp_1st_301r_s, ofp_1st_302r_s, ofp_1st_303r_s, ofp_1st_304r_s,
				     	 ofp_2nd_101r_s, ofp_2nd_102r_s, ofp_2nd_103r_s, ofp_2nd_104r_s,
				     	 ofp_3rd_101r_s, ofp_3rd_102r_s, ofp_3rd_103r_s, ofp_3rd_104r_s,
				     	 ofp_4th_101r_s, ofp_4th_102r_s, ofp_4th_103r_s, ofp_4th_104r_s,
				     	 
				     	 muscles_item_help_close,
				     	 
				     	 nday_split, nday_split_muscles,
				     	 nday_split_goal;

	/**
	 * Form inputs grouped by day. The 1st day has three groups of four, the other days one group
	 * of four. Each field is saved under the key constant whose letters match its name.
	 */
	private EditText ofp_1st_101r, ofp_1st_102r, ofp_1st_103r, ofp_1st_104r,
				       ofp_1st_201r, ofp_1st_202r, ofp_1st_203r, ofp_1st_204r,
				       ofp_1st_301r, ofp_1st_302r, ofp_1st_303r, ofp_1st_304r,
				       ofp_2nd_101r, ofp_2nd_102r, ofp_2nd_103r, ofp_2nd_104r,
				       ofp_3rd_101r, ofp_3rd_102r, ofp_3rd_103r, ofp_3rd_104r,
				       ofp_4th_101r, ofp_4th_102r, ofp_4th_103r, ofp_4th_104r;

	/**
	 * Containers that compacting() and expanding() resize, realign or hide when the timer panel
	 * switches between its bar and full forms.
	 */
	private LinearLayout tvDate_ll, 
						 workout_timer, timer, timer_container,
						 split_details,
						 result,
						 viewstubs;

	/**
	 * compacting() shows both spacers. expanding() hides only spacer_split2, and the "all" menu
	 * path hides spacer_split after its 1000 ms delay.
	 */
	private View spacer_split, spacer_split2;

	/**
	 * Its margins, height and content padding are swapped between the compact and full values by
	 * compacting() and expanding().
	 */
	private CardView workout_timer_card;

	/**
	 * Preference keys for the form fields. save_ofpXX writes and load_ofpXX reads the same
	 * constant, so a changed key value leaves values stored under the old key unread.
	 */
	final String
	    OFP1ST101R = "ofp1st101r",
	    OFP1ST102R = "ofp1st102r",
	    OFP1ST103R = "ofp1st103r",
	    OFP1ST104R = "ofp1st104r",
	    OFP1ST201R = "ofp1st201r",
	    OFP1ST202R = "ofp1st202r",
	    OFP1ST203R = "ofp1st203r",
	    OFP1ST204R = "ofp1st204r",
	    OFP1ST301R = "ofp1st301r",
	    OFP1ST302R = "ofp1st302r",
	    OFP1ST303R = "ofp1st303r",
	    OFP1ST304R = "ofp1st304r",

		OFP2ND101R = "ofp2nd101r",
	    OFP2ND102R = "ofp2nd102r",
	    OFP2ND103R = "ofp2nd103r",
	    OFP2ND104R = "ofp2nd104r",

		OFP3RD101R = "ofp3rd101r",
	    OFP3RD102R = "ofp3rd102r",
	    OFP3RD103R = "ofp3rd103r",
	    OFP3RD104R = "ofp3rd104r",

		OFP4TH101R = "ofp4th101r",
	    OFP4TH102R = "ofp4th102r",
	    OFP4TH103R = "ofp4th103r",
	    OFP4TH104R = "ofp4th104r";

	/**
	 * Only one of this pair is meant to be visible at a time: start hides itself and shows pause,
	 * and pause does the reverse.
	 */
	private ImageView pauseButton, startButton;

	/**
	 * Faded in and made visible by the 500 ms runnable in onCreate.
	 */
	public RelativeLayout relative;

		public SharedPreferences 	settings;
		/**
		 * Key in APP_PREFERENCES. Ads are skipped only when its value equals "payed", so a missing
		 * key, read with the "" default, keeps ads on.
		 */
		public static final String REMOVE_AD_PAYED = "remove_ad_payed";

		/**
		 * Record whether each clock is counting, apart from which one is on screen. This lets a
		 * mode switch show pause for a running clock and play for a stopped one.
		 */
		public boolean   StopWatchIsRunning = false,
				  	   TimerIsRunning = false;

		/**
		 * Recomputes elapsed time from uptime on each pass instead of counting ticks, so the shown
		 * value stays right however often the handler runs. Example: finalTime 3,725,400 ms gives
		 * seconds 3725, minutes 62 and hours 1. Taking the remainders leaves seconds 5 and minutes
		 * 2, and tenths is 400 / 100 = 4, so the display shows 1:02:05.4.
		 */
		private Runnable updateTimerMethod = new Runnable() {
	        @Override
	        public void run() {
	            // SystemClock.uptimeMillis stops while the device is in deep sleep, so such time
	            // is not added to the count.
	            timeInMillies = SystemClock.uptimeMillis() - startTime;
	            finalTime = timeSwap + timeInMillies;

	            int seconds = (int) (finalTime / 1000);
	            int minutes = seconds / 60;
	            int hours = minutes / 60;
	            seconds = seconds % 60;
	            minutes = minutes % 60;
	            int tenths = (int) (finalTime % 1000 / 100);
	            
	            // Hours are not padded, so past nine hours the field simply grows, for example
	            // 10:00:00.0. Both views get the same text so they stay in step.
	            textTimer.setText(hours + ":" + String.format("%02d", minutes) + ":"
	                    + String.format("%02d", seconds) + "."
	                    + String.format("%01d", tenths));
	            
	            textTimerstroke.setText(hours + ":" + String.format("%02d", minutes) + ":"
	                    + String.format("%02d", seconds) + "."
	                    + String.format("%01d", tenths));
	            
	            // Reposts itself with no delay, so it keeps running until the pause handler or
	            // onDestroy removes it. A switch to timer mode does not remove it.
	            myHandler.postDelayed(this, 0);
	         }
	    };

	    /**
	     * inFullMode picks between the compact and all menu items, and isStopwatch picks the clock
	     * the buttons drive. isResult turns false after a successful save, which hides the working
	     * menu items.
	     */
	    public boolean 	inFullMode = true,
	    				isStopwatch = true,
	    				isResult = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.split_day);
		
		mDateDisplay = (TextView) findViewById(R.id.tvDate);

		Intent intent = getIntent();
        // split_id defaults to 0 when the extra is missing. Then no split stub is inflated and
        // none of the 61 to 64 blocks below runs, but the result and help stubs still are.
        int split_id = intent.getIntExtra("split_id", 0);
		
        // Seeds the shown date with today's date. Calendar.MONTH is zero-based, which is why
        // updateDisplay adds one.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
		
		// display the current date
        updateDisplay();
        
        // setAlpha(0) after the drawable is attached leaves the action bar background fully
        // transparent.
        ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.white_transparent));
		getSupportActionBar().setBackgroundDrawable(cd);
		cd.setAlpha(0);

		split_ofp_1st = (ViewStub) findViewById(R.id.split_ofp_1st);
		split_ofp_2nd = (ViewStub) findViewById(R.id.split_ofp_2nd);
		split_ofp_3rd = (ViewStub) findViewById(R.id.split_ofp_3rd);
		split_ofp_4th = (ViewStub) findViewById(R.id.split_ofp_4th);
		result_stub = (ViewStub) findViewById(R.id.result_stub);

		// Only one of these four checks can match, so at most one day's form is inflated.
		if(split_id == 61)
			split_ofp_1st.inflate();

		if(split_id == 62)
			split_ofp_2nd.inflate();

		if(split_id == 63)
			split_ofp_3rd.inflate();

		if(split_id == 64)
			split_ofp_4th.inflate();

		// Inflated for every split_id, including 0, because the result panel views are used by
		// every save path.
		result_stub.inflate();

		muscles_item_help = (ViewStub) findViewById(R.id.muscles_item_help);
		// Inflated at once so its close view can be looked up just below, then hidden. The help
		// menu item shows it and the close text hides it again.
		muscles_item_help.inflate();
		muscles_item_help.setVisibility(View.GONE);

		muscles_item_help_close = (TextView) findViewById(R.id.muscles_item_help_close);
		muscles_item_help_close.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {		
				muscles_item_help.setVisibility(View.GONE);
			}
		});

		CardView muscles_help_card = (CardView) findViewById(R.id.muscles_help_card);
      	muscles_help_card.setCardBackgroundColor(getResources().getColor(R.color.white));

      	textTimer = (TextView) findViewById(R.id.textTimer);
      	textTimerstroke = (TextView) findViewById(R.id.textTimerstroke);
	    textTimercountdown = (TextView) findViewById(R.id.textTimercountdown);

	    startButton = (ImageView) findViewById(R.id.workout_play);
	    pauseButton = (ImageView) findViewById(R.id.workout_pause);

	    startButton.setImageDrawable(getResources().getDrawable(R.drawable.play_alpha_inv));
	    pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_alpha_inv));

	    workout_timer = (LinearLayout) findViewById(R.id.workout_timer);
	    timer = (LinearLayout) findViewById(R.id.timer);
	    timer_container = (LinearLayout) findViewById(R.id.timer_container);
	    split_details = (LinearLayout) findViewById(R.id.split_details);
	    tvDate_ll = (LinearLayout) findViewById(R.id.tvDate_ll);
	    viewstubs = (LinearLayout) findViewById(R.id.viewstubs);
	    workout_timer_card = (CardView) findViewById(R.id.workout_timer_card);
	    spacer_split = findViewById(R.id.spacer_split);
	    spacer_split2 = findViewById(R.id.spacer_split2);

	    result = (LinearLayout) findViewById(R.id.result);

	    result_txtvw = (TextView) findViewById(R.id.result_txtvw);
	    result_txt = (TextView) findViewById(R.id.result_txt);

	    // Creates the BodyBuilding folder on external storage if it is absent. The same folder
	    // holds the profile.png read here and the log file that the savefile methods append to.
	    File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
	        if (!path.exists()) {
				path.mkdirs();
			}

			// decodeFile returns null when the file is missing or unreadable. The image is set
			// only after the exists check, so a missing file leaves the layout's default image.
			Bitmap bitmap = BitmapFactory.decodeFile(path + "/profile.png");
				if (new File(path + "/profile.png").exists()) {
					ImageView profileImage = (ImageView) findViewById(R.id.result_profile);
					    profileImage.setImageBitmap(bitmap);
				}

		nday_split = (TextView) findViewById(R.id.nday_split);
		nday_split_muscles = (TextView) findViewById(R.id.nday_split_muscles);
		nday_split_goal = (TextView) findViewById(R.id.nday_split_goal);

		relative = (RelativeLayout) findViewById(R.id.relative);
		    
      	// At 500 ms the main panel and the form fade in and become visible. At 1100 ms, after that
      	// fade has begun, the start button scales in and becomes visible. Both runnables run on
      	// the main thread through Handlers made here.
      	Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() 
        {
            public void run() 
            {
            	animation_fade_in();
					animation_fade_in_stubs();
				relative.setVisibility(View.VISIBLE);
				viewstubs.setVisibility(View.VISIBLE);
            } 
        }, 500);

    	Handler handler2 = new Handler();
		handler2.postDelayed(new Runnable() 
		{
			public void run() 
			{ 
				animation_scale_start();
				startButton.setVisibility(ImageView.VISIBLE);
			} 
		}, 1100);

		// These lookups run for all four days whatever split_id is. The load, save and file
		// methods below touch only the group that matches split_id.
		ofp_1st_101r = (EditText) findViewById(R.id.ofp_1st_101r);
		ofp_1st_102r = (EditText) findViewById(R.id.ofp_1st_102r);
		ofp_1st_103r = (EditText) findViewById(R.id.ofp_1st_103r);
		ofp_1st_104r = (EditText) findViewById(R.id.ofp_1st_104r);

		ofp_1st_101r_s = (TextView) findViewById(R.id.ofp_1st_101r_s);
		ofp_1st_102r_s = (TextView) findViewById(R.id.ofp_1st_102r_s);
		ofp_1st_103r_s = (TextView) findViewById(R.id.ofp_1st_103r_s);
		ofp_1st_104r_s = (TextView) findViewById(R.id.ofp_1st_104r_s);

		ofp_1st_201r = (EditText) findViewById(R.id.ofp_1st_201r);
		ofp_1st_202r = (EditText) findViewById(R.id.ofp_1st_202r);
		ofp_1st_203r = (EditText) findViewById(R.id.ofp_1st_203r);
		ofp_1st_204r = (EditText) findViewById(R.id.ofp_1st_204r);

		ofp_1st_201r_s = (TextView) findViewById(R.id.ofp_1st_201r_s);
		ofp_1st_202r_s = (TextView) findViewById(R.id.ofp_1st_202r_s);
		ofp_1st_203r_s = (TextView) findViewById(R.id.ofp_1st_203r_s);
		ofp_1st_204r_s = (TextView) findViewById(R.id.ofp_1st_204r_s);

		ofp_1st_301r = (EditText) findViewById(R.id.ofp_1st_301r);
		ofp_1st_302r = (EditText) findViewById(R.id.ofp_1st_302r);
		ofp_1st_303r = (EditText) findViewById(R.id.ofp_1st_303r);
		ofp_1st_304r = (EditText) findViewById(R.id.ofp_1st_304r);

		ofp_1st_301r_s = (TextView) findViewById(R.id.ofp_1st_301r_s);
		ofp_1st_302r_s = (TextView) findViewById(R.id.ofp_1st_302r_s);
		ofp_1st_303r_s = (TextView) findViewById(R.id.ofp_1st_303r_s);
		ofp_1st_304r_s = (TextView) findViewById(R.id.ofp_1st_304r_s);

		ofp_2nd_101r = (EditText) findViewById(R.id.ofp_2nd_101r);
		ofp_2nd_102r = (EditText) findViewById(R.id.ofp_2nd_102r);
		ofp_2nd_103r = (EditText) findViewById(R.id.ofp_2nd_103r);
		ofp_2nd_104r = (EditText) findViewById(R.id.ofp_2nd_104r);

		ofp_2nd_101r_s = (TextView) findViewById(R.id.ofp_2nd_101r_s);
		ofp_2nd_102r_s = (TextView) findViewById(R.id.ofp_2nd_102r_s);
		ofp_2nd_103r_s = (TextView) findViewById(R.id.ofp_2nd_103r_s);
		ofp_2nd_104r_s = (TextView) findViewById(R.id.ofp_2nd_104r_s);

		ofp_3rd_101r = (EditText) findViewById(R.id.ofp_3rd_101r);
		ofp_3rd_102r = (EditText) findViewById(R.id.ofp_3rd_102r);
		ofp_3rd_103r = (EditText) findViewById(R.id.ofp_3rd_103r);
		ofp_3rd_104r = (EditText) findViewById(R.id.ofp_3rd_104r);

		ofp_3rd_101r_s = (TextView) findViewById(R.id.ofp_3rd_101r_s);
		ofp_3rd_102r_s = (TextView) findViewById(R.id.ofp_3rd_102r_s);
		ofp_3rd_103r_s = (TextView) findViewById(R.id.ofp_3rd_103r_s);
		ofp_3rd_104r_s = (TextView) findViewById(R.id.ofp_3rd_104r_s);

		ofp_4th_101r = (EditText) findViewById(R.id.ofp_4th_101r);
		ofp_4th_102r = (EditText) findViewById(R.id.ofp_4th_102r);
		ofp_4th_103r = (EditText) findViewById(R.id.ofp_4th_103r);
		ofp_4th_104r = (EditText) findViewById(R.id.ofp_4th_104r);

		ofp_4th_101r_s = (TextView) findViewById(R.id.ofp_4th_101r_s);
		ofp_4th_102r_s = (TextView) findViewById(R.id.ofp_4th_102r_s);
		ofp_4th_103r_s = (TextView) findViewById(R.id.ofp_4th_103r_s);
		ofp_4th_104r_s = (TextView) findViewById(R.id.ofp_4th_104r_s);

		SharedPreferences 			settings = getSharedPreferences("APP_PREFERENCES", 0);
		        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
		            

		            // Ads load only when the stored value is not "payed". Otherwise the banner is
		            // hidden and mInterstitialAd is never created.
		            if (!remove_ad_payed.equals("payed")) {

		                AdView mAdView = (AdView) findViewById(R.id.adView);
			                AdRequest adRequest = new AdRequest.Builder().build();
			                    mAdView.loadAd(adRequest);

			        	//interstitial
				        mInterstitialAd = new InterstitialAd(this);
				            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

				        // The first request is made before the listener is attached. onAdClosed
				        // then asks for a fresh ad, so one can be ready for the next Close or home
				        // press.
				        requestNewInterstitial();
				            mInterstitialAd.setAdListener(new AdListener() {
				                @Override
				                public void onAdClosed() {
				                    requestNewInterstitial();
				                }
				            });
				            //interstitial
		            } else {

		        	AdView mAdView = (AdView) findViewById(R.id.adView);
		        		mAdView.setVisibility(View.GONE);

		        }

		// Swaps play for pause first, then starts whichever clock isStopwatch selects.
		startButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						//показываем паузу
						pauseButton.setVisibility(View.VISIBLE);
						//прячем play
						startButton.setVisibility(View.INVISIBLE);

					if (isStopwatch) //true
					{

						pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_alpha_inv));
						// startTime is reset on every start while timeSwap keeps the earlier runs,
						// so resuming continues from the paused total instead of from zero.
						startTime = SystemClock.uptimeMillis();
		                myHandler.postDelayed(updateTimerMethod, 0);
		                StopWatchIsRunning = true;		    

					}
					else
					{
					//if the type selected is timer

					pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.restart_alpha_inv));
						// Counts down timertime seconds with a 1,000 ms tick. Example: 1 h 2 min 5
						// s gives timertime 3725 and a 3,725,000 ms countdown. The largest choice
						// the pickers allow, 23:59:59, is 86,399 s, so timertime * 1000 stays
						// within int range.
						mCountDownTimer = new CountDownTimer(timertime * 1000, 1000) { 
							
							@Override
							public void onTick(long millisUntilFinished) {
								
								// Splits the remaining milliseconds into whole hours, the minutes
								// left after those hours and the seconds left after whole minutes.
								// Example: 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725
								// − 3720 = 5 seconds, shown as 1:02:05.
								textTimercountdown.setText("" + String.format(FORMAT, 
						                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - 
						                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - 
						                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
			
							}
							@Override
							public void onFinish() {
								
								// MediaPlayer.create returns null when the default notification
								// sound cannot be prepared, so the sound is skipped and the
								// vibration still runs. The completion listener releases the
								// player once the sound ends.
								MediaPlayer mp = MediaPlayer.create(SplitOFPActivity.this, 
						                Settings.System.DEFAULT_NOTIFICATION_URI);
								if (mp != null) {
									mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										public void onCompletion(MediaPlayer player) { player.release(); }
									});
						                    	mp.start();
								}
						                	
						                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
							                    // The first value is the delay, then on and off
							                    // times alternate: three 300 ms buzzes with 300 ms
							                    // gaps. The -1 repeat index plays the pattern once.
							                    long[] pattern = { 0, 300, 300, 300, 300, 300, 300 };
							                    	v.vibrate(pattern, -1);
						                    	
								// onFinish sets the zero text itself rather than relying on a last
								// onTick, then blinks it.
								textTimercountdown.setText("0:00:00");

								Animation blink = AnimationUtils.loadAnimation(SplitOFPActivity.this, R.anim.blink);
                       											textTimercountdown.startAnimation(blink);	
								
								// The buttons are left as they are, so pause with the restart icon
								// stays shown; pressing it puts the picked time back on screen.
								TimerIsRunning = false;
								
							}
							
						}.start();
			
					// Set only after start(). Disabling the countdown text stops clicks on it, so
					// the time picker cannot open while a countdown runs; pause enables it again.
					TimerIsRunning = true;
						textTimercountdown.setEnabled(false);
					}
				}
			});
				
			// Swaps the buttons back, then stops whichever clock isStopwatch selects.
			pauseButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					pauseButton.setVisibility(View.GONE);
					startButton.setVisibility(View.VISIBLE);
					
					if (isStopwatch) //true - secundomer
					{				
	                    // Banks the current run before the runnable is removed. timeInMillies
	                    // holds the value from the runnable's latest pass.
	                    timeSwap += timeInMillies;
	                    	myHandler.removeCallbacks(updateTimerMethod);
	                        	
	                    StopWatchIsRunning = false;
					}
					else
					{
						// In timer mode pause works as a reset. It cancels the countdown and puts
						// back the picked time in the same h:mm:ss form, so the next start counts
						// the full time again.
						mCountDownTimer.cancel();
							textTimercountdown.setEnabled(true);
			        			textTimercountdown.setText(hours_t + ":" + String.format("%02d", minutes_t) + ":"
		                        + String.format("%02d", seconds_t));
		                            
						TimerIsRunning = false;
					}
				}
			});
			
		// Opens a time picker dialog. This view is disabled while a countdown runs, so the dialog
		// only opens when the timer is idle.
		textTimercountdown.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                
            final Dialog d = new Dialog(SplitOFPActivity.this);
                d.setTitle(getResources().getString(R.string.timer_time));
                    d.setContentView(R.layout.timernumberpicker);

			final Button b1 = (Button) d.findViewById(R.id.button1);
			final NumberPicker np1 = (NumberPicker) d.findViewById(R.id.numberPicker1);
			final NumberPicker np2 = (NumberPicker) d.findViewById(R.id.numberPicker2);
			final NumberPicker np3 = (NumberPicker) d.findViewById(R.id.numberPicker3);
			
			// np1 and np2 take 0 to 59 and np3 takes 0 to 23. Wrapping is off, so scrolling stops
			// at the ends instead of jumping from 59 to 0.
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
                public void onClick(View v)
                {
                         
                         // np1 gives seconds, np2 minutes and np3 hours. timertime is recomputed
                         // from all three on every confirm. Example: 30 s, 15 min and 0 h give 30
                         // + 900 = 930 s.
                         seconds_t = np1.getValue();
			             minutes_t = np2.getValue();
			             hours_t = np3.getValue();
                         
			             
			             timertime = (seconds_t + minutes_t*60 + hours_t*60*60);
                     
                    textTimercountdown.setText(hours_t + ":" + String.format("%02d", minutes_t) + ":"
                    		+ String.format("%02d", seconds_t));
                    d.dismiss();
                    
                    }
                
                });
            d.show();

         }

        });
	        	
		// Zeroes both displays and the banked total and restarts startTime at now. If the
		// stopwatch is running, the runnable keeps going and counts up from zero. If it is paused,
		// the next start sets startTime again anyway. Returning true consumes the long press so no
		// click follows it.
		textTimer.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
						
						textTimer.setText("0:" + String.format("%02d", 0) + ":"
			                    + String.format("%02d", 0) + "."
			                    + String.format("%01d", 0));
						
						textTimerstroke.setText("0:" + String.format("%02d", 0) + ":"
			                    + String.format("%02d", 0) + "."
			                    + String.format("%01d", 0));

						startTime = SystemClock.uptimeMillis();
						timeSwap = 0L;    
						
			            return true;
			        }
			    });
		
		if(split_id == 61)
		{
			// already_saved61 is set false on every creation of this screen. The first save in a
			// visit therefore goes through, and a second save in the same visit gets the
			// already-saved toast.
			settings.edit().putBoolean("already_saved61", false).commit(); //обнуляем для разницы заполнения нового/повторно разных дней

			// Three loads fill the three day-61 result groups from earlier saves; a group never
			// saved shows empty text.
			load_ofp11(); //если ранее сохранял 11, значит по идее загрузится
				load_ofp12();
		    	load_ofp13();

			// Day 61 gets a white_gray theme with black texts and the large stopwatch and timer
			// icons. The blocks for 62 to 64 change only backgrounds, labels and the close-text
			// colour.
			result.setBackgroundColor(getResources().getColor(R.color.white_gray));

			workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.white_gray));
				startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_circle));
					pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_circle));

				nday_split.setTextColor(getResources().getColor(R.color.black));
					nday_split_muscles.setText(getText(R.string.ofp_1));
						nday_split_muscles.setTextColor(getResources().getColor(R.color.black));
					nday_split_goal.setText(getText(R.string.gain_weight));

				textTimer.setTextColor(getResources().getColor(R.color.black));
		    		textTimercountdown.setTextColor(getResources().getColor(R.color.black));
		    		mDateDisplay.setTextColor(getResources().getColor(R.color.black));
		    			mDateDisplay.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_alpha,0); //закраска date

		    	textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large_inv,0,0,0);
		    		textTimerstroke.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large_inv,0,0,0);
		    		textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large_inv,0,0,0);

		    	muscles_item_help_close.setTextColor(getResources().getColor(R.color.black));

		}

		if(split_id == 62)
		{			
			// Same pattern as day 61 with its own flag, one field group and a dark_blue theme. The
			// muscles line joins two labels with " / ".
			settings.edit().putBoolean("already_saved62", false).commit();

			load_ofp21();

			result.setBackgroundColor(getResources().getColor(R.color.dark_blue));

			workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.dark_blue));
				startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_blue_circle));
					pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_blue_circle));

			nday_split_muscles.setText(getText(R.string.ofp_2) + " / " + getText(R.string.ofp_3));
		    	nday_split_goal.setText(getText(R.string.gain_weight));

		    muscles_item_help_close.setTextColor(getResources().getColor(R.color.dark_blue));

		}

		if(split_id == 63)
		{
			// Same pattern with its own flag, one field group and a yellow theme.
			settings.edit().putBoolean("already_saved63", false).commit();

			load_ofp31();

			result.setBackgroundColor(getResources().getColor(R.color.yellow));

			workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.yellow));
				startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_circle));
					pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_circle));

		    nday_split_muscles.setText(getText(R.string.ofp_4));
		    	nday_split_goal.setText(getText(R.string.gain_weight));

		    muscles_item_help_close.setTextColor(getResources().getColor(R.color.yellow));

		}

		if(split_id == 64)
		{
			// Same pattern with its own flag, one field group and a blue theme.
			settings.edit().putBoolean("already_saved64", false).commit();

			load_ofp41();

			result.setBackgroundColor(getResources().getColor(R.color.blue));

			workout_timer_card.setCardBackgroundColor(getResources().getColor(R.color.blue));
				startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_circle));
					pauseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_circle));

		    nday_split_muscles.setText(getText(R.string.ofp_5));
		    	nday_split_goal.setText(getText(R.string.gain_weight));

		    muscles_item_help_close.setTextColor(getResources().getColor(R.color.blue));

		}


		/** Muscles Spinner */
		final Spinner muscles_spinner1 = (Spinner) findViewById(R.id.muscles_spinner);
	        	final Spinner peck_spinner1 = (Spinner) findViewById(R.id.peck_spinner);
	        		final Spinner back_spinner1 = (Spinner) findViewById(R.id.back_spinner);
	        			final Spinner shoulders_spinner1 = (Spinner) findViewById(R.id.shoulders_spinner);
	        				final Spinner hands_spinner1 = (Spinner) findViewById(R.id.hands_spinner);
	        					final Spinner legs_spinner1 = (Spinner) findViewById(R.id.legs_spinner);
	        						final Spinner abs_spinner1 = (Spinner) findViewById(R.id.abs_spinner);

		final TextView guide = (TextView) findViewById(R.id.guide); //Подсказка

		final ImageView imageviewtechleft = (ImageView) findViewById(R.id.muscles_image);

		final TextView textviewtechnic = (TextView) findViewById(R.id.muscles_guide); //Ниже фотографий в подсказке

		// The top spinner picks a muscle group, and each group has its own exercise spinner. Only
		// the chosen group's exercise spinner is shown.
		ArrayAdapter<?> muscles_spinner_adapter = ArrayAdapter.createFromResource(this, R.array.muscles_array,
			android.R.layout.simple_spinner_item);

                muscles_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    muscles_spinner1.setAdapter(muscles_spinner_adapter);

                    	// Position 0 hides every sub-spinner and the guide views. Positions 1 to 6
                    	// show exactly one sub-spinner, in the order peck, back, shoulders, hands,
                    	// legs, abs. They leave the guide views as they were until that
                    	// sub-spinner picks an item. The entries of R.array.muscles_array must
                    	// keep this order.
                    	muscles_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	            			public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int mselectedItemPosition, final long selectedId) {
	            				
	            				if (mselectedItemPosition == 0)
	            					{
	            						peck_spinner1.setVisibility(View.GONE);
	            						back_spinner1.setVisibility(View.GONE);
	            						shoulders_spinner1.setVisibility(View.GONE);
	            						hands_spinner1.setVisibility(View.GONE);
	            						legs_spinner1.setVisibility(View.GONE);
	            						abs_spinner1.setVisibility(View.GONE);

	            						textviewtechnic.setVisibility(View.GONE);
	            						imageviewtechleft.setVisibility(View.GONE);
	            						guide.setVisibility(View.GONE);
	            					}

	            				if (mselectedItemPosition == 1)
	            					{
	            						peck_spinner1.setVisibility(View.VISIBLE);
	            						back_spinner1.setVisibility(View.GONE);
	            						shoulders_spinner1.setVisibility(View.GONE);
	            						hands_spinner1.setVisibility(View.GONE);
	            						legs_spinner1.setVisibility(View.GONE);
	            						abs_spinner1.setVisibility(View.GONE);
	            					}

	            				if (mselectedItemPosition == 2)
	            					{
	            						peck_spinner1.setVisibility(View.GONE);
	            						back_spinner1.setVisibility(View.VISIBLE);
	            						shoulders_spinner1.setVisibility(View.GONE);
	            						hands_spinner1.setVisibility(View.GONE);
	            						legs_spinner1.setVisibility(View.GONE);
	            						abs_spinner1.setVisibility(View.GONE);
	            					}

	            				if (mselectedItemPosition == 3)
	            					{
	            						peck_spinner1.setVisibility(View.GONE);
	            						back_spinner1.setVisibility(View.GONE);
	            						shoulders_spinner1.setVisibility(View.VISIBLE);
	            						hands_spinner1.setVisibility(View.GONE);
	            						legs_spinner1.setVisibility(View.GONE);
	            						abs_spinner1.setVisibility(View.GONE);
	            					}

	            				if (mselectedItemPosition == 4)
	            					{
	            						peck_spinner1.setVisibility(View.GONE);
	            						back_spinner1.setVisibility(View.GONE);
	            						shoulders_spinner1.setVisibility(View.GONE);
	            						hands_spinner1.setVisibility(View.VISIBLE);
	            						legs_spinner1.setVisibility(View.GONE);
	            						abs_spinner1.setVisibility(View.GONE);
	            					}

	            				if (mselectedItemPosition == 5)
	            					{
	            						peck_spinner1.setVisibility(View.GONE);
	            						back_spinner1.setVisibility(View.GONE);
	            						shoulders_spinner1.setVisibility(View.GONE);
	            						hands_spinner1.setVisibility(View.GONE);
	            						legs_spinner1.setVisibility(View.VISIBLE);
	            						abs_spinner1.setVisibility(View.GONE);
	            					}

	            				if (mselectedItemPosition == 6)
	            					{
	            						peck_spinner1.setVisibility(View.GONE);
	            						back_spinner1.setVisibility(View.GONE);
	            						shoulders_spinner1.setVisibility(View.GONE);
	            						hands_spinner1.setVisibility(View.GONE);
	            						legs_spinner1.setVisibility(View.GONE);
	            						abs_spinner1.setVisibility(View.VISIBLE);
	            					}
	            			}

		            		public void onNothingSelected(final AdapterView<?> parent) {}

		            		});
                    	
	    /** Muscles Spinner */

	    /** Peck Spinner */
        	
		ArrayAdapter<?> peck_spinner_adapter = ArrayAdapter.createFromResource(this, R.array.peck_exs,
			android.R.layout.simple_spinner_item);

                peck_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    peck_spinner1.setAdapter(peck_spinner_adapter);

	    			peck_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	                    				
	            			public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int pselectedItemPosition, final long selectedId) {
		    		        		
		    		        		// Reads three resources by the same position: the exercise
		    		        		// list, its technic text and its image. Each technic and image
		    		        		// array needs at least as many entries as peck_exs.
		    		        		String[] texttechnic = getResources().getStringArray(R.array.peck_technic);
		            					textviewtechnic.setText(texttechnic[pselectedItemPosition]);
		            		
		            				TypedArray typedArrayleft = getResources().obtainTypedArray
		            						(R.array.peck_tech_img_left);
		            							imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(pselectedItemPosition));
							// recycle hands the TypedArray back to the framework, so it must not
							// be read after this call; the drawable was already taken out.
							typedArrayleft.recycle();

		            				// The guide views are shown only here, in the sub-spinner
		            				// listeners; choosing position 0 in the muscle spinner hides
		            				// them again.
		            				textviewtechnic.setVisibility(View.VISIBLE);
	            					imageviewtechleft.setVisibility(View.VISIBLE);
	            						guide.setVisibility(View.VISIBLE);

		                    }

		                    public void onNothingSelected(final AdapterView<?> parent) {}

	        				});

	    /** Peck Spinner */

	    /** Back Spinner */
        	
		ArrayAdapter<?> back_spinner_adapter = ArrayAdapter.createFromResource(this, R.array.back_exs,
			android.R.layout.simple_spinner_item);

                back_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    back_spinner1.setAdapter(back_spinner_adapter);

	    			back_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	                    				
	            			public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int bselectedItemPosition, final long selectedId) {
		    		        		
		    		        		// Same parallel-array rule as the peck list, using the
		    		        		// back_technic and back_tech_img_left arrays.
		    		        		String[] texttechnic = getResources().getStringArray(R.array.back_technic);
		            					textviewtechnic.setText(texttechnic[bselectedItemPosition]);
		            				
		            		
		            				TypedArray typedArrayleft = getResources().obtainTypedArray
		            						(R.array.back_tech_img_left);
		            							imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(bselectedItemPosition));
							typedArrayleft.recycle();

		            				textviewtechnic.setVisibility(View.VISIBLE);
	            					imageviewtechleft.setVisibility(View.VISIBLE);
	            						guide.setVisibility(View.VISIBLE);

		                    }

		                    public void onNothingSelected(final AdapterView<?> parent) {}

	        				});

	    /** Back Spinner */

	    /** Shoulders Spinner */
        	
		ArrayAdapter<?> shoulders_spinner_adapter = ArrayAdapter.createFromResource(this, R.array.shoulders_exs,
			android.R.layout.simple_spinner_item);

                shoulders_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    shoulders_spinner1.setAdapter(shoulders_spinner_adapter);

	    			shoulders_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	                    				
	            			public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int sselectedItemPosition, final long selectedId) {
		    		        		
		    		        		// Same parallel-array rule, using the shoulders arrays.
		    		        		String[] texttechnic = getResources().getStringArray(R.array.shoulders_technic);
		            					textviewtechnic.setText(texttechnic[sselectedItemPosition]);
		            				
		            		
		            				TypedArray typedArrayleft = getResources().obtainTypedArray
		            						(R.array.shoulders_tech_img_left);
		            							imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(sselectedItemPosition));
							typedArrayleft.recycle();

		            				textviewtechnic.setVisibility(View.VISIBLE);
	            					imageviewtechleft.setVisibility(View.VISIBLE);
	            						guide.setVisibility(View.VISIBLE);

		                    }

		                    public void onNothingSelected(final AdapterView<?> parent) {}

	        				});

			/** Shoulders Spinner */
			
	    /** Hands Spinner */
        	
		ArrayAdapter<?> hands_spinner_adapter = ArrayAdapter.createFromResource(this, R.array.hands_exs,
			android.R.layout.simple_spinner_item);

                hands_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    hands_spinner1.setAdapter(hands_spinner_adapter);

	    			hands_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	                    				
	            			public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int hselectedItemPosition, final long selectedId) {
		    		        		
		    		        		// Same parallel-array rule, using the hands arrays.
		    		        		String[] texttechnic = getResources().getStringArray(R.array.hands_technic);
		            					textviewtechnic.setText(texttechnic[hselectedItemPosition]);
		            				
		            		
		            				TypedArray typedArrayleft = getResources().obtainTypedArray
		            						(R.array.hands_tech_img_left);
		            							imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(hselectedItemPosition));
							typedArrayleft.recycle();

		            				textviewtechnic.setVisibility(View.VISIBLE);
	            					imageviewtechleft.setVisibility(View.VISIBLE);
	            						guide.setVisibility(View.VISIBLE);

		                    }

		                    public void onNothingSelected(final AdapterView<?> parent) {}

	        				});

        /** Hands Spinner */

		/** Legs Spinner */
        	
		ArrayAdapter<?> legs_spinner_adapter = ArrayAdapter.createFromResource(this, R.array.legs_exs,
			android.R.layout.simple_spinner_item);

                legs_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    legs_spinner1.setAdapter(legs_spinner_adapter);

	    			legs_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	                    				
	            			public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int lselectedItemPosition, final long selectedId) {
		    		        		
		    		        		// Same parallel-array rule, using the legs arrays.
		    		        		String[] texttechnic = getResources().getStringArray(R.array.legs_technic);
		            					textviewtechnic.setText(texttechnic[lselectedItemPosition]);
		            				
		            		
		            				TypedArray typedArrayleft = getResources().obtainTypedArray
		            						(R.array.legs_tech_img_left);
		            							imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(lselectedItemPosition));
							typedArrayleft.recycle();

		            				textviewtechnic.setVisibility(View.VISIBLE);
	            					imageviewtechleft.setVisibility(View.VISIBLE);
	            						guide.setVisibility(View.VISIBLE);

		                    }

		                    public void onNothingSelected(final AdapterView<?> parent) {}

	        				});

				/** Legs Spinner */

 	    /** Abs Spinner */
        	
		ArrayAdapter<?> abs_spinner_adapter = ArrayAdapter.createFromResource(this, R.array.abs_exs,
			android.R.layout.simple_spinner_item);

                abs_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    abs_spinner1.setAdapter(abs_spinner_adapter);

	    			abs_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	                    				
	            			public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int aselectedItemPosition, final long selectedId) {
		    		        		
		    		        		// Same parallel-array rule, using the abs arrays.
		    		        		String[] texttechnic = getResources().getStringArray(R.array.abs_technic);
		            					textviewtechnic.setText(texttechnic[aselectedItemPosition]);
		            				
		            		
		            				TypedArray typedArrayleft = getResources().obtainTypedArray
		            						(R.array.abs_tech_img_left);
		            							imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(aselectedItemPosition));
							typedArrayleft.recycle();

		            				textviewtechnic.setVisibility(View.VISIBLE);
	            					imageviewtechleft.setVisibility(View.VISIBLE);
	            						guide.setVisibility(View.VISIBLE);

		                    }

		                    public void onNothingSelected(final AdapterView<?> parent) {}

	        				});

        /** Abs Spinner */

	}

	/**
	 * Rebuilt from the flags each time invalidateOptionsMenu runs. Compact shows in full mode and
	 * all shows in compact mode. sw_switch shows in stopwatch mode and leads to the timer, and
	 * timer_switch does the reverse. Once a save sets isResult false, these items plus help and
	 * save are hidden. The color and font items are always hidden.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_restart_inv, menu);
		menu.findItem(R.id.all).setVisible(!inFullMode&&isResult).setEnabled(!inFullMode&&isResult);
			menu.findItem(R.id.compact).setVisible(inFullMode&&isResult).setEnabled(inFullMode&&isResult);
				menu.findItem(R.id.sw_switch).setVisible(isStopwatch&&isResult).setEnabled(isStopwatch&&isResult);
					menu.findItem(R.id.timer_switch).setVisible(!isStopwatch&&isResult).setEnabled(!isStopwatch&&isResult);

					menu.findItem(R.id.muscles_item_help).setVisible(isResult).setEnabled(isResult);

					menu.findItem(R.id.save).setVisible(isResult).setEnabled(isResult);

				menu.findItem(R.id.color).setVisible(false).setEnabled(false);
			menu.findItem(R.id.fontlarger).setVisible(false).setEnabled(false);
		menu.findItem(R.id.fontsmaller).setVisible(false).setEnabled(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		boolean handled;
		
		if (id == R.id.compact) {

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewstubs.getLayoutParams();
				// The stub margin clears at once. compacting() and animation_slide_in_compacted() both run
				// 500 ms later, so the slide-in plays on the compacted layout.
				params.setMargins(0, 0, 0, 0);
				// The spacer is shown before the slide-out starts; compacting() shows it again
				// after 500 ms together with spacer_split2.
				spacer_split.setVisibility(View.VISIBLE);

				// The full panel slides out now, and after 500 ms the layout is rebuilt as a bar
				// and slid in.
				animation_slide_out();
					Handler handler1 = new Handler();
						handler1.postDelayed(new Runnable() {
							public void run() {
								compacting();
							} 
						}, 500);
						
					Handler handler2 = new Handler();
						handler2.postDelayed(new Runnable() {
							public void run() {
								animation_slide_in_compacted();
							} 
						}, 500);
						
				inFullMode = false;
			invalidateOptionsMenu();
		handled = true;

		} else if (id == R.id.all) {

				// The reverse of compact. The bar slides out, and at 500 ms the full layout is
				// rebuilt and slid in. Only at 1000 ms does the form get back its 250 dp top
				// margin and spacer_split get hidden, after the slide-in has started.
				animation_slide_out_compacted();

				Handler handler1 = new Handler();
						handler1.postDelayed(new Runnable() {
							public void run() {
								expanding();
							} 
						}, 500);
				Handler handler2 = new Handler();
					handler2.postDelayed(new Runnable() {
						public void run() {
							animation_slide_in();
						} 
					}, 500);
				Handler handler3 = new Handler();
					handler3.postDelayed(new Runnable() {
						public void run() {
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) 
														 		 viewstubs.getLayoutParams();
										
							// Converts 250 dp to pixels for this display; at density 2.0 that is
							// 500 px.
							int height_250 = (int) TypedValue.applyDimension(
															 TypedValue.COMPLEX_UNIT_DIP,
															 				   250,
															 				   getResources().getDisplayMetrics());

								spacer_split.setVisibility(View.GONE);
							params.setMargins(0, height_250, 0, 0);
						} 
					}, 1000);
					
				inFullMode = true;
			invalidateOptionsMenu();
		handled = true;

		} else if (id == R.id.muscles_item_help) {

			// The card's pop-up animation starts just before the stub is made visible, so it plays
			// as the panel appears.
			animation_pop_up();
			muscles_item_help.setVisibility(View.VISIBLE);
		handled = true;

		} else if (id == R.id.sw_switch) {

				// Switches to timer mode without stopping the stopwatch; its runnable keeps
				// updating the hidden text. The buttons follow TimerIsRunning, and pause gets the
				// restart icon because pause resets the countdown.
				textTimer.setVisibility(View.GONE);
			textTimerstroke.setVisibility(View.GONE);
		textTimercountdown.setVisibility(View.VISIBLE);

			if(TimerIsRunning){
				pauseButton.setVisibility(View.VISIBLE);
					startButton.setVisibility(View.INVISIBLE);

					pauseButton.setImageDrawable(getResources().getDrawable
				                (R.drawable.restart_alpha_inv));
			} else {

				pauseButton.setVisibility(View.GONE);
					startButton.setVisibility(Button.VISIBLE);

					startButton.setImageDrawable(getResources().getDrawable
		                (R.drawable.play_alpha_inv));
			}
			isStopwatch = false;
		invalidateOptionsMenu();
		handled = true;

		} else if (id == R.id.timer_switch) {

				// Back to stopwatch mode. Only textTimer is shown and textTimerstroke stays gone,
				// and the buttons follow StopWatchIsRunning. A running countdown keeps going and
				// its onFinish still sounds.
				textTimer.setVisibility(View.VISIBLE);
			textTimerstroke.setVisibility(View.GONE);
		textTimercountdown.setVisibility(View.GONE);

			if(StopWatchIsRunning){
				pauseButton.setVisibility(View.VISIBLE);
					startButton.setVisibility(View.INVISIBLE);

					pauseButton.setImageDrawable(getResources().getDrawable
				                (R.drawable.pause_alpha_inv));
			} else {

				pauseButton.setVisibility(View.GONE);
					startButton.setVisibility(Button.VISIBLE);

					startButton.setImageDrawable(getResources().getDrawable
		                (R.drawable.play_alpha_inv));
			}
			isStopwatch = true;
		invalidateOptionsMenu();
		handled = true;

		} else if (id == R.id.save) {

		// Three choices. Save stores the day, No just closes the dialog, and Close leaves the
		// screen after an optional interstitial. Save does not finish the activity.
		mAlertDialog = new AlertDialog.Builder(this)
	        .setIcon(R.drawable.ic_launcher)
	        .setTitle(getResources().getString(R.string.save))
	        .setMessage(R.string.sure)
	            .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                	// split_id is read again from the intent because onCreate kept it only in
	                	// a local variable.
	                	SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", 0);

	                		Intent intent = getIntent();
	                			int split_id = intent.getIntExtra("split_id", 0);

	                				if(split_id == 61) //проверка на повторное заполнение в пределах трени
	                				{
	                					// The true default would count a missing flag as already
	                					// saved. onCreate writes false for the current split_id,
	                					// so the flag is present by the time this runs.
	                					if (settings.getBoolean("already_saved61",true) == true) //если уже заполняли
										{
											Toast toast_alert = Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.already_saved_toast), Toast.LENGTH_LONG);
	                								toast_alert.show();
	                					}

										else //заполняли ли ?
										{ //если не да, вообще не сохранялась 1тренька
	                						Toast toast = Toast.makeText(getApplicationContext(),
											getResources().getString(R.string.save_toast), Toast.LENGTH_LONG);
												toast.show();

								        // Preferences come first, and each save reloads its result
								        // views. The log file comes next: savefile_ofp11 writes
								        // the separator and date, and 12 and 13 continue that
								        // block, so this order fixes the layout of the log entry.
								        save_ofp11();
										save_ofp12();
										save_ofp13();

										savefile_ofp11();
										savefile_ofp12();
										savefile_ofp13();

								        // Set after both writes, so any further Save in this visit
								        // is turned away with the already-saved toast.
								        settings.edit().putBoolean("already_saved61", true).commit(); //говорим что заполняли

										result.setVisibility(View.VISIBLE); //получается заполнили/сохранили
									    result_txt.setVisibility(View.GONE); //закрываем подсказку о том как заполнить и показываем отчёт
									isResult = false;
								invalidateOptionsMenu();
			            			}

									//конец проверки на повторное заполнение №1тренька
								}

									// Day 62 has one field group, so one preference save and one
									// log block.
									if(split_id == 62)
	                				{
	                					if (settings.getBoolean("already_saved62",true) == true)
										{
											Toast toast_alert = Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.already_saved_toast), Toast.LENGTH_LONG);
	                								toast_alert.show();
	                					}

										else
										{ //если не да, вообще не сохранялась 2тренька
	                						Toast toast = Toast.makeText(getApplicationContext(),
											getResources().getString(R.string.save_toast), Toast.LENGTH_LONG);
												toast.show();

								        save_ofp21();
											savefile_ofp21();

								        settings.edit().putBoolean("already_saved62", true).commit(); //говорим что заполняли

										result.setVisibility(View.VISIBLE); //получается заполнили/сохранили
									    result_txt.setVisibility(View.GONE); //закрываем подсказку о том как заполнить и показываем отчёт
									isResult = false;
								invalidateOptionsMenu();
							        		
			            			}
								}

										// Day 63: one group, its own flag, same order as above.
										if(split_id == 63)
	                				{
	                					if (settings.getBoolean("already_saved63",true) == true)
										{
											Toast toast_alert = Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.already_saved_toast), Toast.LENGTH_LONG);
	                								toast_alert.show();
	                					}

										else
										{ //если не да, вообще не сохранялась 3тренька
	                						Toast toast = Toast.makeText(getApplicationContext(),
											getResources().getString(R.string.save_toast), Toast.LENGTH_LONG);
												toast.show();

								        save_ofp31();
											savefile_ofp31();

								        settings.edit().putBoolean("already_saved63", true).commit(); //говорим что заполняли

										result.setVisibility(View.VISIBLE); //получается заполнили/сохранили
									    result_txt.setVisibility(View.GONE); //закрываем подсказку о том как заполнить и показываем отчёт
									isResult = false;
								invalidateOptionsMenu();
							        		
			            			}
								}

										// Day 64: one group, its own flag, same order as above.
										if(split_id == 64)
	                				{
	                					if (settings.getBoolean("already_saved64",true) == true)
										{
											Toast toast_alert = Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.already_saved_toast), Toast.LENGTH_LONG);
	                								toast_alert.show();
	                					}

										else
										{ //если не да, вообще не сохранялась 4тренька
	                						Toast toast = Toast.makeText(getApplicationContext(),
											getResources().getString(R.string.save_toast), Toast.LENGTH_LONG);
												toast.show();

								        save_ofp41();
											savefile_ofp41();

								        settings.edit().putBoolean("already_saved64", true).commit(); //говорим что заполняли

										result.setVisibility(View.VISIBLE); //получается заполнили/сохранили
									    result_txt.setVisibility(View.GONE); //закрываем подсказку о том как заполнить и показываем отчёт
									isResult = false;
								invalidateOptionsMenu();
							        		
			            			}
								}
							}
	                })
	            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                	dialog.cancel();
						}
	                })
	            .setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
						
						SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", 0);
							String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

								// The interstitial is shown only when the same "payed" check that
								// created mInterstitialAd fails and an ad has finished loading.
								// finish runs either way.
								if (!remove_ad_payed.equals("payed")) {

									//interstitial	
											if (mInterstitialAd.isLoaded()) {
												mInterstitialAd.show();
											}
									//interstitial
								}
									
									finish(); //чтобы ещё раз не возвращало сюда, после уничтожения в новой активити

						}
                });
		final AlertDialog alert = mAlertDialog.create();
	        alert.setCancelable(true);
	    	alert.show();
		handled = true;

		} else if (id == android.R.id.home) { //кнопка назад из action bar

			SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", 0);
				String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

					// Same ad check and finish as the dialog's Close button.
					if (!remove_ad_payed.equals("payed")) {

						//interstitial	
								if (mInterstitialAd.isLoaded()) {
									mInterstitialAd.show();
								}
						//interstitial
					}
						
							finish(); //чтобы ещё раз не возвращало сюда, после уничтожения в новой активити

		handled = true;

		} else {

		// Any other item, if not handled by the base class, returns false.
		handled = super.onOptionsItemSelected(item);
		}
		
		return handled;
	}

	/**
	 * Each helper loads a fresh Animation and starts it on one view. Animations move only the
	 * drawing, not the layout, so the real layout change is made separately by compacting() and
	 * expanding().
	 */
	private void animation_pop_up() {
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_up);
    		CardView muscles_help_card = (CardView) findViewById(R.id.muscles_help_card);
   				muscles_help_card.startAnimation(anim);
	}

	/**
	 * The _250 slides pair with the full layout and the _compacted ones with the bar.
	 * onOptionsItemSelected times them around the 500 ms layout swap.
	 */
	private void animation_slide_out() {
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_250);
    		timer_container.startAnimation(anim);
	}

	private void animation_slide_in_compacted() {
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_compacted);
    		timer_container.startAnimation(anim);
	}

	private void animation_slide_out_compacted() {
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_compacted);
    		timer_container.startAnimation(anim);
	}

	private void animation_slide_in() {
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_250);
    		timer_container.startAnimation(anim);
	}

	/**
	 * Both fades use alpha_in and are started by onCreate's 500 ms runnable just before the views
	 * are made visible.
	 */
	private void animation_fade_in() {
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
    		relative.startAnimation(anim);
	}

	private void animation_fade_in_stubs() {
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
	    	viewstubs.startAnimation(anim);
	}

	/**
	 * Started by onCreate's 1100 ms runnable, before the start button is made visible.
	 */
	private void animation_scale_start() {
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale);
	    	startButton.startAnimation(anim);
	}

	/**
	 * Turns the timer panel into a 64 dp bar at the bottom right: 20 sp text, small icons with no
	 * gap, and split details and date hidden. The buttons are pulled up by 65 dp, the card shrinks
	 * to 40 dp high with −3 dp margins, and the form's top margin is cleared. expanding() sets
	 * each of these back, so a change here needs its counterpart there.
	 */
	private void compacting(){

		// applyDimension multiplies by the display density and the int cast drops the fraction
		// toward zero. At density 1.5, 10 dp becomes 15 px and −65 dp becomes −97.5, which is cast
		// to −97 px.
		int ConvertToDp40 = (int) TypedValue.applyDimension(
													    TypedValue.COMPLEX_UNIT_DIP, 
													    40, 
													    getResources().getDisplayMetrics()),
			ConvertToDp10 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    10, 
														    getResources().getDisplayMetrics()),
			ConvertToDp30 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    30, 
														    getResources().getDisplayMetrics()),
			ConvertToDp50 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    50, 
														    getResources().getDisplayMetrics()),
			ConvertToDpminus46 = (int) TypedValue.applyDimension(
														    	 TypedValue.COMPLEX_UNIT_DIP, 
														    	 -46, 
														    	 getResources().getDisplayMetrics()),
			ConvertToDpminus3 = (int) TypedValue.applyDimension(
														    	TypedValue.COMPLEX_UNIT_DIP, 
														    	-3, 
														    	getResources().getDisplayMetrics()),
			ConvertToDp5 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    5, 
														    getResources().getDisplayMetrics()),
			ConvertToDpminus52 = (int) TypedValue.applyDimension(
														    	 TypedValue.COMPLEX_UNIT_DIP, 
														    	 -52, 
														    	 getResources().getDisplayMetrics()),
			ConvertToDp60 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    60, 
														    getResources().getDisplayMetrics()),
			ConvertToDhminus65 = (int) TypedValue.applyDimension(
														    	  TypedValue.COMPLEX_UNIT_DIP,
																  -65, 
																  getResources().getDisplayMetrics()),
			ConvertToDp64 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    64, 
														    getResources().getDisplayMetrics()),
			ConvertToDp20 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 20, 
														    getResources().getDisplayMetrics());


											// These are the views' own params objects, so the
											// setters below change them in place.
											RelativeLayout.LayoutParams paramstimer = (RelativeLayout.LayoutParams) 
																								  	timer.getLayoutParams();

												LinearLayout.LayoutParams paramsworkout_timer = (LinearLayout.LayoutParams)
																												workout_timer.getLayoutParams();

													textTimerstroke.getLayoutParams();

														textTimer.getLayoutParams();
							
															LinearLayout.LayoutParams paramsstartButton = (LinearLayout.LayoutParams)
																												 startButton.getLayoutParams();	

																LinearLayout.LayoutParams paramspauseButton = (LinearLayout.LayoutParams)
																												pauseButton.getLayoutParams();	
																
																	RelativeLayout.LayoutParams paramsviewstubs = (RelativeLayout.LayoutParams)
																										viewstubs.getLayoutParams();

																		LinearLayout.LayoutParams card = (LinearLayout.LayoutParams)
																										workout_timer_card.getLayoutParams();	
																
		paramstimer.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

			timer.setGravity(Gravity.RIGHT);

					paramstimer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						paramstimer.setMargins(0, 0, 0, ConvertToDp10);

							paramsworkout_timer.width = LinearLayout.LayoutParams.MATCH_PARENT;
								paramsworkout_timer.height = ConvertToDp64;

										timer.setLayoutParams(paramstimer);

											workout_timer.setLayoutParams(paramsworkout_timer);

												// Set on the same params object the view already
												// holds, after setLayoutParams. The padding, text
												// size and visibility changes below request a fresh
												// layout, which uses these margins.
												paramsworkout_timer.setMargins(0, ConvertToDp20, ConvertToDp40, 0);

													workout_timer.setPadding(ConvertToDp10, 0, 0, 0);

														timer_container.setGravity(Gravity.RIGHT);

															textTimerstroke.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
																textTimerstroke.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

															textTimer.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
																textTimer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

														textTimercountdown.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
															textTimercountdown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

													textTimer.setPadding(0, 0, ConvertToDp40, 0);
												textTimerstroke.setPadding(0, 0, ConvertToDp40, 0);
											textTimercountdown.setPadding(0, 0, ConvertToDp40, 0);

										textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_inv,0,0,0);
									textTimerstroke.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_inv,0,0,0);
								textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_inv,0,0,0);

							textTimer.setCompoundDrawablePadding(0);
						textTimerstroke.setCompoundDrawablePadding(0);
					textTimercountdown.setCompoundDrawablePadding(0);

				split_details.setVisibility(View.GONE);
			tvDate_ll.setVisibility(View.GONE);

		// Both buttons get the same −65 dp top margin here, while expanding() raises start by 33
		// dp and pause by 65 dp.
		paramsstartButton.setMargins(0, ConvertToDhminus65, ConvertToDp5, 0);
	paramspauseButton.setMargins(0, ConvertToDhminus65, ConvertToDp5, 0);

 paramsviewstubs.setMargins(0, 0, 0, 0);

    spacer_split.setVisibility(View.VISIBLE);
   spacer_split2.setVisibility(View.VISIBLE);

   // Negative margins let the card spread 3 dp past its parent on every side.
   card.setMargins(ConvertToDpminus3, ConvertToDpminus3, ConvertToDpminus3, ConvertToDpminus3);
		card.height = ConvertToDp40;

workout_timer_card.setContentPadding(0, 0, 0, 0);
		
	} // конец compacting();

	/**
	 * Sets the panel back to its full form: parent-high and centred, a 250 dp timer area, 68 sp
	 * text, large icons with an 8 dp gap, and the split details and date visible again. The card
	 * gets −40 dp side margins and 40 dp side content padding. The form's 250 dp top margin is
	 * left to the caller's 1000 ms runnable.
	 */
	private void expanding(){

		// At density 2.0, 250 dp is 500 px, and −33 dp is −66 px for the start button's top
		// margin.
		int ConvertToDp250 = (int) TypedValue.applyDimension(
													    TypedValue.COMPLEX_UNIT_DIP, 
													    250, 
													    getResources().getDisplayMetrics()),
			ConvertToDpMinus40 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    -40, 
														    getResources().getDisplayMetrics()),
			ConvertToDp120 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    120, 
														    getResources().getDisplayMetrics()),
			ConvertToDpminus26 = (int) TypedValue.applyDimension(
														    	 TypedValue.COMPLEX_UNIT_DIP, 
														    	 -26, 
														    	 getResources().getDisplayMetrics()),
			ConvertToDp36 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    36, 
														    getResources().getDisplayMetrics()),
			ConvertToDpminus72 = (int) TypedValue.applyDimension(
															 	 TypedValue.COMPLEX_UNIT_DIP, 
															 	 -72, 
															 	 getResources().getDisplayMetrics()),
			ConvertToDp40 = (int) TypedValue.applyDimension(
														    TypedValue.COMPLEX_UNIT_DIP, 
														    40, 
														    getResources().getDisplayMetrics()),
			ConvertToDpminus3 = (int) TypedValue.applyDimension(
														    	TypedValue.COMPLEX_UNIT_DIP, 
														    	-3, 
														    	getResources().getDisplayMetrics()),
			ConvertToDp8 = (int) TypedValue.applyDimension(
														    	TypedValue.COMPLEX_UNIT_DIP, 
														    	8, 
														    	getResources().getDisplayMetrics()),
			ConvertToDpminus65 = (int) TypedValue.applyDimension(
														    	TypedValue.COMPLEX_UNIT_DIP, 
														    	-65, 
														    	getResources().getDisplayMetrics()),
			ConvertToDhminus33 = (int) TypedValue.applyDimension(
																 TypedValue.COMPLEX_UNIT_DIP, 
																 -33, 
																 getResources().getDisplayMetrics());


											RelativeLayout.LayoutParams paramstimer = (RelativeLayout.LayoutParams) 
																									timer.getLayoutParams();

												LinearLayout.LayoutParams paramsworkout_timer = (LinearLayout.LayoutParams)
																												workout_timer.getLayoutParams();

													textTimerstroke.getLayoutParams();

														textTimer.getLayoutParams();
							
															LinearLayout.LayoutParams paramsstartButton = (LinearLayout.LayoutParams)
																												 startButton.getLayoutParams();	

																LinearLayout.LayoutParams paramspauseButton = (LinearLayout.LayoutParams)
																												pauseButton.getLayoutParams();	

																	RelativeLayout.LayoutParams paramsviewstubs = (RelativeLayout.LayoutParams)
																										viewstubs.getLayoutParams();

																		LinearLayout.LayoutParams card = (LinearLayout.LayoutParams)
																										workout_timer_card.getLayoutParams();
																
		// MATCH_PARENT height with zero margins gives back the full-screen timer area that
		// compacting() reduced to WRAP_CONTENT.
		paramstimer.height = RelativeLayout.LayoutParams.MATCH_PARENT;

			timer.setGravity(Gravity.CENTER_HORIZONTAL);
				
					paramstimer.setMargins(0, 0, 0, 0);

							paramsworkout_timer.width = LinearLayout.LayoutParams.MATCH_PARENT;
								paramsworkout_timer.height = ConvertToDp250;
									
										timer.setLayoutParams(paramstimer);
											
											workout_timer.setLayoutParams(paramsworkout_timer);

												paramsworkout_timer.setMargins(0, 0, 0, 0);

													workout_timer.setPadding(0, 0, 0, 0);

														timer_container.setGravity(Gravity.CENTER_HORIZONTAL);

															textTimerstroke.setGravity(Gravity.CENTER);
																textTimerstroke.setTextSize(TypedValue.COMPLEX_UNIT_SP, 68);

															textTimer.setGravity(Gravity.CENTER);
																textTimer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 68);

														textTimercountdown.setGravity(Gravity.CENTER);
															textTimercountdown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 68);

													textTimer.setPadding(0, 0, 0, 0);
												textTimerstroke.setPadding(0, 0, 0, 0);
											textTimercountdown.setPadding(0, 0, 0, 0);

										textTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large_inv,0,0,0);
									textTimerstroke.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stopwatch_large_inv,0,0,0);
								textTimercountdown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_large_inv,0,0,0);

							textTimer.setCompoundDrawablePadding(ConvertToDp8);
						textTimerstroke.setCompoundDrawablePadding(ConvertToDp8);
					textTimercountdown.setCompoundDrawablePadding(ConvertToDp8);

				split_details.setVisibility(View.VISIBLE);
			tvDate_ll.setVisibility(View.VISIBLE);

		// Start is raised 33 dp and pause 65 dp, and both are inset 36 dp from the right.
		paramsstartButton.setMargins(0, ConvertToDhminus33, ConvertToDp36, 0);
	paramspauseButton.setMargins(0, ConvertToDpminus65, ConvertToDp36, 0);

 spacer_split2.setVisibility(View.GONE);

  // −40 dp side margins and 40 dp side content padding cancel out, so the card reaches past its
  // parent while its content stays at the original width.
  card.setMargins(ConvertToDpMinus40, ConvertToDpminus3, ConvertToDpMinus40, ConvertToDpminus3);
		card.height = LinearLayout.LayoutParams.WRAP_CONTENT;

workout_timer_card.setContentPadding(ConvertToDp40, 0, ConvertToDp40, 0);
		
	} // конец expanding();
	
	/**
	 * The date shown on screen and written into each log block. onCreate sets today's date and the
	 * picker replaces it. mMonth is zero-based like Calendar.MONTH.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
		
		//обновление даты на экране когда выбрали кнопкой
	private void updateDisplay() {

		// Example: mDay 5 and mMonth 0 produce "5-1-" followed by the year and a trailing space.
		// The log methods copy that text, space included, between brackets.
		mDateDisplay.setText
		(
			new StringBuilder()
		    //месяц+1, так как отсчёт месяцев с нуля
			.append(mDay).append("-")
		    .append(mMonth + 1).append("-")
		    
		    .append(mYear).append(" ")
		);
	}
	
	//при нажатии соответствующей кнопки
	@Override
	protected Dialog onCreateDialog(int id) {
		
		// Activity.showDialog calls this only the first time an id is shown and reuses the dialog
		// afterwards. Later openings therefore show the picker's own last state instead of
		// re-reading mYear, mMonth and mDay.
		DatePickerDialog _date = null;
		
		switch (id) {
	
	    case DATE_DIALOG_ID:
	    	_date = new DatePickerDialog(this,
	                mDateSetListener,
	                mYear, mMonth, mDay);	    	
	    	break;
	    
	    }return _date;
	}
	
	/**
	 * Its single View parameter fits the signature Android needs for a handler named in a layout's
	 * onClick attribute.
	 */
	public void myDatePickerButton(View v){
		    showDialog(DATE_DIALOG_ID);

	} // конец выбросысывания календаря при click на кнопку

		//обновляем дату
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	    new DatePickerDialog.OnDateSetListener() {
	
	// Stores the chosen date (month still zero-based) and refreshes the text at once. Later log
	// blocks use this date.
	public void onDateSet(DatePicker view, int year, 
	                        int monthOfYear, int dayOfMonth) {
	    	mYear = year;
	    	mMonth = monthOfYear;
	    	mDay = dayOfMonth;
	    		updateDisplay();
	}
	};

			//FORM SAVE LINES

			void save_ofp11(){
	        	// Writes the four fields of the first day-61 group under their keys with a
	        	// synchronous commit, then reloads them so the result views show exactly what was
	        	// stored. Empty fields are stored as empty strings and overwrite earlier values.
	        	sPref = getPreferences(MODE_PRIVATE);
		            SharedPreferences.Editor ed = sPref.edit();
			        	ed.putString(OFP1ST101R, ofp_1st_101r.getText().toString());
			        	ed.putString(OFP1ST102R, ofp_1st_102r.getText().toString());
			        	ed.putString(OFP1ST103R, ofp_1st_103r.getText().toString());
			        	ed.putString(OFP1ST104R, ofp_1st_104r.getText().toString());
		            ed.commit();
		            load_ofp11();
		    }

		        void save_ofp12(){
		        	// Same as save_ofp11 for the second day-61 group.
		        	sPref = getPreferences(MODE_PRIVATE);
		            SharedPreferences.Editor ed = sPref.edit();
			        	ed.putString(OFP1ST201R, ofp_1st_201r.getText().toString());
			        	ed.putString(OFP1ST202R, ofp_1st_202r.getText().toString());
			        	ed.putString(OFP1ST203R, ofp_1st_203r.getText().toString());
			        	ed.putString(OFP1ST204R, ofp_1st_204r.getText().toString());
		            ed.commit();
		            load_ofp12();
		    }

		        void save_ofp13(){
		        	// Same as save_ofp11 for the third day-61 group.
		        	sPref = getPreferences(MODE_PRIVATE);
		            SharedPreferences.Editor ed = sPref.edit();
			        	ed.putString(OFP1ST301R, ofp_1st_301r.getText().toString());
			        	ed.putString(OFP1ST302R, ofp_1st_302r.getText().toString());
			        	ed.putString(OFP1ST303R, ofp_1st_303r.getText().toString());
			        	ed.putString(OFP1ST304R, ofp_1st_304r.getText().toString());
		            ed.commit();
		            load_ofp13();
		    }

		        void save_ofp21(){
		        	// Same as save_ofp11 for the day-62 group.
		        	sPref = getPreferences(MODE_PRIVATE);
		            SharedPreferences.Editor ed = sPref.edit();
			        	ed.putString(OFP2ND101R, ofp_2nd_101r.getText().toString());
			        	ed.putString(OFP2ND102R, ofp_2nd_102r.getText().toString());
			        	ed.putString(OFP2ND103R, ofp_2nd_103r.getText().toString());
			        	ed.putString(OFP2ND104R, ofp_2nd_104r.getText().toString());
		            ed.commit();
		            load_ofp21();
		    }

			void save_ofp31(){
	        	// Same as save_ofp11 for the day-63 group.
	        	sPref = getPreferences(MODE_PRIVATE);
		            SharedPreferences.Editor ed = sPref.edit();
			        	ed.putString(OFP3RD101R, ofp_3rd_101r.getText().toString());
			        	ed.putString(OFP3RD102R, ofp_3rd_102r.getText().toString());
			        	ed.putString(OFP3RD103R, ofp_3rd_103r.getText().toString());
			        	ed.putString(OFP3RD104R, ofp_3rd_104r.getText().toString());
		            ed.commit();
		            load_ofp31();
		    }

			void save_ofp41(){
	        	// Same as save_ofp11 for the day-64 group.
	        	sPref = getPreferences(MODE_PRIVATE);
		            SharedPreferences.Editor ed = sPref.edit();
			        	ed.putString(OFP4TH101R, ofp_4th_101r.getText().toString());
			        	ed.putString(OFP4TH102R, ofp_4th_102r.getText().toString());
			        	ed.putString(OFP4TH103R, ofp_4th_103r.getText().toString());
			        	ed.putString(OFP4TH104R, ofp_4th_104r.getText().toString());
		            ed.commit();
		            load_ofp41();
		    }

		//FORM SAVE LINES

		//FORM LOAD LINES
		void load_ofp11(){
			    // Fills the read-only *_s views from this activity's preferences; a key never
			    // saved shows as "". It runs from onCreate and after each save, so the views hold
			    // the last saved values.
			    sPref = getPreferences(MODE_PRIVATE);
		        String sofp_1st_101r = sPref.getString(OFP1ST101R,"");
			        String sofp_1st_102r = sPref.getString(OFP1ST102R,"");
			        	String sofp_1st_103r = sPref.getString(OFP1ST103R,"");
			        		String sofp_1st_104r = sPref.getString(OFP1ST104R,"");

		            	ofp_1st_101r_s.setText(sofp_1st_101r); //вывод загруженных значений at "result" layout!
		            	ofp_1st_102r_s.setText(sofp_1st_102r);
		            	ofp_1st_103r_s.setText(sofp_1st_103r);
		            	ofp_1st_104r_s.setText(sofp_1st_104r);
		    }

		        void load_ofp12(){
			    sPref = getPreferences(MODE_PRIVATE);
		        // Same as load_ofp11 for the second day-61 group.
		        String sofp_1st_201r = sPref.getString(OFP1ST201R,"");
			        String sofp_1st_202r = sPref.getString(OFP1ST202R,"");
			        	String sofp_1st_203r = sPref.getString(OFP1ST203R,"");
			        		String sofp_1st_204r = sPref.getString(OFP1ST204R,"");

		            	ofp_1st_201r_s.setText(sofp_1st_201r);
		            	ofp_1st_202r_s.setText(sofp_1st_202r);
		            	ofp_1st_203r_s.setText(sofp_1st_203r);
		            	ofp_1st_204r_s.setText(sofp_1st_204r);
		    }

		        void load_ofp13(){
			    sPref = getPreferences(MODE_PRIVATE);
		        // Same as load_ofp11 for the third day-61 group.
		        String sofp_1st_301r = sPref.getString(OFP1ST301R,"");
			        String sofp_1st_302r = sPref.getString(OFP1ST302R,"");
			        	String sofp_1st_303r = sPref.getString(OFP1ST303R,"");
			        		String sofp_1st_304r = sPref.getString(OFP1ST304R,"");

		            	ofp_1st_301r_s.setText(sofp_1st_301r);
		            	ofp_1st_302r_s.setText(sofp_1st_302r);
		            	ofp_1st_303r_s.setText(sofp_1st_303r);
		            	ofp_1st_304r_s.setText(sofp_1st_304r);
		    }

		        void load_ofp21(){
			    sPref = getPreferences(MODE_PRIVATE);
		        // Same as load_ofp11 for the day-62 group.
		        String sofp_2nd_101r = sPref.getString(OFP2ND101R,"");
			        String sofp_2nd_102r = sPref.getString(OFP2ND102R,"");
			        	String sofp_2nd_103r = sPref.getString(OFP2ND103R,"");
			        		String sofp_2nd_104r = sPref.getString(OFP2ND104R,"");

		            	ofp_2nd_101r_s.setText(sofp_2nd_101r);
		            	ofp_2nd_102r_s.setText(sofp_2nd_102r);
		            	ofp_2nd_103r_s.setText(sofp_2nd_103r);
		            	ofp_2nd_104r_s.setText(sofp_2nd_104r);
		    }

			void load_ofp31(){
			    sPref = getPreferences(MODE_PRIVATE);
		        // Same as load_ofp11 for the day-63 group.
		        String sofp_3rd_101r = sPref.getString(OFP3RD101R,"");
			        String sofp_3rd_102r = sPref.getString(OFP3RD102R,"");
			        	String sofp_3rd_103r = sPref.getString(OFP3RD103R,"");
			        		String sofp_3rd_104r = sPref.getString(OFP3RD104R,"");

		            	ofp_3rd_101r_s.setText(sofp_3rd_101r);
		            	ofp_3rd_102r_s.setText(sofp_3rd_102r);
		            	ofp_3rd_103r_s.setText(sofp_3rd_103r);
		            	ofp_3rd_104r_s.setText(sofp_3rd_104r);
		    }

			void load_ofp41(){
			    sPref = getPreferences(MODE_PRIVATE);
		        // Same as load_ofp11 for the day-64 group.
		        String sofp_4th_101r = sPref.getString(OFP4TH101R,"");
			        String sofp_4th_102r = sPref.getString(OFP4TH102R,"");
			        	String sofp_4th_103r = sPref.getString(OFP4TH103R,"");
			        		String sofp_4th_104r = sPref.getString(OFP4TH104R,"");

		            	ofp_4th_101r_s.setText(sofp_4th_101r);
		            	ofp_4th_102r_s.setText(sofp_4th_102r);
		            	ofp_4th_103r_s.setText(sofp_4th_103r);
		            	ofp_4th_104r_s.setText(sofp_4th_104r);
		    }
		//FORM LOAD LINES
	

		/** SAVE FILE LINES */
			void savefile_ofp11(){

					// FileWriter in append mode adds to the end of the log and never rewrites
					// earlier text. This method starts a block: a separator line, the bracketed
					// date, a heading, a blank line, four numbered entries and a blank line.
					// IOExceptions are only printed; the caller is not told, and it goes on to set
					// the saved flag.
					File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
					    if (!path.exists()) {
							path.mkdirs();
						}

								// The same folder and file name are used by every savefile method,
								// so all days share one log.
								File logFile = new File(path + "/bodybuilding_log.txt");
							        if (!logFile.exists())
							        {
							            try
							            {
							               logFile.createNewFile();
							            }
							            catch (IOException e)
							            {
							               e.printStackTrace();
							            }
							        }

				try
		        {
		           //BufferedWriter for performance, true to set append to file flag
		           BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
		                buf.append("_________________________________________");
		                    buf.newLine();
		                // The date text keeps updateDisplay's trailing space, so a block header
		                // looks like "[5-1-<year> ]".
		                buf.append("[" + mDateDisplay.getText().toString() + "]");
		            		buf.newLine();
			            buf.append(getResources().getString(R.string.ofp_1) + 
			                    		" (" + getResources().getString(R.string.title_section1) + ")");
			                buf.newLine();
			                buf.newLine();
			            // The entries come from the EditTexts, not from the preferences, so the
			            // log holds whatever is typed at the moment of saving.
			            buf.append("1) " + ofp_1st_101r.getText().toString());
			                buf.newLine();
			            buf.append("2) " + ofp_1st_102r.getText().toString());
			                buf.newLine();
			            buf.append("3) " + ofp_1st_103r.getText().toString());
			                buf.newLine();
			            buf.append("4) " + ofp_1st_104r.getText().toString());
			                buf.newLine();
			                buf.newLine();
		                   buf.close();

		        }
		        catch (IOException e)
		        {
		           e.printStackTrace();
		        }

			}

			/**
			 * Continues the block that savefile_ofp11 begins, with no separator or date: just a
			 * blank line and the second group under the title_section3 heading. Called on its own,
			 * it would add to whatever block is last in the file.
			 */
			void savefile_ofp12(){

					File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
					    if (!path.exists()) {
							path.mkdirs();
						}

								File logFile = new File(path + "/bodybuilding_log.txt");
							        if (!logFile.exists())
							        {
							            try
							            {
							               logFile.createNewFile();
							            }
							            catch (IOException e)
							            {
							               e.printStackTrace();
							            }
							        }

				try
		        {
		           //BufferedWriter for performance, true to set append to file flag
		           BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));

		            	buf.newLine();
		                buf.append(getResources().getString(R.string.ofp_1) + 
			                    	" (" + getResources().getString(R.string.title_section3) + ")");
			            	buf.newLine();
			            	buf.newLine();
			            buf.append("1) " + ofp_1st_201r.getText().toString());
			                buf.newLine();
			            buf.append("2) " + ofp_1st_202r.getText().toString());
			                buf.newLine();
			            buf.append("3) " + ofp_1st_203r.getText().toString());
			                buf.newLine();
			            buf.append("4) " + ofp_1st_204r.getText().toString());
			                buf.newLine();
			                buf.newLine();
		                   buf.close();		    

		        }

		        catch (IOException e)
		        {
		           e.printStackTrace();
		        }

			}

			/**
			 * Continues the same block with the third group under the title_section4 heading; it
			 * relies on running after savefile_ofp12.
			 */
			void savefile_ofp13(){

					File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
					    if (!path.exists()) {
							path.mkdirs();
						}

								File logFile = new File(path + "/bodybuilding_log.txt");
							        if (!logFile.exists())
							        {
							            try
							            {
							               logFile.createNewFile();
							            }
							            catch (IOException e)
							            {
							               e.printStackTrace();
							            }
							        }

				try
		        {
		           //BufferedWriter for performance, true to set append to file flag
		           BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
		                buf.newLine();
		                buf.append(getResources().getString(R.string.ofp_1) + 
			                " (" + getResources().getString(R.string.title_section4) + ")");
			                buf.newLine();
			                buf.newLine();
			            buf.append("1) " + ofp_1st_301r.getText().toString());
			                buf.newLine();
			            buf.append("2) " + ofp_1st_302r.getText().toString());
			                buf.newLine();
			            buf.append("3) " + ofp_1st_303r.getText().toString());
			                buf.newLine();
			            buf.append("4) " + ofp_1st_304r.getText().toString());
			                buf.newLine();
			                buf.newLine();
		                   buf.close();

		        }

		        catch (IOException e)
		        {
		           e.printStackTrace();
		        }

			}

			
			/**
			 * Starts its own block like savefile_ofp11, with the heading made of two labels joined
			 * by " / ", matching the screen's muscles line.
			 */
			void savefile_ofp21(){

					File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
					    if (!path.exists()) {
							path.mkdirs();
						}

								File logFile = new File(path + "/bodybuilding_log.txt");
							        if (!logFile.exists())
							        {
							            try
							            {
							               logFile.createNewFile();
							            }
							            catch (IOException e)
							            {
							               e.printStackTrace();
							            }
							        }

				try
		        {
		           //BufferedWriter for performance, true to set append to file flag
		           BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));

		                buf.append("_________________________________________");
		                    buf.newLine();
		                buf.append("[" + mDateDisplay.getText().toString() + "]");
		            	buf.newLine();
			            buf.append(getResources().getString(R.string.ofp_2) + 
			                   " / " + getResources().getString(R.string.ofp_3));
			                    buf.newLine();
			                    buf.newLine();
			            buf.append("1) " + ofp_2nd_101r.getText().toString());
			                buf.newLine();
			            buf.append("2) " + ofp_2nd_102r.getText().toString());
			                buf.newLine();
			            buf.append("3) " + ofp_2nd_103r.getText().toString());
			                buf.newLine();
			            buf.append("4) " + ofp_2nd_104r.getText().toString());
			                buf.newLine();
			                buf.newLine();
		                   buf.close();

		        }

		        catch (IOException e)
		        {
		           e.printStackTrace();
		        }

			}

			/**
			 * Starts its own block headed by the ofp_4 label, the same label onCreate shows for
			 * day 63.
			 */
			void savefile_ofp31(){

					File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
					    if (!path.exists()) {
							path.mkdirs();
						}

								File logFile = new File(path + "/bodybuilding_log.txt");
							        if (!logFile.exists())
							        {
							            try
							            {
							               logFile.createNewFile();
							            }
							            catch (IOException e)
							            {
							               e.printStackTrace();
							            }
							        }

				try
		        {
		           //BufferedWriter for performance, true to set append to file flag
		           BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));

		                buf.append("_________________________________________");
		                    buf.newLine();
		                buf.append("[" + mDateDisplay.getText().toString() + "]");
		            	buf.newLine();
			            buf.append(getResources().getString(R.string.ofp_4));
			                    buf.newLine();
			                    buf.newLine();
			            buf.append("1) " + ofp_3rd_101r.getText().toString());
			                buf.newLine();
			            buf.append("2) " + ofp_3rd_102r.getText().toString());
			                buf.newLine();
			            buf.append("3) " + ofp_3rd_103r.getText().toString());
			                buf.newLine();
			            buf.append("4) " + ofp_3rd_104r.getText().toString());
			                buf.newLine();
			                buf.newLine();
		                   buf.close(); //закрыли и сохранили

		        }

		        catch (IOException e)
		        {
		           e.printStackTrace();
		        }

			}

				/**
				 * Starts its own block headed by the ofp_5 label, the same label onCreate shows
				 * for day 64.
				 */
				void savefile_ofp41(){

					File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
					    if (!path.exists()) {
							path.mkdirs();
						}

								File logFile = new File(path + "/bodybuilding_log.txt");
							        if (!logFile.exists())
							        {
							            try
							            {
							               logFile.createNewFile();
							            }
							            catch (IOException e)
							            {
							               e.printStackTrace();
							            }
							        }

				try
		        {
		           //BufferedWriter for performance, true to set append to file flag
		           BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));

		                buf.append("_________________________________________");
		                    buf.newLine();
		                buf.append("[" + mDateDisplay.getText().toString() + "]");
		            	buf.newLine();
			            buf.append(getResources().getString(R.string.ofp_5));
			                    buf.newLine();
			                    buf.newLine();
			            buf.append("1) " + ofp_4th_101r.getText().toString());
			                buf.newLine();
			            buf.append("2) " + ofp_4th_102r.getText().toString());
			                buf.newLine();
			            buf.append("3) " + ofp_4th_103r.getText().toString());
			                buf.newLine();
			            buf.append("4) " + ofp_4th_104r.getText().toString());
			                buf.newLine();
			                buf.newLine();
		                   buf.close();

		        }

		        catch (IOException e)
		        {
		           e.printStackTrace();
		        }

			}

		/** SAVE FILE LINES */

		// The stopwatch loop and the countdown end with the screen.
		@Override
		protected void onDestroy() {
			super.onDestroy();
			myHandler.removeCallbacks(updateTimerMethod);
			if (mCountDownTimer != null) mCountDownTimer.cancel();
		}

		//нажатие кнопки назад - диалог
		@Override
		public void onBackPressed() 
		{
		// Does not call super, so the back key never leaves on its own; only the dialog's Close
		// button finishes the activity. The dialog repeats the Save menu dialog, so a change to
		// one must be copied to the other.
		mAlertDialog = new AlertDialog.Builder(this)
	        .setIcon(R.drawable.ic_launcher)
	        .setTitle(getResources().getString(R.string.save))
	        .setMessage(R.string.sure)
	            .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                	SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", 0);

	                		Intent intent = getIntent();
	                			int split_id = intent.getIntExtra("split_id", 0);

	                				// Same save rule as the menu path: the per-split flag blocks a
	                				// second save within one visit.
	                				if(split_id == 61) //проверка на повторное заполнение в пределах трени
	                				{
	                					if (settings.getBoolean("already_saved61",true) == true) //если уже заполняли
										{
											Toast toast_alert = Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.already_saved_toast), Toast.LENGTH_LONG);
	                								toast_alert.show();
	                					}

										else //заполняли ли ?
										{ //если не да, вообще не сохранялась 1тренька
	                						Toast toast = Toast.makeText(getApplicationContext(),
											getResources().getString(R.string.save_toast), Toast.LENGTH_LONG);
												toast.show();

								        // Same write order as the menu path; savefile_ofp12 and 13
								        // depend on savefile_ofp11 having written the block
								        // header.
								        save_ofp11();
										save_ofp12();
										save_ofp13();

										savefile_ofp11();
										savefile_ofp12();
										savefile_ofp13();

								        settings.edit().putBoolean("already_saved61", true).commit(); //говорим что заполняли

										result.setVisibility(View.VISIBLE); //получается заполнили/сохранили
									    result_txt.setVisibility(View.GONE); //закрываем подсказку о том как заполнить и показываем отчёт
									isResult = false;
								invalidateOptionsMenu();
			            			}

									//конец проверки на повторное заполнение в пределах трени
								}

									if(split_id == 62)
	                				{
	                					if (settings.getBoolean("already_saved62",true) == true)
										{
											Toast toast_alert = Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.already_saved_toast), Toast.LENGTH_LONG);
	                								toast_alert.show();
	                					}

										else
										{ //если не да, вообще не сохранялась 2тренька
	                						Toast toast = Toast.makeText(getApplicationContext(),
											getResources().getString(R.string.save_toast), Toast.LENGTH_LONG);
												toast.show();

								        save_ofp21();
											savefile_ofp21();

								        settings.edit().putBoolean("already_saved62", true).commit(); //говорим что заполняли

										result.setVisibility(View.VISIBLE); //получается заполнили/сохранили
									    result_txt.setVisibility(View.GONE); //закрываем подсказку о том как заполнить и показываем отчёт
									isResult = false;
								invalidateOptionsMenu();
							        		
			            			}
								}

										if(split_id == 63)
	                				{
	                					if (settings.getBoolean("already_saved63",true) == true)
										{
											Toast toast_alert = Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.already_saved_toast), Toast.LENGTH_LONG);
	                								toast_alert.show();
	                					}

										else
										{ //если не да, вообще не сохранялась 3тренька
	                						Toast toast = Toast.makeText(getApplicationContext(),
											getResources().getString(R.string.save_toast), Toast.LENGTH_LONG);
												toast.show();

								        save_ofp31();
											savefile_ofp31();

								        settings.edit().putBoolean("already_saved63", true).commit(); //говорим что заполняли

										result.setVisibility(View.VISIBLE); //получается заполнили/сохранили
									    result_txt.setVisibility(View.GONE); //закрываем подсказку о том как заполнить и показываем отчёт
									isResult = false;
								invalidateOptionsMenu();
							        		
			            			}
								}

									if(split_id == 64)
	                				{
	                					if (settings.getBoolean("already_saved64",true) == true)
										{
											Toast toast_alert = Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.already_saved_toast), Toast.LENGTH_LONG);
	                								toast_alert.show();
	                					}

										else
										{ //если не да, вообще не сохранялась 4тренька
	                						Toast toast = Toast.makeText(getApplicationContext(),
											getResources().getString(R.string.save_toast), Toast.LENGTH_LONG);
												toast.show();

								        save_ofp41();
											savefile_ofp41();

								        settings.edit().putBoolean("already_saved64", true).commit(); //говорим что заполняли

										result.setVisibility(View.VISIBLE); //получается заполнили/сохранили
									    result_txt.setVisibility(View.GONE); //закрываем подсказку о том как заполнить и показываем отчёт
									isResult = false;
								invalidateOptionsMenu();
							        		
			            			}
								}
							}

	                })
	            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                	dialog.cancel();
						}
	                })
	            .setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
						
						SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", 0);
							String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

								// The ad is shown only when it was created (not "payed") and has
								// finished loading; finish follows either way.
								if (!remove_ad_payed.equals("payed")) {

									//interstitial	
											if (mInterstitialAd.isLoaded()) {
												mInterstitialAd.show();
											}
									//interstitial
								}

									finish();

						}
                });
		final AlertDialog alert = mAlertDialog.create();
	        alert.setCancelable(true);
	    	alert.show();
	} // конец нажатие кнопки назад - диалог

		//interstitial
	    private void requestNewInterstitial() {

	        // Builds a request with one test device id added and loads it into mInterstitialAd,
	        // which must already exist. onCreate calls this only after creating the ad, and
	        // onAdClosed calls it again to have the next ad ready.
	        AdRequest adRequest = new AdRequest.Builder()
	                .addTestDevice("YOUR_DEVICE_HASH")
	                .build();

	        	mInterstitialAd.loadAd(adRequest);
	    }
	    //interstitial

} // конец activity
