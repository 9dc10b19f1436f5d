/*
 * Runs the measurements screen under Robolectric the way a user would. The floating action button
 * switches from viewing to editing, and pressing it again saves. Saving recreates the activity, so
 * screen() always asks the controller for the current instance, and restart() tears the screen
 * down fully to prove that values come back from storage. After each action the main looper is
 * idled so posted work runs. Results are read back three ways: from the views, from the database
 * tables through DBHelper, and from the chart data objects, using reflection for the private
 * column chart.
 */
package tink.co.bodybuilding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/** Jobs 2 to 10 run on the measurements screen as a user runs them: FAB, typing, spinners, menus. */
@RunWith(RobolectricTestRunner.class)
public class MeasurmentsTest {

    /**
     * Holds the current screen; start() replaces it, so helpers never keep an activity across a
     * save.
     */
    private ActivityController<Measurments> controller;

    private void start() {
        controller = Robolectric.buildActivity(Measurments.class).setup();
        // Idling runs work the screen posts during creation before any assertion reads it.
        shadowOf(getMainLooper()).idle();
    }

    /** The screen now shown; save() recreates it. */
    private Measurments screen() {
        return controller.get();
    }

    private void restart() {
        // Runs the whole teardown so nothing in memory survives into the new instance.
        controller.pause().stop().destroy();
        start();
    }

    private void fab() {
        // The first press opens the edit fields; the second saves and reloads the screen.
        screen().findViewById(R.id.fab).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void type(int id, String text) {
        EditText field = (EditText) screen().findViewById(id);
        // Fails if the field is not shown, so typing only happens in edit mode.
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText(text);
    }

    private String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    /**
     * Month is zero-based, as in Calendar: pickDate(2015, 0, 5) is 5 January 2015.
     */
    private void pickDate(int year, int month, int day) {
        screen().findViewById(R.id.meas_date).performClick();
        // The date field opens a DatePickerDialog, which is taken as the latest dialog shown.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // Only the positive button applies the picked date to the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** One edit-and-save round with the given date and field values (id, text pairs). */
    private void record(int year, int month, int day, Object... fields) {
        // fields alternates an Integer view id and its String text, so an odd count fails with an
        // index error.
        fab();
        pickDate(year, month, day);
        for (int i = 0; i < fields.length; i += 2) type((Integer) fields[i], (String) fields[i + 1]);
        fab();
    }

    private void chooseChart(int position) {
        ((Spinner) screen().findViewById(R.id.choose_graph)).setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    private List<String> rows(String table, String column) {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Ordered by id, so rows come back in the order they were saved, not by date.
        Cursor c = db.query(table, new String[] {"date", "datesort", column}, null, null, null, null, "id");
        List<String> rows = new ArrayList<String>();
        while (c.moveToNext()) rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
        c.close();
        db.close();
        return rows;
    }

    private static void insert(String table, String column, String date, int datesort, Object value) {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("date", date);
        cv.put("datesort", datesort);
        // A null value leaves the column NULL; anything else is stored as its text, so 80.5
        // becomes "80.5".
        if (value != null) cv.put(column, value.toString());
        db.insert(table, null, cv);
        db.close();
    }

    /** Today as the date field shows it and as datesort. */
    private static String[] today() {
        // Calendar's month is zero-based, hence the + 1. For 5 January 2015 this gives "5-1-2015"
        // and "20150105".
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
        return new String[] {d + "-" + m + "-" + y, String.format("%d%02d%02d", y, m, d)};
    }

    static List<String> points(LineChartData data) {
        List<String> points = new ArrayList<String>();
        List<AxisValue> axis = data.getAxisXBottom().getValues();
        List<PointValue> values = data.getLines().get(0).getValues();
        for (int i = 0; i < values.size(); i++) {
            // Pairs the i-th point with the i-th bottom axis label, so both lists must be the same
            // length; a point reads like "1.0 80.0 kg 1-2-2015".
            points.add(values.get(i).getX() + " " + values.get(i).getLabel() + " " + axis.get(i).getLabel());
        }
        return points;
    }

    /** The lifted-weight chart's data, which the screen keeps private. */
    static ColumnChartData columns(Measurments screen) throws Exception {
        // The field is private and read by reflection, so renaming it breaks this helper.
        java.lang.reflect.Field field = Measurments.class.getDeclaredField("columndata");
        field.setAccessible(true);
        return (ColumnChartData) field.get(screen);
    }

    /** Taps the chart at a value, as resetViewport... lays it out: x from right - 7 to right, y from 0 to top. */
    private String tapSnackbar(int chartId, float x, float y) {
        // Converts chart values to view pixels. With a viewport right of 2, x = 2 gives px = (2 -
        // (-5)) × width / 7 = width, the right edge, and y = top gives py = 0, the top edge.
        LineChartView chart = (LineChartView) screen().findViewById(chartId);
        Viewport max = chart.getMaximumViewport();
        float px = (x - (max.right - 7)) * chart.getWidth() / 7;
        float py = chart.getHeight() - y * chart.getHeight() / max.top;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same spot, 50 ms apart, count as a tap on the chart.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
        shadowOf(getMainLooper()).idle();
        TextView snack = (TextView) screen().findViewById(android.support.design.R.id.snackbar_text);
        String shown = snack == null ? null : snack.getText().toString();
        // Let it time out: the support library's snackbar queue is static and outlives the test.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // Returns null when no snackbar appeared, so a failed assertEquals shows that the tap
        // missed.
        return shown;
    }

    /**
     * The 19 edit fields in the order VALUES fills them; LABELS holds the matching read-only text
     * views at the same index.
     */
    private static final int[] FIELDS = {R.id.meas_name, R.id.meas_weight, R.id.meas_height, R.id.meas_chest,
            R.id.meas_waist, R.id.meas_biceps, R.id.meas_forearm, R.id.meas_hip, R.id.meas_calf, R.id.meas_deadlift,
            R.id.meas_bench_press, R.id.meas_squats, R.id.meas_push_ups_peck, R.id.meas_push_ups_shoulders,
            R.id.meas_push_ups_arms, R.id.meas_pull_ups, R.id.meas_hyperext, R.id.meas_squats_ofp, R.id.meas_crunches};
    private static final int[] LABELS = {R.id.meas_name_text, R.id.meas_weight_text, R.id.meas_height_text,
            R.id.meas_chest_text, R.id.meas_waist_text, R.id.meas_biceps_text, R.id.meas_forearm_text,
            R.id.meas_hip_text, R.id.meas_calf_text, R.id.meas_deadlift_text, R.id.meas_bench_press_text,
            R.id.meas_squats_text, R.id.meas_push_ups_peck_text, R.id.meas_push_ups_shoulders_text,
            R.id.meas_push_ups_arms_text, R.id.meas_pull_ups_text, R.id.meas_hyperext_text,
            R.id.meas_squats_ofp_text, R.id.meas_crunches_text};
    /**
     * 81.28 checks that a decimal reaches the table unchanged.
     */
    private static final String[] VALUES = {"Ivan", "80", "180", "100", "81.28", "40", "30", "55", "38", "120",
            "90", "100", "30", "20", "25", "12", "15", "40", "50"};
    /**
     * Each table has its value column at the same index in COLUMNS and its expected text at the
     * same index in STORED.
     */
    private static final String[] TABLES = {"mytable", "chesttable", "waisttable", "bicepstable", "forearmtable",
            "hiptable", "calftable", "deadlifttable", "benchpresstable", "squatstable"};
    private static final String[] COLUMNS = {"weight", "chest", "waist", "biceps", "forearm", "hip", "calf",
            "deadlift", "benchpress", "squats"};
    /**
     * The VALUES entries that go into tables: weight, then chest through squats. Name and height
     * have no table.
     */
    private static final String[] STORED = {"80", "100", "81.28", "40", "30", "55", "38", "120", "90", "100"};

    // Job 2
    @Test
    public void recordMeasurementsShowsKeepsAndStoresThem() {
        start();
        // In viewing mode the edit fields are hidden.
        assertEquals(View.INVISIBLE, screen().findViewById(R.id.meas_weight).getVisibility());
        fab();
        for (int i = 0; i < FIELDS.length; i++) type(FIELDS[i], VALUES[i]);
        fab();
        // No date was picked, so the save is dated today.
        String date = today()[0], datesort = today()[1];
        for (int i = 0; i < LABELS.length; i++) assertEquals(VALUES[i], text(LABELS[i]));
        assertEquals(View.VISIBLE, screen().findViewById(R.id.meas_weight_text).getVisibility());
        for (int i = 0; i < TABLES.length; i++) {
            // Every table gets exactly one row carrying today's date and datesort.
            assertEquals(TABLES[i], "[" + date + "|" + datesort + "|" + STORED[i] + "]", rows(TABLES[i], COLUMNS[i]).toString());
        }
        assertEquals("[1.0 80.0 kg " + date + "]", points(screen().data).toString());
        assertEquals("[1.0 100.0 cm " + date + "]", points(screen().data_chest).toString());

        // After a full restart the labels must come back from storage, and the name is kept in the
        // shared preferences.
        restart();
        for (int i = 0; i < LABELS.length; i++) assertEquals(VALUES[i], text(LABELS[i]));
        assertEquals("Ivan", RuntimeEnvironment.getApplication()
                .getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getString("name", null));
    }

    // Job 3
    @Test
    public void bodyFatForMaleAndKeptRadioChoice() {
        start();
        fab();
        ((RadioButton) screen().findViewById(R.id.radioButton_male)).performClick();
        type(R.id.meas_waist, "81.28");
        type(R.id.meas_weight, "80");
        fab();
        // Male, waist 81.28 and weight 80 must give 11%, shown as a whole number with a percent
        // sign.
        assertEquals("11%", text(R.id.meas_fat));
        assertEquals(View.VISIBLE, screen().findViewById(R.id.meas_fat).getVisibility());

        fab();
        ((RadioButton) screen().findViewById(R.id.radioButton_female)).performClick();
        // The female choice was made in edit mode and never saved, yet it survives a restart, so
        // the radio choice is stored when clicked.
        restart();
        assertTrue(((RadioButton) screen().findViewById(R.id.radioButton_female)).isChecked());
    }

    @Test
    public void bodyFatForFemaleAndHiddenWhenWaistOrWeightIsBlank() {
        start();
        fab();
        ((RadioButton) screen().findViewById(R.id.radioButton_female)).performClick();
        type(R.id.meas_waist, "76.2");
        type(R.id.meas_weight, "60");
        fab();
        // Female, waist 76.2 and weight 60 give 28%.
        assertEquals("28%", text(R.id.meas_fat));

        for (int blank : new int[] {R.id.meas_waist, R.id.meas_weight}) {
            fab();
            type(R.id.meas_waist, "76.2");
            type(R.id.meas_weight, "60");
            type(blank, "");
            // Saving recreates the screen, so the old instance is kept to check that its fat field
            // was hidden; the new instance must show only blank text.
            Measurments before = screen();
            fab();
            assertEquals(View.INVISIBLE, before.findViewById(R.id.meas_fat).getVisibility());
            assertEquals("", text(R.id.meas_fat).trim());
        }
    }

    // Job 4
    @Test
    public void datePickerDateIsShownAndSaved() {
        start();
        fab();
        pickDate(2015, 0, 5);
        // The field shows day-month-year without padding, while the saved datesort is zero-padded.
        assertEquals("5-1-2015", text(R.id.meas_date));
        type(R.id.meas_weight, "80");
        fab();
        assertEquals("[5-1-2015|20150105|80]", rows("mytable", "weight").toString());
        // A save writes a row to every table, with NULL for blank fields.
        assertEquals("[5-1-2015|20150105|null]", rows("chesttable", "chest").toString());
        // The reloaded screen's date field shows today again, the date the next save stores.
        assertEquals(today()[0], text(R.id.meas_date));
        // After saving, the reloaded screen's date_sort is back to today.
        assertEquals(today()[1], screen().date_sort);
    }

    @Test
    public void datesortIsZeroPaddedForEveryMonthAndDay() {
        start();
        fab();
        // Months 0, 8, 9 and 11 with days 5, 30, 5 and 21 cover one- and two-digit months and
        // days; month 8, day 30 becomes 20150930.
        int[][] dates = {{2015, 0, 5}, {2015, 8, 30}, {2015, 9, 5}, {2015, 11, 21}};
        String[] sorts = {"20150105", "20150930", "20151005", "20151221"};
        for (int i = 0; i < dates.length; i++) {
            pickDate(dates[i][0], dates[i][1], dates[i][2]);
            // date_sort changes on every pick, before any save.
            assertEquals(sorts[i], screen().date_sort);
        }
    }

    // Job 5
    @Test
    public void chartSpinnerShowsTheChosenChartWithPointsInDateOrder() throws Exception {
        // Rows go in out of date order, and the 5-2-2015 row has no weight. The chart must list
        // only rows with a value, sorted by datesort and numbered from 1.
        insert("mytable", "weight", "10-3-2015", 20150310, 82);
        insert("mytable", "weight", "1-2-2015", 20150201, 80.5);
        insert("mytable", "weight", "5-2-2015", 20150205, null);
        insert("wotable", "wo", "1-2-2015", 20150201, 1500);
        start();
        assertEquals("[1.0 80.5 kg 1-2-2015, 2.0 82.0 kg 10-3-2015]", points(screen().data).toString());

        int[] charts = {R.id.weight_chart, R.id.chest_chart, R.id.waist_chart, R.id.biceps_chart, R.id.forearm_chart,
                R.id.hip_chart, R.id.calf_chart, R.id.deadlift_chart, R.id.bench_press_chart, R.id.squats_chart, R.id.wo_chart};
        // Counting down means each later call changes the selection, since re-selecting a
        // spinner's current item reports nothing; the loop ends on the weight chart.
        for (int position = charts.length - 1; position >= 0; position--) {
            chooseChart(position);
            for (int i = 0; i < charts.length; i++) {
                // Exactly one chart, the one at the spinner's position, is VISIBLE; all others are
                // GONE.
                assertEquals(position + "/" + i, i == position ? View.VISIBLE : View.GONE,
                        screen().findViewById(charts[i]).getVisibility());
            }
        }
        // The lifted-weight data come from wotable: one column holding 1500, labelled 1-2-2015.
        ColumnChartData columns = columns(screen());
        assertEquals(1, columns.getColumns().size());
        assertEquals(1500f, columns.getColumns().get(0).getValues().get(0).getValue(), 0);
        assertEquals("1-2-2015", columns.getAxisXBottom().getValues().get(0).getLabel());
    }

    // Job 6
    @Test
    public void tapOnAPointShowsThatRowsValueAndDate() {
        insert("chesttable", "chest", "1-2-2015", 20150201, 100);
        insert("chesttable", "chest", "8-2-2015", 20150208, 102);
        start();
        // Spinner position 1 is the chest chart and position 7 the deadlift chart, matching the
        // charts array above.
        chooseChart(1);
        // Tapping the second point, at x 2 and value 102, shows that row's value, unit and date.
        assertEquals("102.0 cm (8-2-2015)", tapSnackbar(R.id.chest_chart, 2, 102));
        insert("deadlifttable", "deadlift", "8-2-2015", 20150208, 115);
        // The deadlift row was inserted after start, so only a fresh screen reads it.
        restart();
        chooseChart(7);
        assertEquals("[1.0 115.0 kg 8-2-2015]", points(screen().data_deadlift).toString());
        assertEquals("115.0 kg (8-2-2015)", tapSnackbar(R.id.deadlift_chart, 1, 115));
    }

    @Test
    public void blankFieldLeavesItsColumnEmptyAndTheChartAndTapsSkipIt() {
        start();
        // Three saves through the UI, on 1 Feb, 8 Feb and 20 Jan 2015; the second uses a single
        // space as chest.
        record(2015, 1, 1, R.id.meas_chest, "100", R.id.meas_weight, "80");
        record(2015, 1, 8, R.id.meas_chest, " ", R.id.meas_weight, "81");
        record(2015, 0, 20, R.id.meas_chest, "98", R.id.meas_weight, "82");
        // A whitespace-only field is stored as NULL, and rows keep their save order.
        assertEquals("[1-2-2015|20150201|100, 8-2-2015|20150208|null, 20-1-2015|20150120|98]",
                rows("chesttable", "chest").toString());
        // The chart skips the NULL row and sorts by datesort, so 20 January comes first.
        assertEquals("[1.0 98.0 cm 20-1-2015, 2.0 100.0 cm 1-2-2015]", points(screen().data_chest).toString());
        chooseChart(1);
        // Taps follow the same sorted order without the NULL row: x 1 is the January row and x 2
        // the 1 February row.
        assertEquals("98.0 cm (20-1-2015)", tapSnackbar(R.id.chest_chart, 1, 98));
        assertEquals("100.0 cm (1-2-2015)", tapSnackbar(R.id.chest_chart, 2, 100));
    }

    // Job 7
    @Test
    public void splitChoiceIsKeptAsDefaultTab() {
        start();
        fab();
        // The split spinner appears only in edit mode.
        assertEquals(View.VISIBLE, screen().findViewById(R.id.choose_split_ll).getVisibility());
        ((Spinner) screen().findViewById(R.id.choose_split)).setSelection(3);
        shadowOf(getMainLooper()).idle();
        // The choice is written to default_tab as soon as it is made, with no save press.
        assertEquals(3, RuntimeEnvironment.getApplication()
                .getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getInt("default_tab", 0));
        restart();
        assertEquals(3, ((Spinner) screen().findViewById(R.id.choose_split)).getSelectedItemPosition());
    }

    /** A content provider standing in for the gallery: one image whose DATA column is a file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set before the provider is registered; query returns it whatever is asked.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The single DATA column holds the path of the picked file.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        /**
         * Apart from query, the provider's methods return fixed values and change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // Job 8
    @Test
    public void pickedProfilePictureIsShownAndWritten() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 × 40 PNG is enough for the screen to decode a bitmap.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = picked.getPath();
        // Registers the provider under the authority "gallery", so the content URI below resolves
        // to it.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        start();
        Toolbar toolbar = (Toolbar) screen().findViewById(R.id.toolbar);
        // The picture menu item is hidden outside edit mode.
        assertFalse(toolbar.getMenu().findItem(R.id.userpic).isVisible());
        fab();
        assertTrue(toolbar.getMenu().findItem(R.id.userpic).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.userpic, 0);
        // The pick request is taken from the shadow and answered below with receiveResult.
        Intent pick = shadowOf(screen()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the picked image's URI as the result of that same request.
        shadowOf(screen()).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
        assertTrue(((android.widget.ImageView) screen().findViewById(R.id.imgView)).getDrawable() instanceof BitmapDrawable);
        // The picture must also be written to the BodyBuilding folder on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BodyBuilding/profile.png").length() > 0);
    }

    // Job 9
    @Test
    public void shareWritesTheScreenAndStartsAChooser() {
        start();
        ((Toolbar) screen().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.share_screen, 0);
        File png = new File(Environment.getExternalStorageDirectory(), "BodyBuilding/measurments.png");
        // The share action first writes the screen as a PNG in the BodyBuilding folder.
        assertTrue(png.length() > 0);
        Intent chooser = shadowOf(screen()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose stream is that same file's URI.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as each frame would. */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms, close to one second of frames, with computeScroll advancing the slide
        // at each step.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    // Job 10
    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawerFirst() {
        start();
        NavigationView nav = (NavigationView) screen().findViewById(R.id.nav_view);
        int[] items = {R.id.exercises, R.id.muscles, R.id.workout_beta, R.id.timers, R.id.about};
        Class<?>[] screens = {ExercisesActivity.class, AllMuscles.class, WorkoutActivityBeta.class, Timers.class, About.class};
        // Each drawer item must start its own screen, following the order of items and screens.
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(screen()).getNextStartedActivity().getComponent().getClassName());
        }
        DrawerLayout drawer = (DrawerLayout) screen().findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the open drawer and keeps the screen.
        screen().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(screen().isFinishing());
        screen().onBackPressed();
        // With the drawer closed, back finishes the screen.
        assertTrue(screen().isFinishing());
    }
}
