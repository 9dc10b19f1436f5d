/*
 * Checks the muscle chart screen. Ticking a row's checkbox, directly or by tapping its card, loads
 * that muscle's image into a slot, and unticking loads a placeholder. Images arrive through
 * Picasso, so each check polls until the slot's bitmap reports the wanted drawable resource.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AllMusclesTest {

    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly created screen
     * with nothing ticked.
     */
    private final AllMuscles activity = Robolectric.buildActivity(AllMuscles.class).setup().get();

    @Test
    public void tappingACardShowsItsMuscleAndUntickingShowsThePlaceholder() throws Exception {
        CheckBox box = (CheckBox) activity.findViewById(R.id.checkbox_01);
        // Tapping the card ticks the checkbox, the same as tapping the box itself.
        activity.findViewById(R.id.card_1).performClick();
        assertTrue(box.isChecked());
        assertShows(R.id.all_muscles_01, R.drawable.muscles_01);

        box.performClick();
        assertFalse(box.isChecked());
        assertShows(R.id.all_muscles_01, R.drawable.placeholder);
    }

    @Test
    public void rows21To26CrossOverAsWired() throws Exception {
        // checkbox 21 fills slot 25, checkbox 25 slot 26, checkbox 26 slot 21.
        activity.findViewById(R.id.card_21).performClick();
        assertShows(R.id.all_muscles_25, R.drawable.muscles_25);
        // Slot 21 is read directly, once slot 25 has loaded, and must still hold the placeholder.
        assertEquals(R.drawable.placeholder, shown(R.id.all_muscles_21));

        activity.findViewById(R.id.checkbox_25).performClick();
        assertShows(R.id.all_muscles_26, R.drawable.muscles_26);

        activity.findViewById(R.id.card_26).performClick();
        assertShows(R.id.all_muscles_21, R.drawable.muscles_21);
    }

    /** Picasso decodes on its own threads and batches delivery by 200 ms of the looper clock. */
    private void assertShows(int slot, int drawable) throws InterruptedException {
        // At most 100 rounds. Each advances the main looper past the 200 ms batch window and
        // sleeps 20 ms so the decoding threads can finish, which gives up after about two seconds
        // of real time.
        for (int i = 0; i < 100 && shown(slot) != drawable; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertEquals(drawable, shown(slot));
    }

    private int shown(int slot) {
        Drawable d = ((ImageView) activity.findViewById(slot)).getDrawable();
        // Returns the drawable resource the shown bitmap was decoded from, or 0 when the view
        // holds no bitmap; 0 never matches a real resource id.
        return d instanceof BitmapDrawable ? shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromResId() : 0;
    }
}
