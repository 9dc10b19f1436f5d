/*
 * Shows one profile of body measurements and strength results. The user can edit and save it, and
 * the activity charts the history kept in SQLite tables. onCreate binds the views, restores the
 * text fields and the spinner and radio choices from the APP_PREFERENCES store, builds a line
 * chart for each measurement table and a column chart from wotable, then fits every chart's
 * viewport. The floating buttons flip inEditMode: edit() swaps the read-only TextViews for
 * EditTexts, and save() stores the fields, appends one dated row to each of ten tables and
 * recreates the activity so the charts are rebuilt from the new rows. The date picker feeds
 * updateDisplay, which sets both the shown date and the date_sort key that orders rows. The
 * options menu can pick a profile picture or share a screenshot, and both are written under a
 * folder on external storage.
 */
package tink.co.bodybuilding;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Implements the drawer listener so that taps on drawer items reach onNavigationItemSelected,
 * which setNavigationItemSelectedListener(this) in onCreate wires up.
 */
public class Measurments extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Keys into APP_PREFERENCES shared by saveText and loadText. Each key pairs one field with a
     * stored string, and FAT pairs with the bodyfat label rather than an EditText. Renaming a key
     * loses the value saved under the old one, because loadText falls back to an empty string for
     * a missing key.
     */
    final String NAME = "name";
    final String FAT = "fat";
    final String WEIGHT = "weight";
    final String HEIGHT = "height";
    final String CHEST = "chest";
    final String WAIST = "waist";
    final String BICEPS = "biceps";
    final String HIP = "hip";
    final String FOREARM = "forearm";
    final String CALF = "calf";
    final String DEADLIFT = "deadlift";
    final String BENCH_PRESS = "bench_press";
    final String SQUATS = "squats";
    final String PUSHUPSPECK = "push_ups_peck";
    final String PUSHUPSSHOULDERS = "push_ups_shoulders";
    final String PUSHUPSARMS = "push_ups_arms";
    final String PULLUPS = "pull_ups";
    final String HYPEREXT = "hyperext";
    final String SQUATSOFP = "squats_ofp";
    final String CRUNCHES = "crunches";
    /**
     * Holds the position of the checked button among radioGroup's children, not its view id. The
     * change listener writes it through SavePreferences and onCreate reads it back with
     * getChildAt, so reordering the buttons in the layout changes which one is restored.
     */
    final String KEY_RADIOBUTTON_INDEX = "SAVED_RADIO_BUTTON_INDEX";

    // helper
    DBHelper dbHelper;

    /**
     * Input fields that are visible only in edit mode. saveText copies their text into preferences
     * and the mirror TextViews, and save() inserts the measurement fields among them into the
     * history tables.
     */
    EditText etname, etdate, etweight, etheight, etchest, etwaist, etbiceps, etforearm, ethip, etcalf, etdeadlift, etbenchpress, etsquats,
            etpushupspeck, etpushupsshoulders, etpushupsarms, etpullups, ethyperext, etsquatsofp, etcrunches;
    /**
     * Read-only mirrors of the EditTexts, shown outside edit mode. bodyfat is the exception: it
     * has no EditText and shows the percentage computed by calculate_male or calculate_female.
     */
    TextView bodyfat, meas_name_text, meas_date_text, meas_weight_text, meas_height_text, meas_chest_text, meas_waist_text, meas_biceps_text, meas_forearm_text, meas_hip_text,
            meas_calf_text, meas_deadlift_text, meas_bench_press_text, meas_squats_text, meas_push_ups_peck_text, meas_push_ups_shoulders_text, meas_push_ups_arms_text,
            meas_pull_ups_text, meas_hyperext_text, meas_squats_ofp_text, meas_crunches_text;
    /**
     * Assigned in onCreate and read by saveText for the default_tab preference. onCreate also
     * declares a final local Spinner for the same view id, and the anonymous listener uses that
     * local.
     */
    Spinner choose_split;
    MenuItem save, edit, userpic;
    /**
     * Holds the male and female buttons. Whichever is checked decides whether calculate_male or
     * calculate_female runs.
     */
    RadioGroup radioGroup;
    double x_m = 0; // Waist circumference male
    double y_m = 0; // Weight male
    double z_m = 0; // Body fat % male
    /**
     * Rounded percentage from z_m. A value of 0 matches neither branch in calculate_male, so the
     * label keeps its earlier text and visibility.
     */
    int zi_m = 0;
    double x_f = 0; // Waist circumference female
    double y_f = 0; // Weight female
    double z_f = 0; // Body fat % female
    /**
     * Rounded percentage from z_f, handled the same way as zi_m, including the case where 0
     * changes nothing.
     */
    int zi_f = 0;
    /**
     * Request code passed by loadImage and checked in onActivityResult, so other results are
     * ignored.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    ImageView imageView;
    /**
     * Reassigned by saveText and loadText; both point it at the same APP_PREFERENCES file.
     */
    SharedPreferences sPref;
    /**
     * The date chosen for new rows. mMonth is zero-based as Calendar and DatePicker give it, and
     * updateDisplay adds 1 when it formats the date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    public Toolbar toolbar;
    CollapsingToolbarLayout collapsing_toolbar;
    LinearLayout choose_split_ll;
    TextView choose_split_tv, weight_tv, chest_tv;
    /**
     * Chart data for the ten line charts, one object per measurement table, built once in onCreate
     * and handed to the matching LineChartView.
     */
    public LineChartData data, data_chest, data_waist, data_biceps, data_forearm, data_hip, data_calf, data_deadlift, data_bench_press, data_squats;
    public LineChartView weight_chart, chest_chart, waist_chart, biceps_chart, forearm_chart, hip_chart, calf_chart, deadlift_chart, bench_press_chart, squats_chart;
    ColumnChartView wo_chart;
    /**
     * Built in onCreate before resetViewportWO runs, because that method reads its column count to
     * size the horizontal range.
     */
    private ColumnChartData columndata;
    float[] randomNumbersTab = new float[8];
    /**
     * One marker shape shared by every line built in onCreate.
     */
    private ValueShape shape = ValueShape.CIRCLE;
    /**
     * This is set by resetViewportWO from the number of plotted columns.
     */
    public int numberOfColumns = 0;
    /**
     * Two buttons with identical handlers and icons, so either one toggles edit mode.
     */
    FloatingActionButton fab, fab_2;
    ScrollViewX scrollView;
    /**
     * False means the TextViews are showing; edit() sets it and save() clears it. The fab handlers
     * and onCreateOptionsMenu both read it.
     */
    public boolean inEditMode = false;
    /**
     * Anchor view for the snackbars shown by the chart value listeners.
     */
    CoordinatorLayout snackbar;
    /**
     * Sort key written with every saved row and used by the chart queries' "datesort ASC". It
     * starts as "0" but updateDisplay replaces it during onCreate, so a save without a date pick
     * uses today's key.
     */
    public String date_sort = "0";

    /**
     * Order matters here: views are bound before loadText fills them, chart data is set before the
     * resetViewport calls copy each chart's maximum viewport, and the shared database handle is
     * closed before those calls reopen it through the helper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.measurments_2);
        snackbar = (CoordinatorLayout) findViewById(R.id.snackbar);
        collapsing_toolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsing_toolbar.setTitle(" ");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's navigation icon. syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the first drawer entry as checked, the entry for this screen.
        navigationView.getMenu().getItem(0).setChecked(true);

        // One helper for the whole activity. The viewport resets, the value listeners and save()
        // each open the database through it and call dbHelper.close() when done.
        dbHelper = new DBHelper(this);

        radioGroup = (RadioGroup)findViewById(R.id.radioGroup1);
        // Registered before the saved index is restored at the end of onCreate's preference block,
        // so the restoring setChecked call fires this listener and writes the same index back.
        radioGroup.setOnCheckedChangeListener(radioGroupOnCheckedChangeListener);

        etname = (EditText) findViewById(R.id.meas_name);
        etdate = (EditText) findViewById(R.id.meas_date);
        etweight = (EditText) findViewById(R.id.meas_weight);
        etheight = (EditText) findViewById(R.id.meas_height);
        etchest = (EditText) findViewById(R.id.meas_chest);
        etwaist = (EditText) findViewById(R.id.meas_waist);
        etbiceps = (EditText) findViewById(R.id.meas_biceps);
        ethip = (EditText) findViewById(R.id.meas_hip);
        etforearm = (EditText) findViewById(R.id.meas_forearm);
        etcalf = (EditText) findViewById(R.id.meas_calf);
        etdeadlift = (EditText) findViewById(R.id.meas_deadlift);
        etbenchpress = (EditText) findViewById(R.id.meas_bench_press);
        etsquats = (EditText) findViewById(R.id.meas_squats);
        etpushupspeck = (EditText) findViewById(R.id.meas_push_ups_peck);
        etpushupsshoulders = (EditText) findViewById(R.id.meas_push_ups_shoulders);
        etpushupsarms = (EditText) findViewById(R.id.meas_push_ups_arms);
        etpullups = (EditText) findViewById(R.id.meas_pull_ups);
        ethyperext = (EditText) findViewById(R.id.meas_hyperext);
        etsquatsofp = (EditText) findViewById(R.id.meas_squats_ofp);
        etcrunches = (EditText) findViewById(R.id.meas_crunches);

        choose_split_tv = (TextView) findViewById(R.id.choose_split_tv);
        bodyfat = (TextView) findViewById(R.id.meas_fat);
        meas_name_text = (TextView) findViewById(R.id.meas_name_text);
        meas_date_text = (TextView) findViewById(R.id.meas_date_text);
        meas_weight_text = (TextView) findViewById(R.id.meas_weight_text);
        meas_height_text = (TextView) findViewById(R.id.meas_height_text);
        meas_chest_text = (TextView) findViewById(R.id.meas_chest_text);
        meas_waist_text = (TextView) findViewById(R.id.meas_waist_text);
        meas_biceps_text = (TextView) findViewById(R.id.meas_biceps_text);
        meas_forearm_text = (TextView) findViewById(R.id.meas_forearm_text);
        meas_hip_text = (TextView) findViewById(R.id.meas_hip_text);
        meas_calf_text = (TextView) findViewById(R.id.meas_calf_text);
        meas_deadlift_text = (TextView) findViewById(R.id.meas_deadlift_text);
        meas_bench_press_text = (TextView) findViewById(R.id.meas_bench_press_text);
        meas_squats_text = (TextView) findViewById(R.id.meas_squats_text);
        meas_push_ups_peck_text = (TextView) findViewById(R.id.meas_push_ups_peck_text);
        meas_push_ups_shoulders_text = (TextView) findViewById(R.id.meas_push_ups_shoulders_text);
        meas_push_ups_arms_text = (TextView) findViewById(R.id.meas_push_ups_arms_text);
        meas_pull_ups_text = (TextView) findViewById(R.id.meas_pull_ups_text);
        meas_hyperext_text = (TextView) findViewById(R.id.meas_hyperext_text);
        meas_squats_ofp_text = (TextView) findViewById(R.id.meas_squats_ofp_text);
        meas_crunches_text = (TextView) findViewById(R.id.meas_crunches_text);

        choose_split = (Spinner) findViewById(R.id.choose_split);
        save = (MenuItem) findViewById(R.id.save);
        edit = (MenuItem) findViewById(R.id.edit);
        userpic = (MenuItem) findViewById(R.id.userpic);
        scrollView = (ScrollViewX) findViewById(R.id.scrollView);
        choose_split_ll = (LinearLayout) findViewById(R.id.choose_split_ll);
        imageView = (ImageView) findViewById(R.id.imgView);
        // Creates the folder shared by profile.png and measurments.png when it is absent, so the
        // later writes have a parent directory.
        File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
        if (!path.exists()) {
            path.mkdirs();
        }
        // decodeFile returns null when the file is missing or cannot be decoded, and the existence
        // check keeps the layout's default image in the missing case.
        Bitmap bitmap = BitmapFactory.decodeFile(path + "/profile.png");
        if (new File(path + "/profile.png").exists()){
            imageView.setImageBitmap(bitmap);
        }

        RadioButton radioButton_male = (RadioButton) findViewById(R.id.radioButton_male);
        RadioButton radioButton_female = (RadioButton) findViewById(R.id.radioButton_female);
        // Runs before loadText and before the saved radio choice is restored, so it parses the
        // fields' layout text under the layout's default button. loadText then replaces bodyfat's
        // text with the saved string, while the visibility set here stays.
        if (radioButton_male.isChecked()) {
            calculate_male();
        }
        if (radioButton_female.isChecked()) {
            calculate_female();
        }

        loadText();

        SharedPreferences sharedPreferences = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        // Defaults to child 0 when nothing has been saved, so the first button in the group is
        // checked on a fresh install.
        int savedRadioIndex = sharedPreferences.getInt(KEY_RADIOBUTTON_INDEX, 0);
        RadioButton savedCheckedRadioButton = (RadioButton)radioGroup.getChildAt(savedRadioIndex);
        savedCheckedRadioButton.setChecked(true);


        // (choose_split)
        Integer userChoice = sharedPreferences.getInt("default_tab", 0);

        // Declared final so the anonymous listener below can capture it; it refers to the same
        // view as the choose_split field.
        final Spinner choose_split = (Spinner) findViewById(R.id.choose_split);
        ArrayAdapter<?> adapterchoose_split = ArrayAdapter.createFromResource(this, R.array.choose_split_beta, android.R.layout.simple_spinner_item);
        adapterchoose_split.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choose_split.setAdapter(adapterchoose_split);
        choose_split.setSelection(userChoice);
        choose_split.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Stores every new selection at once with a synchronous commit, so the choice
                // survives even when saveText never runs.
                int userChoice = choose_split.getSelectedItemPosition();
                SharedPreferences sharedPreferences = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("default_tab", userChoice); // value to store
                editor.commit();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        weight_chart = (LineChartView) findViewById(R.id.weight_chart);
        chest_chart = (LineChartView) findViewById(R.id.chest_chart);
        waist_chart = (LineChartView) findViewById(R.id.waist_chart);
        biceps_chart = (LineChartView) findViewById(R.id.biceps_chart);
        forearm_chart = (LineChartView) findViewById(R.id.forearm_chart);
        hip_chart = (LineChartView) findViewById(R.id.hip_chart);
        calf_chart = (LineChartView) findViewById(R.id.calf_chart);
        deadlift_chart = (LineChartView) findViewById(R.id.deadlift_chart);
        bench_press_chart = (LineChartView) findViewById(R.id.bench_press_chart);
        squats_chart = (LineChartView) findViewById(R.id.squats_chart);
        wo_chart = (ColumnChartView) findViewById(R.id.wo_chart);
        // Tapping a point on any of these nine charts shows its value and date in a snackbar. Each
        // listener works out the row from the point's index.
        chest_chart.setOnValueTouchListener(new ChestValueTouchListener());
        waist_chart.setOnValueTouchListener(new WaistValueTouchListener());
        biceps_chart.setOnValueTouchListener(new BicepsValueTouchListener());
        forearm_chart.setOnValueTouchListener(new ForearmValueTouchListener());
        hip_chart.setOnValueTouchListener(new HipValueTouchListener());
        calf_chart.setOnValueTouchListener(new CalfValueTouchListener());
        deadlift_chart.setOnValueTouchListener(new DeadliftValueTouchListener());
        bench_press_chart.setOnValueTouchListener(new BenchPressValueTouchListener());
        squats_chart.setOnValueTouchListener(new SquatsValueTouchListener());

        // Asks the ancestors, the scroll view among them, not to intercept this gesture so a drag
        // pans the chart instead of scrolling the page. Returning false still lets the chart
        // process the event itself. Every chart below gets the same listener.
        weight_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        chest_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        waist_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        biceps_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        forearm_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        hip_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        calf_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        deadlift_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        bench_press_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        squats_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // The column chart needs the same guard, since resetViewportWO allows horizontal zoom and
        // the outer scroll view would otherwise claim the drag.
        wo_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // WEIGHT CHART ---------------------------------------------------------------------------------

        List<Line> lines = new ArrayList<Line>();
        // Axis labels and points are filled in step, one label per plotted point at the same x, so
        // each date sits under its own point.
        List<AxisValue> axisValuesweight = new ArrayList<AxisValue>();
        List<PointValue> values = new ArrayList<PointValue>();
        // One writable handle serves every chart query below and is closed at the end of the chart
        // setup, before the viewport resets open their own.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        // Sorting by datesort makes left-to-right order chronological regardless of insertion
        // order.
        Cursor c = db.query("mytable", new String[] {"id", "date", "datesort", "weight"}, null, null, null, null, "datesort ASC");

        // X positions count plotted points from 1, not dates. For stored weights 80, 0, 82 in
        // datesort order, the points are (1, 80) and (2, 82); the 0 row gets neither a point nor
        // an axis label, so gaps in time are not shown.
        int x_weight = 1;
        if (c.moveToFirst()) {
            int idColIndex = c.getColumnIndex("id");
            int dateColIndex = c.getColumnIndex("date");
            int weightColIndex = c.getColumnIndex("weight");

            do {
                // Rows whose weight reads as 0 are treated as having no weight for that date.
                // save() writes a row for each table even when its field is blank, so such rows
                // are common.
                Float weight = c.getFloat(weightColIndex);
                if(weight != 0) {
                    PointValue point = new PointValue(x_weight, weight);
                    // The label is the float's string form plus the kg text, e.g. 82.0 followed by
                    // a space and the resource string.
                    point.setLabel(weight + " " + getResources().getString(R.string.kg));
                    values.add(point);
                    axisValuesweight.add(new AxisValue(x_weight).setLabel(c.getString(dateColIndex)));
                    x_weight += 1;
                }
            } while (c.moveToNext());
        }
        c.close();
        // Straight segments with markers, a filled area and permanent labels on every point; the
        // other line charts repeat this style and differ only in colour.
        Line line = new Line(values);
        line.setColor(getResources().getColor(R.color.DeepOrange))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines.add(line);
        data = new LineChartData(lines);
        // With a base of negative infinity the filled area runs down to the bottom of the visible
        // range instead of to a fixed value.
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        // Axis labels are drawn inside the chart area, over the fill, which is why their text
        // colour is white.
        data.setAxisXBottom(new Axis(axisValuesweight)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        weight_chart.setLineChartData(data);
        // Only the weight chart animates on load; the others take their data without animation.
        weight_chart.startDataAnimation(300);

        // CHEST  CHART ---------------------------------------------------------------------------------

        List<Line> lines_chest = new ArrayList<Line>();
        // Same steps as the weight chart, reading chesttable's chest column; labels use the cm
        // string and the line is red.
        List<AxisValue> axisValueschest = new ArrayList<AxisValue>();
        List<PointValue> values_chest = new ArrayList<PointValue>();

        // Listing the same columns in the same order as ChestValueTouchListener's query keeps
        // tapped point indexes in line with rows.
        Cursor c_chest = db.query("chesttable", new String[] {"id", "date", "datesort", "chest"}, null, null, null, null, "datesort ASC");

        int x_chest = 1;
        if (c_chest.moveToFirst()) {
            int idColIndex = c_chest.getColumnIndex("id");
            int dateColIndex = c_chest.getColumnIndex("date");
            int chestColIndex = c_chest.getColumnIndex("chest");

            do {
                Float chest = c_chest.getFloat(chestColIndex);
                if(chest != 0) {
                    PointValue point = new PointValue(x_chest, chest);
                    point.setLabel(chest + " " + getResources().getString(R.string.cm));
                    values_chest.add(point);
                    axisValueschest.add(new AxisValue(x_chest).setLabel(c_chest.getString(dateColIndex)));
                    x_chest += 1;
                }
            } while (c_chest.moveToNext());
        }
        c_chest.close();
        Line line_chest = new Line(values_chest);
        line_chest.setColor(getResources().getColor(R.color.red))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_chest.add(line_chest);
        data_chest = new LineChartData(lines_chest);
        data_chest.setBaseValue(Float.NEGATIVE_INFINITY);
        data_chest.setAxisXBottom(new Axis(axisValueschest)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        chest_chart.setLineChartData(data_chest);

        // WAIST CHART ---------------------------------------------------------------------------------

        List<Line> lines_waist = new ArrayList<Line>();
        // Same steps as the weight chart, reading waisttable's waist column with cm labels and a
        // blue line.
        List<AxisValue> axisValueswaist = new ArrayList<AxisValue>();
        List<PointValue> values_waist = new ArrayList<PointValue>();

        Cursor c_waist = db.query("waisttable", new String[] {"id", "date", "datesort", "waist"}, null, null, null, null, "datesort ASC");

        int x_waist = 1;
        if (c_waist.moveToFirst()) {
            int idColIndex = c_waist.getColumnIndex("id");
            int dateColIndex = c_waist.getColumnIndex("date");
            int waistColIndex = c_waist.getColumnIndex("waist");

            do {
                Float waist = c_waist.getFloat(waistColIndex);
                if(waist != 0) {
                    PointValue point = new PointValue(x_waist, waist);
                    point.setLabel(waist + " " + getResources().getString(R.string.cm));
                    values_waist.add(point);
                    axisValueswaist.add(new AxisValue(x_waist).setLabel(c_waist.getString(dateColIndex)));
                    x_waist += 1;
                }
            } while (c_waist.moveToNext());
        }
        c_waist.close();
        Line line_waist = new Line(values_waist);
        line_waist.setColor(getResources().getColor(R.color.blue))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_waist.add(line_waist);
        data_waist = new LineChartData(lines_waist);
        data_waist.setBaseValue(Float.NEGATIVE_INFINITY);
        data_waist.setAxisXBottom(new Axis(axisValueswaist)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        waist_chart.setLineChartData(data_waist);

        // BICEPS CHART ---------------------------------------------------------------------------------

        List<Line> lines_biceps = new ArrayList<Line>();
        // Same steps as the weight chart, reading bicepstable's biceps column with cm labels and a
        // green line.
        List<AxisValue> axisValuesbiceps = new ArrayList<AxisValue>();
        List<PointValue> values_biceps = new ArrayList<PointValue>();

        Cursor c_biceps = db.query("bicepstable", new String[] {"id", "date", "datesort", "biceps"}, null, null, null, null, "datesort ASC");

        int x_biceps = 1;
        if (c_biceps.moveToFirst()) {
            int idColIndex = c_biceps.getColumnIndex("id");
            int dateColIndex = c_biceps.getColumnIndex("date");
            int bicepsColIndex = c_biceps.getColumnIndex("biceps");

            do {
                Float biceps = c_biceps.getFloat(bicepsColIndex);
                if(biceps != 0) {
                    PointValue point = new PointValue(x_biceps, biceps);
                    point.setLabel(biceps + " " + getResources().getString(R.string.cm));
                    values_biceps.add(point);
                    axisValuesbiceps.add(new AxisValue(x_biceps).setLabel(c_biceps.getString(dateColIndex)));
                    x_biceps += 1;
                }
            } while (c_biceps.moveToNext());
        }
        c_biceps.close();
        Line line_biceps = new Line(values_biceps);
        line_biceps.setColor(getResources().getColor(R.color.green))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_biceps.add(line_biceps);
        data_biceps = new LineChartData(lines_biceps);
        data_biceps.setBaseValue(Float.NEGATIVE_INFINITY);
        data_biceps.setAxisXBottom(new Axis(axisValuesbiceps)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        biceps_chart.setLineChartData(data_biceps);

        // FOREARM CHART -----------------------------------------------------------------------------

        List<Line> lines_forearm = new ArrayList<Line>();
        // Same steps as the weight chart, reading forearmtable's forearm column with cm labels; it
        // shares the green colour with biceps.
        List<AxisValue> axisValuesforearm = new ArrayList<AxisValue>();
        List<PointValue> values_forearm = new ArrayList<PointValue>();

        Cursor c_forearm = db.query("forearmtable", new String[] {"id", "date", "datesort", "forearm"}, null, null, null, null, "datesort ASC");

        int x_forearm = 1;
        if (c_forearm.moveToFirst()) {
            int idColIndex = c_forearm.getColumnIndex("id");
            int dateColIndex = c_forearm.getColumnIndex("date");
            int forearmColIndex = c_forearm.getColumnIndex("forearm");

            do {
                Float forearm = c_forearm.getFloat(forearmColIndex);
                if(forearm != 0) {
                    PointValue point = new PointValue(x_forearm, forearm);
                    point.setLabel(forearm + " " + getResources().getString(R.string.cm));
                    values_forearm.add(point);
                    axisValuesforearm.add(new AxisValue(x_forearm).setLabel(c_forearm.getString(dateColIndex)));
                    x_forearm += 1;
                }
            } while (c_forearm.moveToNext());
        }
        c_forearm.close();
        Line line_forearm = new Line(values_forearm);
        line_forearm.setColor(getResources().getColor(R.color.green))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_forearm.add(line_forearm);
        data_forearm = new LineChartData(lines_forearm);
        data_forearm.setBaseValue(Float.NEGATIVE_INFINITY);
        data_forearm.setAxisXBottom(new Axis(axisValuesforearm)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        forearm_chart.setLineChartData(data_forearm);

        // HIP CHART ---------------------------------------------------------------------------------

        List<Line> lines_hip = new ArrayList<Line>();
        // Same steps as the weight chart, reading hiptable's hip column with cm labels and a
        // yellow line.
        List<AxisValue> axisValueship = new ArrayList<AxisValue>();
        List<PointValue> values_hip = new ArrayList<PointValue>();

        Cursor c_hip = db.query("hiptable", new String[] {"id", "date", "datesort", "hip"}, null, null, null, null, "datesort ASC");

        int x_hip = 1;
        if (c_hip.moveToFirst()) {
            int idColIndex = c_hip.getColumnIndex("id");
            int dateColIndex = c_hip.getColumnIndex("date");
            int hipColIndex = c_hip.getColumnIndex("hip");

            do {
                Float hip = c_hip.getFloat(hipColIndex);
                if(hip != 0) {
                    PointValue point = new PointValue(x_hip, hip);
                    point.setLabel(hip + " " + getResources().getString(R.string.cm));
                    values_hip.add(point);
                    axisValueship.add(new AxisValue(x_hip).setLabel(c_hip.getString(dateColIndex)));
                    x_hip += 1;
                }
            } while (c_hip.moveToNext());
        }
        c_hip.close();
        Line line_hip = new Line(values_hip);
        line_hip.setColor(getResources().getColor(R.color.yellow))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_hip.add(line_hip);
        data_hip = new LineChartData(lines_hip);
        data_hip.setBaseValue(Float.NEGATIVE_INFINITY);
        data_hip.setAxisXBottom(new Axis(axisValueship)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        hip_chart.setLineChartData(data_hip);

        // CALF CHART ---------------------------------------------------------------------------------

        List<Line> lines_calf = new ArrayList<Line>();
        // Same steps as the weight chart, reading calftable's calf column with cm labels; it also
        // uses yellow.
        List<AxisValue> axisValuescalf = new ArrayList<AxisValue>();
        List<PointValue> values_calf = new ArrayList<PointValue>();

        Cursor c_calf = db.query("calftable", new String[] {"id", "date", "datesort", "calf"}, null, null, null, null, "datesort ASC");

        int x_calf = 1;
        if (c_calf.moveToFirst()) {
            int idColIndex = c_calf.getColumnIndex("id");
            int dateColIndex = c_calf.getColumnIndex("date");
            int calfColIndex = c_calf.getColumnIndex("calf");

            do {
                Float calf = c_calf.getFloat(calfColIndex);
                if(calf != 0) {
                    PointValue point = new PointValue(x_calf, calf);
                    point.setLabel(calf + " " + getResources().getString(R.string.cm));
                    values_calf.add(point);
                    axisValuescalf.add(new AxisValue(x_calf).setLabel(c_calf.getString(dateColIndex)));
                    x_calf += 1;
                }
            } while (c_calf.moveToNext());
        }
        c_calf.close();
        Line line_calf = new Line(values_calf);
        line_calf.setColor(getResources().getColor(R.color.yellow))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_calf.add(line_calf);
        data_calf = new LineChartData(lines_calf);
        data_calf.setBaseValue(Float.NEGATIVE_INFINITY);
        data_calf.setAxisXBottom(new Axis(axisValuescalf)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        calf_chart.setLineChartData(data_calf);

        // DEADLIFT CHART ---------------------------------------------------------------------------------

        List<Line> lines_deadlift = new ArrayList<Line>();
        // Same steps as the weight chart, reading deadlifttable's deadlift column; lifts are
        // labelled with the kg string and drawn in dark blue.
        List<AxisValue> axisValuesdeadlift = new ArrayList<AxisValue>();
        List<PointValue> values_deadlift = new ArrayList<PointValue>();

        Cursor c_deadlift = db.query("deadlifttable", new String[] {"id", "date", "datesort", "deadlift"}, null, null, null, null, "datesort ASC");

        int x_deadlift = 1;
        if (c_deadlift.moveToFirst()) {
            int idColIndex = c_deadlift.getColumnIndex("id");
            int dateColIndex = c_deadlift.getColumnIndex("date");
            int deadliftColIndex = c_deadlift.getColumnIndex("deadlift");

            do {
                Float deadlift = c_deadlift.getFloat(deadliftColIndex);
                if(deadlift != 0) {
                    PointValue point = new PointValue(x_deadlift, deadlift);
                    point.setLabel(deadlift + " " + getResources().getString(R.string.kg));
                    values_deadlift.add(point);
                    axisValuesdeadlift.add(new AxisValue(x_deadlift).setLabel(c_deadlift.getString(dateColIndex)));
                    x_deadlift += 1;
                }
            } while (c_deadlift.moveToNext());
        }
        c_deadlift.close();
        Line line_deadlift = new Line(values_deadlift);
        line_deadlift.setColor(getResources().getColor(R.color.dark_blue))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_deadlift.add(line_deadlift);
        data_deadlift = new LineChartData(lines_deadlift);
        data_deadlift.setBaseValue(Float.NEGATIVE_INFINITY);
        data_deadlift.setAxisXBottom(new Axis(axisValuesdeadlift)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        deadlift_chart.setLineChartData(data_deadlift);

        // BENCH PRESS CHART ---------------------------------------------------------------------------------

        List<Line> lines_bench_press = new ArrayList<Line>();
        // Same steps as the weight chart. The table is benchpresstable but the column is
        // benchpress, without an underscore, which the value listener must match.
        List<AxisValue> axisValuesbench_press = new ArrayList<AxisValue>();
        List<PointValue> values_bench_press = new ArrayList<PointValue>();

        Cursor c_bench_press = db.query("benchpresstable", new String[] {"id", "date", "datesort", "benchpress"}, null, null, null, null, "datesort ASC");

        int x_bench_press = 1;
        if (c_bench_press.moveToFirst()) {
            int idColIndex = c_bench_press.getColumnIndex("id");
            int dateColIndex = c_bench_press.getColumnIndex("date");
            int benchpressColIndex = c_bench_press.getColumnIndex("benchpress");

            do {
                Float benchpress = c_bench_press.getFloat(benchpressColIndex);
                if(benchpress != 0) {
                    PointValue point = new PointValue(x_bench_press, benchpress);
                    point.setLabel(benchpress + " " + getResources().getString(R.string.kg));
                    values_bench_press.add(point);
                    axisValuesbench_press.add(new AxisValue(x_bench_press).setLabel(c_bench_press.getString(dateColIndex)));
                    x_bench_press += 1;
                }
            } while (c_bench_press.moveToNext());
        }
        c_bench_press.close();
        Line line_bench_press = new Line(values_bench_press);
        line_bench_press.setColor(getResources().getColor(R.color.red))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_bench_press.add(line_bench_press);
        data_bench_press = new LineChartData(lines_bench_press);
        data_bench_press.setBaseValue(Float.NEGATIVE_INFINITY);
        data_bench_press.setAxisXBottom(new Axis(axisValuesbench_press)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        bench_press_chart.setLineChartData(data_bench_press);

        // SQUATS CHART ---------------------------------------------------------------------------------

        List<Line> lines_squats = new ArrayList<Line>();
        // Same steps as the weight chart, reading squatstable's squats column with kg labels and a
        // yellow line.
        List<AxisValue> axisValuessquats = new ArrayList<AxisValue>();
        List<PointValue> values_squats = new ArrayList<PointValue>();

        Cursor c_squats = db.query("squatstable", new String[] {"id", "date", "datesort", "squats"}, null, null, null, null, "datesort ASC");

        int x_squats = 1;
        if (c_squats.moveToFirst()) {
            int idColIndex = c_squats.getColumnIndex("id");
            int dateColIndex = c_squats.getColumnIndex("date");
            int squatsColIndex = c_squats.getColumnIndex("squats");

            do {
                Float squats = c_squats.getFloat(squatsColIndex);
                if(squats != 0) {
                    PointValue point = new PointValue(x_squats, squats);
                    point.setLabel(squats + " " + getResources().getString(R.string.kg));
                    values_squats.add(point);
                    axisValuessquats.add(new AxisValue(x_squats).setLabel(c_squats.getString(dateColIndex)));
                    x_squats += 1;
                }
            } while (c_squats.moveToNext());
        }
        c_squats.close();
        Line line_squats = new Line(values_squats);
        line_squats.setColor(getResources().getColor(R.color.yellow))
                .setShape(shape)
                .setCubic(false)
                .setFilled(true)
                .setHasLabels(true)
                .setHasLabelsOnlyForSelected(false)
                .setHasLines(true)
                .setHasPoints(true);
        lines_squats.add(line_squats);
        data_squats = new LineChartData(lines_squats);
        data_squats.setBaseValue(Float.NEGATIVE_INFINITY);
        data_squats.setAxisXBottom(new Axis(axisValuessquats)
                .setHasLines(false)
                .setLineColor(getResources().getColor(R.color.BlueGrey))
                .setTextColor(getResources().getColor(R.color.white))
                .setInside(true));
        squats_chart.setLineChartData(data_squats);

        // WO GISTOGRAM CHART ---------------------------------------------------------------------------------

        // GET X-Axis labels and table- cursor Id.
        List<Column> columns = new ArrayList<Column>();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();

        // Reads every column with no ORDER BY, so columns follow the order SQLite returns rather
        // than datesort.
        Cursor c_wo = db.query("wotable", null, null, null, null, null, null);
        if (c_wo != null) {
            if (c_wo.moveToFirst()) {
                int idColIndex = c_wo.getColumnIndex("id");
                int dateColIndex = c_wo.getColumnIndex("date");
                // Column indexes are looked up once outside the loop. getColumnIndex returns -1
                // for a name the table lacks.
                int woColIndex = c_wo.getColumnIndex("wo");
                int peckwoColIndex = c_wo.getColumnIndex("peckwo");
                int backwoColIndex = c_wo.getColumnIndex("backwo");
                int shoulderswoColIndex = c_wo.getColumnIndex("shoulderswo");
                int bicepswoColIndex = c_wo.getColumnIndex("bicepswo");
                int tricepswoColIndex = c_wo.getColumnIndex("tricepswo");
                int legswoColIndex = c_wo.getColumnIndex("legswo");
                int abswoColIndex = c_wo.getColumnIndex("abswo");

                do {
                    Float wo = c_wo.getFloat(woColIndex);
                    Float peckwo = c_wo.getFloat(peckwoColIndex);
                    Float backwo = c_wo.getFloat(backwoColIndex);
                    Float shoulderswo = c_wo.getFloat(shoulderswoColIndex);
                    Float bicepswo = c_wo.getFloat(bicepswoColIndex);
                    Float tricepswo = c_wo.getFloat(tricepswoColIndex);
                    Float legswo = c_wo.getFloat(legswoColIndex);
                    Float abswo = c_wo.getFloat(abswoColIndex);

                    // A row with a zero total gets no column at all. Within a kept row, each
                    // muscle-group part that reads as 0 is left out, so columns can hold different
                    // numbers of subcolumns.
                    if (wo != 0) {
                        List<SubcolumnValue> columnvalues = new ArrayList<SubcolumnValue>();
                        // The first subcolumn is always the total; each label joins a section
                        // title, the value and the kg string for display on selection.
                        columnvalues.add(new SubcolumnValue(wo, getResources().getColor(R.color.DeepOrange))
                                .setLabel(getResources().getString(R.string.total_weight_lifted) + ": " + wo + getResources().getString(R.string.kg)));
                        if (peckwo != 0)
                            columnvalues.add(new SubcolumnValue(peckwo, getResources().getColor(R.color.red))
                                    .setLabel(getResources().getString(R.string.title_section1) + ": " + peckwo + getResources().getString(R.string.kg)));
                        if (backwo != 0)
                            columnvalues.add(new SubcolumnValue(backwo, getResources().getColor(R.color.dark_blue))
                                    .setLabel(getResources().getString(R.string.title_section2) + ": " + backwo + getResources().getString(R.string.kg)));
                        if (shoulderswo != 0)
                            columnvalues.add(new SubcolumnValue(shoulderswo, getResources().getColor(R.color.gray_green))
                                    .setLabel(getResources().getString(R.string.title_section3) + ": " + shoulderswo + getResources().getString(R.string.kg)));
                        if (bicepswo != 0)
                            columnvalues.add(new SubcolumnValue(bicepswo, getResources().getColor(R.color.green))
                                    .setLabel(getResources().getString(R.string.title_section4_1) + ": " + bicepswo + getResources().getString(R.string.kg)));
                        if (tricepswo != 0)
                            columnvalues.add(new SubcolumnValue(tricepswo, getResources().getColor(R.color.green))
                                    .setLabel(getResources().getString(R.string.title_section4_2) + ": " + tricepswo + getResources().getString(R.string.kg)));
                        if (legswo != 0)
                            columnvalues.add(new SubcolumnValue(legswo, getResources().getColor(R.color.yellow))
                                    .setLabel(getResources().getString(R.string.title_section5) + ": " + legswo + getResources().getString(R.string.kg)));
                        if (abswo != 0)
                            columnvalues.add(new SubcolumnValue(abswo, getResources().getColor(R.color.blue))
                                    .setLabel(getResources().getString(R.string.title_section6) + ": " + abswo + getResources().getString(R.string.kg)));

                        // The axis label is placed at the column's position in the list, where
                        // the column itself is drawn.
                        axisValues.add(new AxisValue(columns.size()).setLabel(c_wo.getString(dateColIndex)));
                        // Labels are hidden until a column is selected; with value selection
                        // enabled below, tapping a column shows its labels.
                        Column column = new Column(columnvalues);
                        column.setHasLabels(false);
                        column.setHasLabelsOnlyForSelected(true);
                        columns.add(column);
                    }
                } while (c_wo.moveToNext());
            }
        }
        c_wo.close();

        columndata = new ColumnChartData(columns);
        columndata.setAxisXBottom(new Axis(axisValues)
                .setHasLines(false)
                .setInside(true));

        // Turns on value selection, which the labels-only-for-selected setting relies on.
        wo_chart.setValueSelectionEnabled(true);
        wo_chart.setColumnChartData(columndata);

        // Closes the handle used for building charts. Each reset below reopens the database
        // through dbHelper and closes it again.
        db.close();
        // Each reset copies the chart's current maximum viewport, which comes from the data set
        // above, so these calls must follow setLineChartData and setColumnChartData.
        resetViewportWeight();
        resetViewportChest();
        resetViewportWaist();
        resetViewportBiceps();
        resetViewportForearm();
        resetViewportHip();
        resetViewportCalf();
        resetViewportDeadlift();
        resetViewportBenchPress();
        resetViewportSquats();
        resetViewportWO();

        // Today's date is the default for new rows until the picker changes it.
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Fills etdate, meas_date_text and date_sort from today's date.
        updateDisplay(); // sets date in main screen

        // The date field opens the picker on tap instead of taking typed text.
        etdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab_2 = (FloatingActionButton) findViewById(R.id.fab_2);
        /**
         * Listener on the FloatingActionBar to either enable editing mode or save data
         */
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode a tap saves, otherwise it enters edit mode. save() sets the edit
                // icon itself, so the done icon set on this branch is replaced at once.
                if (inEditMode) {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.done_alpha));
                    fab_2.setImageDrawable(getResources().getDrawable(R.drawable.done_alpha));
                    save();
                } else {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.edit_alpha_inv));
                    fab_2.setImageDrawable(getResources().getDrawable(R.drawable.edit_alpha_inv));
                    edit();
                }
            }
        });
        // Mirrors the first button's handler, so both buttons behave the same.
        fab_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inEditMode) {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.done_alpha));
                    fab_2.setImageDrawable(getResources().getDrawable(R.drawable.done_alpha));
                    save();
                } else {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.edit_alpha_inv));
                    fab_2.setImageDrawable(getResources().getDrawable(R.drawable.edit_alpha_inv));
                    edit();
                }
            }
        });

        // List order defines the positions tested in the listener below: 0 weight through 9
        // squats, then 10 for the workout column chart. A chart added here needs a matching branch
        // there.
        List<String> array = new ArrayList<String>();
        array.add(getResources().getString(R.string.weight));
        array.add(getResources().getString(R.string.chest_circumference));
        array.add(getResources().getString(R.string.waist_circumference));
        array.add(getResources().getString(R.string.title_section4_1));
        array.add(getResources().getString(R.string.title_section4_3));
        array.add(getResources().getString(R.string.hip));
        array.add(getResources().getString(R.string.calf));
        array.add(getResources().getString(R.string.deadlift));
        array.add(getResources().getString(R.string.bench_press));
        array.add(getResources().getString(R.string.squats));
        array.add(getResources().getString(R.string.total_weight_lifted));
        Spinner choose = (Spinner) findViewById(R.id.choose_graph);
        ArrayAdapter<String> adapterchoose = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, array);
        adapterchoose.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        choose.setAdapter(adapterchoose);

        // Shows only the chart at the chosen position, hides the other ten and re-fits the shown
        // chart's viewport, since hidden charts keep whatever viewport they had before.
        choose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                if(selectedItemPosition == 0) {
                    weight_chart.setVisibility(View.VISIBLE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportWeight();
                } else if (selectedItemPosition == 1) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.VISIBLE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportChest();
                } else if (selectedItemPosition == 2) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.VISIBLE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportWaist();
                } else if (selectedItemPosition == 3) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.VISIBLE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportBiceps();
                } else if (selectedItemPosition == 4) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.VISIBLE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportForearm();
                } else if (selectedItemPosition == 5) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.VISIBLE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportHip();
                } else if (selectedItemPosition == 6) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.VISIBLE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportCalf();
                } else if (selectedItemPosition == 7) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.VISIBLE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportDeadlift();
                } else if (selectedItemPosition == 8) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.VISIBLE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportBenchPress();
                } else if (selectedItemPosition == 9) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);

                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.VISIBLE);
                    wo_chart.setVisibility(View.GONE);
                    resetViewportSquats();
                } else if (selectedItemPosition == 10) {
                    weight_chart.setVisibility(View.GONE);
                    chest_chart.setVisibility(View.GONE);
                    waist_chart.setVisibility(View.GONE);
                    biceps_chart.setVisibility(View.GONE);
                    forearm_chart.setVisibility(View.GONE);
                    hip_chart.setVisibility(View.GONE);
                    calf_chart.setVisibility(View.GONE);
                    deadlift_chart.setVisibility(View.GONE);
                    bench_press_chart.setVisibility(View.GONE);
                    squats_chart.setVisibility(View.GONE);
                    wo_chart.setVisibility(View.VISIBLE);
                    resetViewportWO();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Using updateDisplay() to update the set date for the displayed date in the text view.
     */
    private void updateDisplay() {
        // Formats the date as day-month-year without zero padding. Month index 2 and day 7 give
        // "7-3-" followed by the year. This text is what save() stores in the date column and what
        // the charts use as axis labels.
        etdate.setText(
                new StringBuilder()
                        .append(mDay).append("-")
                        .append(mMonth + 1).append("-")
                        .append(mYear));
        meas_date_text.setText(etdate.getText().toString());
            // Builds year, two-digit month and two-digit day with no separators, eight characters
            // for a four-digit year, so text and numeric order both match calendar order. Month
            // index 2, day 7 gives the year then "03" then "07"; month index 10, day 25 gives the
            // year then "11" then "25".
            if (mMonth < 9) {
                if (mDay < 10)
                    date_sort = String.valueOf(mYear) + "0" + String.valueOf(mMonth + 1) + "0" + String.valueOf(mDay);
                else
                    date_sort = String.valueOf(mYear) + "0" + String.valueOf(mMonth + 1) + String.valueOf(mDay);
            } else {
                if (mDay < 10)
                    date_sort = String.valueOf(mYear) + String.valueOf(mMonth + 1) + "0" + String.valueOf(mDay);
                else
                    date_sort = String.valueOf(mYear) + String.valueOf(mMonth + 1) + String.valueOf(mDay);
            }
    }

    /**
     * The callback received when the user "sets" the date in the dialog
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Copies the picked date into the fields and refreshes both the shown text and
                // date_sort, so the next save uses it.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    /**
     * Callback for creating dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // The Activity calls this only the first time an id is shown and reuses the dialog later,
        // so the picker starts from the date current at its first opening and keeps its own state
        // after that.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        // Any id other than DATE_DIALOG_ID gets no dialog.
        return null;
    }

    // save radio button state
    RadioGroup.OnCheckedChangeListener radioGroupOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Turns the checked view id into its position among the group's children, which is the
            // form onCreate expects when it restores the choice.
            RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(checkedId);
            int checkedIndex = radioGroup.indexOfChild(checkedRadioButton);

            //Save checked radio button
            SavePreferences(KEY_RADIOBUTTON_INDEX, checkedIndex);

        }
    };

    /**
     * Uses apply, which writes to disk in the background, unlike the commit calls elsewhere in
     * this class.
     */
    private void SavePreferences(String key, int value){
        SharedPreferences sharedPreferences = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Handles the gallery pick started by loadImage. It shows the chosen picture, then writes what
     * the ImageView renders to profile.png so onCreate can show it on the next launch.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing result Intent leaves the image and
        // the file untouched.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            // Get the Image from data

            Uri selectedImage = data.getData();
            // Asks the provider for the DATA column, which holds the file path of the picked
            // image.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Move to first row

            cursor.moveToFirst();

            // getString returns the path string that decodeFile needs; the cursor is closed before
            // decoding.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            imageView.setImageBitmap(BitmapFactory.decodeFile(picturePath));
            File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
            if (!path.exists()) {
                path.mkdirs();
            }
            // Saves the view's drawing cache, not the source file, so profile.png holds the
            // picture as rendered at the ImageView's size.
            imageView.setDrawingCacheEnabled(true);
            Bitmap bitmap = imageView.getDrawingCache();
            File imagePath = new File(path + "/profile.png");
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(imagePath);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                // Write failures are only logged, and the ImageView still shows the new picture.
                Log.e("GREC", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("GREC", e.getMessage(), e);
            }
        }

    }

    // Save EditText Values.
    void saveText() {
        // Persists the text fields to APP_PREFERENCES, updates the mirror TextViews and recomputes
        // body fat. It runs from save() and again from onDestroy, which also fires when save()
        // recreates the activity.
        sPref = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(NAME, etname.getText().toString());
        // Stores the label text as it stands before the recalculation at the end of this method. A
        // save that changes the fields therefore stores the new percentage only when onDestroy
        // runs saveText again during recreate.
        ed.putString(FAT, bodyfat.getText().toString());
        ed.putString(WEIGHT, etweight.getText().toString());
        ed.putString(HEIGHT, etheight.getText().toString());
        ed.putString(CHEST, etchest.getText().toString());
        ed.putString(WAIST, etwaist.getText().toString());
        ed.putString(BICEPS, etbiceps.getText().toString());
        ed.putString(HIP, ethip.getText().toString());
        ed.putString(FOREARM, etforearm.getText().toString());
        ed.putString(CALF, etcalf.getText().toString());
        ed.putString(DEADLIFT, etdeadlift.getText().toString());
        ed.putString(BENCH_PRESS, etbenchpress.getText().toString());
        ed.putString(SQUATS, etsquats.getText().toString());
        ed.putString(PUSHUPSPECK, etpushupspeck.getText().toString());
        ed.putString(PUSHUPSSHOULDERS, etpushupsshoulders.getText().toString());
        ed.putString(PUSHUPSARMS, etpushupsarms.getText().toString());
        ed.putString(PULLUPS, etpullups.getText().toString());
        ed.putString(HYPEREXT, ethyperext.getText().toString());
        ed.putString(SQUATSOFP, etsquatsofp.getText().toString());
        ed.putString(CRUNCHES, etcrunches.getText().toString());
        ed.commit();

        // Saves the same spinner position that its own listener already commits on each selection.
        int default_tab = choose_split.getSelectedItemPosition();
        SharedPreferences sharedPreferences = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("default_tab", default_tab);
        editor.commit();

        // The date is not mirrored here; updateDisplay keeps meas_date_text in step with etdate.
        meas_name_text.setText(etname.getText());
        meas_weight_text.setText(etweight.getText());
        meas_height_text.setText(etheight.getText());
        meas_chest_text.setText(etchest.getText());
        meas_waist_text.setText(etwaist.getText());
        meas_biceps_text.setText(etbiceps.getText());
        meas_forearm_text.setText(etforearm.getText());
        meas_hip_text.setText(ethip.getText());
        meas_calf_text.setText(etcalf.getText());
        meas_deadlift_text.setText(etdeadlift.getText());
        meas_bench_press_text.setText(etbenchpress.getText());
        meas_squats_text.setText(etsquats.getText());
        meas_push_ups_peck_text.setText(etpushupspeck.getText());
        meas_push_ups_shoulders_text.setText(etpushupsshoulders.getText());
        meas_push_ups_arms_text.setText(etpushupsarms.getText());
        meas_pull_ups_text.setText(etpullups.getText());
        meas_hyperext_text.setText(ethyperext.getText());
        meas_squats_ofp_text.setText(etsquatsofp.getText());
        meas_crunches_text.setText(etcrunches.getText());

        RadioButton radioButton_male = (RadioButton) findViewById(R.id.radioButton_male);
        RadioButton radioButton_female = (RadioButton) findViewById(R.id.radioButton_female);

        // Recomputes the percentage from the waist and weight text just saved, using the formula
        // of whichever radio button is checked.
        if (radioButton_male.isChecked()) {
            calculate_male();
        }
        if (radioButton_female.isChecked()) {
            calculate_female();
        }
    }

    /**
     * Opens the gallery picker; the chosen image comes back to onActivityResult under
     * RESULT_LOAD_IMAGE.
     */
    void loadImage() {
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    /**
     * Fills every EditText and mirror TextView from preferences, with an empty string for any key
     * never saved. bodyfat has no mirror and gets the saved text directly.
     */
    void loadText() {
        sPref = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        String savedname = sPref.getString(NAME, "");
        String savedfat = sPref.getString(FAT, "");
        String savedweight = sPref.getString(WEIGHT, "");
        String savedheight = sPref.getString(HEIGHT, "");
        String savedchest = sPref.getString(CHEST, "");
        String savedwaist = sPref.getString(WAIST, "");
        String savedbiceps = sPref.getString(BICEPS, "");
        String savedhip = sPref.getString(HIP, "");
        String savedforearm = sPref.getString(FOREARM, "");
        String savedcalf = sPref.getString(CALF, "");
        String saveddeadlift = sPref.getString(DEADLIFT, "");
        String savedbenchpress = sPref.getString(BENCH_PRESS, "");
        String savedsquats = sPref.getString(SQUATS, "");
        String savedpushupspeck = sPref.getString(PUSHUPSPECK, "");
        String savedpushupsshoulders = sPref.getString(PUSHUPSSHOULDERS, "");
        String savedpushupsarms = sPref.getString(PUSHUPSARMS, "");
        String savedpullups = sPref.getString(PULLUPS, "");
        String savedhyperext = sPref.getString(HYPEREXT, "");
        String savedsquatsofp = sPref.getString(SQUATSOFP, "");
        String savedcrunches = sPref.getString(CRUNCHES, "");

        etname.setText(savedname);
        bodyfat.setText(savedfat);
        etweight.setText(savedweight);
        etheight.setText(savedheight);
        etchest.setText(savedchest);
        etwaist.setText(savedwaist);
        etbiceps.setText(savedbiceps);
        ethip.setText(savedhip);
        etforearm.setText(savedforearm);
        etcalf.setText(savedcalf);
        etdeadlift.setText(saveddeadlift);
        etbenchpress.setText(savedbenchpress);
        etsquats.setText(savedsquats);
        etpushupspeck.setText(savedpushupspeck);
        etpushupsshoulders.setText(savedpushupsshoulders);
        etpushupsarms.setText(savedpushupsarms);
        etpullups.setText(savedpullups);
        ethyperext.setText(savedhyperext);
        etsquatsofp.setText(savedsquatsofp);
        etcrunches.setText(savedcrunches);

        meas_name_text.setText(savedname);
        meas_weight_text.setText(savedweight);
        meas_height_text.setText(savedheight);
        meas_chest_text.setText(savedchest);
        meas_waist_text.setText(savedwaist);
        meas_biceps_text.setText(savedbiceps);
        meas_forearm_text.setText(savedforearm);
        meas_hip_text.setText(savedhip);
        meas_calf_text.setText(savedcalf);
        meas_deadlift_text.setText(saveddeadlift);
        meas_bench_press_text.setText(savedbenchpress);
        meas_squats_text.setText(savedsquats);
        meas_push_ups_peck_text.setText(savedpushupspeck);
        meas_push_ups_shoulders_text.setText(savedpushupsshoulders);
        meas_push_ups_arms_text.setText(savedpushupsarms);
        meas_pull_ups_text.setText(savedpullups);
        meas_hyperext_text.setText(savedhyperext);
        meas_squats_ofp_text.setText(savedsquatsofp);
        meas_crunches_text.setText(savedcrunches);
    }

    // save data on destroy
    @Override
    protected void onDestroy() {
        // Saving text here means edits reach preferences on any destroy, including back navigation
        // without pressing save, although the history tables change only in save().
        saveText();
        super.onDestroy();
    }

    // ---------------------- Calculations male ---------------- //

    private void calculate_male() {
        // An empty or non-numeric waist or weight throws NumberFormatException, and both inputs
        // then fall back together, even if one of them parsed.
        try {
            x_m = Double.parseDouble(etwaist.getText().toString());
            y_m = Double.parseDouble(etweight.getText().toString());
        }
        catch (NumberFormatException e) {
            // These fallbacks give z_m of about -8955, which rounds to a negative number and hides
            // the label.
            x_m = 0;
            y_m = 0.5;
        }
        // Waist 80 and weight 70 give 80/2.54 = 31.496, times 4.15 = 130.709; 70*2.2 = 154, times
        // 0.082 = 12.628; 130.709 - 12.628 - 98.42 = 19.661; times 100 divided by 154 = 12.77.
        z_m = ((4.15 * (x_m / 2.54) - 0.082 * (y_m * 2.2) - 98.42) * 100 / (y_m * 2.2));
        // Adding 0.5 and casting rounds positive values, since the cast truncates toward zero:
        // 12.77 becomes 13 and the label reads "13%". For z_m between -1.5 and 0.5 the result is
        // 0.
        zi_m = (int) (z_m + 0.5);
        // Positive values show the label, negative ones blank and hide it, and 0 leaves it as it
        // was.
        if (zi_m > 0) {
            bodyfat.setVisibility(View.VISIBLE);
            bodyfat.setText(Integer.toString(zi_m) + "%");
        } else if (zi_m < 0) {
            bodyfat.setText(" ");
            bodyfat.setVisibility(View.INVISIBLE);
        }
    }

    // ---------------------- Calculations female ---------------- //

    private void calculate_female() {
        {
            // Same parsing and fallback as calculate_male, writing the female fields instead.
            try {
                x_f = Double.parseDouble(etwaist.getText().toString());
                y_f = Double.parseDouble(etweight.getText().toString());
            }
            catch (NumberFormatException e) {
                x_f = 0;
                y_f = 0.5;
            }

            // Identical to the male formula except for the constant 76.76. Waist 70 and weight 60
            // give 114.370 - 10.824 - 76.76 = 26.786, times 100 divided by 132 = 20.29, rounded to
            // 20.
            z_f = ((4.15 * (x_f / 2.54) - 0.082 * (y_f * 2.2) - 76.76) * 100 / (y_f * 2.2));
            zi_f = (int) (z_f + 0.5);
            // Same display rules as the male branch: positive shows, negative hides, 0 changes
            // nothing.
            if (zi_f > 0) {
                bodyfat.setVisibility(View.VISIBLE);
                bodyfat.setText(Integer.toString(zi_f) + "%");
            } else if (zi_f < 0) {
                bodyfat.setText(" ");
                bodyfat.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Rebuilt each time invalidateOptionsMenu is called, which edit() and save() both do after
        // changing inEditMode.
        getMenuInflater().inflate(R.menu.edit, menu);

    // The profile-picture item is visible and enabled only in edit mode.
    menu.findItem(R.id.userpic).setVisible(inEditMode).setEnabled(inEditMode);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two items handled here and lets the superclass handle the rest,
        // such as the toolbar's home button.
        int id = item.getItemId();
        if (id == R.id.userpic) loadImage();
        else if (id == R.id.share_screen) {
            // Order matters: shareImage sends the file path, so saveBitmap must have written
            // measurments.png first.
            Bitmap bitmap = takeScreenshot();
            saveBitmap(bitmap);
            shareImage();
        }
        else return super.onOptionsItemSelected(item);
        return true;
    }

    /**
     * Captures the whole window through the root view's drawing cache; the returned bitmap belongs
     * to the view's cache.
     */
    public Bitmap takeScreenshot() {
        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    /**
     * Writes or overwrites measurments.png in the app folder; on failure it only logs, and
     * shareImage then sends whatever file is at that path.
     */
    public void saveBitmap(Bitmap bitmap) {
        File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
        if (!path.exists()) {
            path.mkdirs();
        }
        File imagePath = new File(path + "/measurments.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }

    private void shareImage() {
        // Sends a file Uri with a wildcard image type, so the chooser lists any app that accepts
        // images.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
        if (!path.exists()) {
            path.mkdirs();
        }
        String imagePath = path + "/measurments.png";
        File imageFileToShare = new File(imagePath);
        Uri uri = Uri.fromFile(imageFileToShare);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * Fits the weight chart's y range and its scrolling x range to the data. The visible window
     * covers roughly the last six points, and panning reaches back to the first.
     */
    private void resetViewportWeight() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("mytable", null, null, null, null, null, null);

        // Counts rows with a non-zero weight, the same rows onCreate plots, so the count equals
        // the highest x coordinate.
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int weightColIndex = c.getColumnIndex("weight");

            do {
                Float weight = c.getFloat(weightColIndex);
                if(weight != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        // Both viewports start as copies of the chart's maximum viewport, which keeps the previous
        // top when the MAX query yields no row.
        final Viewport v = new Viewport(weight_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(weight_chart.getMaximumViewport());
        v.bottom = 0;
        // MAX covers every row, including zero ones, which cannot raise the result above a
        // positive maximum.
        Cursor cmax = db.query("mytable", new String[] { "MAX(weight)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            // getInt truncates the maximum and adds a third using integer division: a maximum of
            // 90 gives 90 + 30 = 120, and 100 gives 100 + 33 = 133, leaving headroom for point
            // labels.
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        // Ten points give a visible x range of 4 to 11 and a scrollable range of 0 to 11. With
        // fewer than six points the left edge goes negative, e.g. 3 points give -3 to 4, so all
        // points stay in view.
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        // The maximum viewport is set before the current one so the current window is applied
        // within the new bounds.
        weight_chart.setMaximumViewport(vmax);
        weight_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        // Closes the helper so the next caller reopens the database; the cursors above are closed
        // first.
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using chesttable's chest column for the point count and
     * the maximum.
     */
    private void resetViewportChest() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("chesttable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int chestColIndex = c.getColumnIndex("chest");
            do {
                Float chest = c.getFloat(chestColIndex);
                if(chest != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(chest_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(chest_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("chesttable", new String[] { "MAX(chest)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        chest_chart.setMaximumViewport(vmax);
        chest_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using waisttable's waist column.
     */
    private void resetViewportWaist() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("waisttable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int waistColIndex = c.getColumnIndex("waist");
            do {
                Float waist = c.getFloat(waistColIndex);
                if(waist != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(waist_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(waist_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("waisttable", new String[] { "MAX(waist)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        waist_chart.setMaximumViewport(vmax);
        waist_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using bicepstable's biceps column.
     */
    private void resetViewportBiceps() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("bicepstable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int bicepsColIndex = c.getColumnIndex("biceps");
            do {
                Float biceps = c.getFloat(bicepsColIndex);
                if(biceps != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(biceps_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(biceps_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("bicepstable", new String[] { "MAX(biceps)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        biceps_chart.setMaximumViewport(vmax);
        biceps_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using forearmtable's forearm column.
     */
    private void resetViewportForearm() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("forearmtable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int forearmColIndex = c.getColumnIndex("forearm");
            do {
                Float forearm = c.getFloat(forearmColIndex);
                if(forearm != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(forearm_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(forearm_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("forearmtable", new String[] { "MAX(forearm)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        forearm_chart.setMaximumViewport(vmax);
        forearm_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using hiptable's hip column.
     */
    private void resetViewportHip() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("hiptable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int hipColIndex = c.getColumnIndex("hip");
            do {
                Float hip = c.getFloat(hipColIndex);
                if(hip != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(hip_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(hip_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("hiptable", new String[] { "MAX(hip)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        hip_chart.setMaximumViewport(vmax);
        hip_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using calftable's calf column.
     */
    private void resetViewportCalf() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("calftable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int calfColIndex = c.getColumnIndex("calf");
            do {
                Float calf = c.getFloat(calfColIndex);
                if(calf != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(calf_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(calf_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("calftable", new String[] { "MAX(calf)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        calf_chart.setMaximumViewport(vmax);
        calf_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using deadlifttable's deadlift column.
     */
    private void resetViewportDeadlift() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("deadlifttable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int deadliftColIndex = c.getColumnIndex("deadlift");
            do {
                Float deadlift = c.getFloat(deadliftColIndex);
                if(deadlift != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(deadlift_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(deadlift_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("deadlifttable", new String[] { "MAX(deadlift)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        deadlift_chart.setMaximumViewport(vmax);
        deadlift_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using benchpresstable's benchpress column.
     */
    private void resetViewportBenchPress() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("benchpresstable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int benchpressColIndex = c.getColumnIndex("benchpress");
            do {
                Float benchpress = c.getFloat(benchpressColIndex);
                if(benchpress != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(bench_press_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(bench_press_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("benchpresstable", new String[] { "MAX(benchpress)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        bench_press_chart.setMaximumViewport(vmax);
        bench_press_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Same fitting as resetViewportWeight, using squatstable's squats column.
     */
    private void resetViewportSquats() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("squatstable", null, null, null, null, null, null);
        int numberOfPoints = 0;
        if (c.moveToFirst()) {
            int squatsColIndex = c.getColumnIndex("squats");
            do {
                Float squats = c.getFloat(squatsColIndex);
                if(squats != 0) numberOfPoints += 1;
            } while (c.moveToNext());
        }
        final Viewport v = new Viewport(squats_chart.getMaximumViewport());
        final Viewport vmax = new Viewport(squats_chart.getMaximumViewport());
        v.bottom = 0;
        Cursor cmax = db.query("squatstable", new String[] { "MAX(squats)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            v.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        v.left = numberOfPoints - 6;
        v.right = numberOfPoints + 1;

        vmax.bottom = 0;
        vmax.top = v.top;
        vmax.left = 0;
        vmax.right = numberOfPoints + 1;
        squats_chart.setMaximumViewport(vmax);
        squats_chart.setCurrentViewport(v);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Unlike the line-chart resets, this one sizes the x range from columndata, the columns
     * actually built, rather than by counting rows. columndata must therefore exist before the
     * first call.
     */
    private void resetViewportWO() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("wotable", null, null, null, null, null, null);
        // moveToLast serves only as an emptiness check; the column count comes from columndata,
        // not from the row count.
        if (c.moveToLast()) {
            int idColIndex = c.getColumnIndex("id");
            // The number of plotted columns plus one. If wotable is empty, the field keeps its
            // previous value, which is 0 in a fresh instance.
            numberOfColumns = columndata.getColumns().size() + 1;
        }
        final Viewport tempViewport = new Viewport(wo_chart.getMaximumViewport());
        final Viewport maxViewport = new Viewport(wo_chart.getMaximumViewport());

        // The headroom rule matches the line charts: a largest total of 3000 gives a top of 4000.
        Cursor cmax = db.query("wotable", new String[] { "MAX(wo)" }, null, null, null, null, null);
        if (cmax != null && cmax.getCount() > 0) {
            cmax.moveToFirst();
            tempViewport.top = cmax.getInt(0) + cmax.getInt(0) / 3;
        }
        tempViewport.bottom = 0;
        // Example: 20 columns give numberOfColumns 21, a visible window of 15 to 21 and a
        // scrollable range of -1 to 21. Columns are drawn at their position in the column list,
        // starting at 0, and the -1 leaves room to the left of the first one.
        tempViewport.left = numberOfColumns - 6;
        tempViewport.right = numberOfColumns;

        maxViewport.bottom = 0;
        maxViewport.top = tempViewport.top;
        maxViewport.left = -1;
        maxViewport.right = numberOfColumns;

        // Here the current viewport is set before the maximum one, the reverse of the line-chart
        // resets.
        wo_chart.setCurrentViewport(tempViewport);
        wo_chart.setMaximumViewport(maxViewport);
        // Restricts zooming to the x axis, so the y range computed above stays fixed while the
        // user zooms through dates.
        wo_chart.setZoomType(ZoomType.HORIZONTAL);
        cmax.close();
        c.close();
        dbHelper.close();
    }

    /**
     * Leaves edit mode, stores the fields and appends one row dated with etdate and date_sort to
     * each of ten tables. It then recreates the activity so onCreate rebuilds every chart from the
     * new rows.
     */
    public void save() {
        fab.setImageDrawable(getResources().getDrawable(R.drawable.edit_alpha_inv));
        fab_2.setImageDrawable(getResources().getDrawable(R.drawable.edit_alpha_inv));
        saveText();
        // meas_date_text stays hidden in both modes; only etdate shows the date, and only in edit
        // mode.
        meas_name_text.setVisibility(View.VISIBLE);
        meas_date_text.setVisibility(View.GONE);
        meas_weight_text.setVisibility(View.VISIBLE);
        meas_height_text.setVisibility(View.VISIBLE);
        meas_chest_text.setVisibility(View.VISIBLE);
        meas_waist_text.setVisibility(View.VISIBLE);
        meas_biceps_text.setVisibility(View.VISIBLE);
        meas_forearm_text.setVisibility(View.VISIBLE);
        meas_hip_text.setVisibility(View.VISIBLE);
        meas_calf_text.setVisibility(View.VISIBLE);
        meas_deadlift_text.setVisibility(View.VISIBLE);
        meas_bench_press_text.setVisibility(View.VISIBLE);
        meas_squats_text.setVisibility(View.VISIBLE);
        meas_push_ups_peck_text.setVisibility(View.VISIBLE);
        meas_push_ups_shoulders_text.setVisibility(View.VISIBLE);
        meas_push_ups_arms_text.setVisibility(View.VISIBLE);
        meas_pull_ups_text.setVisibility(View.VISIBLE);
        meas_hyperext_text.setVisibility(View.VISIBLE);
        meas_squats_ofp_text.setVisibility(View.VISIBLE);
        meas_crunches_text.setVisibility(View.VISIBLE);

        radioGroup.setVisibility(View.GONE);
        etname.setVisibility(View.GONE);
        // INVISIBLE keeps each field's space in the layout, while GONE, used for etname, the radio
        // group and the split row, removes it.
        etdate.setVisibility(View.INVISIBLE);
        etweight.setVisibility(EditText.INVISIBLE);
        etheight.setVisibility(EditText.INVISIBLE);
        etchest.setVisibility(EditText.INVISIBLE);
        etwaist.setVisibility(EditText.INVISIBLE);
        etbiceps.setVisibility(EditText.INVISIBLE);
        etforearm.setVisibility(EditText.INVISIBLE);
        ethip.setVisibility(EditText.INVISIBLE);
        etcalf.setVisibility(EditText.INVISIBLE);
        etdeadlift.setVisibility(EditText.INVISIBLE);
        etbenchpress.setVisibility(EditText.INVISIBLE);
        etsquats.setVisibility(EditText.INVISIBLE);
        etpushupspeck.setVisibility(EditText.INVISIBLE);
        etpushupsshoulders.setVisibility(EditText.INVISIBLE);
        etpushupsarms.setVisibility(EditText.INVISIBLE);
        etpullups.setVisibility(EditText.INVISIBLE);
        ethyperext.setVisibility(EditText.INVISIBLE);
        etsquatsofp.setVisibility(EditText.INVISIBLE);
        etcrunches.setVisibility(EditText.INVISIBLE);
        choose_split_ll.setVisibility(LinearLayout.GONE);

        // mytable
        ContentValues cv = new ContentValues();
        // One handle serves all ten inserts and is released through dbHelper.close() after the
        // last one.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The display date, not date_sort, goes into the date column; the charts show it as axis
        // labels and the value listeners show it in snackbars.
        String date = etdate.getText().toString();
        String weight = etweight.getText().toString();
        // The weight column is set only when the trimmed text is non-empty. A blank field still
        // inserts a row with the date and sort key, and the charts skip rows whose value reads as
        // 0.
        if (weight.trim() != null && weight.trim().length() != 0 && !weight.trim().isEmpty() && !weight.trim().equals(""))
            cv.put("weight", weight);
        cv.put("date", date);
        cv.put("datesort", date_sort);
        // Every save adds a new row even when the date already exists, so saving twice on one day
        // plots two points.
        db.insert("mytable", null, cv);



        // CHEST
        ContentValues cv_chest = new ContentValues();
        // Same blank-field rule as weight: the row is always inserted and the value column is set
        // only when the text is non-blank.
        String chest = etchest.getText().toString();
        if (chest.trim() != null && chest.trim().length() != 0 && !chest.trim().isEmpty() && !chest.trim().equals(""))
            cv_chest.put("chest", chest);
        cv_chest.put("date", date);
        cv_chest.put("datesort", date_sort);
        db.insert("chesttable", null, cv_chest);

        // WAIST
        ContentValues cv_waist = new ContentValues();
        // Same rule for waist.
        String waist = etwaist.getText().toString();
        if (waist.trim() != null && waist.trim().length() != 0 && !waist.trim().isEmpty() && !waist.trim().equals(""))
            cv_waist.put("waist", waist);
        cv_waist.put("date", date);
        cv_waist.put("datesort", date_sort);
        db.insert("waisttable", null, cv_waist);

        // BICEPS
        ContentValues cv_biceps = new ContentValues();
        // Same rule for biceps.
        String biceps = etbiceps.getText().toString();
        if (biceps.trim() != null && biceps.trim().length() != 0 && !biceps.trim().isEmpty() && !biceps.trim().equals(""))
            cv_biceps.put("biceps", biceps);
        cv_biceps.put("date", date);
        cv_biceps.put("datesort", date_sort);
        db.insert("bicepstable", null, cv_biceps);

        // FOREARM
        ContentValues cv_forearm = new ContentValues();
        // Same rule for forearm.
        String forearm = etforearm.getText().toString();
        if (forearm.trim() != null && forearm.trim().length() != 0 && !forearm.trim().isEmpty() && !forearm.trim().equals(""))
            cv_forearm.put("forearm", forearm);
        cv_forearm.put("date", date);
        cv_forearm.put("datesort", date_sort);
        db.insert("forearmtable", null, cv_forearm);

        // HIP
        ContentValues cv_hip = new ContentValues();
        // Same rule for hip.
        String hip = ethip.getText().toString();
        if (hip.trim() != null && hip.trim().length() != 0 && !hip.trim().isEmpty() && !hip.trim().equals(""))
            cv_hip.put("hip", hip);
        cv_hip.put("date", date);
        cv_hip.put("datesort", date_sort);
        db.insert("hiptable", null, cv_hip);

        // CALF
        ContentValues cv_calf = new ContentValues();
        // Same rule for calf.
        String calf = etcalf.getText().toString();
        if (calf.trim() != null && calf.trim().length() != 0 && !calf.trim().isEmpty() && !calf.trim().equals(""))
            cv_calf.put("calf", calf);
        cv_calf.put("date", date);
        cv_calf.put("datesort", date_sort);
        db.insert("calftable", null, cv_calf);

        // DEADLIFT
        ContentValues cv_deadlift = new ContentValues();
        // Same rule for deadlift.
        String deadlift = etdeadlift.getText().toString();
        if (deadlift.trim() != null && deadlift.trim().length() != 0 && !deadlift.trim().isEmpty() && !deadlift.trim().equals(""))
            cv_deadlift.put("deadlift", deadlift);
        cv_deadlift.put("date", date);
        cv_deadlift.put("datesort", date_sort);
        db.insert("deadlifttable", null, cv_deadlift);

        // BENCH PRESS
        ContentValues cv_benchpress = new ContentValues();
        // Same rule for the bench press, stored under the benchpress column that the chart and
        // listener query.
        String benchpress = etbenchpress.getText().toString();
        if (benchpress.trim() != null && benchpress.trim().length() != 0 && !benchpress.trim().isEmpty() && !benchpress.trim().equals(""))
            cv_benchpress.put("benchpress", benchpress);
        cv_benchpress.put("date", date);
        cv_benchpress.put("datesort", date_sort);
        db.insert("benchpresstable", null, cv_benchpress);

        // SQUATS
        ContentValues cv_squats = new ContentValues();
        // Same rule for squats. No table row is written for height, the push-up fields, pull-ups,
        // hyperextensions, the squat count or crunches; those live only in preferences.
        String squats = etsquats.getText().toString();
        if (squats.trim() != null && squats.trim().length() != 0 && !squats.trim().isEmpty() && !squats.trim().equals(""))
            cv_squats.put("squats", squats);
        cv_squats.put("date", date);
        cv_squats.put("datesort", date_sort);
        db.insert("squatstable", null, cv_squats);

        dbHelper.close();

        // recreate() schedules the rebuild and returns, so the two lines after it still run on
        // this instance. The rebuild passes through onDestroy, which calls saveText again.
        this.recreate();
        inEditMode = false;
        invalidateOptionsMenu();
        }

    /**
     * Enters edit mode: hides the read-only TextViews, shows the inputs, the radio group and the
     * split row, and refreshes the menu so the profile-picture item appears.
     */
    public void edit() {
        fab.setImageDrawable(getResources().getDrawable(R.drawable.done_alpha));
        fab_2.setImageDrawable(getResources().getDrawable(R.drawable.done_alpha));
        SharedPreferences sharedPreferences = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        meas_name_text.setVisibility(View.GONE);
        meas_date_text.setVisibility(View.GONE);
        meas_weight_text.setVisibility(View.GONE);
        meas_height_text.setVisibility(View.GONE);
        meas_chest_text.setVisibility(View.GONE);
        meas_waist_text.setVisibility(View.GONE);
        meas_biceps_text.setVisibility(View.GONE);
        meas_forearm_text.setVisibility(View.GONE);
        meas_hip_text.setVisibility(View.GONE);
        meas_calf_text.setVisibility(View.GONE);
        meas_deadlift_text.setVisibility(View.GONE);
        meas_bench_press_text.setVisibility(View.GONE);
        meas_squats_text.setVisibility(View.GONE);
        meas_push_ups_peck_text.setVisibility(View.GONE);
        meas_push_ups_shoulders_text.setVisibility(View.GONE);
        meas_push_ups_arms_text.setVisibility(View.GONE);
        meas_pull_ups_text.setVisibility(View.GONE);
        meas_hyperext_text.setVisibility(View.GONE);
        meas_squats_ofp_text.setVisibility(View.GONE);
        meas_crunches_text.setVisibility(View.GONE);

        // The radio group is visible only while editing, so the formula choice can change only in
        // edit mode.
        radioGroup.setVisibility(View.VISIBLE);
        etname.setVisibility(View.VISIBLE);
        etdate.setVisibility(View.VISIBLE);
        etweight.setVisibility(View.VISIBLE);
        etheight.setVisibility(View.VISIBLE);
        etchest.setVisibility(View.VISIBLE);
        etwaist.setVisibility(View.VISIBLE);
        etbiceps.setVisibility(View.VISIBLE);
        etforearm.setVisibility(View.VISIBLE);
        ethip.setVisibility(View.VISIBLE);
        etcalf.setVisibility(View.VISIBLE);
        etdeadlift.setVisibility(View.VISIBLE);
        etbenchpress.setVisibility(View.VISIBLE);
        etsquats.setVisibility(View.VISIBLE);
        etpushupspeck.setVisibility(View.VISIBLE);
        etpushupsshoulders.setVisibility(View.VISIBLE);
        etpushupsarms.setVisibility(View.VISIBLE);
        etpullups.setVisibility(View.VISIBLE);
        ethyperext.setVisibility(View.VISIBLE);
        etsquatsofp.setVisibility(View.VISIBLE);
        etcrunches.setVisibility(View.VISIBLE);
        choose_split_ll.setVisibility(View.VISIBLE);

        // Set before invalidateOptionsMenu so the rebuilt menu sees edit mode.
        inEditMode = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a closed drawer lets back leave the screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each recognised item starts its screen on top of this one; any other id, including this
        // screen's own entry, just closes the drawer.
        if (id == R.id.exercises) {
            Intent intent = new Intent(this, ExercisesActivity.class);
            startActivity(intent);
        } else if (id == R.id.muscles) {
            Intent intent = new Intent(this, AllMuscles.class);
            startActivity(intent);
        } else if (id == R.id.workout_beta) {
            Intent intent = new Intent(this, WorkoutActivityBeta.class);
            startActivity(intent);
        } else if (id == R.id.timers) {
            Intent intent = new Intent(this, Timers.class);
            startActivity(intent);
        } else if (id == R.id.about) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    // --------------------------------------------- Clicklisteners ------------------------//
    private class ChestValueTouchListener implements LineChartOnValueSelectListener {

        /**
         * This looks up the row plotted as this point: the non-zero rows in datesort order, as
         * onCreate plots them, so point 0 is the first of them. It shows its value and date in a
         * snackbar.
         */
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Example: chesttable rows 95, 0 and 97 in datesort order give a cursor holding 95 and
            // 97, so tapping the second point, pointIndex 1, shows 97.0 with the cm string and
            // that row's date.
            Cursor c = db.query("chesttable", null, "chest != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int chestColIndex = c.getColumnIndex("chest");

                do {
                    // The loop checks every row and stops only at the end. If the condition or
                    // sort order drifts from onCreate's chart query, a tap shows a different row
                    // or nothing.
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(chestColIndex) + " " + getResources().getString(R.string.cm) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Same lookup as ChestValueTouchListener against waisttable's waist column; the snackbar shows
     * the value with the cm string and the row's date.
     */
    private class WaistValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.query("waisttable", null, "waist != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int waistColIndex = c.getColumnIndex("waist");

                do {
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(waistColIndex) + " " + getResources().getString(R.string.cm) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Same lookup against bicepstable's biceps column, shown with the cm string.
     */
    private class BicepsValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.query("bicepstable", null, "biceps != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int bicepsColIndex = c.getColumnIndex("biceps");

                do {
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(bicepsColIndex) + " " + getResources().getString(R.string.cm) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Same lookup against forearmtable's forearm column, shown with the cm string.
     */
    private class ForearmValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.query("forearmtable", null, "forearm != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int forearmColIndex = c.getColumnIndex("forearm");

                do {
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(forearmColIndex) + " " + getResources().getString(R.string.cm) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Same lookup against hiptable's hip column, shown with the cm string.
     */
    private class HipValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.query("hiptable", null, "hip != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int hipColIndex = c.getColumnIndex("hip");

                do {
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(hipColIndex) + " " + getResources().getString(R.string.cm) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Same lookup against calftable's calf column, shown with the cm string.
     */
    private class CalfValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.query("calftable", null, "calf != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int calfColIndex = c.getColumnIndex("calf");

                do {
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(calfColIndex) + " " + getResources().getString(R.string.cm) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Same lookup against deadlifttable's deadlift column; lift values are shown with the kg
     * string instead of cm.
     */
    private class DeadliftValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.query("deadlifttable", null, "deadlift != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int deadliftColIndex = c.getColumnIndex("deadlift");

                do {
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(deadliftColIndex) + " " + getResources().getString(R.string.kg) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Same lookup against benchpresstable, filtering and reading the benchpress column, shown with
     * the kg string.
     */
    private class BenchPressValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.query("benchpresstable", null, "benchpress != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int benchpressColIndex = c.getColumnIndex("benchpress");

                do {
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(benchpressColIndex) + " " + getResources().getString(R.string.kg) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Same lookup against squatstable's squats column, shown with the kg string.
     */
    private class SquatsValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.query("squatstable", null, "squats != ?", new String[] {"0"}, null, null, "datesort ASC");
            if (c.moveToFirst()) {
                int idColIndex = c.getColumnIndex("id");
                int dateColIndex = c.getColumnIndex("date");
                int squatsColIndex = c.getColumnIndex("squats");

                do {
                    if(c.getPosition() == pointIndex) {
                        Snackbar snack = Snackbar.make(snackbar, c.getFloat(squatsColIndex) + " " + getResources().getString(R.string.kg) + " (" + c.getString(dateColIndex) + ")", Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        }
        @Override
        public void onValueDeselected() {
        }
    }

}
