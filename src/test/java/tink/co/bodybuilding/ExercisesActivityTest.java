/*
 * Checks the exercise guide, which has six tabs in the support action bar, each tied to a
 * ViewPager page holding a list of exercises. Tapping a row must start that tab's detail screen
 * with the row index as the "position" extra. Moving between pages must keep the selected tab in
 * step and recolour both the action bar and the status bar. The three arrays below are indexed by
 * tab and are reused by ItemDetailTest.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 12: the exercise guide. Needs the real exercise arrays (12, 11, 13, 20, 20, 8 entries). */
@RunWith(RobolectricTestRunner.class)
public class ExercisesActivityTest {

    /**
     * List view ids, one per tab, in tab order.
     */
    static final int[] LISTS = {R.id.listViewPeck, R.id.listViewBack, R.id.listViewShoulders,
            R.id.listViewHands, R.id.listViewLegs, R.id.listViewAbs};
    static final Class<?>[] DETAILS = {PeckItemDetail.class, BackItemDetail.class,
            ShouldersItemDetail.class, HandsItemDetail.class, LegsItemDetail.class, AbsItemDetail.class};
    /**
     * Expected row counts; each must equal the length of that group's exercise array.
     */
    static final int[] COUNTS = {12, 11, 13, 20, 20, 8};

    @Test
    public void eachTabListsItsExercisesAndOpensTheTappedOne() {
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class).setup().visible().get();
        ActionBar bar = activity.getSupportActionBar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] titles = {"CHEST", "BACK", "SHOULDERS", "ARMS", "LEGS", "ABS"};
        assertEquals(6, bar.getTabCount());
        for (int page = 0; page < 6; page++) {
            assertEquals(titles[page], bar.getTabAt(page).getText());
            bar.getTabAt(page).select();
            // Selecting a tab posts the page change, so the looper is idled before the pager is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            ListView list = (ListView) activity.findViewById(LISTS[page]);
            assertEquals(COUNTS[page], list.getCount());
            int row = COUNTS[page] - 1;
            // Clicks the last row, passing the row as both position and id; for the chest tab that
            // is row 11.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(DETAILS[page].getName(), next.getComponent().getClassName());
            assertEquals(row, next.getIntExtra("position", -1));
        }
    }

    @Test
    public void changingPageSelectsTheTabAndRecoloursTheBars() {
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class).setup().visible().get();
        ActionBar bar = activity.getSupportActionBar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        int[] colours = {R.color.red, R.color.dark_blue, R.color.gray_green, R.color.green,
                R.color.yellow, R.color.blue};
        assertBars(activity, R.color.red);
        // The test starts on page 0 in red and ends back on page 0, so a backwards move must also
        // recolour.
        for (int page : new int[] {1, 2, 3, 4, 5, 0}) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            // Changing the page must select the matching tab.
            assertEquals(page, bar.getSelectedNavigationIndex());
            assertBars(activity, colours[page]);
        }
    }

    private static void assertBars(ExercisesActivity activity, int colour) {
        int expected = activity.getResources().getColor(colour);
        // The bar's backgrounds are private fields of the support library's action bar container,
        // read by reflection, so these names follow that library's internals.
        Object container = ReflectionHelpers.getField(activity.getSupportActionBar(), "mContainerView");
        assertEquals(expected, ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor());
        assertEquals(expected, ((ColorDrawable) ReflectionHelpers.getField(container, "mStackedBackground")).getColor());
        // The status bar must take the same colour as the action bar.
        assertEquals(expected, activity.getWindow().getStatusBarColor());
    }
}
