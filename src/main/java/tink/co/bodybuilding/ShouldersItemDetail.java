/*
 * Displays the detail screen for one shoulder exercise, chosen by the integer "position" intent
 * extra. The title, texts and images come from parallel resource arrays that all share that index.
 * A scroll listener fades the action bar colour in as the content scrolls, and a fixed set of
 * muscle legend cards is made visible for each position. The banner and interstitial ads run only
 * while the "APP_PREFERENCES" value under REMOVE_AD_PAYED is not "payed". Both the up button and
 * the hardware back key re-check that preference, show a loaded interstitial, then close the
 * screen.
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

public class ShouldersItemDetail extends ActionBarActivity {

    /**
     * Created and loaded only in onCreate's ads branch, so it stays null when ads are removed;
     * every later use sits behind the same "payed" check.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Preference key read from "APP_PREFERENCES"; only the exact stored value "payed" removes ads,
     * and a missing key reads as "", which keeps them.
     */
    public static final String REMOVE_AD_PAYED = "remove_ad_payed";
    public SharedPreferences settings;


    /**
     * Sets up the whole screen in one pass: action bar fading, ads, exercise content, then the
     * muscle legend cards for the chosen position.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exercises_list_item);


        // This one ColorDrawable is both the action bar background and the object captured by the
        // scroll listener, so changing its alpha later recolours the bar directly.
        final ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.gray_green));
        getSupportActionBar().setBackgroundDrawable(cd);
        // Alpha 0 leaves the bar fully transparent until the user scrolls.
        cd.setAlpha(0);
        View actionbar=findViewById(R.id.actionbar);
        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_green_gradient));

        ScrollViewX scroll_View = (ScrollViewX) findViewById(R.id.scrollView);
        scroll_View.setOnScrollViewListener(new ScrollViewX.OnScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollViewX v, int l, int t, int oldl, int oldt) {
                // Uses the absolute offset from getScrollY rather than the delta between t and
                // oldt, so the alpha depends only on where the content sits and scrolling back up
                // fades the bar out again.
                cd.setAlpha(getAlphaforActionBar(v.getScrollY()));
            }

            // Linear ramp from 0 to 255 over the first 650 pixels. For example, scrollY 325 gives
            // (255.0/650)*325 = 127.5, truncated to 127. Anything past 650 is clamped to fully
            // opaque, and a negative overscroll value is clamped to 0.
            private int getAlphaforActionBar(int scrollY) {
                int minDist = 0, maxDist = 650;
                if (scrollY > maxDist){
                    return 255;
                } else if (scrollY < minDist){
                    return 0;
                } else {
                    // At exactly 650 the product is 255.0, so the ramp meets the clamp with no
                    // jump.
                    return  (int)((255.0/maxDist)*scrollY);
                }
            }
        });

        // This local shadows the settings field, so the field itself is not assigned here.
        SharedPreferences settings =  getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        final String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

        // Any other value, including the "" default for a missing key, keeps both ads.
        if (!remove_ad_payed.equals("payed")) {


            // Look up the AdView as a resource and load a request.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Create the interstitial.
            mInterstitialAd = new InterstitialAd(this);
            // The ad unit id comes from a string resource and must be set before the first loadAd
            // call below.
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

            // Create ad request.
            requestNewInterstitial();

            // Set the AdListener.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // An interstitial can be shown only once per load, so a new one is requested
                    // as soon as the current one closes.
                    requestNewInterstitial();
                }


            });
        }else   {
            // With ads removed the banner is never loaded; GONE also releases the space it would
            // take in the layout.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        // A missing extra falls back to 0, the first exercise. Every shoulders_* array below is
        // indexed by this same value, so all of them must list exercises in the same order, and a
        // position past the end of any of them throws.
        int position = intent.getIntExtra("position", 0);

        String[] titles = getResources().getStringArray(R.array.shoulders_exs);
        // The exercise name becomes the screen title; onOptionsItemSelected reads the same array
        // entry for the YouTube search.
        setTitle(titles[position]);

        ImageView imageviewlevel = (ImageView) findViewById(R.id.level);
        // Drawable arrays must be read through a TypedArray. It is recycled right after one
        // drawable is taken, and it must not be touched after recycle.
        TypedArray typedArraylevel = getResources().obtainTypedArray(R.array.shoulders_level);
        imageviewlevel.setImageDrawable(typedArraylevel.getDrawable(position));
        typedArraylevel.recycle();

        TextView textviewtechnic = (TextView) findViewById(R.id.technic);
        // getStringArray loads the full array each time, just to pick the single entry at
        // position.
        textviewtechnic.setText(getResources().getStringArray(R.array.shoulders_technic)[position]);

        TextView textviewtips = (TextView) findViewById(R.id.tips);
        textviewtips.setText(getResources().getStringArray(R.array.shoulders_tips)[position]);

        TextView textviewsport = (TextView) findViewById(R.id.sport);
        textviewsport.setText(getResources().getStringArray(R.array.shoulders_sport)[position]);

        ImageView imageviewtechleft= (ImageView) findViewById(R.id.tech_img_left);
        TypedArray typedArrayleft = getResources().obtainTypedArray(R.array.shoulders_tech_img_left);
        imageviewtechleft.setImageDrawable(typedArrayleft .getDrawable(position));
        typedArrayleft.recycle();

        ImageView imageviewtechleftthumb= (ImageView) findViewById(R.id.tech_img_left_thumb);
        TypedArray typedArraylefthumb = getResources().obtainTypedArray(R.array.shoulders_tech_img_left_thumb);
        imageviewtechleftthumb.setImageDrawable(typedArraylefthumb.getDrawable(position));
        typedArraylefthumb.recycle();

        ImageView muscles= (ImageView) findViewById(R.id.muscles);
        TypedArray typedArraymuscles = getResources().obtainTypedArray(R.array.shoulders_muscles);
        muscles.setImageDrawable(typedArraymuscles.getDrawable(position));
        typedArraymuscles.recycle();


        TextView close2= (TextView) findViewById(R.id.close2);
        // Gives this text the same colour as the action bar background drawable.
        close2.setTextColor(getResources().getColor(R.color.gray_green));

        // Each branch below only sets cards to VISIBLE and never hides any, so a card not listed
        // keeps the visibility the layout gives it. A position above 12 reveals no card.
        if (position==0){
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_21 = (CardView) findViewById(R.id.all_muscles_colors_21);

            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_21.setVisibility(View.VISIBLE);
        }
        // Position 1 shares most cards with position 0, but swaps 1 and 9 for 18, 20 and 26.
        if (position==1){
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_18 = (CardView) findViewById(R.id.all_muscles_colors_18);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_20 = (CardView) findViewById(R.id.all_muscles_colors_20);
            CardView ll_m_a_21 = (CardView) findViewById(R.id.all_muscles_colors_21);
            CardView ll_m_a_26 = (CardView) findViewById(R.id.all_muscles_colors_26);

            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_18.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_20.setVisibility(View.VISIBLE);
            ll_m_a_21.setVisibility(View.VISIBLE);
            ll_m_a_26.setVisibility(View.VISIBLE);

        }
        // The same cards as position 0 plus card 20; the order of the setVisibility calls does not
        // matter.
        if (position==2){
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_20 = (CardView) findViewById(R.id.all_muscles_colors_20);
            CardView ll_m_a_21 = (CardView) findViewById(R.id.all_muscles_colors_21);

            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_20.setVisibility(View.VISIBLE);
            ll_m_a_21.setVisibility(View.VISIBLE);
            ll_m_a_1.setVisibility(View.VISIBLE);

        }
        if (position==3){
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_20 = (CardView) findViewById(R.id.all_muscles_colors_20);
            CardView ll_m_a_21 = (CardView) findViewById(R.id.all_muscles_colors_21);
            CardView ll_m_a_26 = (CardView) findViewById(R.id.all_muscles_colors_26);

            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_26.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_20.setVisibility(View.VISIBLE);
            ll_m_a_21.setVisibility(View.VISIBLE);
        }
        // Position 4 is the only one that reveals card 2.
        if (position==4){
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_7 = (CardView) findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);

            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
        }
        if (position==5){
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_18 = (CardView) findViewById(R.id.all_muscles_colors_18);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_20 = (CardView) findViewById(R.id.all_muscles_colors_20);
            CardView ll_m_a_21 = (CardView) findViewById(R.id.all_muscles_colors_21);

            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_18.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_20.setVisibility(View.VISIBLE);
            ll_m_a_21.setVisibility(View.VISIBLE);
        }
        if (position==6){
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_18 = (CardView) findViewById(R.id.all_muscles_colors_18);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_21 = (CardView) findViewById(R.id.all_muscles_colors_21);

            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_18.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_21.setVisibility(View.VISIBLE);
        }
        // Positions 7 and 8 reveal exactly the same five cards.
        if (position==7){
            CardView ll_m_a_18 = (CardView) findViewById(R.id.all_muscles_colors_18);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_22 = (CardView) findViewById(R.id.all_muscles_colors_22);
            CardView ll_m_a_23 = (CardView) findViewById(R.id.all_muscles_colors_23);
            CardView ll_m_a_26 = (CardView) findViewById(R.id.all_muscles_colors_26);

            ll_m_a_18.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_22.setVisibility(View.VISIBLE);
            ll_m_a_23.setVisibility(View.VISIBLE);
            ll_m_a_26.setVisibility(View.VISIBLE);
        }
        if (position==8){
            CardView ll_m_a_18 = (CardView) findViewById(R.id.all_muscles_colors_18);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_22 = (CardView) findViewById(R.id.all_muscles_colors_22);
            CardView ll_m_a_23 = (CardView) findViewById(R.id.all_muscles_colors_23);
            CardView ll_m_a_26 = (CardView) findViewById(R.id.all_muscles_colors_26);

            ll_m_a_18.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_22.setVisibility(View.VISIBLE);
            ll_m_a_23.setVisibility(View.VISIBLE);
            ll_m_a_26.setVisibility(View.VISIBLE);
        }
        // Positions 9, 10 and 11 reveal the identical set of cards 19, 20 and 26.
        if (position==9){
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_20 = (CardView) findViewById(R.id.all_muscles_colors_20);
            CardView ll_m_a_26 = (CardView) findViewById(R.id.all_muscles_colors_26);

            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_20.setVisibility(View.VISIBLE);
            ll_m_a_26.setVisibility(View.VISIBLE);

        }
        if (position==10){
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_20 = (CardView) findViewById(R.id.all_muscles_colors_20);
            CardView ll_m_a_26 = (CardView) findViewById(R.id.all_muscles_colors_26);

            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_20.setVisibility(View.VISIBLE);
            ll_m_a_26.setVisibility(View.VISIBLE);

        }
        if (position==11){
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_20 = (CardView) findViewById(R.id.all_muscles_colors_20);
            CardView ll_m_a_26 = (CardView) findViewById(R.id.all_muscles_colors_26);

            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_20.setVisibility(View.VISIBLE);
            ll_m_a_26.setVisibility(View.VISIBLE);

        }
        // Same cards as position 4 except that 2 and 9 give way to 20 and 21.
        if (position==12){
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_7 = (CardView) findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            CardView ll_m_a_20 = (CardView) findViewById(R.id.all_muscles_colors_20);
            CardView ll_m_a_21 = (CardView) findViewById(R.id.all_muscles_colors_21);

            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
            ll_m_a_20.setVisibility(View.VISIBLE);
            ll_m_a_21.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the items from the muscles menu resource, including the YouTube search item handled
     * below; returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.muscles, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Holds the result so that all three branches return through one statement.
        boolean ret;
        int id = item.getItemId();
        if (id == R.id.youtube) {
            //Search on YouTube
            Intent intent = getIntent();
            // Re-reads the position with the same default as onCreate, so the search uses the
            // title shown on screen.
            int position = intent.getIntExtra("position", 0);

            // The exercise name is appended to the query string as it stands.
            String myKeys[] = getResources().getStringArray(R.array.shoulders_exs);
            Intent intent2 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/results?search_query=" + myKeys[position]));
            // ACTION_VIEW on an https URL hands the search to whatever app the system picks for
            // web links.
            startActivity(intent2);
            ret = true;
        }else if (id == android.R.id.home) {
            //Back to the previous screen
            final String remove_ad_payed = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getString(REMOVE_AD_PAYED, "");
            if (!remove_ad_payed.equals("payed")) {
                // If the interstitial has not finished loading yet, the screen closes with no ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }}
            // finish runs straight after show, without waiting for the ad to close.
            this.finish();
            ret = true;
        }else{
            // Any other menu item goes to the default handling.
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * Has the public void (View) signature that an android:onClick attribute in a layout requires,
     * and reveals the cardviewleft panel.
     */
    public void setvisleft(View v) {
        final LinearLayout cardviewleft = (LinearLayout) findViewById(R.id.cardviewleft);
        cardviewleft.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the panel opened by setvisleft; INVISIBLE keeps its space in the layout, unlike GONE.
     */
    public void setvisleftdism(View v) {
        final LinearLayout cardviewleft = (LinearLayout) findViewById(R.id.cardviewleft);
        cardviewleft.setVisibility(View.INVISIBLE);
    }

    /**
     * Used for the first load in onCreate and again after each close. Loading runs in the
     * background, which is why the exit paths check isLoaded before showing.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    //Processing of the event pressing on hardware key On Phone
    @Override
    public void onBackPressed() {

        // Same ad-then-close sequence as the up button, so both ways of leaving behave alike.
        final String remove_ad_payed = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getString(REMOVE_AD_PAYED, "");
        if (!remove_ad_payed.equals("payed")) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }}
        this.finish();
    }
}
