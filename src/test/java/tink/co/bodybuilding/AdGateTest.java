/*
 * Builds the timer and workout screens once unpaid and once after writing the paid flag. For each
 * it compares the banner view's visibility and whether an interstitial object was created. Both
 * states run inside one test, so the second activity is built after pay() has committed the flag
 * and reads it during setup.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The timer screens' ad gate: unpaid asks for ads and leaves without one loaded; paid hides the banner. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    /**
     * Writes the ad-removal flag under the file and key the screens read; commit() finishes the
     * write before the next activity is built.
     */
    private void pay(String flag) {
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                .edit().putString("remove_ad_payed", flag).commit();
    }

    @Test
    public void timersShowTheBannerUnlessPaid() {
        Timers unpaid = Robolectric.buildActivity(Timers.class).setup().get();
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.adView).getVisibility());
        assertNotNull(unpaid.mInterstitialAd);
        // No interstitial ad is loaded in the test environment, so back must still finish the
        // screen.
        unpaid.onBackPressed();
        assertTrue(unpaid.isFinishing());

        pay("payed");
        Timers paid = Robolectric.buildActivity(Timers.class).setup().get();
        assertEquals(View.GONE, paid.findViewById(R.id.adView).getVisibility());
        assertNull(paid.mInterstitialAd);
        paid.onBackPressed();
        assertTrue(paid.isFinishing());
    }

    @Test
    public void ofpWorkoutShowsTheBannerUnlessPaid() {
        // The same intent serves both builds, so only the paid flag differs between them.
        Intent split = new Intent(RuntimeEnvironment.getApplication(), SplitOFPActivity.class).putExtra("split_id", 62);
        SplitOFPActivity unpaid = Robolectric.buildActivity(SplitOFPActivity.class, split).setup().get();
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.adView).getVisibility());
        assertNotNull(unpaid.mInterstitialAd);

        pay("payed");
        SplitOFPActivity paid = Robolectric.buildActivity(SplitOFPActivity.class, split).setup().get();
        assertEquals(View.GONE, paid.findViewById(R.id.adView).getVisibility());
        assertNull(paid.mInterstitialAd);
    }
}
