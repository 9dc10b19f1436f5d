/*
 * Drives the real navigation from WorkoutActivityBeta to SplitActivityDynamic, then checks the day
 * layout: ten cards in the container, each with an AutoCompleteTextView and ten set rows. The
 * field's drop-down must offer only names from R.array.exs once one letter is typed. The intent
 * captured from the first_day click is reused to build the day screen, so any extras that click
 * adds reach SplitActivityDynamic as they would in the app.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplitActivityDynamicTest {

    @Test
    public void dayShowsTenCardsWithSuggestingFieldAndTenRows() {
        WorkoutActivityBeta plan = Robolectric.buildActivity(WorkoutActivityBeta.class).setup().get();
        // The click only records the launch intent on the shadow; the next line reads it back.
        plan.findViewById(R.id.first_day).performClick();
        Intent next = shadowOf(plan).getNextStartedActivity();
        // visible() attaches the window and windowFocusChanged(true) gives it focus; the drop-down
        // opens only when a field has both focus and window focus.
        SplitActivityDynamic day = Robolectric.buildActivity(SplitActivityDynamic.class, next)
                .setup().visible().windowFocusChanged(true).get();
        // The window manager would tell the window it is shown; a drop-down only opens in a shown window.
        ReflectionHelpers.callInstanceMethod(day.getWindow().getDecorView().getViewRootImpl(),
                "handleAppVisibility", ClassParameter.from(boolean.class, true));
        // Runs the work posted by the visibility change so the view tree settles before any field
        // is touched.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> exs = Arrays.asList(day.getResources().getStringArray(R.array.exs));
        // A single typed character must reach the field's completion threshold, or the popup check
        // below fails.
        String letter = exs.get(0).substring(0, 1);
        LinearLayout container = day.findViewById(R.id.container);
        assertEquals(10, container.getChildCount());
        for (int c = 0; c < 10; c++) {
            // Child 1 of each card is the content column, whose first child is the field and whose
            // remaining children are the set rows.
            LinearLayout content = (LinearLayout) ((CardView) container.getChildAt(c)).getChildAt(1);
            AutoCompleteTextView field = (AutoCompleteTextView) content.getChildAt(0);
            field.requestFocus();
            // The popup must be closed before typing, so the next check shows that typing opened
            // it.
            assertFalse(field.isPopupShowing());
            field.setText(letter);
            // Filter results reach the field through the main looper, so it is idled before the
            // popup is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("card " + (c + 1), field.isPopupShowing());
            ListAdapter suggestions = field.getAdapter();
            assertTrue(suggestions.getCount() > 0);
            for (int i = 0; i < suggestions.getCount(); i++) {
                assertTrue(exs.contains(suggestions.getItem(i)));
            }
            field.dismissDropDown();

            // The field plus ten rows gives eleven children.
            assertEquals(11, content.getChildCount());
            for (int r = 1; r <= 10; r++) {
                LinearLayout row = (LinearLayout) content.getChildAt(r);
                // Row r is labelled with its number, e.g. "3." for r = 3. Child 2 is not checked,
                // and child 3 is the " x " separator between the two inputs.
                assertEquals(r + ".", ((TextView) row.getChildAt(0)).getText().toString());
                assertTrue(row.getChildAt(1) instanceof EditText);
                assertEquals(" x ", ((TextView) row.getChildAt(3)).getText().toString());
                assertTrue(row.getChildAt(4) instanceof EditText);
            }
        }
    }
}
