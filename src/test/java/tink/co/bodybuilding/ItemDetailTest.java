/*
 * Opens each of the six exercise detail screens with a "position" extra and compares what they
 * show against the group's string and drawable arrays. These arrays are looked up by name as
 * "<group>_<array>", for example peck_exs. GROUPS, SCREENS and the CARDS table share one index, so
 * group 2 is the shoulders screen. Each CARDS entry lists, per position and separated by "|", the
 * ascending numbers of the all_muscles_colors cards that must be visible. The fixed screen
 * qualifier gives every run the same size for layout and scrolling.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 13: the six exercise detail screens. All but scrollFadesTheActionBarIn and
 * longPressOnTheLevelShowsCrysis need the real exercise arrays (12, 11, 13, 20, 20, 8 entries).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ItemDetailTest {

    /**
     * Same order as ExercisesActivityTest's tabs, which start these screens.
     */
    static final Class<?>[] SCREENS = ExercisesActivityTest.DETAILS;
    /**
     * Prefixes of the array resource names, in SCREENS order.
     */
    static final String[] GROUPS = {"peck", "back", "shoulders", "hands", "legs", "abs"};
    // The cards each position makes visible, as the six screens' onCreate branches say.
    static final String[] CARDS = {
            "1 2 3 6 9 16|1 2 3 6 9 16|1 2 3 6 9 16|1 2 3 6 9 16|1 2 3 6 9 16|1 2 3 6 9 16|1 3 9 16"
                    + "|1 2 3 9 16 17 19|1 2 3 9 16|1 2 3 9 16|1 2 3 9 16|1 2 3 9 16 17 18",
            "5 19 26 27 28 29 30 31 34 35 36|4 18 19 24 26|4 18 19 24 26|1 2 4 6 7 9 24 25 26"
                    + "|4 18 19 24 26|1 2 4 19 24 26|2 4 24 26|1 4 6 18 19 24 26|4 18 19 22 23 24 26"
                    + "|1 2 4 24 26|5 27 34 35 36",
            "1 3 6 9 16 17 19 21|3 6 16 17 18 19 20 21 26|1 3 6 9 16 17 19 20 21|3 6 16 17 19 20 21 26"
                    + "|1 2 3 7 9 16 17 19|3 16 17 18 19 20 21|3 16 17 18 19 21|18 19 22 23 26"
                    + "|18 19 22 23 26|19 20 26|19 20 26|19 20 26|1 3 7 16 17 19 20 21",
            "7 8 14 15|7 8 14 15|7 8 14 15|7 8 14 15|7 8 15|7 8 14 15|7 8 14 15|7 8 15|7 8 15"
                    + "|7 8 14 15|10 11 12|1 3 6 16 19|1 6 16|6 13|6 13|6 13|6|6|4 6 18|6 13",
            "16 17 18 19 27 28 29 30 31 34 35 36|27 28 29 30 31 34 35 36|27 28 29 30 31 34 35 36"
                    + "|27 28 29 30 31 34 35 36|27 28 29 30 31 34 35 36|5 27 28 30 31 34 35 36"
                    + "|27 28 29 30 31 34 35 36|5 27 28 30 31 34 35 36|5 27 28 30 31 34 35 36"
                    + "|28 29 30 31|27 34 35 36 40|5 19 26 27 34 35 36|5 27 34 35 36|34 35 36 40"
                    + "|34 35 36 40|34 35 36|40 41 42 43 44 45 46|40 41|40 41|37 38 39",
            "28 32 33 47 50|28 32 33 47 50|47 48 50|47 48 49 50|47 48 50|28 32 47 48 50|47 48 50|47 48 50"};

    /**
     * Builds and sets up the screen at a position in one call, for tests that need no later
     * lifecycle step.
     */
    private static AppCompatActivity open(int group, int position) {
        return (AppCompatActivity) start(group, position).get();
    }

    /**
     * Returns the controller rather than the activity, so a test can also call visible() before
     * reading it.
     */
    private static ActivityController<? extends Activity> start(int group, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SCREENS[group]).putExtra("position", position);
        return Robolectric.buildActivity(SCREENS[group].asSubclass(Activity.class), intent).setup();
    }

    private static String[] strings(Context a, int group, String array) {
        Resources r = a.getResources();
        // Resolves the array by name at run time. An unknown name gives id 0 and the lookup
        // throws, so array names must follow the prefix pattern.
        return r.getStringArray(r.getIdentifier(GROUPS[group] + "_" + array, "array", a.getPackageName()));
    }

    private static int drawableAt(Activity a, int group, String array, int position) {
        Resources r = a.getResources();
        // Gives the drawable resource id stored at that position, or 0 when the entry is not a
        // resource reference.
        return r.obtainTypedArray(r.getIdentifier(GROUPS[group] + "_" + array, "array", a.getPackageName()))
                .getResourceId(position, 0);
    }

    private static int resOf(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // The shadow reports which resource the drawable was created from, so the test compares
        // ids instead of pixels.
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheExerciseAndItsImageCardOpensAndCloses() {
        // Chest group, position 7; its CARDS entry "1 2 3 9 16 17 19" includes card 17, which is
        // checked below.
        AppCompatActivity a = open(0, 7);
        assertEquals(strings(a, 0, "exs")[7], a.getTitle().toString());
        assertEquals(drawableAt(a, 0, "level", 7), resOf(a, R.id.level));
        assertEquals(strings(a, 0, "technic")[7], ((TextView) a.findViewById(R.id.technic)).getText().toString());
        assertEquals(strings(a, 0, "tips")[7], ((TextView) a.findViewById(R.id.tips)).getText().toString());
        assertEquals(strings(a, 0, "sport")[7], ((TextView) a.findViewById(R.id.sport)).getText().toString());
        assertEquals(drawableAt(a, 0, "tech_img_left", 7), resOf(a, R.id.tech_img_left));
        assertEquals(drawableAt(a, 0, "tech_img_left_thumb", 7), resOf(a, R.id.tech_img_left_thumb));
        assertEquals(drawableAt(a, 0, "muscles", 7), resOf(a, R.id.muscles));
        assertEquals(View.VISIBLE, a.findViewById(R.id.all_muscles_colors_17).getVisibility());

        View panel = a.findViewById(R.id.cardviewleft);
        // The full-size technique image panel starts hidden. Clicking the thumbnail's parent shows
        // it, and the close button hides it again.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        ((View) a.findViewById(R.id.tech_img_left_thumb).getParent()).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        a.findViewById(R.id.close2).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());

        shadowOf(a).clickMenuItem(R.id.youtube);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The search address ends with the exercise name exactly as stored in the array, without
        // URL encoding.
        assertEquals("https://www.youtube.com/results?search_query=" + strings(a, 0, "exs")[7], search.getDataString());

        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachPositionShowsItsTitleAndMuscleCardsAndSearchesItsName() {
        for (int g = 0; g < 6; g++) {
            String[] positions = CARDS[g].split("\\|");
            // CARDS must have one entry per exercise, so a change in the arrays fails here first.
            assertEquals(GROUPS[g], positions.length, strings(RuntimeEnvironment.getApplication(), g, "exs").length);
            for (int p = 0; p < positions.length; p++) {
                AppCompatActivity a = open(g, p);
                String where = GROUPS[g] + " " + p;
                assertEquals(where, strings(a, g, "exs")[p], a.getTitle().toString());
                StringBuilder shown = new StringBuilder();
                // Walks card ids 1 to 50 by name. A layout lacking one of them gives a null view
                // and the test fails, so each detail layout needs all fifty.
                for (int n = 1; n <= 50; n++) {
                    View card = a.findViewById(a.getResources().getIdentifier("all_muscles_colors_" + n, "id", a.getPackageName()));
                    if (card.getVisibility() == View.VISIBLE) shown.append(shown.length() == 0 ? "" : " ").append(n);
                }
                assertEquals(where, positions[p], shown.toString());
                // Only the last position of each group also checks the search intent.
                if (p == positions.length - 1) {
                    shadowOf(a).clickMenuItem(R.id.youtube);
                    assertEquals(where, "https://www.youtube.com/results?search_query=" + strings(a, g, "exs")[p],
                            shadowOf(a).getNextStartedActivity().getDataString());
                }
            }
        }
    }

    @Test
    public void scrollFadesTheActionBarIn() {
        for (int g = 0; g < 6; g++) {
            // visible() attaches the window, so the scroll view is laid out and can really scroll.
            AppCompatActivity a = (AppCompatActivity) start(g, 0).visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            ScrollViewX scroll = (ScrollViewX) a.findViewById(R.id.scrollView);
            assertEquals(GROUPS[g], 0, barAlpha(a));
            // The expected pairs fit a linear fade that reaches full opacity at 650 px: 400 × 255
            // / 650 = 156.9, kept as 156. At 651 the alpha stays at 255, and scrolling back to 0
            // clears it.
            int[][] scrollToAlpha = {{400, 156}, {650, 255}, {651, 255}, {0, 0}};
            for (int[] pair : scrollToAlpha) {
                scroll.scrollTo(0, pair[0]);
                // Checks that the scroll actually moved, so an alpha failure cannot just mean the
                // page was too short to scroll.
                assertEquals(GROUPS[g] + " " + pair[0], pair[0], scroll.getScrollY());
                assertEquals(GROUPS[g] + " " + pair[0], pair[1], barAlpha(a));
            }
        }
    }

    private static int barAlpha(AppCompatActivity a) {
        // Reads the container background's alpha through the support library's private fields.
        Object container = ReflectionHelpers.getField(a.getSupportActionBar(), "mContainerView");
        return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getAlpha();
    }

    @Test
    public void longPressOnTheLevelShowsCrysis() {
        AppCompatActivity a = open(5, 0);
        // A long press on the level image of the first abs exercise swaps the muscles image for
        // the crysis drawable.
        a.findViewById(R.id.level).performLongClick();
        assertEquals(R.drawable.crysis, resOf(a, R.id.muscles));
    }

    @Test
    public void backAndHomeCloseWithAndWithoutAds() {
        // "" leaves the flag unpaid and "payed" removes ads; each write replaces the previous one
        // before the six screens are built.
        for (String flag : new String[] {"", "payed"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", 0).edit()
                    .putString("remove_ad_payed", flag).commit();
            for (int g = 0; g < 6; g++) {
                AppCompatActivity a = open(g, 0);
                // Unpaid screens keep the banner visible; paid ones hide it with GONE.
                assertEquals(GROUPS[g] + flag, flag.isEmpty() ? View.VISIBLE : View.GONE,
                        a.findViewById(R.id.adView).getVisibility());
                a.onBackPressed();
                assertTrue(GROUPS[g] + flag, a.isFinishing());
                // A fresh screen is opened because the first one is already finishing.
                a = open(g, 0);
                // The home button in the action bar must close the screen just as back does.
                shadowOf(a).clickMenuItem(android.R.id.home);
                assertTrue(GROUPS[g] + flag, a.isFinishing());
            }
        }
    }
}
