/*
 * Shows the detail screen for one back exercise, chosen by the integer "position" extra that
 * indexes a set of parallel resource arrays for the title, level image, technique, tips, sport
 * text, technique images and muscle image, and that also picks which muscle-colour cards to
 * reveal. A ScrollViewX listener fades the action bar's colour in as the content scrolls. Ads
 * depend on the "remove_ad_payed" preference: unless it equals "payed", a banner and an
 * interstitial are loaded. Back and Home show the loaded interstitial, behind that same preference
 * check, before finishing. The interstitial is reloaded after every close.
 */
package tink.co.bodybuilding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BackItemDetail extends ActionBarActivity {
    /**
     * Created only in the unpaid branch of onCreate, so it stays null when ads are removed; every
     * later use sits behind the same preference check.
     */
    InterstitialAd mInterstitialAd ;
	public SharedPreferences settings;
    /**
     * Preference key whose stored value "payed" turns off both banner and interstitial; a missing
     * key reads as "" and so keeps ads on.
     */
    public static final String REMOVE_AD_PAYED = "remove_ad_payed";
	@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.exercises_list_item);
            // One ColorDrawable instance is both the action bar background and the object the
            // scroll listener changes, so changing its alpha repaints the bar directly.
            ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.dark_blue));
            getSupportActionBar().setBackgroundDrawable(cd);
            // Alpha 0 makes the bar start fully transparent, so it stays invisible until the first
            // scroll event raises the alpha.
            cd.setAlpha(0);
            View actionbar = findViewById(R.id.actionbar);
            // This gradient goes on the layout view with id actionbar, not on the support action
            // bar, so it is unaffected by the fading colour.
            actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_blue_gradient));
            ScrollViewX scroll_View = (ScrollViewX) findViewById(R.id.scrollView);
            scroll_View.setOnScrollViewListener(new ScrollViewX.OnScrollViewListener() {

                // Fades the action bar in over the first 650 pixels of scrolling.
                private int getAlphaforActionBar(int scrollY) {

                    // Linear map from scroll offset to alpha: offsets below 0, which overscroll
                    // can produce, give 0, and offsets beyond 650 give a fully opaque 255.
                    int minDist = 0;
                    int maxDist = 650;

                    if (scrollY > maxDist)
                        return 255;
                    else
                    if (scrollY < minDist)
                        return 0;
                    else {

                        // The divisor is cast to double so 255/650 is not truncated to 0 by
                        // integer division; for example, scrollY 325 gives 0.3923 × 325 = 127.5,
                        // truncated to 127.
                        return (int) (255 / ((double) maxDist) * scrollY);
                    }
                }

                // Reads the current offset from the view instead of the t argument, so the alpha
                // always follows the view's actual scroll position.
                public void onScrollChanged(ScrollViewX v, int l, int t, int oldl, int oldt) {

                    cd.setAlpha(getAlphaforActionBar(v.getScrollY()));

                }
            });

        // This local shadows the settings field; the preferences are read fresh here, and again in
        // each handler that needs the flag.
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Activity.MODE_PRIVATE);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

        // Any stored value other than exactly "payed", including the "" default, counts as unpaid
        // and loads ads.
        if(!remove_ad_payed.equals("payed")){
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

            // The interstitial gets its unit id from resources before the first load request,
            // because a load needs the id.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requesting a new ad as soon as one is dismissed keeps an ad ready for the
                    // next Back or Home press.
                    requestNewInterstitial();
                }
            });
		}else{
            AdView mAdView = (AdView) findViewById(R.id.adView) ;
            // GONE rather than INVISIBLE, so the banner also gives up its layout space.
            mAdView.setVisibility(View.GONE);
		}

	Intent intent = getIntent();
	// Defaults to 0 when the extra is missing, so the first exercise is shown. The same index is
	// used into every array below, so they must all list exercises in the same order; an index
	// past an array's end throws.
	int position = intent.getIntExtra("position", 0);
	String[] myKeys = getResources().getStringArray(R.array.back_exs);
	setTitle(myKeys[position]);

	ImageView imageviewlevel = (ImageView) findViewById(R.id.level);
	TypedArray typedArraylevel;
	typedArraylevel = getResources().obtainTypedArray(R.array.back_level);
	// The drawable is fetched before recycle(), because a recycled TypedArray must not be read
	// again; the same fetch-then-recycle order is repeated for each image below.
	Drawable drawablelevel = typedArraylevel.getDrawable(position);
	typedArraylevel.recycle();
	imageviewlevel.setImageDrawable(drawablelevel);

	TextView textviewtechnic = ( TextView )findViewById(R.id.technic);
	String[] myKeystechnic = getResources().getStringArray(R.array.back_technic);
	textviewtechnic.setText(myKeystechnic[position]);

	TextView textviewtips = ( TextView )findViewById(R.id.tips);
	String[] myKeystips = getResources().getStringArray(R.array.back_tips);
	textviewtips.setText(myKeystips[position]);

	TextView textviewsport = ( TextView )findViewById(R.id.sport);
	String[] myKeyssport = getResources().getStringArray(R.array.back_sport);
	textviewsport.setText(myKeyssport[position]);

	ImageView imageviewtechleft = (ImageView) findViewById(R.id.tech_img_left);
	TypedArray typedArrayleft;
	typedArrayleft = getResources().obtainTypedArray(R.array.back_tech_img_left);
	Drawable drawableleft = typedArrayleft.getDrawable(position);
	typedArrayleft.recycle();
	imageviewtechleft.setImageDrawable(drawableleft);

	ImageView imageviewtechleftthumb = (ImageView) findViewById(R.id.tech_img_left_thumb);
	TypedArray typedArrayleftthumb;
	typedArrayleftthumb = getResources().obtainTypedArray(R.array.back_tech_img_left_thumb);
	Drawable drawableleftthumb = typedArrayleftthumb.getDrawable(position);
	typedArrayleftthumb.recycle();
	imageviewtechleftthumb.setImageDrawable(drawableleftthumb);

	ImageView muscles = (ImageView) findViewById(R.id.muscles);
	TypedArray typedArraymuscles;
	typedArraymuscles = getResources().obtainTypedArray(R.array.back_muscles);
	Drawable drawablemuscles = typedArraymuscles.getDrawable(position);
	typedArraymuscles.recycle();
	muscles.setImageDrawable(drawablemuscles);

    TextView close2 = (TextView) findViewById(R.id.close2);
    // Only the close2 label's colour is set in code; its text and visibility come from the layout.
    close2.setTextColor(getResources().getColor(R.color.dark_blue));

	// Each branch below reveals a fixed group of muscle-colour cards for one position. Cards not
	// listed keep the visibility the layout gives them, and positions above 10 reveal none.
	// Position 0 shows eleven cards: 5, 19, 26 to 31, and 34 to 36.
	if (position == 0) {
		CardView ll_m_a_5 = ( CardView )findViewById(R.id.all_muscles_colors_5);
		CardView ll_m_a_19= ( CardView )findViewById(R.id.all_muscles_colors_19);
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);
		CardView ll_m_a_27= ( CardView )findViewById(R.id.all_muscles_colors_27);
		CardView ll_m_a_28= ( CardView )findViewById(R.id.all_muscles_colors_28);
		CardView ll_m_a_29= ( CardView )findViewById(R.id.all_muscles_colors_29);
		CardView ll_m_a_30= ( CardView )findViewById(R.id.all_muscles_colors_30);
		CardView ll_m_a_31= ( CardView )findViewById(R.id.all_muscles_colors_31);
		CardView ll_m_a_34= ( CardView )findViewById(R.id.all_muscles_colors_34);
		CardView ll_m_a_35= ( CardView )findViewById(R.id.all_muscles_colors_35);
		CardView ll_m_a_36= ( CardView )findViewById(R.id.all_muscles_colors_36);
		
		ll_m_a_5.setVisibility (View. VISIBLE);
		ll_m_a_19.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_27.setVisibility (View. VISIBLE);
		ll_m_a_28.setVisibility (View. VISIBLE);
		ll_m_a_29.setVisibility (View. VISIBLE);
		ll_m_a_30.setVisibility (View. VISIBLE);
		ll_m_a_31.setVisibility (View. VISIBLE);
		ll_m_a_34.setVisibility (View. VISIBLE);
		ll_m_a_35.setVisibility (View. VISIBLE);
		ll_m_a_36.setVisibility (View. VISIBLE);
				
	}
	
	// Positions 1, 2 and 4 reveal the same five cards: 4, 18, 19, 24 and 26.
	if (position == 1) {
		CardView ll_m_a_4 = ( CardView )findViewById(R.id.all_muscles_colors_4);
		CardView ll_m_a_18= ( CardView )findViewById(R.id.all_muscles_colors_18);
		CardView ll_m_a_19= ( CardView )findViewById(R.id.all_muscles_colors_19);
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);

    	ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_19.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_18.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);
	}
	if (position == 2) {
		CardView ll_m_a_4 = ( CardView )findViewById(R.id.all_muscles_colors_4);
		CardView ll_m_a_18= ( CardView )findViewById(R.id.all_muscles_colors_18);
		CardView ll_m_a_19= ( CardView )findViewById(R.id.all_muscles_colors_19);
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);

    	ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_19.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_18.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);
	}
	
	if (position == 3) {
		CardView ll_m_a_1 = ( CardView )findViewById(R.id.all_muscles_colors_1);
		CardView ll_m_a_2= ( CardView )findViewById(R.id.all_muscles_colors_2);
		CardView ll_m_a_4= ( CardView )findViewById(R.id.all_muscles_colors_4);
		CardView ll_m_a_6= ( CardView )findViewById(R.id.all_muscles_colors_6);
		CardView ll_m_a_7= ( CardView )findViewById(R.id.all_muscles_colors_7);
		CardView ll_m_a_9= ( CardView )findViewById(R.id.all_muscles_colors_9);
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);
		CardView ll_m_a_25= ( CardView )findViewById(R.id.all_muscles_colors_25);
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);

    	ll_m_a_1.setVisibility (View. VISIBLE);
		ll_m_a_2.setVisibility (View. VISIBLE);
		ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_6.setVisibility (View. VISIBLE);
		ll_m_a_7.setVisibility (View. VISIBLE);
		ll_m_a_9.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);
		ll_m_a_25.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
	}
	
	if (position == 4) {
		CardView ll_m_a_4 = ( CardView )findViewById(R.id.all_muscles_colors_4);
		CardView ll_m_a_18= ( CardView )findViewById(R.id.all_muscles_colors_18);
		CardView ll_m_a_19= ( CardView )findViewById(R.id.all_muscles_colors_19);
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);

    	ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_19.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_18.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);
	}
	
	if (position == 5) {
		CardView ll_m_a_1 = ( CardView )findViewById(R.id.all_muscles_colors_1);
		CardView ll_m_a_2= ( CardView )findViewById(R.id.all_muscles_colors_2);
		CardView ll_m_a_4= ( CardView )findViewById(R.id.all_muscles_colors_4);
		CardView ll_m_a_19= ( CardView )findViewById(R.id.all_muscles_colors_19);
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);	
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);

    	ll_m_a_1.setVisibility (View. VISIBLE);
		ll_m_a_2.setVisibility (View. VISIBLE);
		ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_19.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);
	}
	
	// Smallest set: position 6 reveals only cards 2, 4, 24 and 26.
	if (position == 6) {
		CardView ll_m_a_2= ( CardView )findViewById(R.id.all_muscles_colors_2);
		CardView ll_m_a_4= ( CardView )findViewById(R.id.all_muscles_colors_4);	
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);	
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);
    	
		ll_m_a_2.setVisibility (View. VISIBLE);
		ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);
	}
	
	if (position == 7) {
		CardView ll_m_a_1 = ( CardView )findViewById(R.id.all_muscles_colors_1);
		CardView ll_m_a_6= ( CardView )findViewById(R.id.all_muscles_colors_6);
		CardView ll_m_a_4= ( CardView )findViewById(R.id.all_muscles_colors_4);
		CardView ll_m_a_18= ( CardView )findViewById(R.id.all_muscles_colors_18);
		CardView ll_m_a_19= ( CardView )findViewById(R.id.all_muscles_colors_19);
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);	
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);

    	ll_m_a_1.setVisibility (View. VISIBLE);
		ll_m_a_6.setVisibility (View. VISIBLE);
		ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_18.setVisibility (View. VISIBLE);
		ll_m_a_19.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);
	}
	
	if (position == 8) {
		CardView ll_m_a_4 = ( CardView )findViewById(R.id.all_muscles_colors_4);
		CardView ll_m_a_18= ( CardView )findViewById(R.id.all_muscles_colors_18);
		CardView ll_m_a_19= ( CardView )findViewById(R.id.all_muscles_colors_19);
		CardView ll_m_a_22= ( CardView )findViewById(R.id.all_muscles_colors_22);
		CardView ll_m_a_23= ( CardView )findViewById(R.id.all_muscles_colors_23);
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);	
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);

    	ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_18.setVisibility (View. VISIBLE);
		ll_m_a_19.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);
		ll_m_a_22.setVisibility (View. VISIBLE);
		ll_m_a_23.setVisibility (View. VISIBLE);
	}
	
	if (position == 9) {
		CardView ll_m_a_1 = ( CardView )findViewById(R.id.all_muscles_colors_1);
		CardView ll_m_a_2= ( CardView )findViewById(R.id.all_muscles_colors_2);
		CardView ll_m_a_4= ( CardView )findViewById(R.id.all_muscles_colors_4);
		CardView ll_m_a_24= ( CardView )findViewById(R.id.all_muscles_colors_24);
		CardView ll_m_a_26= ( CardView )findViewById(R.id.all_muscles_colors_26);

    	ll_m_a_1.setVisibility (View. VISIBLE);

		ll_m_a_2.setVisibility (View. VISIBLE);
		ll_m_a_4.setVisibility (View. VISIBLE);
		ll_m_a_26.setVisibility (View. VISIBLE);
		ll_m_a_24.setVisibility (View. VISIBLE);

	}


	// Position 10 shares cards 5, 27 and 34 to 36 with position 0 but none of the 4/24/26 group
	// that positions 1 to 9 all show.
	if (position == 10) {
		CardView ll_m_a_5 = ( CardView )findViewById(R.id.all_muscles_colors_5);
		CardView ll_m_a_27 = ( CardView )findViewById(R.id.all_muscles_colors_27);
		CardView ll_m_a_34= ( CardView )findViewById(R.id.all_muscles_colors_34);
		CardView ll_m_a_35= ( CardView )findViewById(R.id.all_muscles_colors_35);
		CardView ll_m_a_36= ( CardView )findViewById(R.id.all_muscles_colors_36);
		
    	ll_m_a_5.setVisibility (View. VISIBLE);
		ll_m_a_27.setVisibility (View. VISIBLE);
		ll_m_a_34.setVisibility (View. VISIBLE);
		ll_m_a_35.setVisibility (View. VISIBLE);
		ll_m_a_36.setVisibility (View. VISIBLE);
		
	}
	
	}

	/**
	 * Inflates the muscles menu, which supplies the youtube item handled below; returning true
	 * lets the menu appear.
	 */
	@Override
		public boolean onCreateOptionsMenu(Menu menu)
		{
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.muscles, menu);
			return true;
		}

	@Override	
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle action bar item clicks here.
			int id = item.getItemId();

            // Reads the position extra again, with the same 0 default, so the search uses the same
            // exercise name as the title set in onCreate.
            if (id == R.id.youtube) {
			Intent intent = getIntent();
			int position = intent.getIntExtra("position", 0);
			String[] myKeys = getResources().getStringArray(R.array.back_exs);
			// The exercise name is appended directly to the YouTube search query URL and opened
			// with ACTION_VIEW, so whichever app handles the link shows the results.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://www.youtube.com/results?search_query=" + myKeys[position])));
			}

            else if (id == android.R.id.home) {

                SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Activity.MODE_PRIVATE);
                String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

                // Same guard as onBackPressed: mInterstitialAd is used only when ads were enabled
                // at creation, and the ad is shown only if its load has finished.
                if(!remove_ad_payed.equals("payed")) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                // Finishes whether or not an ad was shown, so an ad still loading never holds the
                // user on this screen.
                finish();
            }

            else{
                // Unhandled items fall through to the superclass, and its result is returned; the
                // two handled branches instead reach the return true below.
                return super.onOptionsItemSelected(item);
			}
			return true;
		}

	/**
	 * Its public void signature with a single View parameter lets a layout onClick attribute call
	 * it; it reveals the cardviewleft panel.
	 */
	public void setvisleft(View v) {
	LinearLayout ll = ( LinearLayout )findViewById(R.id.cardviewleft);
	
		ll.setVisibility (View. VISIBLE);
	
	}
	
	/**
	 * Uses INVISIBLE rather than GONE, so the hidden panel keeps its space and the layout does not
	 * shift when it is toggled.
	 */
	public void setvisleftdism(View v) {
	LinearLayout ll = ( LinearLayout )findViewById(R.id.cardviewleft);
	
		ll.setVisibility (View. INVISIBLE);
	
	}

        /**
         * Builds a request with a test-device entry and starts loading into mInterstitialAd. It is
         * called once at creation and again from onAdClosed, and it needs mInterstitialAd to be
         * already constructed.
         */
        private void requestNewInterstitial() {

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_DEVICE_HASH")
                    .build();

            mInterstitialAd.loadAd(adRequest);

        }

    /**
     * Mirrors the Home handler: it shows a loaded interstitial when ads are on, then calls
     * finish() itself instead of super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Activity.MODE_PRIVATE);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

        if(!remove_ad_payed.equals("payed")) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        finish();
    }

}
