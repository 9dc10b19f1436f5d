/*
 * Shows the detail screen for one hand exercise, chosen by the integer "position" extra of the
 * launching intent, which indexes several parallel resource arrays for the title, level image,
 * technique, tips, sport text, technique images and muscle image. While the content scrolls, the
 * action bar background fades from transparent to solid green. Unless the saved preference
 * REMOVE_AD_PAYED holds "payed", a banner ad loads and an interstitial is kept loaded, then shown
 * on the back button or the home arrow just before the activity finishes. A menu item opens a
 * YouTube search for the exercise name.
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

public class HandsItemDetail extends ActionBarActivity {
    public SharedPreferences settings;
    /**
     * Preference key in the "APP_PREFERENCES" file; only the stored value "payed" turns ads off,
     * and any other value, including the "" default for a missing key, keeps them on.
     */
    public static final String REMOVE_AD_PAYED = "remove_ad_payed";

    /**
     * Created only in the not-paid branch of onCreate, so it stays null when ads are off; every
     * later use sits behind the same "payed" check.
     */
    InterstitialAd mInterstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.exercises_list_item);

        // Final so the scroll listener can capture it; the listener changes only this drawable's
        // alpha, never the background object itself.
        final ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.green));
        getSupportActionBar().setBackgroundDrawable(cd);

        // Alpha is set after attaching the drawable so the bar starts fully transparent at scroll
        // position zero.
        cd.setAlpha(0);

        View actionbar = findViewById(R.id.actionbar);
        // This view gets a separate gradient background that does not take part in the fade.
        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_gradient));

        ScrollViewX scroll_View = (ScrollViewX) findViewById(R.id.scrollView);

        // Fade the action bar in while the content is scrolled down
        scroll_View.setOnScrollViewListener(new ScrollViewX.OnScrollViewListener() {

            @Override
            public void onScrollChanged(ScrollViewX v, int l, int t, int oldl,
                                        int oldt) {
                // The alpha is computed from the absolute scroll offset rather than the old and
                // new values, so a fast fling still lands on the right opacity.
                cd.setAlpha(getAlphaforActionBar(v.getScrollY()));
            }

            // Maps the scroll offset linearly onto 0 to 255 over the first 650 pixels, for example
            // 325 gives (255 / 650) * 325 = 127.5, cast down to 127, and any offset above 650
            // returns 255.
            private int getAlphaforActionBar(int scrollY) {
                int minDist = 0, maxDist =650;
                if(scrollY>maxDist){
                    return 255;
                }else if(scrollY<minDist){
                    return 0;
                }else{
                    return (int) ((255.0 / maxDist) * scrollY);
                }
            }
        });

        // Read again in onBackPressed and onOptionsItemSelected, so a value stored later decides
        // whether the interstitial is shown at exit.
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", MODE_PRIVATE);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
        if(!remove_ad_payed.equals("payed")){
            // Show Ad after pressing back(toggle to menue) button
            // Look at onBackPressed and onOptionsItemSelected
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);

            // The ad unit id must be set before the first loadAd call in requestNewInterstitial.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            // A shown interstitial cannot be shown again, so closing one triggers a new request to
            // keep an ad ready for the next exit.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });

        } else {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            // GONE rather than INVISIBLE, so the banner takes no space when ads are off.
            mAdView.setVisibility(View.GONE);
        }
        final Intent intent=getIntent();
        // A missing extra falls back to 0, the first exercise; each resource array used below must
        // have more than position entries, or indexing throws.
        final int position=intent.getIntExtra("position", 0);
        this.setTitle(getResources().getStringArray(R.array.hands_exs)[position]);
        final ImageView imageviewlevel = (ImageView)findViewById(R.id.level);
        final TypedArray typedArraylevel = getResources().obtainTypedArray(R.array.hands_level);
        imageviewlevel.setImageDrawable(typedArraylevel.getDrawable(position));
        // Each TypedArray is recycled right after its one drawable is taken out; the drawable
        // stays valid afterwards.
        typedArraylevel.recycle();
        final TextView textviewtechnic = (TextView)findViewById(R.id.technic);
        textviewtechnic.setText(getResources().getStringArray(R.array.hands_technic)[position]);
        final TextView textviewtips = (TextView)findViewById(R.id.tips);
        textviewtips.setText(getResources().getStringArray(R.array.hands_tips)[position]);
        final TextView textviewsport = (TextView)findViewById(R.id.sport);
        textviewsport.setText(getResources().getStringArray(R.array.hands_sport)[position]);
        final ImageView imageviewtechleft = (ImageView)findViewById(R.id.tech_img_left);
        final TypedArray typedArrayleft = getResources().obtainTypedArray(R.array.hands_tech_img_left);
        imageviewtechleft.setImageDrawable(typedArrayleft.getDrawable(position));
        typedArrayleft.recycle();
        final ImageView imageviewtechleftthumb = (ImageView)findViewById(R.id.tech_img_left_thumb);
        final TypedArray typedArrayleftthumb = getResources().obtainTypedArray(R.array.hands_tech_img_left_thumb);
        imageviewtechleftthumb.setImageDrawable(typedArrayleftthumb.getDrawable(position));
        typedArrayleftthumb.recycle();
        final ImageView muscles = (ImageView)findViewById(R.id.muscles);
        final TypedArray typedArraymuscles = getResources().obtainTypedArray(R.array.hands_muscles);
        muscles.setImageDrawable(typedArraymuscles.getDrawable(position));
        typedArraymuscles.recycle();

        final TextView close2 = (TextView)findViewById(R.id.close2);
        close2.setTextColor(getResources().getColor(R.color.green));

        // Show the muscle color legend entries used by the selected exercise
        if (position==0){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_14 = (CardView)findViewById(R.id.all_muscles_colors_14);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_14.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        if (position==1){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_14 = (CardView)findViewById(R.id.all_muscles_colors_14);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_14.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        if (position==2){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_14 = (CardView)findViewById(R.id.all_muscles_colors_14);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_14.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        if (position==3){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_14 = (CardView)findViewById(R.id.all_muscles_colors_14);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_14.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        // Unlike positions 0 to 3, this case leaves legend card 14 out and shows only 7, 8 and 15;
        // positions 7 and 8 do the same.
        if (position==4){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        if (position==5){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_14 = (CardView)findViewById(R.id.all_muscles_colors_14);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_14.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        if (position==6){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_14 = (CardView)findViewById(R.id.all_muscles_colors_14);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_14.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        if (position==7){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        if (position==8){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        if (position==9){
            CardView ll_m_a_7 = (CardView)findViewById(R.id.all_muscles_colors_7);
            CardView ll_m_a_8 = (CardView)findViewById(R.id.all_muscles_colors_8);
            CardView ll_m_a_14 = (CardView)findViewById(R.id.all_muscles_colors_14);
            CardView ll_m_a_15 = (CardView)findViewById(R.id.all_muscles_colors_15);
            ll_m_a_7.setVisibility(View.VISIBLE);
            ll_m_a_8.setVisibility(View.VISIBLE);
            ll_m_a_14.setVisibility(View.VISIBLE);
            ll_m_a_15.setVisibility(View.VISIBLE);
        }
        // From here on the cases use other legend cards; any card not made visible keeps the
        // visibility the layout gives it.
        if (position==10){
            CardView ll_m_a_10 = (CardView)findViewById(R.id.all_muscles_colors_10);
            CardView ll_m_a_11 = (CardView)findViewById(R.id.all_muscles_colors_11);
            CardView ll_m_a_12 = (CardView)findViewById(R.id.all_muscles_colors_12);
            ll_m_a_10.setVisibility(View.VISIBLE);
            ll_m_a_11.setVisibility(View.VISIBLE);
            ll_m_a_12.setVisibility(View.VISIBLE);
        }
        if (position==11){
            CardView ll_m_a_1 = (CardView)findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_3 = (CardView)findViewById(R.id.all_muscles_colors_3);
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_16 = (CardView)findViewById(R.id.all_muscles_colors_16);
            CardView ll_m_a_19 = (CardView)findViewById(R.id.all_muscles_colors_19);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_3.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
            ll_m_a_19.setVisibility(View.VISIBLE);
        }
        if (position==12){
            CardView ll_m_a_1 = (CardView)findViewById(R.id.all_muscles_colors_1);
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_16 = (CardView)findViewById(R.id.all_muscles_colors_16);
            ll_m_a_1.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_16.setVisibility(View.VISIBLE);
        }
        if (position==13){
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_13 = (CardView)findViewById(R.id.all_muscles_colors_13);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_13.setVisibility(View.VISIBLE);
        }
        if (position==14){
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_13 = (CardView)findViewById(R.id.all_muscles_colors_13);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_13.setVisibility(View.VISIBLE);
        }
        if (position==15){
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_13 = (CardView)findViewById(R.id.all_muscles_colors_13);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_13.setVisibility(View.VISIBLE);
        }
        if (position==16){
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            ll_m_a_6.setVisibility(View.VISIBLE);
        }
        if (position==17){
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            ll_m_a_6.setVisibility(View.VISIBLE);
        }
        if (position==18){
            CardView ll_m_a_4 = (CardView)findViewById(R.id.all_muscles_colors_4);
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_18 = (CardView)findViewById(R.id.all_muscles_colors_18);
            ll_m_a_4.setVisibility(View.VISIBLE);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_18.setVisibility(View.VISIBLE);
        }
        // Last handled position; for 20 or above no legend card is made visible.
        if (position==19){
            CardView ll_m_a_6 = (CardView)findViewById(R.id.all_muscles_colors_6);
            CardView ll_m_a_13 = (CardView)findViewById(R.id.all_muscles_colors_13);
            ll_m_a_6.setVisibility(View.VISIBLE);
            ll_m_a_13.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.muscles, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so both handled branches report the event as consumed, and only unknown
        // items defer to the superclass.
        boolean isConsumed = true;
        int id = item.getItemId();
        if (id == R.id.youtube) {
            final Intent intent = getIntent();
            // The position is read again from the intent, since onCreate kept it only as a local.
            final int position = intent.getIntExtra("position", 0);
            String [] myKeys = getResources().getStringArray(R.array.hands_exs);
            // The raw exercise name from the title array is appended as the search_query
            // parameter, and the view intent lets the system pick an app or browser to open it.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/results?search_query=" + myKeys[position]));
            startActivity(viewIntent);
        } else if (id == android.R.id.home){
            SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", MODE_PRIVATE);
            String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
            // This check keeps mInterstitialAd from being touched when it was never created, which
            // happens when the flag was already "payed" in onCreate.
            if (!remove_ad_payed.equals("payed")) {
                // If no interstitial has finished loading yet, the activity closes with no ad at
                // all.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
            // Called whether or not an ad was shown, so this screen always closes here.
            finish();
        } else
        {
            isConsumed = super.onOptionsItemSelected(item);
        }

        return isConsumed;
    }
    /**
     * Takes the clicked View as a click-handler method would, but ignores it; it only reveals the
     * cardviewleft panel.
     */
    public void setvisleft(View v) {
        LinearLayout ll = (LinearLayout)findViewById(R.id.cardviewleft);
        ll.setVisibility(View.VISIBLE);
    }
    public void setvisleftdism(View v) {
        LinearLayout ll = (LinearLayout)findViewById(R.id.cardviewleft);
        // INVISIBLE hides the panel but keeps its layout space, so surrounding views do not shift.
        ll.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a request with one test device id and starts loading; callers must have created
     * mInterstitialAd and set its ad unit id first.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", MODE_PRIVATE);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
        if (!remove_ad_payed.equals("payed")){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        finish();
    }

}
