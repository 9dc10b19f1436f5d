/*
 * Shows a workout-split screen whose day sections and per-entry images are driven by values in the
 * "APP_PREFERENCES" store. onCreate binds the views, applies the stored "default_tab" code to nine
 * day containers, and calls visibility() to restore 35 boolean "wob_" flags before any switch
 * listener exists. The action bar moves between a view state and an edit state held in inEditMode:
 * edit shows the spinner, every switch and every row, and save hides them and reruns visibility().
 * Switch changes and spinner picks are committed at once, so save writes nothing itself. Click
 * handlers start other activities with an int "split_id".
 */
package tink.co.bodybuilding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

/**
 * Registers itself as the single OnCheckedChangeListener for all 35 switches, so onCheckedChanged
 * has to tell them apart by view id rather than by listener instance. A new switch needs its own
 * find call, its own listener registration, its own case label and its own visibility() block. If
 * the find call or registration is missing, the switch does nothing. If the case is missing, its
 * toggles are ignored. If the visibility() block is missing, its state is written but never
 * restored.
 */
public class WorkoutActivityBeta extends ActionBarActivity
        implements CompoundButton.OnCheckedChangeListener {

    public SharedPreferences settings;
    /**
     * inEditMode decides which of the two menu items onCreateOptionsMenu shows. It starts false,
     * so the first menu built offers edit and hides save. Only onOptionsItemSelected changes it,
     * and each change is followed by invalidateOptionsMenu so that the menu is rebuilt from the
     * new value.
     */
    public boolean inEditMode=false, inOfpMode=false;
    /**
     * Thirty-five switches, one per suffix. The same suffix names a muscle_wob_ image, an ll_wob_
     * row and the preference key "wob_" plus that suffix, and the code pairs them only through
     * this naming: a switch's case shows the image and writes the key with the same suffix. In
     * this class the switches are the only writers of those keys, and they are visible only in
     * edit mode.
     */
    public SwitchCompat switch_wob_11, switch_wob_12, switch_wob_13, switch_wob_14_1, switch_wob_14_2,
            switch_wob_15,switch_wob_16,switch_wob_21,switch_wob_22,switch_wob_23,
            switch_wob_24_1,switch_wob_24_2,switch_wob_25,switch_wob_26,switch_wob_31,
            switch_wob_32,switch_wob_33,switch_wob_34_1,switch_wob_34_2,switch_wob_35,
            switch_wob_36,switch_wob_41,switch_wob_42,switch_wob_43,switch_wob_44_1,
            switch_wob_44_2,switch_wob_45,switch_wob_46,switch_wob_51,switch_wob_52,
            switch_wob_53,switch_wob_54_1,switch_wob_54_2,switch_wob_55,switch_wob_56;
    /**
     * Its selected position is stored as "default_tab". Positions 0 to 5 each have a container
     * layout, written out both in onCreate and in the selection listener. Any other position
     * matches none of those blocks, so it changes nothing on screen.
     */
    public Spinner choose_split_beta;
    /**
     * Shown when the matching flag is true. Their visibility is set in two places: visibility()
     * sets it from stored flags, and onCheckedChanged sets it from the live switch state. The two
     * agree because each switch change commits the same value that visibility() later reads.
     */
    public ImageView muscle_wob_11, muscle_wob_12, muscle_wob_13, muscle_wob_14_1, muscle_wob_14_2,
            muscle_wob_15,muscle_wob_16,muscle_wob_21,muscle_wob_22,muscle_wob_23,
            muscle_wob_24_1,muscle_wob_24_2,muscle_wob_25,muscle_wob_26,muscle_wob_31,
            muscle_wob_32,muscle_wob_33,muscle_wob_34_1,muscle_wob_34_2,muscle_wob_35,
            muscle_wob_36,muscle_wob_41,muscle_wob_42,muscle_wob_43,muscle_wob_44_1,
            muscle_wob_44_2,muscle_wob_45,muscle_wob_46,muscle_wob_51,muscle_wob_52,
            muscle_wob_53,muscle_wob_54_1,muscle_wob_54_2,muscle_wob_55,muscle_wob_56;
    /**
     * Outside edit mode a row is visible only when its flag is true, so entries that are switched
     * off take no space. Edit mode shows all 35 rows so that a switched-off entry can be switched
     * on. Save then calls visibility() to hide again the rows whose flags are still false.
     */
    public LinearLayout ll_wob_11, ll_wob_12, ll_wob_13, ll_wob_14_1, ll_wob_14_2,
            ll_wob_15,ll_wob_16,ll_wob_21,ll_wob_22,ll_wob_23,
            ll_wob_24_1,ll_wob_24_2,ll_wob_25,ll_wob_26,ll_wob_31,
            ll_wob_32,ll_wob_33,ll_wob_34_1,ll_wob_34_2,ll_wob_35,
            ll_wob_36,ll_wob_41,ll_wob_42,ll_wob_43,ll_wob_44_1,
            ll_wob_44_2,ll_wob_45,ll_wob_46,ll_wob_51,ll_wob_52,
            ll_wob_53,ll_wob_54_1,ll_wob_54_2,ll_wob_55,ll_wob_56;
    /**
     * first_day to fifth_day and ofp_1_day to ofp_4_day are the nine containers switched by the
     * "default_tab" code. The ofp group shows only for code 5, and none of the five day containers
     * shows with it. Their clickable state is cleared on edit and restored on save. ll_spinner is
     * hidden at start and on save, and shown on edit.
     */
    public LinearLayout first_day,second_day,third_day,fourth_day,fifth_day,
            ofp_1_day, ofp_2_day, ofp_3_day, ofp_4_day,ll_spinner;
    public ScrollView ofp_scroll;

    /**
     * Order matters here. The layout is set before any findViewById. All 105 per-entry views are
     * found before visibility() reads them. visibility() sets each switch's checked state before
     * the listeners are attached. Done the other way round, restoring the switches would run
     * onCheckedChanged for every switch whose state changes, and each run would commit back the
     * value that had just been read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById searches the view tree set here. Every lookup below returns null if it runs
        // before this call or if the id is missing from this layout. Such a null then fails at its
        // first setVisibility call, not at the lookup.
        setContentView(R.layout.workout_activity_beta);

        // setStatusBarColor exists from API 21, hence the guard; older devices keep the status bar
        // their theme gives them. The color only takes effect when the window draws its own system
        // bar backgrounds and the status bar is not translucent. That is why one flag is added and
        // the other cleared before the color is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.light_gray_transparent));
        }

        getSupportActionBar();

        // Each cast assumes the layout declares that id with that view type. A mismatch throws
        // ClassCastException here, during onCreate, before anything is shown.
        choose_split_beta = (Spinner)findViewById(R.id.choose_split_beta);
        ll_spinner = (LinearLayout)findViewById(R.id.ll_spinner);
        first_day = (LinearLayout)findViewById(R.id.first_day);
        second_day = (LinearLayout)findViewById(R.id.second_day);
        third_day = (LinearLayout)findViewById(R.id.third_day);
        fourth_day = (LinearLayout)findViewById(R.id.fourth_day);
        fifth_day = (LinearLayout)findViewById(R.id.fifth_day);
        ofp_1_day = (LinearLayout)findViewById(R.id.ofp_1_day);
        ofp_2_day = (LinearLayout)findViewById(R.id.ofp_2_day);
        ofp_3_day = (LinearLayout)findViewById(R.id.ofp_3_day);
        ofp_4_day = (LinearLayout)findViewById(R.id.ofp_4_day);
        ll_wob_11 = (LinearLayout)findViewById(R.id.ll_wob_11);
        ll_wob_12 = (LinearLayout)findViewById(R.id.ll_wob_12);
        ll_wob_13 = (LinearLayout)findViewById(R.id.ll_wob_13);
        ll_wob_14_1 = (LinearLayout)findViewById(R.id.ll_wob_14_1);
        ll_wob_14_2 = (LinearLayout)findViewById(R.id.ll_wob_14_2);
        ll_wob_15 = (LinearLayout)findViewById(R.id.ll_wob_15);
        ll_wob_16 = (LinearLayout)findViewById(R.id.ll_wob_16);
        ll_wob_21 = (LinearLayout)findViewById(R.id.ll_wob_21);
        ll_wob_22 = (LinearLayout)findViewById(R.id.ll_wob_22);
        ll_wob_23 = (LinearLayout)findViewById(R.id.ll_wob_23);
        ll_wob_24_1 = (LinearLayout)findViewById(R.id.ll_wob_24_1);
        ll_wob_24_2 = (LinearLayout)findViewById(R.id.ll_wob_24_2);
        ll_wob_25 = (LinearLayout)findViewById(R.id.ll_wob_25);
        ll_wob_26 = (LinearLayout)findViewById(R.id.ll_wob_26);
        ll_wob_31 = (LinearLayout)findViewById(R.id.ll_wob_31);
        ll_wob_32 = (LinearLayout)findViewById(R.id.ll_wob_32);
        ll_wob_33 = (LinearLayout)findViewById(R.id.ll_wob_33);
        ll_wob_34_1 = (LinearLayout)findViewById(R.id.ll_wob_34_1);
        ll_wob_34_2 = (LinearLayout)findViewById(R.id.ll_wob_34_2);
        ll_wob_35 = (LinearLayout)findViewById(R.id.ll_wob_35);
        ll_wob_36 = (LinearLayout)findViewById(R.id.ll_wob_36);
        ll_wob_41 = (LinearLayout)findViewById(R.id.ll_wob_41);
        ll_wob_42 = (LinearLayout)findViewById(R.id.ll_wob_42);
        ll_wob_43 = (LinearLayout)findViewById(R.id.ll_wob_43);
        ll_wob_44_1 = (LinearLayout)findViewById(R.id.ll_wob_44_1);
        ll_wob_44_2 = (LinearLayout)findViewById(R.id.ll_wob_44_2);
        ll_wob_45 = (LinearLayout)findViewById(R.id.ll_wob_45);
        ll_wob_46 = (LinearLayout)findViewById(R.id.ll_wob_46);
        ll_wob_51 = (LinearLayout)findViewById(R.id.ll_wob_51);
        ll_wob_52 = (LinearLayout)findViewById(R.id.ll_wob_52);
        ll_wob_53 = (LinearLayout)findViewById(R.id.ll_wob_53);
        ll_wob_54_1 = (LinearLayout)findViewById(R.id.ll_wob_54_1);
        ll_wob_54_2 = (LinearLayout)findViewById(R.id.ll_wob_54_2);
        ll_wob_55 = (LinearLayout)findViewById(R.id.ll_wob_55);
        ll_wob_56 = (LinearLayout)findViewById(R.id.ll_wob_56);
        ofp_scroll = (ScrollView)findViewById(R.id.scrollView);
        // A local variable, final so that the anonymous spinner listener can capture it. Mode 0 is
        // MODE_PRIVATE. Every method here opens the same "APP_PREFERENCES" file by name, so the
        // keys "default_tab" and "wob_" plus suffix must be spelled alike wherever they are read
        // or written.
        final SharedPreferences settings = getSharedPreferences("APP_PREFERENCES",0);

        // Everything starts hidden, so a stored code outside 0 to 5 matches none of the blocks
        // below and leaves all nine containers hidden. No block below touches ll_spinner, so it
        // stays hidden until the edit action shows it.
        first_day.setVisibility(LinearLayout.GONE);
        second_day.setVisibility(LinearLayout.GONE);
        third_day.setVisibility(LinearLayout.GONE);
        fourth_day.setVisibility(LinearLayout.GONE);
        fifth_day.setVisibility(LinearLayout.GONE);
        ofp_1_day.setVisibility(LinearLayout.GONE);
        ofp_2_day.setVisibility(LinearLayout.GONE);
        ofp_3_day.setVisibility(LinearLayout.GONE);
        ofp_4_day.setVisibility(LinearLayout.GONE);
        ll_spinner.setVisibility(LinearLayout.GONE);

        // getInt returns 0 when the key has never been written, so a first launch shows the code-0
        // layout. The value is boxed into an Integer, but each == below compares it with an int
        // literal. That unboxes it, so the comparison is by value and not by reference.
        Integer userChoice = settings.getInt("default_tab", 0);
        // Code 0 shows the first and second day and hides the rest. These are independent ifs, not
        // else-ifs, and at most one matches because each tests a different literal. Each block
        // sets all nine containers, so the result does not depend on the hiding done above.
        if (userChoice == 0) {
            first_day.setVisibility(LinearLayout.VISIBLE);
            second_day.setVisibility(LinearLayout.VISIBLE);
            third_day.setVisibility(LinearLayout.GONE);
            fourth_day.setVisibility(LinearLayout.GONE);
            fifth_day.setVisibility(LinearLayout.GONE);
            ofp_1_day.setVisibility(LinearLayout.GONE);
            ofp_2_day.setVisibility(LinearLayout.GONE);
            ofp_3_day.setVisibility(LinearLayout.GONE);
            ofp_4_day.setVisibility(LinearLayout.GONE);
        }
        // Code 1 adds the third day. For example, a stored 1 leaves first, second and third day
        // visible and the other six containers hidden.
        if (userChoice == 1){
            first_day.setVisibility(LinearLayout.VISIBLE);
            second_day.setVisibility(LinearLayout.VISIBLE);
            third_day.setVisibility(LinearLayout.VISIBLE);
            fourth_day.setVisibility(LinearLayout.GONE);
            fifth_day.setVisibility(LinearLayout.GONE);
            ofp_1_day.setVisibility(LinearLayout.GONE);
            ofp_2_day.setVisibility(LinearLayout.GONE);
            ofp_3_day.setVisibility(LinearLayout.GONE);
            ofp_4_day.setVisibility(LinearLayout.GONE);
        }
        // Code 2 shows the first four days and hides the fifth day and the four ofp containers.
        if (userChoice == 2) {
            first_day.setVisibility(LinearLayout.VISIBLE);
            second_day.setVisibility(LinearLayout.VISIBLE);
            third_day.setVisibility(LinearLayout.VISIBLE);
            fourth_day.setVisibility(LinearLayout.VISIBLE);
            fifth_day.setVisibility(LinearLayout.GONE);
            ofp_1_day.setVisibility(LinearLayout.GONE);
            ofp_2_day.setVisibility(LinearLayout.GONE);
            ofp_3_day.setVisibility(LinearLayout.GONE);
            ofp_4_day.setVisibility(LinearLayout.GONE);
        }
        // Code 3 shows all five days and none of the ofp containers.
        if (userChoice == 3) {
            first_day.setVisibility(LinearLayout.VISIBLE);
            second_day.setVisibility(LinearLayout.VISIBLE);
            third_day.setVisibility(LinearLayout.VISIBLE);
            fourth_day.setVisibility(LinearLayout.VISIBLE);
            fifth_day.setVisibility(LinearLayout.VISIBLE);
            ofp_1_day.setVisibility(LinearLayout.GONE);
            ofp_2_day.setVisibility(LinearLayout.GONE);
            ofp_3_day.setVisibility(LinearLayout.GONE);
            ofp_4_day.setVisibility(LinearLayout.GONE);
        }
        // Code 4 is the single-day case. Codes 0 to 3 show 2, 3, 4 and 5 days, which is the code
        // plus two, but code 4 shows only one day. So the day count cannot be computed from the
        // code; each case has to stay written out.
        if (userChoice == 4) {
            first_day.setVisibility(LinearLayout.VISIBLE);
            second_day.setVisibility(LinearLayout.GONE);
            third_day.setVisibility(LinearLayout.GONE);
            fourth_day.setVisibility(LinearLayout.GONE);
            fifth_day.setVisibility(LinearLayout.GONE);
            ofp_1_day.setVisibility(LinearLayout.GONE);
            ofp_2_day.setVisibility(LinearLayout.GONE);
            ofp_3_day.setVisibility(LinearLayout.GONE);
            ofp_4_day.setVisibility(LinearLayout.GONE);
        }
        // Code 5 is the only code that hides all five day containers, and it shows the four ofp
        // containers in their place.
        if (userChoice == 5) {
            first_day.setVisibility(LinearLayout.GONE);
            second_day.setVisibility(LinearLayout.GONE);
            third_day.setVisibility(LinearLayout.GONE);
            fourth_day.setVisibility(LinearLayout.GONE);
            fifth_day.setVisibility(LinearLayout.GONE);
            ofp_1_day.setVisibility(LinearLayout.VISIBLE);
            ofp_2_day.setVisibility(LinearLayout.VISIBLE);
            ofp_3_day.setVisibility(LinearLayout.VISIBLE);
            ofp_4_day.setVisibility(LinearLayout.VISIBLE);
        }
        // The entries come from the string array R.array.choose_split_beta, and an entry's
        // position in that array is the code stored as "default_tab". Reordering the array changes
        // what every stored code shows, both here and in the listener.
        ArrayAdapter<?> adapter = ArrayAdapter.createFromResource(this, R.array.choose_split_beta, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choose_split_beta.setAdapter(adapter);
        // The selection is set before the listener exists. If the spinner later reports this
        // initial position to the listener after layout, the listener writes back the same code
        // and applies the same containers, so nothing changes.
        choose_split_beta.setSelection(userChoice);
        // Handles a pick made while ll_spinner is shown. The code is committed first and applied
        // after, so a restart after a pick opens on the same layout.
        choose_split_beta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Inside this callback the spinner's selected position equals
                // selectedItemPosition. Every position is stored. If the array had more than six
                // entries, a position above 5 would be committed here, would change no container
                // now, and would make the next onCreate hide all nine.
                Integer userChoice = choose_split_beta.getSelectedItemPosition();
                // commit writes synchronously on the main thread before returning. Its boolean
                // result is not checked, so a write that does not succeed only becomes visible at
                // the next launch, which opens with the previous code.
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("default_tab", userChoice); // Storing integer
                editor.commit();
                // This chain repeats the onCreate mapping block for block. A change to what a code
                // shows has to be made in both places. Otherwise the layout right after a pick
                // differs from the layout after a restart with the same stored code.
                if (userChoice==0) {
                    first_day.setVisibility(LinearLayout.VISIBLE);
                    second_day.setVisibility(LinearLayout.VISIBLE);
                    third_day.setVisibility(LinearLayout.GONE);
                    fourth_day.setVisibility(LinearLayout.GONE);
                    fifth_day.setVisibility(LinearLayout.GONE);
                    ofp_1_day.setVisibility(LinearLayout.GONE);
                    ofp_2_day.setVisibility(LinearLayout.GONE);
                    ofp_3_day.setVisibility(LinearLayout.GONE);
                    ofp_4_day.setVisibility(LinearLayout.GONE);
                }
                if (userChoice==1){
                    first_day.setVisibility(LinearLayout.VISIBLE);
                    second_day.setVisibility(LinearLayout.VISIBLE);
                    third_day.setVisibility(LinearLayout.VISIBLE);
                    fourth_day.setVisibility(LinearLayout.GONE);
                    fifth_day.setVisibility(LinearLayout.GONE);
                    ofp_1_day.setVisibility(LinearLayout.GONE);
                    ofp_2_day.setVisibility(LinearLayout.GONE);
                    ofp_3_day.setVisibility(LinearLayout.GONE);
                    ofp_4_day.setVisibility(LinearLayout.GONE);
                }
                if (userChoice==2) {
                    first_day.setVisibility(LinearLayout.VISIBLE);
                    second_day.setVisibility(LinearLayout.VISIBLE);
                    third_day.setVisibility(LinearLayout.VISIBLE);
                    fourth_day.setVisibility(LinearLayout.VISIBLE);
                    fifth_day.setVisibility(LinearLayout.GONE);
                    ofp_1_day.setVisibility(LinearLayout.GONE);
                    ofp_2_day.setVisibility(LinearLayout.GONE);
                    ofp_3_day.setVisibility(LinearLayout.GONE);
                    ofp_4_day.setVisibility(LinearLayout.GONE);
                }
                if (userChoice==3) {
                    first_day.setVisibility(LinearLayout.VISIBLE);
                    second_day.setVisibility(LinearLayout.VISIBLE);
                    third_day.setVisibility(LinearLayout.VISIBLE);
                    fourth_day.setVisibility(LinearLayout.VISIBLE);
                    fifth_day.setVisibility(LinearLayout.VISIBLE);
                    ofp_1_day.setVisibility(LinearLayout.GONE);
                    ofp_2_day.setVisibility(LinearLayout.GONE);
                    ofp_3_day.setVisibility(LinearLayout.GONE);
                    ofp_4_day.setVisibility(LinearLayout.GONE);
                }
                // Code 4 again leaves only the first day visible.
                if (userChoice==4) {
                    first_day.setVisibility(LinearLayout.VISIBLE);
                    second_day.setVisibility(LinearLayout.GONE);
                    third_day.setVisibility(LinearLayout.GONE);
                    fourth_day.setVisibility(LinearLayout.GONE);
                    fifth_day.setVisibility(LinearLayout.GONE);
                    ofp_1_day.setVisibility(LinearLayout.GONE);
                    ofp_2_day.setVisibility(LinearLayout.GONE);
                    ofp_3_day.setVisibility(LinearLayout.GONE);
                    ofp_4_day.setVisibility(LinearLayout.GONE);
                }
                // Code 5 again swaps the five days for the four ofp containers.
                if (userChoice==5) {
                    first_day.setVisibility(LinearLayout.GONE);
                    second_day.setVisibility(LinearLayout.GONE);
                    third_day.setVisibility(LinearLayout.GONE);
                    fourth_day.setVisibility(LinearLayout.GONE);
                    fifth_day.setVisibility(LinearLayout.GONE);
                    ofp_1_day.setVisibility(LinearLayout.VISIBLE);
                    ofp_2_day.setVisibility(LinearLayout.VISIBLE);
                    ofp_3_day.setVisibility(LinearLayout.VISIBLE);
                    ofp_4_day.setVisibility(LinearLayout.VISIBLE);
                }
            }
            // With nothing selected, the stored code and the containers keep their last state.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The switches are found after the spinner setup but before visibility(), which calls
        // setChecked on every one of them.
        switch_wob_11 = (SwitchCompat)findViewById(R.id.switch_wob_11);
        switch_wob_12 = (SwitchCompat)findViewById(R.id.switch_wob_12);
        switch_wob_13 = (SwitchCompat)findViewById(R.id.switch_wob_13);
        switch_wob_14_1 = (SwitchCompat)findViewById(R.id.switch_wob_14_1);
        switch_wob_14_2 = (SwitchCompat)findViewById(R.id.switch_wob_14_2);
        switch_wob_15 = (SwitchCompat)findViewById(R.id.switch_wob_15);
        switch_wob_16 = (SwitchCompat)findViewById(R.id.switch_wob_16);
        switch_wob_21 = (SwitchCompat)findViewById(R.id.switch_wob_21);
        switch_wob_22 = (SwitchCompat)findViewById(R.id.switch_wob_22);
        switch_wob_23 = (SwitchCompat)findViewById(R.id.switch_wob_23);
        switch_wob_24_1 = (SwitchCompat)findViewById(R.id.switch_wob_24_1);
        switch_wob_24_2 = (SwitchCompat)findViewById(R.id.switch_wob_24_2);
        switch_wob_25 = (SwitchCompat)findViewById(R.id.switch_wob_25);
        switch_wob_26 = (SwitchCompat)findViewById(R.id.switch_wob_26);
        switch_wob_31 = (SwitchCompat)findViewById(R.id.switch_wob_31);
        switch_wob_32 = (SwitchCompat)findViewById(R.id.switch_wob_32);
        switch_wob_33 = (SwitchCompat)findViewById(R.id.switch_wob_33);
        switch_wob_34_1 = (SwitchCompat)findViewById(R.id.switch_wob_34_1);
        switch_wob_34_2 = (SwitchCompat)findViewById(R.id.switch_wob_34_2);
        switch_wob_35 = (SwitchCompat)findViewById(R.id.switch_wob_35);
        switch_wob_36 = (SwitchCompat)findViewById(R.id.switch_wob_36);
        switch_wob_41 = (SwitchCompat)findViewById(R.id.switch_wob_41);
        switch_wob_42 = (SwitchCompat)findViewById(R.id.switch_wob_42);
        switch_wob_43 = (SwitchCompat)findViewById(R.id.switch_wob_43);
        switch_wob_44_1 = (SwitchCompat)findViewById(R.id.switch_wob_44_1);
        switch_wob_44_2 = (SwitchCompat)findViewById(R.id.switch_wob_44_2);
        switch_wob_45 = (SwitchCompat)findViewById(R.id.switch_wob_45);
        switch_wob_46 = (SwitchCompat)findViewById(R.id.switch_wob_46);
        switch_wob_51 = (SwitchCompat)findViewById(R.id.switch_wob_51);
        switch_wob_52 = (SwitchCompat)findViewById(R.id.switch_wob_52);
        switch_wob_53 = (SwitchCompat)findViewById(R.id.switch_wob_53);
        switch_wob_54_1 = (SwitchCompat)findViewById(R.id.switch_wob_54_1);
        switch_wob_54_2 = (SwitchCompat)findViewById(R.id.switch_wob_54_2);
        switch_wob_55 = (SwitchCompat)findViewById(R.id.switch_wob_55);
        switch_wob_56 = (SwitchCompat)findViewById(R.id.switch_wob_56);
        // The images must also be bound before visibility() runs, because it sets the visibility
        // of each one.
        muscle_wob_11 = (ImageView)findViewById(R.id.muscle_wob_11);
        muscle_wob_12 = (ImageView)findViewById(R.id.muscle_wob_12);
        muscle_wob_13 = (ImageView)findViewById(R.id.muscle_wob_13);
        muscle_wob_14_1 = (ImageView)findViewById(R.id.muscle_wob_14_1);
        muscle_wob_14_2 = (ImageView)findViewById(R.id.muscle_wob_14_2);
        muscle_wob_15 = (ImageView)findViewById(R.id.muscle_wob_15);
        muscle_wob_16 = (ImageView)findViewById(R.id.muscle_wob_16);
        muscle_wob_21 = (ImageView)findViewById(R.id.muscle_wob_21);
        muscle_wob_22 = (ImageView)findViewById(R.id.muscle_wob_22);
        muscle_wob_23 = (ImageView)findViewById(R.id.muscle_wob_23);
        muscle_wob_24_1 = (ImageView)findViewById(R.id.muscle_wob_24_1);
        muscle_wob_24_2 = (ImageView)findViewById(R.id.muscle_wob_24_2);
        muscle_wob_25 = (ImageView)findViewById(R.id.muscle_wob_25);
        muscle_wob_26 = (ImageView)findViewById(R.id.muscle_wob_26);
        muscle_wob_31 = (ImageView)findViewById(R.id.muscle_wob_31);
        muscle_wob_32 = (ImageView)findViewById(R.id.muscle_wob_32);
        muscle_wob_33 = (ImageView)findViewById(R.id.muscle_wob_33);
        muscle_wob_34_1 = (ImageView)findViewById(R.id.muscle_wob_34_1);
        muscle_wob_34_2 = (ImageView)findViewById(R.id.muscle_wob_34_2);
        muscle_wob_35 = (ImageView)findViewById(R.id.muscle_wob_35);
        muscle_wob_36 = (ImageView)findViewById(R.id.muscle_wob_36);
        muscle_wob_41 = (ImageView)findViewById(R.id.muscle_wob_41);
        muscle_wob_42 = (ImageView)findViewById(R.id.muscle_wob_42);
        muscle_wob_43 = (ImageView)findViewById(R.id.muscle_wob_43);
        muscle_wob_44_1 = (ImageView)findViewById(R.id.muscle_wob_44_1);
        muscle_wob_44_2 = (ImageView)findViewById(R.id.muscle_wob_44_2);
        muscle_wob_45 = (ImageView)findViewById(R.id.muscle_wob_45);
        muscle_wob_46 = (ImageView)findViewById(R.id.muscle_wob_46);
        muscle_wob_51 = (ImageView)findViewById(R.id.muscle_wob_51);
        muscle_wob_52 = (ImageView)findViewById(R.id.muscle_wob_52);
        muscle_wob_53 = (ImageView)findViewById(R.id.muscle_wob_53);
        muscle_wob_54_1 = (ImageView)findViewById(R.id.muscle_wob_54_1);
        muscle_wob_54_2 = (ImageView)findViewById(R.id.muscle_wob_54_2);
        muscle_wob_55 = (ImageView)findViewById(R.id.muscle_wob_55);
        muscle_wob_56 = (ImageView)findViewById(R.id.muscle_wob_56);
        // Restores images, rows and checked states from the 35 flags. No switch has a listener
        // yet, so the setChecked calls inside raise no onCheckedChanged and commit nothing. Rows
        // whose flag is false end up hidden.
        visibility();
        // The switches start hidden because the screen opens outside edit mode; edit shows them
        // and save hides them again. visibility() sets only checked state and never switch
        // visibility, so these calls alone decide it at start.
        switch_wob_11.setVisibility(SwitchCompat.GONE);
        switch_wob_12.setVisibility(SwitchCompat.GONE);
        switch_wob_13.setVisibility(SwitchCompat.GONE);
        switch_wob_14_1.setVisibility(SwitchCompat.GONE);
        switch_wob_14_2.setVisibility(SwitchCompat.GONE);
        switch_wob_15.setVisibility(SwitchCompat.GONE);
        switch_wob_16.setVisibility(SwitchCompat.GONE);
        switch_wob_21.setVisibility(SwitchCompat.GONE);
        switch_wob_22.setVisibility(SwitchCompat.GONE);
        switch_wob_23.setVisibility(SwitchCompat.GONE);
        switch_wob_24_1.setVisibility(SwitchCompat.GONE);
        switch_wob_24_2.setVisibility(SwitchCompat.GONE);
        switch_wob_25.setVisibility(SwitchCompat.GONE);
        switch_wob_26.setVisibility(SwitchCompat.GONE);
        switch_wob_31.setVisibility(SwitchCompat.GONE);
        switch_wob_32.setVisibility(SwitchCompat.GONE);
        switch_wob_33.setVisibility(SwitchCompat.GONE);
        switch_wob_34_1.setVisibility(SwitchCompat.GONE);
        switch_wob_34_2.setVisibility(SwitchCompat.GONE);
        switch_wob_35.setVisibility(SwitchCompat.GONE);
        switch_wob_36.setVisibility(SwitchCompat.GONE);
        switch_wob_41.setVisibility(SwitchCompat.GONE);
        switch_wob_42.setVisibility(SwitchCompat.GONE);
        switch_wob_43.setVisibility(SwitchCompat.GONE);
        switch_wob_44_1.setVisibility(SwitchCompat.GONE);
        switch_wob_44_2.setVisibility(SwitchCompat.GONE);
        switch_wob_45.setVisibility(SwitchCompat.GONE);
        switch_wob_46.setVisibility(SwitchCompat.GONE);
        switch_wob_51.setVisibility(SwitchCompat.GONE);
        switch_wob_52.setVisibility(SwitchCompat.GONE);
        switch_wob_53.setVisibility(SwitchCompat.GONE);
        switch_wob_54_1.setVisibility(SwitchCompat.GONE);
        switch_wob_54_2.setVisibility(SwitchCompat.GONE);
        switch_wob_55.setVisibility(SwitchCompat.GONE);
        switch_wob_56.setVisibility(SwitchCompat.GONE);

        // The listeners are attached only after every switch holds its restored state. The first
        // callback any switch produces therefore comes from a change made after startup.
        switch_wob_11.setOnCheckedChangeListener(this);
        switch_wob_12.setOnCheckedChangeListener(this);
        switch_wob_13.setOnCheckedChangeListener(this);
        switch_wob_14_1.setOnCheckedChangeListener(this);
        switch_wob_14_2.setOnCheckedChangeListener(this);
        switch_wob_15.setOnCheckedChangeListener(this);
        switch_wob_16.setOnCheckedChangeListener(this);
        switch_wob_21.setOnCheckedChangeListener(this);
        switch_wob_22.setOnCheckedChangeListener(this);
        switch_wob_23.setOnCheckedChangeListener(this);
        switch_wob_24_1.setOnCheckedChangeListener(this);
        switch_wob_24_2.setOnCheckedChangeListener(this);
        switch_wob_25.setOnCheckedChangeListener(this);
        switch_wob_26.setOnCheckedChangeListener(this);
        switch_wob_31.setOnCheckedChangeListener(this);
        switch_wob_32.setOnCheckedChangeListener(this);
        switch_wob_33.setOnCheckedChangeListener(this);
        switch_wob_34_1.setOnCheckedChangeListener(this);
        switch_wob_34_2.setOnCheckedChangeListener(this);
        switch_wob_35.setOnCheckedChangeListener(this);
        switch_wob_36.setOnCheckedChangeListener(this);
        switch_wob_41.setOnCheckedChangeListener(this);
        switch_wob_42.setOnCheckedChangeListener(this);
        switch_wob_43.setOnCheckedChangeListener(this);
        switch_wob_44_1.setOnCheckedChangeListener(this);
        switch_wob_44_2.setOnCheckedChangeListener(this);
        switch_wob_45.setOnCheckedChangeListener(this);
        switch_wob_46.setOnCheckedChangeListener(this);
        switch_wob_51.setOnCheckedChangeListener(this);
        switch_wob_52.setOnCheckedChangeListener(this);
        switch_wob_53.setOnCheckedChangeListener(this);
        switch_wob_54_1.setOnCheckedChangeListener(this);
        switch_wob_54_2.setOnCheckedChangeListener(this);
        switch_wob_55.setOnCheckedChangeListener(this);
        switch_wob_56.setOnCheckedChangeListener(this);
    }

    /**
     * Called for user toggles, and for setChecked calls that change the state once listeners are
     * attached. isChecked is the new checked state. The matching image is shown or hidden and its
     * flag committed. An id not listed falls to default and changes nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The store is fetched on each call instead of being kept in a field. getSharedPreferences
        // hands back a cached instance for a given name within the process, so this is a lookup
        // and not a new file read.
        SharedPreferences settings= getSharedPreferences("APP_PREFERENCES", 0);
        // One editor serves whichever case runs, and each case puts and commits a single key.
        SharedPreferences.Editor editor= settings.edit();

        // Dispatch is by the id of the switch that fired. The case labels need the R.id fields to
        // be compile-time constants. That holds for ids generated in an application module; in a
        // library module they are not final and this switch would not compile.
        switch (buttonView.getId()) {

            // Every case follows this pattern. For example, turning switch_wob_11 on shows
            // muscle_wob_11 and commits "wob_11" as true, and turning it off hides the image and
            // commits false. The row ll_wob_11 is left as it is, because edit mode has already
            // shown every row; save hides the row afterwards if the flag ended up false.
            case R.id.switch_wob_11:
                if(isChecked){
                    muscle_wob_11.setVisibility(ImageView.VISIBLE);
                    // The key is "wob_" followed by the switch's suffix, and visibility() reads
                    // exactly this key. A key spelled differently here would be stored but never
                    // restored.
                    editor.putBoolean("wob_11", true);
                    // The commit runs for every toggle, so each switch change is on disk before
                    // the handler returns. It persists even if the user never presses save.
                    editor.commit();
                } else {
                    muscle_wob_11.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_11", false);
                    editor.commit();
                }
                break;
            // The remaining cases differ only in the suffix used for the image and the key.
            case R.id.switch_wob_12:
                if(isChecked){
                    muscle_wob_12.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_12", true);
                    editor.commit();
                } else {
                    muscle_wob_12.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_12", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_13:
                if(isChecked){
                    muscle_wob_13.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_13", true);
                    editor.commit();
                } else {
                    muscle_wob_13.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_13", false);
                    editor.commit();
                }
                break;
            // The suffixes ending in _1 and _2 are separate entries. "wob_14_1" and "wob_14_2" are
            // stored and restored independently of each other.
            case R.id.switch_wob_14_1:
                if(isChecked){
                    muscle_wob_14_1.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_14_1", true);
                    editor.commit();
                } else {
                    muscle_wob_14_1.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_14_1", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_14_2:
                if(isChecked){
                    muscle_wob_14_2.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_14_2", true);
                    editor.commit();
                } else {
                    muscle_wob_14_2.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_14_2", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_15:
                if(isChecked){
                    muscle_wob_15.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_15", true);
                    editor.commit();
                } else {
                    muscle_wob_15.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_15", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_16:
                if(isChecked){
                    muscle_wob_16.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_16", true);
                    editor.commit();
                } else {
                    muscle_wob_16.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_16", false);
                    editor.commit();
                }
                break;
            // The suffixes now start with 2. The leading digit runs from 1 to 5, and each group
            // has the same seven suffix forms (x1, x2, x3, x4_1, x4_2, x5, x6), which gives 5
            // times 7, or 35, cases.
            case R.id.switch_wob_21:
                if(isChecked){
                    muscle_wob_21.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_21", true);
                    editor.commit();
                } else {
                    muscle_wob_21.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_21", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_22:
                if(isChecked){
                    muscle_wob_22.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_22", true);
                    editor.commit();
                } else {
                    muscle_wob_22.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_22", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_23:
                if(isChecked){
                    muscle_wob_23.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_23", true);
                    editor.commit();
                } else {
                    muscle_wob_23.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_23", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_24_1:
                if(isChecked){
                    muscle_wob_24_1.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_24_1", true);
                    editor.commit();
                } else {
                    muscle_wob_24_1.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_24_1", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_24_2:
                if(isChecked){
                    muscle_wob_24_2.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_24_2", true);
                    editor.commit();
                } else {
                    muscle_wob_24_2.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_24_2", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_25:
                if(isChecked){
                    muscle_wob_25.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_25", true);
                    editor.commit();
                } else {
                    muscle_wob_25.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_25", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_26:
                if(isChecked){
                    muscle_wob_26.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_26", true);
                    editor.commit();
                } else {
                    muscle_wob_26.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_26", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_31:
                if(isChecked){
                    muscle_wob_31.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_31", true);
                    editor.commit();
                } else {
                    muscle_wob_31.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_31", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_32:
                if(isChecked){
                    muscle_wob_32.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_32", true);
                    editor.commit();
                } else {
                    muscle_wob_32.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_32", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_33:
                if(isChecked){
                    muscle_wob_33.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_33", true);
                    editor.commit();
                } else {
                    muscle_wob_33.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_33", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_34_1:
                if(isChecked){
                    muscle_wob_34_1.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_34_1", true);
                    editor.commit();
                } else {
                    muscle_wob_34_1.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_34_1", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_34_2:
                if(isChecked){
                    muscle_wob_34_2.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_34_2", true);
                    editor.commit();
                } else {
                    muscle_wob_34_2.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_34_2", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_35:
                if(isChecked){
                    muscle_wob_35.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_35", true);
                    editor.commit();
                } else {
                    muscle_wob_35.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_35", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_36:
                if(isChecked){
                    muscle_wob_36.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_36", true);
                    editor.commit();
                } else {
                    muscle_wob_36.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_36", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_41:
                if(isChecked){
                    muscle_wob_41.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_41", true);
                    editor.commit();
                } else {
                    muscle_wob_41.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_41", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_42:
                if(isChecked){
                    muscle_wob_42.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_42", true);
                    editor.commit();
                } else {
                    muscle_wob_42.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_42", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_43:
                if(isChecked){
                    muscle_wob_43.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_43", true);
                    editor.commit();
                } else {
                    muscle_wob_43.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_43", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_44_1:
                if(isChecked){
                    muscle_wob_44_1.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_44_1", true);
                    editor.commit();
                } else {
                    muscle_wob_44_1.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_44_1", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_44_2:
                if(isChecked){
                    muscle_wob_44_2.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_44_2", true);
                    editor.commit();
                } else {
                    muscle_wob_44_2.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_44_2", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_45:
                if(isChecked){
                    muscle_wob_45.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_45", true);
                    editor.commit();
                } else {
                    muscle_wob_45.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_45", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_46:
                if(isChecked){
                    muscle_wob_46.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_46", true);
                    editor.commit();
                } else {
                    muscle_wob_46.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_46", false);
                    editor.commit();
                }
                break;
            // The last group of seven, built the same way as the first four.
            case R.id.switch_wob_51:
                if(isChecked){
                    muscle_wob_51.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_51", true);
                    editor.commit();
                } else {
                    muscle_wob_51.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_51", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_52:
                if(isChecked){
                    muscle_wob_52.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_52", true);
                    editor.commit();
                } else {
                    muscle_wob_52.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_52", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_53:
                if(isChecked){
                    muscle_wob_53.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_53", true);
                    editor.commit();
                } else {
                    muscle_wob_53.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_53", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_54_1:
                if(isChecked){
                    muscle_wob_54_1.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_54_1", true);
                    editor.commit();
                } else {
                    muscle_wob_54_1.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_54_1", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_54_2:
                if(isChecked){
                    muscle_wob_54_2.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_54_2", true);
                    editor.commit();
                } else {
                    muscle_wob_54_2.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_54_2", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_55:
                if(isChecked){
                    muscle_wob_55.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_55", true);
                    editor.commit();
                } else {
                    muscle_wob_55.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_55", false);
                    editor.commit();
                }
                break;
            case R.id.switch_wob_56:
                if(isChecked){
                    muscle_wob_56.setVisibility(ImageView.VISIBLE);
                    editor.putBoolean("wob_56", true);
                    editor.commit();
                } else {
                    muscle_wob_56.setVisibility(ImageView.GONE);
                    editor.putBoolean("wob_56", false);
                    editor.commit();
                }
                break;
            // Only views registered with this listener can arrive here, and onCreate registers
            // just the 35 switches, all of which have a case. So in this class the default branch
            // is not reached.
            default:
                break;
        }
    }

    /**
     * Builds the menu from menu_split_day and shows exactly one of its two actions, chosen by
     * inEditMode. The invalidateOptionsMenu calls in onOptionsItemSelected make this method run
     * again after every change of state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_split_day, menu);
        // setVisible hides an item and setEnabled stops it from being chosen, and both follow the
        // same flag. In edit mode save appears and edit does not; outside edit mode it is the
        // reverse.
        menu.findItem(R.id.save).setVisible(inEditMode).setEnabled(inEditMode);
        menu.findItem(R.id.edit).setVisible(!inEditMode).setEnabled(!inEditMode);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Moves the screen between its two states. Both branches only change views and inEditMode;
     * nothing is written to the store here, because every switch change and every spinner pick was
     * committed when it happened.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean bResult;
        int id = item.getItemId();

        // Save leaves edit mode: it hides the editing controls, makes the containers clickable
        // again and reapplies the stored flags.
        if (id == R.id.save) {
            // The spinner is hidden again, so the "default_tab" code can only be changed from edit
            // mode.
            ll_spinner.setVisibility(LinearLayout.GONE);
            // All 35 switches are hidden again; their checked states stay as the user left them.
            switch_wob_11.setVisibility(SwitchCompat.GONE);
            switch_wob_12.setVisibility(SwitchCompat.GONE);
            switch_wob_13.setVisibility(SwitchCompat.GONE);
            switch_wob_14_1.setVisibility(SwitchCompat.GONE);
            switch_wob_14_2.setVisibility(SwitchCompat.GONE);
            switch_wob_15.setVisibility(SwitchCompat.GONE);
            switch_wob_16.setVisibility(SwitchCompat.GONE);
            switch_wob_21.setVisibility(SwitchCompat.GONE);
            switch_wob_22.setVisibility(SwitchCompat.GONE);
            switch_wob_23.setVisibility(SwitchCompat.GONE);
            switch_wob_24_1.setVisibility(SwitchCompat.GONE);
            switch_wob_24_2.setVisibility(SwitchCompat.GONE);
            switch_wob_25.setVisibility(SwitchCompat.GONE);
            switch_wob_26.setVisibility(SwitchCompat.GONE);
            switch_wob_31.setVisibility(SwitchCompat.GONE);
            switch_wob_32.setVisibility(SwitchCompat.GONE);
            switch_wob_33.setVisibility(SwitchCompat.GONE);
            switch_wob_34_1.setVisibility(SwitchCompat.GONE);
            switch_wob_34_2.setVisibility(SwitchCompat.GONE);
            switch_wob_35.setVisibility(SwitchCompat.GONE);
            switch_wob_36.setVisibility(SwitchCompat.GONE);
            switch_wob_41.setVisibility(SwitchCompat.GONE);
            switch_wob_42.setVisibility(SwitchCompat.GONE);
            switch_wob_43.setVisibility(SwitchCompat.GONE);
            switch_wob_44_1.setVisibility(SwitchCompat.GONE);
            switch_wob_44_2.setVisibility(SwitchCompat.GONE);
            switch_wob_45.setVisibility(SwitchCompat.GONE);
            switch_wob_46.setVisibility(SwitchCompat.GONE);
            switch_wob_51.setVisibility(SwitchCompat.GONE);
            switch_wob_52.setVisibility(SwitchCompat.GONE);
            switch_wob_53.setVisibility(SwitchCompat.GONE);
            switch_wob_54_1.setVisibility(SwitchCompat.GONE);
            switch_wob_54_2.setVisibility(SwitchCompat.GONE);
            switch_wob_55.setVisibility(SwitchCompat.GONE);
            switch_wob_56.setVisibility(SwitchCompat.GONE);
            // The nine containers take clicks again, which undoes the setClickable(false) applied
            // on edit.
            first_day.setClickable(true);
            second_day.setClickable(true);
            third_day.setClickable(true);
            fourth_day.setClickable(true);
            fifth_day.setClickable(true);
            ofp_1_day.setClickable(true);
            ofp_2_day.setClickable(true);
            ofp_3_day.setClickable(true);
            ofp_4_day.setClickable(true);
            // Edit made every row visible, and this rerun hides the rows whose flag is false. For
            // example, a row whose switch was turned off during editing had its key committed as
            // false, so the row is hidden now. The setChecked calls inside match the switches'
            // current states, so they raise no callbacks even though the listeners are attached.
            visibility();
            // The flag changes before invalidateOptionsMenu, so the rebuilt menu shows edit and
            // hides save.
            inEditMode = false;
            invalidateOptionsMenu();
            bResult = true;
        } else if (id == R.id.edit) {
            // Showing the spinner makes "default_tab" changeable. A pick made now applies and
            // commits at once, independent of save.
            ll_spinner.setVisibility(LinearLayout.VISIBLE);
            switch_wob_11.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_12.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_13.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_14_1.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_14_2.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_15.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_16.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_21.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_22.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_23.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_24_1.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_24_2.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_25.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_26.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_31.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_32.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_33.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_34_1.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_34_2.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_35.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_36.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_41.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_42.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_43.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_44_1.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_44_2.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_45.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_46.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_51.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_52.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_53.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_54_1.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_54_2.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_55.setVisibility(SwitchCompat.VISIBLE);
            switch_wob_56.setVisibility(SwitchCompat.VISIBLE);
            // Every row is shown, including rows whose flag is false, so an unchecked switch can
            // be reached. Each matching image keeps the visibility its flag gave it, hidden when
            // the flag is false.
            ll_wob_11.setVisibility(LinearLayout.VISIBLE);
            ll_wob_12.setVisibility(LinearLayout.VISIBLE);
            ll_wob_13.setVisibility(LinearLayout.VISIBLE);
            ll_wob_14_1.setVisibility(LinearLayout.VISIBLE);
            ll_wob_14_2.setVisibility(LinearLayout.VISIBLE);
            ll_wob_15.setVisibility(LinearLayout.VISIBLE);
            ll_wob_16.setVisibility(LinearLayout.VISIBLE);
            ll_wob_21.setVisibility(LinearLayout.VISIBLE);
            ll_wob_22.setVisibility(LinearLayout.VISIBLE);
            ll_wob_23.setVisibility(LinearLayout.VISIBLE);
            ll_wob_24_1.setVisibility(LinearLayout.VISIBLE);
            ll_wob_24_2.setVisibility(LinearLayout.VISIBLE);
            ll_wob_25.setVisibility(LinearLayout.VISIBLE);
            ll_wob_26.setVisibility(LinearLayout.VISIBLE);
            ll_wob_31.setVisibility(LinearLayout.VISIBLE);
            ll_wob_32.setVisibility(LinearLayout.VISIBLE);
            ll_wob_33.setVisibility(LinearLayout.VISIBLE);
            ll_wob_34_1.setVisibility(LinearLayout.VISIBLE);
            ll_wob_34_2.setVisibility(LinearLayout.VISIBLE);
            ll_wob_35.setVisibility(LinearLayout.VISIBLE);
            ll_wob_36.setVisibility(LinearLayout.VISIBLE);
            ll_wob_41.setVisibility(LinearLayout.VISIBLE);
            ll_wob_42.setVisibility(LinearLayout.VISIBLE);
            ll_wob_43.setVisibility(LinearLayout.VISIBLE);
            ll_wob_44_1.setVisibility(LinearLayout.VISIBLE);
            ll_wob_44_2.setVisibility(LinearLayout.VISIBLE);
            ll_wob_45.setVisibility(LinearLayout.VISIBLE);
            ll_wob_46.setVisibility(LinearLayout.VISIBLE);
            ll_wob_51.setVisibility(LinearLayout.VISIBLE);
            ll_wob_52.setVisibility(LinearLayout.VISIBLE);
            ll_wob_53.setVisibility(LinearLayout.VISIBLE);
            ll_wob_54_1.setVisibility(LinearLayout.VISIBLE);
            ll_wob_54_2.setVisibility(LinearLayout.VISIBLE);
            ll_wob_55.setVisibility(LinearLayout.VISIBLE);
            ll_wob_56.setVisibility(LinearLayout.VISIBLE);
            // A container that is not clickable does not handle taps as clicks. A click handler
            // bound to it, such as one set through android:onClick, is therefore not triggered
            // while switches are being toggled.
            first_day.setClickable(false);
            second_day.setClickable(false);
            third_day.setClickable(false);
            fourth_day.setClickable(false);
            fifth_day.setClickable(false);
            ofp_1_day.setClickable(false);
            ofp_2_day.setClickable(false);
            ofp_3_day.setClickable(false);
            ofp_4_day.setClickable(false);
            // Set before invalidateOptionsMenu, so the rebuilt menu shows save and hides edit.
            inEditMode = true;
            invalidateOptionsMenu();
            bResult = true;
        } else {
            // Any other item, such as a home or up action if the bar shows one, goes to the
            // default handling, and its result is returned.
            bResult = super.onOptionsItemSelected(item);
        }
        return bResult;
    }

    /**
     * Applies the 35 stored flags to the views. For each suffix, a true flag shows the image and
     * the row and checks the switch; a false or missing flag hides both and unchecks it. It needs
     * every muscle_wob_, ll_wob_ and switch_wob_ field already bound. It never changes switch
     * visibility, which belongs to the edit state. It is called from onCreate and on save.
     */
    public void visibility(){
        // The same named store that onCheckedChanged commits to, so the flags read here are the
        // ones the switches wrote.
        SharedPreferences settings= getSharedPreferences("APP_PREFERENCES", 0);

        // A key that was never written reads as false, so on a first launch every image and row is
        // hidden until a switch is turned on in edit mode.
        Boolean wob_11 = settings.getBoolean("wob_11", false);
        if (wob_11){
            muscle_wob_11.setVisibility(ImageView.VISIBLE);
            ll_wob_11.setVisibility(LinearLayout.VISIBLE);
            // In onCreate no listener is attached yet when this runs. On save the switch already
            // matches the flag, because its own case committed that value. Either way this call
            // leads to no commit.
            switch_wob_11.setChecked(true);
        } else {
            muscle_wob_11.setVisibility(ImageView.GONE);
            ll_wob_11.setVisibility(LinearLayout.GONE);
            switch_wob_11.setChecked(false);
        }
        Boolean wob_12 = settings.getBoolean("wob_12", false);
        if (wob_12){
            muscle_wob_12.setVisibility(ImageView.VISIBLE);
            ll_wob_12.setVisibility(LinearLayout.VISIBLE);
            switch_wob_12.setChecked(true);
        } else {
            muscle_wob_12.setVisibility(ImageView.GONE);
            ll_wob_12.setVisibility(LinearLayout.GONE);
            switch_wob_12.setChecked(false);
        }
        Boolean wob_13 = settings.getBoolean("wob_13", false);
        if (wob_13){
            muscle_wob_13.setVisibility(ImageView.VISIBLE);
            ll_wob_13.setVisibility(LinearLayout.VISIBLE);
            switch_wob_13.setChecked(true);
        } else {
            muscle_wob_13.setVisibility(ImageView.GONE);
            ll_wob_13.setVisibility(LinearLayout.GONE);
            switch_wob_13.setChecked(false);
        }
        // The _1 and _2 suffixes are read as two independent flags with their own rows and images.
        Boolean wob_14_1 = settings.getBoolean("wob_14_1", false);
        if (wob_14_1){
            muscle_wob_14_1.setVisibility(ImageView.VISIBLE);
            ll_wob_14_1.setVisibility(LinearLayout.VISIBLE);
            switch_wob_14_1.setChecked(true);
        } else {
            muscle_wob_14_1.setVisibility(ImageView.GONE);
            ll_wob_14_1.setVisibility(LinearLayout.GONE);
            switch_wob_14_1.setChecked(false);
        }
        Boolean wob_14_2 = settings.getBoolean("wob_14_2", false);
        if (wob_14_2){
            muscle_wob_14_2.setVisibility(ImageView.VISIBLE);
            ll_wob_14_2.setVisibility(LinearLayout.VISIBLE);
            switch_wob_14_2.setChecked(true);
        } else {
            muscle_wob_14_2.setVisibility(ImageView.GONE);
            ll_wob_14_2.setVisibility(LinearLayout.GONE);
            switch_wob_14_2.setChecked(false);
        }
        Boolean wob_15 = settings.getBoolean("wob_15", false);
        if (wob_15){
            muscle_wob_15.setVisibility(ImageView.VISIBLE);
            ll_wob_15.setVisibility(LinearLayout.VISIBLE);
            switch_wob_15.setChecked(true);
        } else {
            muscle_wob_15.setVisibility(ImageView.GONE);
            ll_wob_15.setVisibility(LinearLayout.GONE);
            switch_wob_15.setChecked(false);
        }
        Boolean wob_16 = settings.getBoolean("wob_16", false);
        if (wob_16){
            muscle_wob_16.setVisibility(ImageView.VISIBLE);
            ll_wob_16.setVisibility(LinearLayout.VISIBLE);
            switch_wob_16.setChecked(true);
        } else {
            muscle_wob_16.setVisibility(ImageView.GONE);
            ll_wob_16.setVisibility(LinearLayout.GONE);
            switch_wob_16.setChecked(false);
        }
        // The second group follows the first suffix by suffix.
        Boolean wob_21 = settings.getBoolean("wob_21", false);
        if (wob_21){
            muscle_wob_21.setVisibility(ImageView.VISIBLE);
            ll_wob_21.setVisibility(LinearLayout.VISIBLE);
            switch_wob_21.setChecked(true);
        } else {
            muscle_wob_21.setVisibility(ImageView.GONE);
            ll_wob_21.setVisibility(LinearLayout.GONE);
            switch_wob_21.setChecked(false);
        }
        Boolean wob_22 = settings.getBoolean("wob_22", false);
        if (wob_22){
            muscle_wob_22.setVisibility(ImageView.VISIBLE);
            ll_wob_22.setVisibility(LinearLayout.VISIBLE);
            switch_wob_22.setChecked(true);
        } else {
            muscle_wob_22.setVisibility(ImageView.GONE);
            ll_wob_22.setVisibility(LinearLayout.GONE);
            switch_wob_22.setChecked(false);
        }
        Boolean wob_23 = settings.getBoolean("wob_23", false);
        if (wob_23){
            muscle_wob_23.setVisibility(ImageView.VISIBLE);
            ll_wob_23.setVisibility(LinearLayout.VISIBLE);
            switch_wob_23.setChecked(true);
        } else {
            muscle_wob_23.setVisibility(ImageView.GONE);
            ll_wob_23.setVisibility(LinearLayout.GONE);
            switch_wob_23.setChecked(false);
        }
        Boolean wob_24_1 = settings.getBoolean("wob_24_1", false);
        if (wob_24_1){
            muscle_wob_24_1.setVisibility(ImageView.VISIBLE);
            ll_wob_24_1.setVisibility(LinearLayout.VISIBLE);
            switch_wob_24_1.setChecked(true);
        } else {
            muscle_wob_24_1.setVisibility(ImageView.GONE);
            ll_wob_24_1.setVisibility(LinearLayout.GONE);
            switch_wob_24_1.setChecked(false);
        }
        Boolean wob_24_2 = settings.getBoolean("wob_24_2", false);
        if (wob_24_2){
            muscle_wob_24_2.setVisibility(ImageView.VISIBLE);
            ll_wob_24_2.setVisibility(LinearLayout.VISIBLE);
            switch_wob_24_2.setChecked(true);
        } else {
            muscle_wob_24_2.setVisibility(ImageView.GONE);
            ll_wob_24_2.setVisibility(LinearLayout.GONE);
            switch_wob_24_2.setChecked(false);
        }
        Boolean wob_25 = settings.getBoolean("wob_25", false);
        if (wob_25){
            muscle_wob_25.setVisibility(ImageView.VISIBLE);
            ll_wob_25.setVisibility(LinearLayout.VISIBLE);
            switch_wob_25.setChecked(true);
        } else {
            muscle_wob_25.setVisibility(ImageView.GONE);
            ll_wob_25.setVisibility(LinearLayout.GONE);
            switch_wob_25.setChecked(false);
        }
        Boolean wob_26 = settings.getBoolean("wob_26", false);
        if (wob_26){
            muscle_wob_26.setVisibility(ImageView.VISIBLE);
            ll_wob_26.setVisibility(LinearLayout.VISIBLE);
            switch_wob_26.setChecked(true);
        } else {
            muscle_wob_26.setVisibility(ImageView.GONE);
            ll_wob_26.setVisibility(LinearLayout.GONE);
            switch_wob_26.setChecked(false);
        }
        Boolean wob_31 = settings.getBoolean("wob_31", false);
        if (wob_31){
            muscle_wob_31.setVisibility(ImageView.VISIBLE);
            ll_wob_31.setVisibility(LinearLayout.VISIBLE);
            switch_wob_31.setChecked(true);
        } else {
            muscle_wob_31.setVisibility(ImageView.GONE);
            ll_wob_31.setVisibility(LinearLayout.GONE);
            switch_wob_31.setChecked(false);
        }
        Boolean wob_32 = settings.getBoolean("wob_32", false);
        if (wob_32){
            muscle_wob_32.setVisibility(ImageView.VISIBLE);
            ll_wob_32.setVisibility(LinearLayout.VISIBLE);
            switch_wob_32.setChecked(true);
        } else {
            muscle_wob_32.setVisibility(ImageView.GONE);
            ll_wob_32.setVisibility(LinearLayout.GONE);
            switch_wob_32.setChecked(false);
        }
        Boolean wob_33 = settings.getBoolean("wob_33", false);
        if (wob_33){
            muscle_wob_33.setVisibility(ImageView.VISIBLE);
            ll_wob_33.setVisibility(LinearLayout.VISIBLE);
            switch_wob_33.setChecked(true);
        } else {
            muscle_wob_33.setVisibility(ImageView.GONE);
            ll_wob_33.setVisibility(LinearLayout.GONE);
            switch_wob_33.setChecked(false);
        }
        Boolean wob_34_1 = settings.getBoolean("wob_34_1", false);
        if (wob_34_1){
            muscle_wob_34_1.setVisibility(ImageView.VISIBLE);
            ll_wob_34_1.setVisibility(LinearLayout.VISIBLE);
            switch_wob_34_1.setChecked(true);
        } else {
            muscle_wob_34_1.setVisibility(ImageView.GONE);
            ll_wob_34_1.setVisibility(LinearLayout.GONE);
            switch_wob_34_1.setChecked(false);
        }
        Boolean wob_34_2 = settings.getBoolean("wob_34_2", false);
        if (wob_34_2){
            muscle_wob_34_2.setVisibility(ImageView.VISIBLE);
            ll_wob_34_2.setVisibility(LinearLayout.VISIBLE);
            switch_wob_34_2.setChecked(true);
        } else {
            muscle_wob_34_2.setVisibility(ImageView.GONE);
            ll_wob_34_2.setVisibility(LinearLayout.GONE);
            switch_wob_34_2.setChecked(false);
        }
        Boolean wob_35 = settings.getBoolean("wob_35", false);
        if (wob_35){
            muscle_wob_35.setVisibility(ImageView.VISIBLE);
            ll_wob_35.setVisibility(LinearLayout.VISIBLE);
            switch_wob_35.setChecked(true);
        } else {
            muscle_wob_35.setVisibility(ImageView.GONE);
            ll_wob_35.setVisibility(LinearLayout.GONE);
            switch_wob_35.setChecked(false);
        }
        Boolean wob_36 = settings.getBoolean("wob_36", false);
        if (wob_36){
            muscle_wob_36.setVisibility(ImageView.VISIBLE);
            ll_wob_36.setVisibility(LinearLayout.VISIBLE);
            switch_wob_36.setChecked(true);
        } else {
            muscle_wob_36.setVisibility(ImageView.GONE);
            ll_wob_36.setVisibility(LinearLayout.GONE);
            switch_wob_36.setChecked(false);
        }
        Boolean wob_41 = settings.getBoolean("wob_41", false);
        if (wob_41){
            muscle_wob_41.setVisibility(ImageView.VISIBLE);
            ll_wob_41.setVisibility(LinearLayout.VISIBLE);
            switch_wob_41.setChecked(true);
        } else {
            muscle_wob_41.setVisibility(ImageView.GONE);
            ll_wob_41.setVisibility(LinearLayout.GONE);
            switch_wob_41.setChecked(false);
        }
        Boolean wob_42 = settings.getBoolean("wob_42", false);
        if (wob_42){
            muscle_wob_42.setVisibility(ImageView.VISIBLE);
            ll_wob_42.setVisibility(LinearLayout.VISIBLE);
            switch_wob_42.setChecked(true);
        } else {
            muscle_wob_42.setVisibility(ImageView.GONE);
            ll_wob_42.setVisibility(LinearLayout.GONE);
            switch_wob_42.setChecked(false);
        }
        Boolean wob_43 = settings.getBoolean("wob_43", false);
        if (wob_43){
            muscle_wob_43.setVisibility(ImageView.VISIBLE);
            ll_wob_43.setVisibility(LinearLayout.VISIBLE);
            switch_wob_43.setChecked(true);
        } else {
            muscle_wob_43.setVisibility(ImageView.GONE);
            ll_wob_43.setVisibility(LinearLayout.GONE);
            switch_wob_43.setChecked(false);
        }
        Boolean wob_44_1 = settings.getBoolean("wob_44_1", false);
        if (wob_44_1){
            muscle_wob_44_1.setVisibility(ImageView.VISIBLE);
            ll_wob_44_1.setVisibility(LinearLayout.VISIBLE);
            switch_wob_44_1.setChecked(true);
        } else {
            muscle_wob_44_1.setVisibility(ImageView.GONE);
            ll_wob_44_1.setVisibility(LinearLayout.GONE);
            switch_wob_44_1.setChecked(false);
        }
        Boolean wob_44_2 = settings.getBoolean("wob_44_2", false);
        if (wob_44_2){
            muscle_wob_44_2.setVisibility(ImageView.VISIBLE);
            ll_wob_44_2.setVisibility(LinearLayout.VISIBLE);
            switch_wob_44_2.setChecked(true);
        } else {
            muscle_wob_44_2.setVisibility(ImageView.GONE);
            ll_wob_44_2.setVisibility(LinearLayout.GONE);
            switch_wob_44_2.setChecked(false);
        }
        Boolean wob_45 = settings.getBoolean("wob_45", false);
        if (wob_45){
            muscle_wob_45.setVisibility(ImageView.VISIBLE);
            ll_wob_45.setVisibility(LinearLayout.VISIBLE);
            switch_wob_45.setChecked(true);
        } else {
            muscle_wob_45.setVisibility(ImageView.GONE);
            ll_wob_45.setVisibility(LinearLayout.GONE);
            switch_wob_45.setChecked(false);
        }
        Boolean wob_46 = settings.getBoolean("wob_46", false);
        if (wob_46){
            muscle_wob_46.setVisibility(ImageView.VISIBLE);
            ll_wob_46.setVisibility(LinearLayout.VISIBLE);
            switch_wob_46.setChecked(true);
        } else {
            muscle_wob_46.setVisibility(ImageView.GONE);
            ll_wob_46.setVisibility(LinearLayout.GONE);
            switch_wob_46.setChecked(false);
        }
        // Each block reads and applies its own key only, so the order of the blocks does not
        // affect the result.
        Boolean wob_51 = settings.getBoolean("wob_51", false);
        if (wob_51){
            muscle_wob_51.setVisibility(ImageView.VISIBLE);
            ll_wob_51.setVisibility(LinearLayout.VISIBLE);
            switch_wob_51.setChecked(true);
        } else {
            muscle_wob_51.setVisibility(ImageView.GONE);
            ll_wob_51.setVisibility(LinearLayout.GONE);
            switch_wob_51.setChecked(false);
        }
        Boolean wob_52 = settings.getBoolean("wob_52", false);
        if (wob_52){
            muscle_wob_52.setVisibility(ImageView.VISIBLE);
            ll_wob_52.setVisibility(LinearLayout.VISIBLE);
            switch_wob_52.setChecked(true);
        } else {
            muscle_wob_52.setVisibility(ImageView.GONE);
            ll_wob_52.setVisibility(LinearLayout.GONE);
            switch_wob_52.setChecked(false);
        }
        Boolean wob_53 = settings.getBoolean("wob_53", false);
        if (wob_53){
            muscle_wob_53.setVisibility(ImageView.VISIBLE);
            ll_wob_53.setVisibility(LinearLayout.VISIBLE);
            switch_wob_53.setChecked(true);
        } else {
            muscle_wob_53.setVisibility(ImageView.GONE);
            ll_wob_53.setVisibility(LinearLayout.GONE);
            switch_wob_53.setChecked(false);
        }
        Boolean wob_54_1 = settings.getBoolean("wob_54_1", false);
        if (wob_54_1){
            muscle_wob_54_1.setVisibility(ImageView.VISIBLE);
            ll_wob_54_1.setVisibility(LinearLayout.VISIBLE);
            switch_wob_54_1.setChecked(true);
        } else {
            muscle_wob_54_1.setVisibility(ImageView.GONE);
            ll_wob_54_1.setVisibility(LinearLayout.GONE);
            switch_wob_54_1.setChecked(false);
        }
        Boolean wob_54_2 = settings.getBoolean("wob_54_2", false);
        if (wob_54_2){
            muscle_wob_54_2.setVisibility(ImageView.VISIBLE);
            ll_wob_54_2.setVisibility(LinearLayout.VISIBLE);
            switch_wob_54_2.setChecked(true);
        } else {
            muscle_wob_54_2.setVisibility(ImageView.GONE);
            ll_wob_54_2.setVisibility(LinearLayout.GONE);
            switch_wob_54_2.setChecked(false);
        }
        Boolean wob_55 = settings.getBoolean("wob_55", false);
        if (wob_55){
            muscle_wob_55.setVisibility(ImageView.VISIBLE);
            ll_wob_55.setVisibility(LinearLayout.VISIBLE);
            switch_wob_55.setChecked(true);
        } else {
            muscle_wob_55.setVisibility(ImageView.GONE);
            ll_wob_55.setVisibility(LinearLayout.GONE);
            switch_wob_55.setChecked(false);
        }
        // The last flag. A new entry needs a block like this one as well as its case in
        // onCheckedChanged, or its state would be written but never restored.
        Boolean wob_56 = settings.getBoolean("wob_56", false);
        if (wob_56){
            muscle_wob_56.setVisibility(ImageView.VISIBLE);
            ll_wob_56.setVisibility(LinearLayout.VISIBLE);
            switch_wob_56.setChecked(true);
        } else {
            muscle_wob_56.setVisibility(ImageView.GONE);
            ll_wob_56.setVisibility(LinearLayout.GONE);
            switch_wob_56.setChecked(false);
        }
    }

    /**
     * Opens SplitOFPActivity, a different target from the one beta_1 to beta_5 open. A handler
     * named in an android:onClick attribute must stay public, return void and take a single View,
     * and its name must match the attribute text.
     */
    public void s_ofp_1st(View v){
        Intent intent = new Intent(this, SplitOFPActivity.class);
        // The value goes in as an int extra, so the receiving activity has to read it as an int; a
        // read under another type would not find it.
        intent.putExtra("split_id",61);
        startActivity(intent);
    }

    /**
     * Passes 62. Together with 61 in s_ofp_1st, each ofp handler's value is 60 plus its position
     * among the four.
     */
    public void s_ofp_2nd(View v){
        Intent intent = new Intent(this, SplitOFPActivity.class);
        intent.putExtra("split_id",62);
        startActivity(intent);
    }

    /**
     * Passes 63 to the same activity.
     */
    public void s_ofp_3rd(View v){
        Intent intent = new Intent(this, SplitOFPActivity.class);
        intent.putExtra("split_id",63);
        startActivity(intent);
    }

    /**
     * Passes 64, the last of the four ofp values.
     */
    public void s_ofp_4th(View v){
        Intent intent = new Intent(this, SplitOFPActivity.class);
        intent.putExtra("split_id",64);
        startActivity(intent);
    }

    /**
     * Opens SplitActivityDynamic with "split_id" set to 1. beta_2 to beta_5 pass 2 to 5. Like the ofp
     * handlers, it keeps the public single-View signature used by android:onClick.
     */
    public void beta_1(View v){
        // An explicit intent that names the target class, so it is resolved inside this app
        // without any intent filter.
        Intent intent = new Intent(this, SplitActivityDynamic.class);
        // A plain int literal. The same key carries two different value ranges, 1 to 5 here and 61
        // to 64 in the ofp handlers, to two different activities.
        intent.putExtra("split_id",1);
        startActivity(intent);
    }

    /**
     * startActivity places the new screen on top of this one, and this activity stays in the back
     * stack. Going back returns to it in whichever state, view or edit, it was left.
     */
    public void beta_2(View v){
        Intent intent = new Intent(this, SplitActivityDynamic.class);
        intent.putExtra("split_id",2);
        startActivity(intent);
    }

    /**
     * Each handler builds a fresh Intent, so no extra carries over from an earlier launch.
     */
    public void beta_3(View v){
        Intent intent = new Intent(this, SplitActivityDynamic.class);
        intent.putExtra("split_id",3);
        startActivity(intent);
    }

    public void beta_4(View v){
        Intent intent = new Intent(this, SplitActivityDynamic.class);
        intent.putExtra("split_id",4);
        startActivity(intent);
    }

    /**
     * The last of the five day handlers.
     */
    public void beta_5(View v){
        Intent intent = new Intent(this, SplitActivityDynamic.class);
        intent.putExtra("split_id",5);
        startActivity(intent);
    }
}
