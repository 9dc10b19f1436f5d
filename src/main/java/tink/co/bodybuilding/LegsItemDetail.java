/*
 * Shows the detail screen for one leg exercise, picked by the integer "position" extra of the
 * launching intent. That index selects the title, level image, texts and pictures from parallel
 * "legs_" resource arrays, and selects which muscle-label cards are made visible. The action bar
 * colour fades in as the scroll view moves. Unless the preference REMOVE_AD_PAYED holds "payed",
 * onCreate loads a banner and an interstitial ad. The back and Up handlers show that interstitial
 * if it is ready and then finish the activity, and a menu item opens a YouTube search for the
 * exercise title.
 */
package tink.co.bodybuilding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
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

/**
 * The activity's only per-instance state is the interstitial. The scroll listener and the ad
 * listener are anonymous classes that capture what they need from onCreate.
 */
public class LegsItemDetail extends ActionBarActivity {
    
    public SharedPreferences settings;
    /**
     * Key read from the private "APP_PREFERENCES" file. Only the exact stored string "payed" turns
     * ads off, and every other value, including a missing key, leaves them on.
     */
    public static final String REMOVE_AD_PAYED = "remove_ad_payed";
    /**
     * Assigned only in onCreate's ad branch and otherwise left null. onBackPressed and the Up
     * handler reread the same preference before touching it, so they reach it only under the same
     * condition that created it.
     */
    InterstitialAd mInterstitialAd;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below looks inside this layout, so each id used here must exist
        // in it or the cast and setter calls fail.
        setContentView(R.layout.exercises_list_item);
        
        // One ColorDrawable serves as the support action bar background and is also captured by
        // the scroll listener. Changing its alpha later recolours the bar without setting a new
        // background.
        final ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.yellow));  
    	getSupportActionBar().setBackgroundDrawable(cd);  
    	// Alpha starts at 0 so the bar is fully transparent while the view is at the top, which
    	// matches what the listener computes for scrollY 0.
    	cd.setAlpha(0);
    	
    	View actionbar = findViewById(R.id.actionbar);
        // This view is an element of the layout with id actionbar, separate from the support
        // action bar above, and it gets a fixed gradient rather than the fading colour.
        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_gradient));
        
        final ScrollViewX scroll_View = (ScrollViewX) findViewById(R.id.scrollView);
        scroll_View.setOnScrollViewListener(new ScrollViewX.OnScrollViewListener() {

			public void onScrollChanged(ScrollViewX v, int l, int t, int oldl,
					int oldt) {
				// Uses the view's current getScrollY() rather than the t argument, so each scroll
				// event sets the alpha from the live position.
				cd.setAlpha(getAlphaforActionBar(v.getScrollY()));
			}

			// Maps scroll distance linearly onto alpha 0..255 across 0..650 pixels and clamps
			// outside that range. For example, scrollY 325 gives 255/650 = 0.392 times 325 =
			// 127.5, truncated to 127. At 650 it gives exactly 255, anything above 650 returns
			// 255, and a negative overscroll returns 0.
			private int getAlphaforActionBar(int scrollY) {
                int minDist = 0, maxDist = 650;
                if (scrollY > maxDist){
                    return 255;
                } else if(scrollY < minDist){
                    return 0;
                } else {
                    // The cast to double matters: in int arithmetic 255/650 is 0, and every scroll
                    // position between the limits would then yield alpha 0.
                    return (int) (255 / (double)maxDist * scrollY);
                }
            }
		});
        
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        // The default "" means a fresh install with no stored value takes the ad branch.
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
        if (!remove_ad_payed.equals("payed")){    
	        // Adds
	        AdView mAdView = (AdView) findViewById(R.id.adView);
	        // The banner request is built with no test-device settings, unlike the interstitial
	        // request in requestNewInterstitial.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
	    
	        // Interstitial Ad
	        mInterstitialAd = new InterstitialAd(this);
	        // The ad unit id has to be set before the first loadAd, which requestNewInterstitial
	        // performs on the next line.
	        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
	        // Loading starts here so an ad may be ready by the time the user presses back or Up.
	        // The load is asynchronous, and isLoaded reports when it has arrived.
	        requestNewInterstitial();
	        
	        mInterstitialAd.setAdListener(new AdListener() {
	            @Override
	            public void onAdClosed() {
	            	// Each shown interstitial is single use, so closing it starts loading the next
	            	// one. This matters only if the activity is still running, because both
	            	// callers finish right after show.
	            	requestNewInterstitial();
	            }
	        });
       } else{
    	    AdView mAdView = (AdView) findViewById(R.id.adView);
    	    // GONE also removes the banner's space from the layout. The interstitial is never
    	    // created on this path.
    	    mAdView.setVisibility(View.GONE);

       }
        Intent intent = getIntent();
        // A missing extra falls back to 0, the first exercise.
        int position = intent.getIntExtra("position", 0);
        
        // get the title
        String[] myKeys=getResources().getStringArray(R.array.legs_exs);
			// position must be a valid index into legs_exs and into every other "legs_" array used
			// below, so those arrays must have matching length and order. An index past their end
			// throws ArrayIndexOutOfBoundsException.
			setTitle(myKeys[position]);
			
        // set level image
        ImageView imageviewlevel = (ImageView) findViewById(R.id.level);
        // Drawable arrays are read through a TypedArray, which is recycled as soon as its single
        // drawable has been taken.
        TypedArray typedArraylevel = getResources().obtainTypedArray(R.array.legs_level);
        imageviewlevel.setImageDrawable(typedArraylevel.getDrawable(position));
        typedArraylevel.recycle();
        
        // set technic text
        TextView textviewtechnic = (TextView) findViewById(R.id.technic);
        // Text arrays are reread from resources for each field, and each lookup uses the same
        // position index as the title.
        textviewtechnic.setText(getResources().getStringArray(R.array.legs_technic)[position]);
        
        // set tips text
        TextView textviewtips = (TextView) findViewById(R.id.tips);
        textviewtips.setText(getResources().getStringArray(R.array.legs_tips)[position]);
        
     // set sport text
        TextView textviewsport = (TextView) findViewById(R.id.sport);
        textviewsport.setText(getResources().getStringArray(R.array.legs_sport)[position]);
        
        // set left image
        ImageView imageviewtechleft = (ImageView) findViewById(R.id.tech_img_left);
        TypedArray typedArrayleft = getResources().obtainTypedArray(R.array.legs_tech_img_left);
        imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(position));
        typedArrayleft.recycle();
        
        // set left image thumb
        ImageView imageviewtechleftthumb = (ImageView) findViewById(R.id.tech_img_left_thumb);
        TypedArray typedArrayleftthumb = getResources().obtainTypedArray(R.array.legs_tech_img_left_thumb);
        imageviewtechleftthumb.setImageDrawable(typedArrayleftthumb.getDrawable(position));
        typedArrayleftthumb.recycle();
        
        // set muscles image
        ImageView muscles = (ImageView) findViewById(R.id.muscles);
        TypedArray typedArraymuscles = getResources().obtainTypedArray(R.array.legs_muscles);
        muscles.setImageDrawable(typedArraymuscles.getDrawable(position));
        typedArraymuscles.recycle();
        
        // set textview color
        TextView close2 = (TextView) findViewById(R.id.close2);
        // Gives the close2 label the same yellow resource used for the action bar colour.
        close2.setTextColor(getResources().getColor(R.color.yellow));
        
        // Each position from 0 to 19 has its own block that only sets cards to VISIBLE. Cards not
        // named keep whatever visibility the layout gives them, and a position outside 0..19
        // changes none. The ifs are independent, but since they test distinct values at most one
        // runs.
        if (position == 0){
    		CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
    		CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
    		CardView ll_m_a_18 = (CardView) findViewById(R.id.all_muscles_colors_18);
    		CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_29 = (CardView) findViewById(R.id.all_muscles_colors_29);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_16.setVisibility(View.VISIBLE);
    		ll_m_a_17.setVisibility(View.VISIBLE);
    		ll_m_a_18.setVisibility(View.VISIBLE);
    		ll_m_a_19.setVisibility(View.VISIBLE);
    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_29.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        
        // Positions 1, 2, 3, 4 and 6 reveal the same eight cards: 27 to 31 and 34 to 36. Position
        // 0 adds 16 to 19 to that set.
        if (position == 1){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_29 = (CardView) findViewById(R.id.all_muscles_colors_29);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_29.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        if (position == 2){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_29 = (CardView) findViewById(R.id.all_muscles_colors_29);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_29.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        if (position == 3){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_29 = (CardView) findViewById(R.id.all_muscles_colors_29);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_29.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        if (position == 4){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_29 = (CardView) findViewById(R.id.all_muscles_colors_29);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_29.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        // Positions 5, 7 and 8 use the set from positions 1 to 4 with card 5 in place of card 29.
        if (position == 5){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_5 = (CardView) findViewById(R.id.all_muscles_colors_5);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_5.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        if (position == 6){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_29 = (CardView) findViewById(R.id.all_muscles_colors_29);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_29.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        if (position == 7){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_5 = (CardView) findViewById(R.id.all_muscles_colors_5);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_5.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        if (position == 8){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_5 = (CardView) findViewById(R.id.all_muscles_colors_5);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);

    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_5.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        // Position 9 reveals only cards 28 to 31.
        if (position == 9){
    		CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
    		CardView ll_m_a_29 = (CardView) findViewById(R.id.all_muscles_colors_29);
    		CardView ll_m_a_30 = (CardView) findViewById(R.id.all_muscles_colors_30);
    		CardView ll_m_a_31 = (CardView) findViewById(R.id.all_muscles_colors_31);
  
    		ll_m_a_28.setVisibility(View.VISIBLE);
    		ll_m_a_29.setVisibility(View.VISIBLE);
    		ll_m_a_30.setVisibility(View.VISIBLE);
    		ll_m_a_31.setVisibility(View.VISIBLE);
    }
        // Position 10 pairs card 27 and cards 34 to 36 with card 40.
        if (position == 10){
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);
    		CardView ll_m_a_40 = (CardView) findViewById(R.id.all_muscles_colors_40);
    		
    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    		ll_m_a_40.setVisibility(View.VISIBLE);
    }
        // Positions 11 and 12 share cards 5, 27 and 34 to 36, and position 11 also reveals 19 and
        // 26.
        if (position == 11){
    		CardView ll_m_a_5 = (CardView) findViewById(R.id.all_muscles_colors_5);
    		CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
    		CardView ll_m_a_26 = (CardView) findViewById(R.id.all_muscles_colors_26);
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);
    		
    		ll_m_a_5.setVisibility(View.VISIBLE);
    		ll_m_a_19.setVisibility(View.VISIBLE);
    		ll_m_a_26.setVisibility(View.VISIBLE);
    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        if (position == 12){
    		CardView ll_m_a_5 = (CardView) findViewById(R.id.all_muscles_colors_5);
    		CardView ll_m_a_27 = (CardView) findViewById(R.id.all_muscles_colors_27);
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);
    		
    		ll_m_a_5.setVisibility(View.VISIBLE);
    		ll_m_a_27.setVisibility(View.VISIBLE);
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        // Positions 13 and 14 reveal the same four cards. Position 15 drops card 40 from that
        // group.
        if (position == 13){
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);
    		CardView ll_m_a_40 = (CardView) findViewById(R.id.all_muscles_colors_40);
    		
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    		ll_m_a_40.setVisibility(View.VISIBLE);
    }
        if (position == 14){
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);
    		CardView ll_m_a_40 = (CardView) findViewById(R.id.all_muscles_colors_40);
    		
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    		ll_m_a_40.setVisibility(View.VISIBLE);
    }
        if (position == 15){
    		CardView ll_m_a_34 = (CardView) findViewById(R.id.all_muscles_colors_34);
    		CardView ll_m_a_35 = (CardView) findViewById(R.id.all_muscles_colors_35);
    		CardView ll_m_a_36 = (CardView) findViewById(R.id.all_muscles_colors_36);
    		
    		ll_m_a_34.setVisibility(View.VISIBLE);
    		ll_m_a_35.setVisibility(View.VISIBLE);
    		ll_m_a_36.setVisibility(View.VISIBLE);
    }
        // Position 16 reveals the run 40 to 46, and positions 17 and 18 reveal only its first two
        // cards, 40 and 41.
        if (position == 16){
    		CardView ll_m_a_40 = (CardView) findViewById(R.id.all_muscles_colors_40);
    		CardView ll_m_a_41 = (CardView) findViewById(R.id.all_muscles_colors_41);
    		CardView ll_m_a_42 = (CardView) findViewById(R.id.all_muscles_colors_42);
    		CardView ll_m_a_43 = (CardView) findViewById(R.id.all_muscles_colors_43);
    		CardView ll_m_a_44 = (CardView) findViewById(R.id.all_muscles_colors_44);
    		CardView ll_m_a_45 = (CardView) findViewById(R.id.all_muscles_colors_45);
    		CardView ll_m_a_46 = (CardView) findViewById(R.id.all_muscles_colors_46);
    		
    		ll_m_a_40.setVisibility(View.VISIBLE);
    		ll_m_a_41.setVisibility(View.VISIBLE);
    		ll_m_a_42.setVisibility(View.VISIBLE);
    		ll_m_a_43.setVisibility(View.VISIBLE);
    		ll_m_a_44.setVisibility(View.VISIBLE);
    		ll_m_a_45.setVisibility(View.VISIBLE);
    		ll_m_a_46.setVisibility(View.VISIBLE);
    }
        if (position == 17){
    		CardView ll_m_a_40 = (CardView) findViewById(R.id.all_muscles_colors_40);
    		CardView ll_m_a_41 = (CardView) findViewById(R.id.all_muscles_colors_41);
    		
    		ll_m_a_40.setVisibility(View.VISIBLE);
    		ll_m_a_41.setVisibility(View.VISIBLE);
    }
        if (position == 18){
    		CardView ll_m_a_40 = (CardView) findViewById(R.id.all_muscles_colors_40);
    		CardView ll_m_a_41 = (CardView) findViewById(R.id.all_muscles_colors_41);
    		
    		ll_m_a_40.setVisibility(View.VISIBLE);
    		ll_m_a_41.setVisibility(View.VISIBLE);
    }
        // Position 19 uses cards 37 to 39. The order of the setVisibility calls has no effect on
        // the result.
        if (position == 19){
    		CardView ll_m_a_37 = (CardView) findViewById(R.id.all_muscles_colors_37);
    		CardView ll_m_a_38 = (CardView) findViewById(R.id.all_muscles_colors_38);
    		CardView ll_m_a_39 = (CardView) findViewById(R.id.all_muscles_colors_39);
    		
    		ll_m_a_38.setVisibility(View.VISIBLE);
    		ll_m_a_39.setVisibility(View.VISIBLE);
    		ll_m_a_37.setVisibility(View.VISIBLE);
    }

    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.muscles, menu);
        // Returning true makes the inflated items show in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

//noinspection SimplifiableIfStatement
        if (id == R.id.youtube) {
        	
            Intent intent = getIntent();
            // The index is not kept in a field, so it is read again from the launching intent with
            // the same default of 0 as in onCreate.
            int position = intent.getIntExtra("position", 0);
            
            // get the title
            String[] myKeys=getResources().getStringArray(R.array.legs_exs);
        	
        	// The exercise title is appended to the search URL as is, and ACTION_VIEW lets
        	// whichever installed app handles that URL open it.
        	startActivity(new Intent(Intent.ACTION_VIEW, 
        			Uri.parse("https://www.youtube.com/results?search_query="+ myKeys[position])));


        	// Returning true marks the click as consumed so the superclass does not process it.
        	return true;
        }

        // Respond to the action bar's Up/Home button
        else if (id == android.R.id.home) {
        	
        	// Adds
        	SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
            // Same preference check as onCreate, which ensures mInterstitialAd was created before
            // it is used here.
            String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
            if (!remove_ad_payed.equals("payed")){    
	        	// isLoaded is false while a load is still pending or after one failed, and in that
	        	// case the activity just closes with no ad.
	        	if (mInterstitialAd.isLoaded()) {
		            mInterstitialAd.show();
	        	}
        	}
            // Runs whether or not an ad was shown, so the interstitial appears over an activity
            // that is already finishing.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
            	}

    /**
     * The View parameter matches the form that an android:onClick attribute in layout XML calls.
     * It reveals the cardviewleft panel.
     */
    public void setvisleft(View v){
        LinearLayout ll1 = (LinearLayout) findViewById(R.id.cardviewleft);
        ll1.setVisibility(View.VISIBLE);
    }
    
    public void setvisleftdism(View v){
        LinearLayout ll1 = (LinearLayout) findViewById(R.id.cardviewleft);
        // INVISIBLE hides the panel but keeps its space in the layout, unlike GONE.
        ll1.setVisibility(View.INVISIBLE);
    }

    private void requestNewInterstitial() {
    	// Besides the ad content, the request registers a test device through addTestDevice.
    	AdRequest adRequest = new AdRequest.Builder()
    	        .addTestDevice("YOUR_DEVICE_HASH")
    	        .build();
    	
        // Asynchronous: the call returns at once and readiness is checked later through isLoaded.
        // This method relies on mInterstitialAd being non-null, and it is called only from the ad
        // branch and from the ad listener.
        mInterstitialAd.loadAd(adRequest);
    }
    
    @Override
    public void onBackPressed() {
    	// Reads the preference again rather than caching it, so the value stored at the moment of
    	// leaving decides whether an ad may show.
    	SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
        if (!remove_ad_payed.equals("payed")){    
	    	if (mInterstitialAd.isLoaded()) {
	            mInterstitialAd.show();     
	    	}
        }
        // Calls finish instead of super.onBackPressed, so leaving works the same way as the Up
        // button.
        finish();

    }

}
