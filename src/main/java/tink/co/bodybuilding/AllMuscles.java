/*
 * Shows 57 toggleable image slots, numbered 01 to 55 plus 27_1 and 27_2, where each slot's
 * CheckBox state decides which drawable its ImageView shows. onCreate inflates the layout and
 * installs the toolbar as the action bar. It then looks up every view by id into the fields below
 * and wires two listener sets. Checking a box makes Picasso load a muscles_ drawable into an
 * image, and unchecking loads the shared placeholder drawable instead. Tapping a card only toggles
 * its checkbox, so card taps and direct checkbox taps both reach the image through the same
 * checked-change listener. The view fields are the only shared state, and they must all be
 * assigned before either listener set can run.
 */
package tink.co.bodybuilding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Holds no state of its own beyond view references. The checked state of each box records which
 * slots are on, and each image is only ever derived from that state through the box's listener.
 */
public class AllMuscles extends AppCompatActivity {

    /**
     * Image slots that each show either a muscles_ drawable or the placeholder. There are 57 in
     * all, so counting from the numeric suffixes alone (01 to 55) undercounts by the two 27_
     * extras.
     */
    ImageView all_muscles_01;
    ImageView all_muscles_02;
    ImageView all_muscles_03;
    ImageView all_muscles_04;
    ImageView all_muscles_05;
    ImageView all_muscles_06;
    ImageView all_muscles_07;
    ImageView all_muscles_08;
    ImageView all_muscles_09;
    ImageView all_muscles_10;
    ImageView all_muscles_11;
    ImageView all_muscles_12;
    ImageView all_muscles_13;
    ImageView all_muscles_14;
    ImageView all_muscles_15;
    ImageView all_muscles_16;
    ImageView all_muscles_17;
    ImageView all_muscles_18;
    ImageView all_muscles_19;
    ImageView all_muscles_20;
    ImageView all_muscles_21;
    ImageView all_muscles_22;
    ImageView all_muscles_23;
    ImageView all_muscles_24;
    ImageView all_muscles_25;
    ImageView all_muscles_26;
    ImageView all_muscles_27;
    /**
     * 27_1 and 27_2 sit between 27 and 28. A new slot needs a matching name in all three field
     * groups, a lookup for each field and an entry in both listener sets.
     */
    ImageView all_muscles_27_1;
    ImageView all_muscles_27_2;
    ImageView all_muscles_28;
    ImageView all_muscles_29;
    ImageView all_muscles_30;
    ImageView all_muscles_31;
    ImageView all_muscles_32;
    ImageView all_muscles_33;
    ImageView all_muscles_34;
    ImageView all_muscles_35;
    ImageView all_muscles_36;
    ImageView all_muscles_37;
    ImageView all_muscles_38;
    ImageView all_muscles_39;
    ImageView all_muscles_40;
    ImageView all_muscles_41;
    ImageView all_muscles_42;
    ImageView all_muscles_43;
    ImageView all_muscles_44;
    ImageView all_muscles_45;
    ImageView all_muscles_46;
    ImageView all_muscles_47;
    ImageView all_muscles_48;
    ImageView all_muscles_49;
    ImageView all_muscles_50;
    ImageView all_muscles_51;
    ImageView all_muscles_52;
    ImageView all_muscles_53;
    ImageView all_muscles_54;
    ImageView all_muscles_55;


    /**
     * Checkboxes carry the on/off state for every slot. Because each listener redraws its image
     * from this state, the boxes, not the images, are what to read when the current selection is
     * needed.
     */
    CheckBox checkbox_01;
    CheckBox checkbox_02;
    CheckBox checkbox_03;
    CheckBox checkbox_04;
    CheckBox checkbox_05;
    CheckBox checkbox_06;
    CheckBox checkbox_07;
    CheckBox checkbox_08;
    CheckBox checkbox_09;
    CheckBox checkbox_10;
    CheckBox checkbox_11;
    CheckBox checkbox_12;
    CheckBox checkbox_13;
    CheckBox checkbox_14;
    CheckBox checkbox_15;
    CheckBox checkbox_16;
    CheckBox checkbox_17;
    CheckBox checkbox_18;
    CheckBox checkbox_19;
    CheckBox checkbox_20;
    CheckBox checkbox_21;
    CheckBox checkbox_22;
    CheckBox checkbox_23;
    CheckBox checkbox_24;
    CheckBox checkbox_25;
    CheckBox checkbox_26;
    CheckBox checkbox_27;
    CheckBox checkbox_27_1;
    CheckBox checkbox_27_2;
    CheckBox checkbox_28;
    CheckBox checkbox_29;
    CheckBox checkbox_30;
    CheckBox checkbox_31;
    CheckBox checkbox_32;
    CheckBox checkbox_33;
    CheckBox checkbox_34;
    CheckBox checkbox_35;
    CheckBox checkbox_36;
    CheckBox checkbox_37;
    CheckBox checkbox_38;
    CheckBox checkbox_39;
    CheckBox checkbox_40;
    CheckBox checkbox_41;
    CheckBox checkbox_42;
    CheckBox checkbox_43;
    CheckBox checkbox_44;
    CheckBox checkbox_45;
    CheckBox checkbox_46;
    CheckBox checkbox_47;
    CheckBox checkbox_48;
    CheckBox checkbox_49;
    CheckBox checkbox_50;
    CheckBox checkbox_51;
    CheckBox checkbox_52;
    CheckBox checkbox_53;
    CheckBox checkbox_54;
    CheckBox checkbox_55;


    /**
     * Cards serve as tap targets. Their click handlers only call toggle on a checkbox, which then
     * drives an image through that checkbox's listener, so a card never touches an image directly.
     */
    CardView card_01;
    CardView card_02;
    CardView card_03;
    CardView card_04;
    CardView card_05;
    CardView card_06;
    CardView card_07;
    CardView card_08;
    CardView card_09;
    CardView card_10;
    CardView card_11;
    CardView card_12;
    CardView card_13;
    CardView card_14;
    CardView card_15;
    CardView card_16;
    CardView card_17;
    CardView card_18;
    CardView card_19;
    CardView card_20;
    CardView card_21;
    CardView card_22;
    CardView card_23;
    CardView card_24;
    CardView card_25;
    CardView card_26;
    CardView card_27;
    CardView card_27_1;
    CardView card_27_2;
    CardView card_28;
    CardView card_29;
    CardView card_30;
    CardView card_31;
    CardView card_32;
    CardView card_33;
    CardView card_34;
    CardView card_35;
    CardView card_36;
    CardView card_37;
    CardView card_38;
    CardView card_39;
    CardView card_40;
    CardView card_41;
    CardView card_42;
    CardView card_43;
    CardView card_44;
    CardView card_45;
    CardView card_46;
    CardView card_47;
    CardView card_48;
    CardView card_49;
    CardView card_50;
    CardView card_51;
    CardView card_52;
    CardView card_53;
    CardView card_54;
    CardView card_55;


    /**
     * Builds the screen once per activity instance. It sets the layout and toolbar, then runs 171
     * view lookups (57 images, 57 checkboxes and 57 cards), then registers 57 checked-change
     * listeners and 57 click listeners. The lookups must come first because every listener body
     * and every registration dereferences the fields they assign.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call is required by the platform. It comes first so the AppCompat layer
        // is initialised before setContentView and the support action bar calls below.
        super.onCreate(savedInstanceState);
        // Inflates the layout that must contain every id looked up below. findViewById searches
        // this content view, so an id that exists only in some other layout yields null here.
        setContentView(R.layout.all_muscle_colors_scheme);

        // The cast needs the view with id toolbar to be the support Toolbar class imported above.
        // Any other view class there would fail this cast with a ClassCastException.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Makes the toolbar the action bar. getSupportActionBar returns an object backed by this
        // toolbar only after this call, so the four configuration lines below must stay after it.
        setSupportActionBar(toolbar);

        // Swaps the default up arrow for the back-arrow drawable. The new arrow becomes visible
        // only because setDisplayHomeAsUpEnabled(true) on the next line turns the up affordance
        // on.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shows the home area of the bar, which is where the up indicator is drawn.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Hides the title text, so the bar shows the indicator and whatever the toolbar layout
        // itself holds.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Each image field is paired with the id of the same name. A missing id leaves the field
        // null, and that would only fail when its checkbox first changes, because the images are
        // read inside the listeners rather than here.
        all_muscles_01 = (ImageView) findViewById(R.id.all_muscles_01);
        all_muscles_02 = (ImageView) findViewById(R.id.all_muscles_02);
        all_muscles_03 = (ImageView) findViewById(R.id.all_muscles_03);
        all_muscles_04 = (ImageView) findViewById(R.id.all_muscles_04);
        all_muscles_05 = (ImageView) findViewById(R.id.all_muscles_05);
        all_muscles_06 = (ImageView) findViewById(R.id.all_muscles_06);
        all_muscles_07 = (ImageView) findViewById(R.id.all_muscles_07);
        all_muscles_08 = (ImageView) findViewById(R.id.all_muscles_08);
        all_muscles_09 = (ImageView) findViewById(R.id.all_muscles_09);
        all_muscles_10 = (ImageView) findViewById(R.id.all_muscles_10);
        all_muscles_11 = (ImageView) findViewById(R.id.all_muscles_11);
        all_muscles_12 = (ImageView) findViewById(R.id.all_muscles_12);
        all_muscles_13 = (ImageView) findViewById(R.id.all_muscles_13);
        all_muscles_14 = (ImageView) findViewById(R.id.all_muscles_14);
        all_muscles_15 = (ImageView) findViewById(R.id.all_muscles_15);
        all_muscles_16 = (ImageView) findViewById(R.id.all_muscles_16);
        all_muscles_17 = (ImageView) findViewById(R.id.all_muscles_17);
        all_muscles_18 = (ImageView) findViewById(R.id.all_muscles_18);
        all_muscles_19 = (ImageView) findViewById(R.id.all_muscles_19);
        all_muscles_20 = (ImageView) findViewById(R.id.all_muscles_20);
        all_muscles_21 = (ImageView) findViewById(R.id.all_muscles_21);
        all_muscles_22 = (ImageView) findViewById(R.id.all_muscles_22);
        all_muscles_23 = (ImageView) findViewById(R.id.all_muscles_23);
        all_muscles_24 = (ImageView) findViewById(R.id.all_muscles_24);
        all_muscles_25 = (ImageView) findViewById(R.id.all_muscles_25);
        all_muscles_26 = (ImageView) findViewById(R.id.all_muscles_26);
        all_muscles_27 = (ImageView) findViewById(R.id.all_muscles_27);
        // The 27_1 and 27_2 lookups follow the field order. Order among the lookups has no effect,
        // as long as all of them finish before the listeners are registered.
        all_muscles_27_1 = (ImageView) findViewById(R.id.all_muscles_27_1);
        all_muscles_27_2 = (ImageView) findViewById(R.id.all_muscles_27_2);
        all_muscles_28 = (ImageView) findViewById(R.id.all_muscles_28);
        all_muscles_29 = (ImageView) findViewById(R.id.all_muscles_29);
        all_muscles_30 = (ImageView) findViewById(R.id.all_muscles_30);
        all_muscles_31 = (ImageView) findViewById(R.id.all_muscles_31);
        all_muscles_32 = (ImageView) findViewById(R.id.all_muscles_32);
        all_muscles_33 = (ImageView) findViewById(R.id.all_muscles_33);
        all_muscles_34 = (ImageView) findViewById(R.id.all_muscles_34);
        all_muscles_35 = (ImageView) findViewById(R.id.all_muscles_35);
        all_muscles_36 = (ImageView) findViewById(R.id.all_muscles_36);
        all_muscles_37 = (ImageView) findViewById(R.id.all_muscles_37);
        all_muscles_38 = (ImageView) findViewById(R.id.all_muscles_38);
        all_muscles_39 = (ImageView) findViewById(R.id.all_muscles_39);
        all_muscles_40 = (ImageView) findViewById(R.id.all_muscles_40);
        all_muscles_41 = (ImageView) findViewById(R.id.all_muscles_41);
        all_muscles_42 = (ImageView) findViewById(R.id.all_muscles_42);
        all_muscles_43 = (ImageView) findViewById(R.id.all_muscles_43);
        all_muscles_44 = (ImageView) findViewById(R.id.all_muscles_44);
        all_muscles_45 = (ImageView) findViewById(R.id.all_muscles_45);
        all_muscles_46 = (ImageView) findViewById(R.id.all_muscles_46);
        all_muscles_47 = (ImageView) findViewById(R.id.all_muscles_47);
        all_muscles_48 = (ImageView) findViewById(R.id.all_muscles_48);
        all_muscles_49 = (ImageView) findViewById(R.id.all_muscles_49);
        all_muscles_50 = (ImageView) findViewById(R.id.all_muscles_50);
        all_muscles_51 = (ImageView) findViewById(R.id.all_muscles_51);
        all_muscles_52 = (ImageView) findViewById(R.id.all_muscles_52);
        all_muscles_53 = (ImageView) findViewById(R.id.all_muscles_53);
        all_muscles_54 = (ImageView) findViewById(R.id.all_muscles_54);
        // After this lookup, all 57 image fields are set for the life of the activity. The
        // listeners read these fields each time they fire, not once at registration.
        all_muscles_55 = (ImageView) findViewById(R.id.all_muscles_55);

        // Checkbox ids are zero-padded like their fields (checkbox_01), unlike the card ids
        // further down. A null result here would throw a NullPointerException as soon as this
        // box's listener is registered.
        checkbox_01 = (CheckBox) findViewById(R.id.checkbox_01);
        checkbox_02 = (CheckBox) findViewById(R.id.checkbox_02);
        checkbox_03 = (CheckBox) findViewById(R.id.checkbox_03);
        checkbox_04 = (CheckBox) findViewById(R.id.checkbox_04);
        checkbox_05 = (CheckBox) findViewById(R.id.checkbox_05);
        checkbox_06 = (CheckBox) findViewById(R.id.checkbox_06);
        checkbox_07 = (CheckBox) findViewById(R.id.checkbox_07);
        checkbox_08 = (CheckBox) findViewById(R.id.checkbox_08);
        checkbox_09 = (CheckBox) findViewById(R.id.checkbox_09);
        checkbox_10 = (CheckBox) findViewById(R.id.checkbox_10);
        checkbox_11 = (CheckBox) findViewById(R.id.checkbox_11);
        checkbox_12 = (CheckBox) findViewById(R.id.checkbox_12);
        checkbox_13 = (CheckBox) findViewById(R.id.checkbox_13);
        checkbox_14 = (CheckBox) findViewById(R.id.checkbox_14);
        checkbox_15 = (CheckBox) findViewById(R.id.checkbox_15);
        checkbox_16 = (CheckBox) findViewById(R.id.checkbox_16);
        checkbox_17 = (CheckBox) findViewById(R.id.checkbox_17);
        checkbox_18 = (CheckBox) findViewById(R.id.checkbox_18);
        checkbox_19 = (CheckBox) findViewById(R.id.checkbox_19);
        checkbox_20 = (CheckBox) findViewById(R.id.checkbox_20);
        checkbox_21 = (CheckBox) findViewById(R.id.checkbox_21);
        checkbox_22 = (CheckBox) findViewById(R.id.checkbox_22);
        checkbox_23 = (CheckBox) findViewById(R.id.checkbox_23);
        checkbox_24 = (CheckBox) findViewById(R.id.checkbox_24);
        checkbox_25 = (CheckBox) findViewById(R.id.checkbox_25);
        checkbox_26 = (CheckBox) findViewById(R.id.checkbox_26);
        checkbox_27 = (CheckBox) findViewById(R.id.checkbox_27);
        checkbox_27_1 = (CheckBox) findViewById(R.id.checkbox_27_1);
        checkbox_27_2 = (CheckBox) findViewById(R.id.checkbox_27_2);
        checkbox_28 = (CheckBox) findViewById(R.id.checkbox_28);
        checkbox_29 = (CheckBox) findViewById(R.id.checkbox_29);
        checkbox_30= (CheckBox) findViewById(R.id.checkbox_30);
        checkbox_31= (CheckBox) findViewById(R.id.checkbox_31);
        checkbox_32= (CheckBox) findViewById(R.id.checkbox_32);
        checkbox_33= (CheckBox) findViewById(R.id.checkbox_33);
        checkbox_34= (CheckBox) findViewById(R.id.checkbox_34);
        checkbox_35= (CheckBox) findViewById(R.id.checkbox_35);
        checkbox_36= (CheckBox) findViewById(R.id.checkbox_36);
        checkbox_37= (CheckBox) findViewById(R.id.checkbox_37);
        checkbox_38= (CheckBox) findViewById(R.id.checkbox_38);
        checkbox_39= (CheckBox) findViewById(R.id.checkbox_39);
        checkbox_40= (CheckBox) findViewById(R.id.checkbox_40);
        checkbox_41= (CheckBox) findViewById(R.id.checkbox_41);
        checkbox_42= (CheckBox) findViewById(R.id.checkbox_42);
        checkbox_43= (CheckBox) findViewById(R.id.checkbox_43);
        checkbox_44= (CheckBox) findViewById(R.id.checkbox_44);
        checkbox_45= (CheckBox) findViewById(R.id.checkbox_45);
        checkbox_46= (CheckBox) findViewById(R.id.checkbox_46);
        checkbox_47= (CheckBox) findViewById(R.id.checkbox_47);
        checkbox_48= (CheckBox) findViewById(R.id.checkbox_48);
        checkbox_49= (CheckBox) findViewById(R.id.checkbox_49);
        checkbox_50= (CheckBox) findViewById(R.id.checkbox_50);
        checkbox_51= (CheckBox) findViewById(R.id.checkbox_51);
        checkbox_52= (CheckBox) findViewById(R.id.checkbox_52);
        checkbox_53= (CheckBox) findViewById(R.id.checkbox_53);
        checkbox_54= (CheckBox) findViewById(R.id.checkbox_54);
        // All 57 checkboxes must be non-null before the setOnCheckedChangeListener block starts,
        // since each call there dereferences its field directly.
        checkbox_55= (CheckBox) findViewById(R.id.checkbox_55);



        // Card ids drop the leading zero for 1 to 9, so card_01 uses R.id.card_1 while checkbox_01
        // uses R.id.checkbox_01. Any new or renamed card has to follow the layout's card_N form
        // for its id.
        card_01 = (CardView) findViewById(R.id.card_1);
        card_02 = (CardView) findViewById(R.id.card_2);
        card_03 = (CardView) findViewById(R.id.card_3);
        card_04 = (CardView) findViewById(R.id.card_4);
        card_05 = (CardView) findViewById(R.id.card_5);
        card_06 = (CardView) findViewById(R.id.card_6);
        card_07 = (CardView) findViewById(R.id.card_7);
        card_08 = (CardView) findViewById(R.id.card_8);
        // card_09 is the last card whose field suffix differs from its id. From card_10 on, the
        // field and id names agree.
        card_09 = (CardView) findViewById(R.id.card_9);
        card_10 = (CardView) findViewById(R.id.card_10);
        card_11 = (CardView) findViewById(R.id.card_11);
        card_12 = (CardView) findViewById(R.id.card_12);
        card_13 = (CardView) findViewById(R.id.card_13);
        card_14 = (CardView) findViewById(R.id.card_14);
        card_15 = (CardView) findViewById(R.id.card_15);
        card_16 = (CardView) findViewById(R.id.card_16);
        card_17 = (CardView) findViewById(R.id.card_17);
        card_18 = (CardView) findViewById(R.id.card_18);
        card_19 = (CardView) findViewById(R.id.card_19);
        card_20 = (CardView) findViewById(R.id.card_20);
        card_21 = (CardView) findViewById(R.id.card_21);
        card_22 = (CardView) findViewById(R.id.card_22);
        card_23 = (CardView) findViewById(R.id.card_23);
        card_24 = (CardView) findViewById(R.id.card_24);
        card_25 = (CardView) findViewById(R.id.card_25);
        card_26 = (CardView) findViewById(R.id.card_26);
        card_27 = (CardView) findViewById(R.id.card_27);
        // card_27_1 and card_27_2 use the same suffix in both the field name and the id.
        card_27_1 = (CardView) findViewById(R.id.card_27_1);
        card_27_2 = (CardView) findViewById(R.id.card_27_2);
        card_28 = (CardView) findViewById(R.id.card_28);
        card_29 = (CardView) findViewById(R.id.card_29);
        card_30 = (CardView) findViewById(R.id.card_30);
        card_31 = (CardView) findViewById(R.id.card_31);
        card_32 = (CardView) findViewById(R.id.card_32);
        card_33 = (CardView) findViewById(R.id.card_33);
        card_34 = (CardView) findViewById(R.id.card_34);
        card_35 = (CardView) findViewById(R.id.card_35);
        card_36 = (CardView) findViewById(R.id.card_36);
        card_37 = (CardView) findViewById(R.id.card_37);
        card_38 = (CardView) findViewById(R.id.card_38);
        card_39 = (CardView) findViewById(R.id.card_39);
        card_40 = (CardView) findViewById(R.id.card_40);
        card_41 = (CardView) findViewById(R.id.card_41);
        card_42 = (CardView) findViewById(R.id.card_42);
        card_43 = (CardView) findViewById(R.id.card_43);
        card_44 = (CardView) findViewById(R.id.card_44);
        card_45 = (CardView) findViewById(R.id.card_45);
        card_46 = (CardView) findViewById(R.id.card_46);
        card_47 = (CardView) findViewById(R.id.card_47);
        card_48 = (CardView) findViewById(R.id.card_48);
        card_49 = (CardView) findViewById(R.id.card_49);
        card_50 = (CardView) findViewById(R.id.card_50);
        card_51 = (CardView) findViewById(R.id.card_51);
        card_52 = (CardView) findViewById(R.id.card_52);
        card_53 = (CardView) findViewById(R.id.card_53);
        card_54 = (CardView) findViewById(R.id.card_54);
        // A null card would throw a NullPointerException when its click listener is set near the
        // end of onCreate. By then, all the checkbox listeners would already be in place.
        card_55 = (CardView) findViewById(R.id.card_55);


        // Each checkbox listener replaces its image whenever the checked state changes. The change
        // can come from a tap on the box, from a card calling toggle, or from any setChecked call.
        // Registering a listener does not fire it, so until a box first changes, its image shows
        // whatever the layout assigned.
        checkbox_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // isChecked is the state after the change, not before it. buttonView is checkbox_01
            // itself and is not used.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Picasso.with returns the shared instance. load with a resource id decodes
                    // the drawable off the main thread and sets it on all_muscles_01 when done. A
                    // newer request into the same ImageView cancels an older one, so rapid
                    // toggling ends on the image for the final state.
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_01).into(all_muscles_01);
                } else {
                    // Unchecking loads the placeholder rather than clearing the view, so an off
                    // slot still shows a drawable. All 57 slots share that same drawable.
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_01);
                }
            }
        });

        // In this class, a change to checkbox_02 is the only thing that loads anything into
        // all_muscles_02. The lookup in onCreate is the field's only other use.
        checkbox_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_02).into(all_muscles_02);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_02);
                }
            }
        });

        // Each listener is its own anonymous class holding a reference to this activity. It
        // therefore reads all_muscles_03 at call time, and reassigning that field later would
        // redirect the next load.
        checkbox_03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_03).into(all_muscles_03);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_03);
                }
            }
        });

        // Both branches target the same view. Once the box has changed at least once, this image
        // is only ever muscles_04 or the placeholder.
        checkbox_04.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_04).into(all_muscles_04);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_04);
                }
            }
        });

        // R.drawable.muscles_05 is a compile-time resource field. Renaming or deleting that
        // drawable breaks the build rather than failing when the box is tapped.
        checkbox_05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_05).into(all_muscles_05);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_05);
                }
            }
        });

        // This listener ignores every other checkbox, so slots are independent. Any mix of them,
        // from none up to all 57, can be on at the same time.
        checkbox_06.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_06).into(all_muscles_06);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_06);
                }
            }
        });

        // The listener fires only on a real change. Calling setChecked with the value the box
        // already holds reaches no listener, so no duplicate load is started for all_muscles_07.
        checkbox_07.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_07).into(all_muscles_07);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_07);
                }
            }
        });

        // Worked case: checkbox_08 is off and the user taps it, so isChecked arrives true and
        // muscles_08 is requested. A second tap sends false, and the placeholder is requested into
        // the same view.
        checkbox_08.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_08).into(all_muscles_08);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_08);
                }
            }
        });

        // getApplicationContext is evaluated every time this fires. The anonymous class reaches it
        // through the enclosing activity, so it needs no stored context field.
        checkbox_09.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_09).into(all_muscles_09);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_09);
                }
            }
        });

        // Every else branch in this class names R.drawable.placeholder. Changing it here alone
        // would make slot 10 look different from all the other slots when it is off.
        checkbox_10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_10).into(all_muscles_10);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_10);
                }
            }
        });

        // The callback only enqueues a request and returns, so the checkbox redraws at once. The
        // image may lag the box by the time it takes to decode the drawable.
        checkbox_11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_11).into(all_muscles_11);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_11);
                }
            }
        });

        // A CompoundButton keeps one checked-change listener at a time. A later
        // setOnCheckedChangeListener call on checkbox_12 would replace this one, and the image
        // would no longer follow the box.
        checkbox_12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_12).into(all_muscles_12);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_12);
                }
            }
        });

        // Each box has its own listener, so the order in which these registrations run does not
        // affect behaviour. The sequence only mirrors the numbering.
        checkbox_13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_13).into(all_muscles_13);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_13);
                }
            }
        });

        // When the activity is recreated, for example on rotation, onCreate runs again and wires
        // fresh listeners to the new views. The old listeners go away with the old views they were
        // attached to.
        checkbox_14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_14).into(all_muscles_14);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_14);
                }
            }
        });

        // A completed load into all_muscles_15 replaces whatever drawable the view held, including
        // one set in the layout XML.
        checkbox_15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_15).into(all_muscles_15);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_15);
                }
            }
        });

        // The else branch also covers a box that starts checked in the layout and is then
        // unchecked. In that case, the placeholder takes the place of whatever image the layout
        // supplied.
        checkbox_16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_16).into(all_muscles_16);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_16);
                }
            }
        });

        // Only all_muscles_17 is touched. No other field of the activity changes, so this handler
        // has no effect beyond its image request.
        checkbox_17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_17).into(all_muscles_17);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_17);
                }

            }
        });

        // Picasso tracks requests per target view. A load here never cancels a load started for
        // another slot; only a later load into all_muscles_18 does.
        checkbox_18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_18).into(all_muscles_18);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_18);
                }
            }
        });

        // Two quick taps on checkbox_19 start a muscles_19 load and then a placeholder load. The
        // second cancels the first, so the view ends on the placeholder, which matches the
        // unchecked box.
        checkbox_19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_19).into(all_muscles_19);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_19);
                }
            }
        });

        // Slot 20 is the last of the run where box, drawable and image numbers all agree. The next
        // three listeners pair boxes with other-numbered images.
        checkbox_20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_20).into(all_muscles_20);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_20);
                }
            }
        });

        // Checkboxes 21, 25 and 26 drive the images 25, 26 and 21 respectively
        checkbox_21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Trace: tapping card_21 toggles checkbox_21, and this callback then loads muscles_25
            // into all_muscles_25. Box 21 and image 25 therefore change together.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_25).into(all_muscles_25);
                } else {
                    // Unchecking checkbox_21 resets image 25 to the placeholder, not image 21.
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_25);
                }
            }
        });

        // This is registered before checkbox_22, out of numeric order. That has no effect, because
        // each box receives its own listener.
        checkbox_26.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Checking box 26 shows muscles_21 in all_muscles_21. card_26 reaches this
                    // same handler through checkbox_26.toggle().
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_21).into(all_muscles_21);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_21);
                }
            }
        });


        // Slots 22, 23 and 24 go back to the plain pairing, where box, drawable and image all
        // share one number.
        checkbox_22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_22).into(all_muscles_22);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_22);
                }
            }
        });

        // Nothing in this handler reads checkbox_21, 25 or 26, so those three pairings have no
        // effect on slots 22 to 24.
        checkbox_23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_23).into(all_muscles_23);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_23);
                }
            }
        });

        // Worked case: with box 24 on, tapping card_24 makes isChecked false and loads the
        // placeholder into all_muscles_24. Tapping it again brings back muscles_24.
        checkbox_24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_24).into(all_muscles_24);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_24);
                }
            }
        });

        // Box 25 drives image 26. The drawable and the target view are both numbered 26, so this
        // drawable still lands in the view that shares its number.
        checkbox_25.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_26).into(all_muscles_26);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_26);
                }
            }
        });

        // Slot 27 keeps the plain pairing. Its 27_1 and 27_2 neighbours below each have their own
        // box, drawable and image, and neither is tied to box 27's state.
        checkbox_27.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_27).into(all_muscles_27);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_27);
                }
            }
        });

        // checkbox_27_1 loads muscles_27_1 into all_muscles_27_1 on exactly the same terms as a
        // numbered slot.
        checkbox_27_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_27_1).into(all_muscles_27_1);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_27_1);
                }
            }
        });

        // checkbox_27_2 works the same way, so any combination of 27, 27_1 and 27_2 can be on
        // together.
        checkbox_27_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_27_2).into(all_muscles_27_2);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_27_2);
                }
            }
        });

        // From 28 to 55, every listener follows the plain pairing with no gaps or cross-pairings.
        // Each block differs only in its number.
        checkbox_28.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_28).into(all_muscles_28);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_28);
                }
            }
        });

        checkbox_29.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_29).into(all_muscles_29);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_29);
                }
            }
        });

        // Worked case: checking box 30 requests muscles_30, and unchecking it requests the
        // placeholder. Each request goes only to all_muscles_30.
        checkbox_30.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_30).into(all_muscles_30);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_30);
                }
            }
        });

        checkbox_31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_31).into(all_muscles_31);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_31);
                }
            }
        });

        checkbox_32.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_32).into(all_muscles_32);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_32);
                }
            }
        });

        checkbox_33.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_33).into(all_muscles_33);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_33);
                }
            }
        });

        // Each time it fires, the listener builds a new request through load(...).into(...). No
        // builder is kept between calls, so there is nothing to reset.
        checkbox_34.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_34).into(all_muscles_34);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_34);
                }
            }
        });

        checkbox_35.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_35).into(all_muscles_35);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_35);
                }
            }
        });

        checkbox_36.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_36).into(all_muscles_36);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_36);
                }
            }
        });

        checkbox_37.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_37).into(all_muscles_37);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_37);
                }
            }
        });

        // The box state is the only input here, so what image 38 shows follows directly from box
        // 38: on gives muscles_38, off gives the placeholder.
        checkbox_38.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_38).into(all_muscles_38);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_38);
                }
            }
        });

        checkbox_39.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_39).into(all_muscles_39);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_39);
                }
            }
        });

        checkbox_40.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_40).into(all_muscles_40);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_40);
                }
            }
        });

        checkbox_41.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_41).into(all_muscles_41);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_41);
                }
            }
        });

        // If the placeholder is decoded for one slot, Picasso's memory cache can serve the same
        // resource to later slots. The muscles_ drawables are each requested only by their own
        // listener.
        checkbox_42.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_42).into(all_muscles_42);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_42);
                }
            }
        });

        checkbox_43.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_43).into(all_muscles_43);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_43);
                }
            }
        });

        checkbox_44.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_44).into(all_muscles_44);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_44);
                }
            }
        });

        checkbox_45.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_45).into(all_muscles_45);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_45);
                }
            }
        });

        // The id passed to load is a fixed int resolved through R at compile time. No lookup by
        // name happens when the box is tapped.
        checkbox_46.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_46).into(all_muscles_46);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_46);
                }
            }
        });

        checkbox_47.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_47).into(all_muscles_47);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_47);
                }
            }
        });

        checkbox_48.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_48).into(all_muscles_48);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_48);
                }
            }
        });

        checkbox_49.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_49).into(all_muscles_49);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_49);
                }
            }
        });

        // A listener runs only while its checkbox is attached to this activity's views, so every
        // load here targets a view in the current layout.
        checkbox_50.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_50).into(all_muscles_50);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_50);
                }
            }
        });

        checkbox_51.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_51).into(all_muscles_51);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_51);
                }
            }
        });

        checkbox_52.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_52).into(all_muscles_52);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_52);
                }
            }
        });

        checkbox_53.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_53).into(all_muscles_53);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_53);
                }
            }
        });

        checkbox_54.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_54).into(all_muscles_54);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_54);
                }
            }
        });

        // This is the last checkbox listener. After it, all 57 boxes redraw their images on
        // change, and the card handlers below only need to flip the boxes.
        checkbox_55.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    Picasso.with(getApplicationContext()).load(R.drawable.muscles_55).into(all_muscles_55);
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.placeholder).into(all_muscles_55);
                }
            }
        });


        // Each card click handler forwards the tap to one checkbox. Because all image work stays
        // in the checked-change listener, a card tap and a direct tap on the box give the same
        // result.
        card_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle calls setChecked with the opposite value, so the state always changes and
                // exactly one listener call follows each tap. Off to on loads muscles_01, and on
                // to off loads the placeholder.
                checkbox_01.toggle();
            }
        });

        // The View argument is the card itself and is not read. Only checkbox_02 is affected.
        card_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_02.toggle();
            }
        });

        card_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_03.toggle();
            }
        });

        // Worked case: box 04 is off, card_04 is tapped, toggle makes it checked, and the listener
        // requests muscles_04. A second tap returns it to the placeholder.
        card_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_04.toggle();
            }
        });

        card_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_05.toggle();
            }
        });

        card_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_06.toggle();
            }
        });

        // The card handler does not touch all_muscles_07 directly. Changing how slot 7 draws means
        // editing the checkbox_07 listener, not this one.
        card_07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_07.toggle();
            }
        });

        card_08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_08.toggle();
            }
        });

        card_09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_09.toggle();
            }
        });

        // From card_10 on, the field name, the id and the toggled checkbox all share one suffix.
        card_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_10.toggle();
            }
        });

        card_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_11.toggle();
            }
        });

        card_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_12.toggle();
            }
        });
        card_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_13.toggle();
            }
        });
        card_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_14.toggle();
            }
        });
        card_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_15.toggle();
            }
        });
        card_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_16.toggle();
            }
        });
        // Each tap on card_17 produces one state change on checkbox_17, so taps and image changes
        // stay one-to-one.
        card_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_17.toggle();
            }
        });
        card_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_18.toggle();
            }
        });
        card_19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_19.toggle();
            }
        });
        card_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_20.toggle();
            }
        });
        // card_21 toggles checkbox_21, whose listener updates image 25. This tap therefore changes
        // image 25, not image 21.
        card_21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_21.toggle();
            }
        });
        card_22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_22.toggle();
            }
        });
        card_23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_23.toggle();
            }
        });
        card_24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_24.toggle();
            }
        });
        // card_25 toggles checkbox_25, which loads muscles_26 into all_muscles_26.
        card_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_25.toggle();
            }
        });
        // card_26 toggles checkbox_26, which loads muscles_21 into all_muscles_21. Together with
        // card_21 and card_25, these three cards cover images 25, 26 and 21.
        card_26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_26.toggle();
            }
        });
        card_27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_27.toggle();
            }
        });
        // card_27_1 toggles checkbox_27_1, and both share the 27_1 suffix with the image they
        // drive.
        card_27_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_27_1.toggle();
            }
        });
        // card_27_2 follows the same pattern and leaves slots 27 and 27_1 unchanged.
        card_27_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_27_2.toggle();
            }
        });
        card_28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_28.toggle();
            }
        });
        card_29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_29.toggle();
            }
        });
        // Worked case: tapping card_30 three times leaves box 30 checked and image 30 showing
        // muscles_30. The middle tap's placeholder request was superseded by the third tap.
        card_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_30.toggle();
            }
        });
        card_31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_31.toggle();
            }
        });
        card_32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_32.toggle();
            }
        });
        card_33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_33.toggle();
            }
        });
        card_34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_34.toggle();
            }
        });
        card_35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_35.toggle();
            }
        });
        card_36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_36.toggle();
            }
        });
        card_37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_37.toggle();
            }
        });
        card_38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_38.toggle();
            }
        });
        card_39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_39.toggle();
            }
        });
        // No card handler reads or clears any other box, so tapping card_40 leaves all other slots
        // exactly as they were.
        card_40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_40.toggle();
            }
        });
        card_41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_41.toggle();
            }
        });
        card_42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_42.toggle();
            }
        });
        card_43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_43.toggle();
            }
        });
        card_44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_44.toggle();
            }
        });
        card_45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_45.toggle();
            }
        });
        card_46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_46.toggle();
            }
        });
        card_47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_47.toggle();
            }
        });
        card_48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_48.toggle();
            }
        });
        card_49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_49.toggle();
            }
        });
        // Tapping card_50 and then checkbox_50 itself nets two state changes, which brings the box
        // and its image back to where they started.
        card_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_50.toggle();
            }
        });
        card_51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_51.toggle();
            }
        });
        card_52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_52.toggle();
            }
        });
        card_53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_53.toggle();
            }
        });
        card_54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_54.toggle();
            }
        });
        // This is the last card handler. onCreate returns after it with no Picasso request started
        // yet, because no box changed state during setup.
        card_55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle on checkbox_55 leads to muscles_55 or the placeholder in all_muscles_55,
                // depending on the state it flips to.
                checkbox_55.toggle();
            }
        });

    }

}
