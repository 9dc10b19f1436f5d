/*
 * Drives the About screen under Robolectric and checks its effect on the shared preference that
 * marks ads as removed. Each test builds the activity with setup(), acts through its public views
 * or methods, then reads the preferences file directly, so the tests depend on the screen using
 * the same file name as prefs() and the key About.REMOVE_AD_PAYED. Toasts are read back through
 * ShadowToast and started activities through the activity's shadow.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.anjlab.android.iab.v3.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Opens the same preferences file the screen reads, so a test can seed the paid flag before
     * building the activity or inspect it afterwards.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Test
    public void wrongPromoCodeShowsErrorAndStaysUnpaid() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // A code the screen does not accept: the flag must stay at the empty default and an error
        // toast must be the latest one.
        about.promocode.setText("12345");
        about.promocode_btn.performClick();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString(About.REMOVE_AD_PAYED, ""));
    }

    @Test
    public void removeAdsAsksBillingAndStaysUnpaidWithoutAStore() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // With no billing service in the test environment the purchase cannot complete, so the
        // flag must not become "payed" and the button stays visible.
        about.other_adv_remove.performClick();
        assertNotEquals("payed", prefs().getString(About.REMOVE_AD_PAYED, ""));
        assertEquals(View.VISIBLE, about.other_adv_remove.getVisibility());
    }

    @Test
    public void storeAnswerForAFinishedPurchaseReachesTheAppAndRemovesAds() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // Builds the answer the store gives for a completed purchase, so the activity's result
        // handler passes it on to the billing library.
        Intent answer = new Intent()
                .putExtra(Constants.RESPONSE_CODE, Constants.BILLING_RESPONSE_RESULT_OK)
                .putExtra(Constants.INAPP_PURCHASE_DATA,
                        "{\"productId\":\"android.test.purchased\",\"purchaseToken\":\"t\",\"purchaseTime\":1}")
                .putExtra(Constants.RESPONSE_INAPP_SIGNATURE, "");
        // 32459 is the request code the library opens the store with.
        about.onActivityResult(32459, Activity.RESULT_OK, answer);
        assertEquals("payed", prefs().getString(About.REMOVE_AD_PAYED, ""));
        assertEquals(about.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreClearsThePaidFlagAndPaidHidesRemoveButton() {
        // The flag is written before setup() because the remove button's visibility is checked
        // right after creation; commit() makes the write synchronous.
        prefs().edit().putString(About.REMOVE_AD_PAYED, "payed").commit();
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals(View.GONE, about.other_adv_remove.getVisibility());
        about.other_adv_restore.performClick();
        // Restore must remove the key itself, not just blank it, since the null default is
        // expected back.
        assertNull(prefs().getString(About.REMOVE_AD_PAYED, null));
    }

    @Test
    public void linksStartBrowserIntents() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // The click handlers are called with a null view, so they must not use their argument.
        about.googleplay(null);
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=tink.co.bodybuilding", store.getDataString());
        about.tink(null);
        assertEquals("http://developer.example", shadowOf(about).getNextStartedActivity().getDataString());
    }
}
