/*
 * Shows the detail screen for one exercise, chosen by the "position" extra in the launching
 * Intent, which indexes the same slot in several parallel resource arrays (title, level image,
 * technique, tips, sport text, technique images, muscle image). onCreate reads a stored purchase
 * flag to choose between loading banner and interstitial ads or hiding the banner. It also ties
 * the action bar's opacity to the scroll offset. Leaving by the Up button or Back shows a loaded
 * interstitial, unless the flag is set, and then finishes. The menu opens a YouTube search for the
 * exercise title.
 */
package tink.co.bodybuilding;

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

public class PeckItemDetail extends ActionBarActivity {


    /**
     * Created only on the unpaid path in onCreate, so it stays null when ads are removed; every
     * later use sits behind the same "payed" check to avoid touching it in that case.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Preference key whose value must equal exactly "payed" to suppress ads; any other value,
     * including the "" default for a missing key, leaves ads on.
     */
    public static final String REMOVE_AD_PAYED = "remove_ad_payed";
    public SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercises_list_item);

        // Final so the scroll listener below can capture it and keep changing the alpha of the
        // same drawable the action bar is showing.
        final ColorDrawable cd;
        cd = new ColorDrawable(getResources().getColor(R.color.red));
        getSupportActionBar().setBackgroundDrawable(cd);
        // Alpha starts at 0, so the action bar colour is fully transparent until the user scrolls;
        // the listener then raises it.
        cd.setAlpha(0);
        View actionbar = findViewById(R.id.actionbar);
        // The layout's own actionbar view gets a gradient background that is never faded, unlike
        // the support action bar's solid colour.
        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_gradient));
        ScrollViewX scroll_View = (ScrollViewX) findViewById(R.id.scrollView);
        scroll_View.setOnScrollViewListener(new ScrollViewX.OnScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollViewX v,
                                        int l, int t, int oldl, int oldt) {
                // Only the vertical offset is used; l, t, oldl and oldt are ignored and
                // v.getScrollY() is read directly.
                cd.setAlpha(getAlphaforActionBar(v.getScrollY()));
            }

            // Maps scroll distance linearly onto 0..255 over the first 650 px. For example,
            // scrollY 325 gives 255 / 650.0 * 325 = 127.5, truncated to 127. Exactly 650 gives
            // 255, anything above returns 255, and a negative overscroll returns 0.
            private int getAlphaforActionBar(int scrollY) {
                int minDist = 0, maxDist = 650;
                if (scrollY > maxDist){
                    return 255;
                } else if(scrollY < minDist){
                    return 0;
                } else {
                    // The cast to double is needed: 255 / 650 in integer maths is 0, which would
                    // keep the bar transparent at every offset below the cap.
                    return (int) (255 / (double)maxDist * scrollY);
                }
            }
        });

        // Mode 0 is Context.MODE_PRIVATE. This local shadows the settings field, which is left
        // unassigned here.
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", 0);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
        if(!(remove_ad_payed.equals("payed"))){
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // The banner gets a plain request with no extra options, unlike the interstitial
            // requests built in requestNewInterstitial.
            mAdView.loadAd(adRequest);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            // The ad unit id must be set before requestNewInterstitial calls loadAd, so the order
            // of these two lines matters.
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloads after each close so another ad can be ready the next time Up or Back
                    // is pressed; without this the ad would show once and isLoaded would then stay
                    // false.
                    requestNewInterstitial();
                }
            });
        }
        else{
            AdView mAdView = (AdView) findViewById(R.id.adView);
            // GONE rather than INVISIBLE, so the banner's space is removed from the layout for
            // users who have removed ads.
            mAdView.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, so the first exercise is shown. Every array
        // read below indexes with this value, so each peck_* array needs an entry at this position
        // or the lookup throws.
        final int position = intent.getIntExtra("position",0);
        setTitle(getResources().getStringArray(R.array.peck_exs)[position]);

        ImageView imageviewlevel = (ImageView)findViewById(R.id.level);
        TypedArray typedArraylevel = getResources().obtainTypedArray(R.array.peck_level);
        imageviewlevel.setImageDrawable(typedArraylevel.getDrawable(position));
        // Each TypedArray is recycled right after its one drawable is read; it must not be used
        // after recycle, so any new lookup needs a fresh obtainTypedArray call.
        typedArraylevel.recycle();

        TextView textviewtechnic = (TextView)findViewById(R.id.technic);
        textviewtechnic.setText(getResources().getStringArray(R.array.peck_technic)[position]);

        TextView textviewtips = (TextView)findViewById(R.id.tips);
        textviewtips.setText(getResources().getStringArray(R.array.peck_tips)[position]);

        TextView textviewsport = (TextView)findViewById(R.id.sport);
        textviewsport.setText(getResources().getStringArray(R.array.peck_sport)[position]);

        ImageView imageviewtechleft = (ImageView)findViewById(R.id.tech_img_left);
        TypedArray typedArrayleft = getResources().obtainTypedArray(R.array.peck_tech_img_left);
        imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(position));
        typedArrayleft.recycle();

        ImageView imageviewtechleftthumb = (ImageView)findViewById(R.id.tech_img_left_thumb);
        TypedArray typedArrayleftthumb = getResources().obtainTypedArray(R.array.peck_tech_img_left_thumb);
        imageviewtechleftthumb.setImageDrawable(typedArrayleftthumb.getDrawable(position));
        typedArrayleftthumb.recycle();

        ImageView muscles = (ImageView)findViewById(R.id.muscles);
        TypedArray typedArraymuscles = getResources().obtainTypedArray(R.array.peck_muscles);
        muscles.setImageDrawable(typedArraymuscles.getDrawable(position));
        typedArraymuscles.recycle();

        // set close(2)label color
        TextView close2 = (TextView)findViewById(R.id.close2);
        close2.setTextColor(getResources().getColor(R.color.red));

        // These blocks only ever set cards VISIBLE and never hide any, so each card keeps the
        // layout's own visibility unless its position lists it. Positions 0 to 5 show cards 1, 2,
        // 3, 6, 9 and 16. A position above 11 reveals nothing.
        if(position == 0) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        if(position == 1) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        if(position == 2) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        if(position == 3) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        if(position == 4) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        if(position == 5) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView) findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        // Position 6 is the only one that omits card 2 while still showing 1, 3, 9 and 16.
        if(position == 6) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        // Position 7 adds cards 17 and 19 to the 1, 2, 3, 9, 16 set shared with positions 8 to 11.
        if(position == 7) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_19 = (CardView) findViewById(R.id.all_muscles_colors_19);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
        }
        // Positions 8, 9 and 10 are identical: cards 1, 2, 3, 9 and 16.
        if(position == 8) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        if(position == 9) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        if(position == 10) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        // Position 11 adds cards 17 and 18, where position 7 added 17 and 19.
        if(position == 11) {
            CardView ll_m_a_1 = (CardView) findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_2 = (CardView) findViewById(R.id.all_muscles_colors_2);
            CardView ll_m_a_3 = (CardView) findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_9 = (CardView) findViewById(R.id.all_muscles_colors_9);
            CardView ll_m_a_16 = (CardView) findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_17 = (CardView) findViewById(R.id.all_muscles_colors_17);
            CardView ll_m_a_18 = (CardView) findViewById(R.id.all_muscles_colors_18);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_2.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_9.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_17.setVisibility(View.VISIBLE);
            ll_m_a_18.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.muscles, menu);
        // Returning true makes the inflated menu visible; false would hide it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.youtube) {
            Intent intent = getIntent();
            // Reads the position again from the Intent instead of a field, with the same default
            // of 0, so the search term matches the title set in onCreate.
            int position = intent.getIntExtra("position",0);
            String[] myKeys = getResources().getStringArray(R.array.peck_exs);
            // The exercise title is appended as the search query. ACTION_VIEW lets the system
            // choose which installed app handles the URL.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" + myKeys[position]));
            startActivity(browserIntent);
            return true;
        }
        else if (id == android.R.id.home) {
            SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", 0);
            String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
            if(!(remove_ad_payed.equals("payed"))){
                // isLoaded guards against showing before a load finishes or after a failed load;
                // in those cases the user leaves with no ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
            // finish is called right after show, so the activity closes whether or not an ad was
            // displayed.
            finish();
            return true;
        }

        // Ids not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Has the public void (View) shape that Android's XML onClick attribute requires. The View
     * argument is not read; the method only reveals the cardviewleft panel.
     */
    public void setvisleft(View v) {
        LinearLayout cardviewleft = (LinearLayout)findViewById(R.id.cardviewleft);
        cardviewleft.setVisibility(View.VISIBLE);
    }

    public void setvisleftdism(View v) {
        LinearLayout cardviewleft = (LinearLayout)findViewById(R.id.cardviewleft);
        // INVISIBLE hides the panel but keeps its layout space, so nearby views do not shift when
        // it toggles.
        cardviewleft.setVisibility(View.INVISIBLE);
    }

    /**
     * Precondition: mInterstitialAd must already exist with its ad unit id set. It is only called
     * from the unpaid branch of onCreate and from the close listener registered there.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        // Loading is asynchronous, so isLoaded stays false until the request completes. Calls made
        // before that find no ad to show.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Overrides Back without calling super; finish ends the activity directly once the optional
     * interstitial has been shown.
     */
    @Override
    public void onBackPressed() {
        // The flag is read again at exit rather than cached, so a flag set while this screen was
        // open would take effect here. However, mInterstitialAd would still exist only if it was
        // created in onCreate.
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", 0);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
        if(!(remove_ad_payed.equals("payed"))){
            // Without the "payed" check above, this line would throw on a null mInterstitialAd for
            // users who removed ads, since onCreate never creates it for them.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        finish();
    }


}
