/*
 * Checks under Robolectric that the Splash activity, once built through setup(), launches
 * Measurments as its next activity and marks itself as finishing.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void startOpensMeasurementsAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // getNextStartedActivity removes the first intent the shadow recorded, so a second call
        // would return a later intent or null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Measurments.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
