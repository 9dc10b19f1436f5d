package tink.co.bodybuilding;

import android.content.Context;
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

public class AbsItemDetail extends ActionBarActivity {

    InterstitialAd mInterstitialAd;
    public static final String REMOVE_AD_PAYED = "remove_ad_payed";
    public SharedPreferences settings;
    private ImageView crysis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercises_list_item);

        crysis = (ImageView)findViewById(R.id.level);


        final ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.blue)); //cambiar color segun necesidad
        getSupportActionBar().setBackgroundDrawable(cd);
        cd.setAlpha(0);


        View actionbar = findViewById(R.id.actionbar);



        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_gradient));




        ScrollViewX scroll_View = (ScrollViewX)findViewById(R.id.scrollView);

        scroll_View.setOnScrollViewListener(new ScrollViewX.OnScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollViewX v, int l, int t, int oldl, int oldt) {
                cd.setAlpha(getAlphaforActionBar(v.getScrollY()));

            }

            private int getAlphaforActionBar(int scrollY) {
                int minDist = 0, maxDist = 650;
                if (scrollY > maxDist){
                    return 255;
                } else if(scrollY < minDist){
                    return 0;
                } else {
                    return (int) ((255.0 / maxDist) * scrollY);
                }
            }
        });



        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
        if (!remove_ad_payed.equals("payed")) {
            // Look up the AdView as a resource and load a request.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            //AD
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
        } else {
            // Hide the banner for users who removed ads.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }

        // получаем данные из intent
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);

        // устанавливаем заголовок
        setTitle(getResources().getStringArray(R.array.abs_exs)[position]);

        //LEVEL
        ImageView imageviewlevel = (ImageView) findViewById(R.id.level);
        TypedArray typedArraylevel = getResources().obtainTypedArray(R.array.abs_level);
        Drawable drawablelevel = typedArraylevel.getDrawable(position);
        typedArraylevel.recycle();
        imageviewlevel.setImageDrawable(drawablelevel);

        //TECHNIC
        TextView textviewtechnic = (TextView) findViewById(R.id.technic);
        textviewtechnic.setText(getResources().getStringArray(R.array.abs_technic)[position]);

        //TIPS
        TextView textviewtips = (TextView) findViewById(R.id.tips);
        textviewtips.setText(getResources().getStringArray(R.array.abs_tips)[position]);

        //SPORT
        TextView textviewsport = (TextView) findViewById(R.id.sport);
        textviewsport.setText(getResources().getStringArray(R.array.abs_sport)[position]);

        //LEFTIMG
        ImageView imageviewtechleft = (ImageView) findViewById(R.id.tech_img_left);
        TypedArray typedArrayleft = getResources().obtainTypedArray(R.array.abs_tech_img_left);
        Drawable drawableleft = typedArrayleft.getDrawable(position);
        typedArrayleft.recycle();
        imageviewtechleft.setImageDrawable(drawableleft);

        //LEFTIMG THUMB
        ImageView imageviewtechleftthumb = (ImageView) findViewById(R.id.tech_img_left_thumb);
        TypedArray typedArrayleftthumb = getResources().obtainTypedArray(R.array.abs_tech_img_left_thumb);
        Drawable drawableleftthumb = typedArrayleftthumb.getDrawable(position);
        typedArrayleftthumb.recycle();
        imageviewtechleftthumb.setImageDrawable(drawableleftthumb);

        //RIGHTIMG
        ImageView muscles = (ImageView) findViewById(R.id.muscles);
        TypedArray typedArraymuscles = getResources().obtainTypedArray(R.array.abs_muscles);
        Drawable drawablemuscles = typedArraymuscles.getDrawable(position);
        typedArraymuscles.recycle();
        muscles.setImageDrawable(drawablemuscles);

        TextView close2 = (TextView) findViewById(R.id.close2);
        close2.setTextColor(getResources().getColor(R.color.blue));


        crysis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ImageView muscles = (ImageView) findViewById(R.id.muscles);
                muscles.setImageDrawable(getResources().getDrawable(R.drawable.crysis));
                return true;
            }
        });


        //MUSCLES
        if (position==0) {
            CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
            CardView ll_m_a_32 = (CardView) findViewById(R.id.all_muscles_colors_32);
            CardView ll_m_a_33 = (CardView) findViewById(R.id.all_muscles_colors_33);
            CardView ll_m_a_47 = (CardView) findViewById(R.id.all_muscles_colors_47);
            CardView ll_m_a_50 = (CardView) findViewById(R.id.all_muscles_colors_50);
            ll_m_a_28.setVisibility(View.VISIBLE);
            ll_m_a_32.setVisibility(View.VISIBLE);
            ll_m_a_33.setVisibility(View.VISIBLE);
            ll_m_a_47.setVisibility(View.VISIBLE);
            ll_m_a_50.setVisibility(View.VISIBLE);
        }
        if (position==1) {
            CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
            CardView ll_m_a_32 = (CardView) findViewById(R.id.all_muscles_colors_32);
            CardView ll_m_a_33 = (CardView) findViewById(R.id.all_muscles_colors_33);
            CardView ll_m_a_47 = (CardView) findViewById(R.id.all_muscles_colors_47);
            CardView ll_m_a_50 = (CardView) findViewById(R.id.all_muscles_colors_50);
            ll_m_a_28.setVisibility(View.VISIBLE);
            ll_m_a_32.setVisibility(View.VISIBLE);
            ll_m_a_33.setVisibility(View.VISIBLE);
            ll_m_a_47.setVisibility(View.VISIBLE);
            ll_m_a_50.setVisibility(View.VISIBLE);
        }
        if (position==2) {
            CardView ll_m_a_47 = (CardView) findViewById(R.id.all_muscles_colors_47);
            CardView ll_m_a_48 = (CardView) findViewById(R.id.all_muscles_colors_48);
            CardView ll_m_a_50 = (CardView) findViewById(R.id.all_muscles_colors_50);
            ll_m_a_47.setVisibility(View.VISIBLE);
            ll_m_a_48.setVisibility(View.VISIBLE);
            ll_m_a_50.setVisibility(View.VISIBLE);
        }
        if (position==3) {
            CardView ll_m_a_47 = (CardView) findViewById(R.id.all_muscles_colors_47);
            CardView ll_m_a_48 = (CardView) findViewById(R.id.all_muscles_colors_48);
            CardView ll_m_a_49 = (CardView) findViewById(R.id.all_muscles_colors_49);
            CardView ll_m_a_50 = (CardView) findViewById(R.id.all_muscles_colors_50);
            ll_m_a_47.setVisibility(View.VISIBLE);
            ll_m_a_48.setVisibility(View.VISIBLE);
            ll_m_a_49.setVisibility(View.VISIBLE);
            ll_m_a_50.setVisibility(View.VISIBLE);
        }
        if (position==4) {
            CardView ll_m_a_47 = (CardView) findViewById(R.id.all_muscles_colors_47);
            CardView ll_m_a_48 = (CardView) findViewById(R.id.all_muscles_colors_48);
            CardView ll_m_a_50 = (CardView) findViewById(R.id.all_muscles_colors_50);
            ll_m_a_47.setVisibility(View.VISIBLE);
            ll_m_a_48.setVisibility(View.VISIBLE);
            ll_m_a_50.setVisibility(View.VISIBLE);
        }
        if (position==5) {
            CardView ll_m_a_28 = (CardView) findViewById(R.id.all_muscles_colors_28);
            CardView ll_m_a_32 = (CardView) findViewById(R.id.all_muscles_colors_32);
            CardView ll_m_a_47 = (CardView) findViewById(R.id.all_muscles_colors_47);
            CardView ll_m_a_48 = (CardView) findViewById(R.id.all_muscles_colors_48);
            CardView ll_m_a_50 = (CardView) findViewById(R.id.all_muscles_colors_50);
            ll_m_a_28.setVisibility(View.VISIBLE);
            ll_m_a_32.setVisibility(View.VISIBLE);
            ll_m_a_47.setVisibility(View.VISIBLE);
            ll_m_a_48.setVisibility(View.VISIBLE);
            ll_m_a_50.setVisibility(View.VISIBLE);
        }
        if (position==6) {
            CardView ll_m_a_47 = (CardView) findViewById(R.id.all_muscles_colors_47);
            CardView ll_m_a_48 = (CardView) findViewById(R.id.all_muscles_colors_48);
            CardView ll_m_a_50 = (CardView) findViewById(R.id.all_muscles_colors_50);
            ll_m_a_47.setVisibility(View.VISIBLE);
            ll_m_a_48.setVisibility(View.VISIBLE);
            ll_m_a_50.setVisibility(View.VISIBLE);
        }
        if (position==7) {
            CardView ll_m_a_47 = (CardView) findViewById(R.id.all_muscles_colors_47);
            CardView ll_m_a_48 = (CardView) findViewById(R.id.all_muscles_colors_48);
            CardView ll_m_a_50 = (CardView) findViewById(R.id.all_muscles_colors_50);
            ll_m_a_47.setVisibility(View.VISIBLE);
            ll_m_a_48.setVisibility(View.VISIBLE);
            ll_m_a_50.setVisibility(View.VISIBLE);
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
        int id = item.getItemId();

        if (id == R.id.youtube) {
            // получаем данные из intent
            Intent intent = getIntent();
            int position = intent.getIntExtra("position", 0);
            String[] myKeys = getResources().getStringArray(R.array.abs_exs);
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query="+myKeys[position]));
            startActivity(intent2);
            return true;
        } else if (id == android.R.id.home){
            SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
            String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
            if (!remove_ad_payed.equals("payed")) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setvisleft(View v) {
        LinearLayout cardviewleft = (LinearLayout) findViewById(R.id.cardviewleft);
        cardviewleft.setVisibility(View.VISIBLE);

    }

    public void setvisleftdism(View v) {
        LinearLayout cardviewleft = (LinearLayout) findViewById(R.id.cardviewleft);
        cardviewleft.setVisibility(View.INVISIBLE);

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");
        if (!remove_ad_payed.equals("payed")) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        finish();
    }

}
