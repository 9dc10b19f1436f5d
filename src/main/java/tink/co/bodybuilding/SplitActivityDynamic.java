/*
 * Builds a workout split screen entirely in code. onCreate inflates a base layout, then fills its
 * container with ten cards. Each card holds an exercise name field with suggestions and ten set
 * rows, each with weight and repetition inputs followed by two history labels. Views that are read
 * again later get string tags made of a prefix, the card number and the row number. A second pass
 * relies on every tagged view already being in the container: it finds those views by tag,
 * attaches a suggestions adapter to each name field and fills the history labels with text built
 * from the card and row numbers.
 */
package tink.co.bodybuilding;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SplitActivityDynamic extends Activity {

    /**
     * Reassigned once per card in the second pass, so after onCreate it refers only to the adapter
     * of the tenth exercise field.
     */
    ArrayAdapter<String> adapter;
    /**
     * Root vertical LinearLayout that receives every card; it is also the subtree that
     * findViewWithTag searches in the second pass.
     */
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.split_day_dynamic);

        // Each dp value is converted to pixels for the screen density and truncated to int; at
        // density 2.0, dp8 becomes 16 px and dp35 becomes 70 px.
        int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int dp12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int dp22 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        int dp35 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        int dp4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int dp200 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        int dp23 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, getResources().getDisplayMetrics());
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so sp16 is 16. The
        // setTextSize(float) calls below read that number as scaled pixels, which gives 16sp text.
        int sp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());

        container = (LinearLayout)findViewById(R.id.container);

        container.setOrientation(LinearLayout.VERTICAL);

        for(int cv_num = 1;cv_num <= 10; cv_num++){

            CardView cv = new CardView(getBaseContext());
            // The card is added before its layout params are read. addView on a LinearLayout
            // assigns default LinearLayout.LayoutParams, which makes the cast below valid. Reading
            // them before addView would return null.
            container.addView(cv);
            LinearLayout.LayoutParams cvlp;
            cvlp = (LinearLayout.LayoutParams) cv.getLayoutParams();
            cvlp.width = android.widget.FrameLayout.LayoutParams.MATCH_PARENT;
            cvlp.height = android.widget.FrameLayout.LayoutParams.WRAP_CONTENT;
            cvlp.setMargins(dp8, dp8, dp8, dp8);
            cv.setLayoutParams(cvlp);
            cv.setCardBackgroundColor(this.getResources().getColor(R.color.glass));
            cv.setContentPadding(dp8, dp8, dp8, dp8);
            cv.setCardElevation(dp4);

            final TextView cardnumber = new TextView(getBaseContext());
            // CardView is a FrameLayout, so after addView this child carries
            // FrameLayout.LayoutParams, hence the FrameLayout cast.
            cv.addView(cardnumber);
            cardnumber.setGravity(Gravity.RIGHT);
            android.widget.FrameLayout.LayoutParams cnumlp;
            cnumlp = (android.widget.FrameLayout.LayoutParams) cardnumber.getLayoutParams();
            cnumlp.width = android.widget.FrameLayout.LayoutParams.MATCH_PARENT;
            cnumlp.height = android.widget.FrameLayout.LayoutParams.WRAP_CONTENT;
            cardnumber.setLayoutParams(cnumlp);
            cardnumber.setText(String.valueOf(cv_num));
            // The unit-aware overload sizes the digit at 200dp, so one number covers much of the
            // card.
            cardnumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 200);
            cardnumber.setTextColor(this.getResources().getColor(R.color.transparent));
            // Fades the number from invisible to 10% opacity over 500 ms. setFillAfter keeps it at
            // 0.1 once the animation ends instead of returning to full opacity.
            AlphaAnimation alphaAnim=new AlphaAnimation(0, 0.1f);
            alphaAnim.setDuration(500);
            alphaAnim.setFillAfter(true);
            cardnumber.startAnimation(alphaAnim);

            LinearLayout card_content = new LinearLayout(getBaseContext());
            // Added after the number, so inside the FrameLayout it is drawn on top of the faint
            // digit rather than beside it.
            cv.addView(card_content);

            card_content.setOrientation(LinearLayout.VERTICAL);
            android.widget.FrameLayout.LayoutParams clp;
            clp = (android.widget.FrameLayout.LayoutParams) card_content.getLayoutParams();
            clp.width = android.widget.FrameLayout.LayoutParams.MATCH_PARENT;
            clp.height = android.widget.FrameLayout.LayoutParams.WRAP_CONTENT;
            clp.setMargins(dp12, dp12, dp12, dp12);
            card_content.setLayoutParams(clp);

            final AutoCompleteTextView autocompleteTV = new AutoCompleteTextView(getBaseContext());
            card_content.addView(autocompleteTV);
            LinearLayout.LayoutParams tvlp;
            tvlp = (LinearLayout.LayoutParams) autocompleteTV.getLayoutParams();
            tvlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            tvlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            autocompleteTV.setLayoutParams(tvlp);
            // For card 3 the tag is "actv3"; the second pass finds this field by that tag.
            autocompleteTV.setTag("actv"+String.valueOf(cv_num));
            autocompleteTV.setTextSize(sp16);

            for(int tvll_num = 1;tvll_num <= 10; tvll_num++){
                LinearLayout tvll = new LinearLayout(getBaseContext());
                card_content.addView(tvll);
                tvll.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams tvllrlp;
                tvllrlp = (LinearLayout.LayoutParams) tvll.getLayoutParams();
                tvllrlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                tvllrlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                tvll.setLayoutParams(tvllrlp);
                // Tags join the card and row numbers with no separator. Card 3 row 7 gives
                // "tvll37", card 10 row 1 gives "tvll101" and card 1 row 10 gives "tvll110". They
                // stay distinct only while both counts stay within 1 to 10; card 1 row 11 and card
                // 11 row 1 would both give "111".
                tvll.setTag("tvll"+String.valueOf(cv_num)+String.valueOf(tvll_num));

                final TextView tvnumber = new TextView(getBaseContext());
                tvll.addView(tvnumber);
                LinearLayout.LayoutParams tvnumberlp;
                tvnumberlp = (LinearLayout.LayoutParams) tvnumber.getLayoutParams();
                // A fixed 23dp width keeps the row labels "1." through "10." aligned, so the
                // inputs line up across all rows.
                tvnumberlp.width = dp23;
                tvnumberlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                tvnumber.setLayoutParams(tvnumberlp);
                tvnumber.setText(String.valueOf(tvll_num)+".");
                tvnumber.setTextSize(sp16);

                final EditText etkg = new EditText(getBaseContext());
                tvll.addView(etkg);
                LinearLayout.LayoutParams etkglp;
                etkglp = (LinearLayout.LayoutParams) etkg.getLayoutParams();
                etkglp.width = (dp35);
                etkglp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                etkg.setLayoutParams(etkglp);
                etkg.setTag("etkg"+String.valueOf(cv_num)+String.valueOf(tvll_num));
                etkg.setTextSize(sp16);
                // Accepts decimal weights, and the length filter caps the text at 6 characters,
                // for example "102.5".
                etkg.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etkg.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });

                final TextView kg = new TextView(getBaseContext());
                tvll.addView(kg);
                LinearLayout.LayoutParams kglp;
                kglp = (LinearLayout.LayoutParams) kg.getLayoutParams();
                kglp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                kglp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                kg.setLayoutParams(kglp);
                kg.setText(this.getResources().getString(R.string.kg));
                kg.setTextSize(sp16);

                final TextView x = new TextView(getBaseContext());
                tvll.addView(x);
                LinearLayout.LayoutParams xlp;
                xlp = (LinearLayout.LayoutParams) x.getLayoutParams();
                xlp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                xlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                x.setLayoutParams(xlp);
                x.setText(" x ");
                x.setTextSize(sp16);

                final EditText etr = new EditText(getBaseContext());
                tvll.addView(etr);
                LinearLayout.LayoutParams etrlp;
                etrlp = (LinearLayout.LayoutParams) etr.getLayoutParams();
                etrlp.width = (dp35);
                etrlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                etr.setLayoutParams(etrlp);
                etr.setTag("etr"+String.valueOf(cv_num)+String.valueOf(tvll_num));
                etr.setTextSize(sp16);
                // Repetitions accept digits only and at most 2 of them, so values from 0 to 99.
                etr.setInputType(InputType.TYPE_CLASS_NUMBER);
                etr.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });

                View spacer = new View(getBaseContext());
                tvll.addView(spacer);
                LinearLayout.LayoutParams spacerlp;
                spacerlp = (LinearLayout.LayoutParams) spacer.getLayoutParams();
                // Zero width with weight 1 gives the spacer all free width left in the row, which
                // pushes the two history labels to the right edge.
                spacerlp.width = 0;
                spacerlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                spacerlp.weight = 1;
                spacer.setLayoutParams(spacerlp);

                final TextView kghistory = new TextView(getBaseContext());
                tvll.addView(kghistory);
                LinearLayout.LayoutParams kghistorylp;
                kghistorylp = (LinearLayout.LayoutParams) kghistory.getLayoutParams();
                kghistorylp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                kghistorylp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                kghistory.setLayoutParams(kghistorylp);
                kghistory.setTag("kghistory"+String.valueOf(cv_num)+String.valueOf(tvll_num));
                kghistory.setGravity(Gravity.CENTER_VERTICAL);
                // The icon is drawn left of the text at its intrinsic size, and
                // Gravity.CENTER_VERTICAL above centres the text against it.
                kghistory.setCompoundDrawablesWithIntrinsicBounds(getBaseContext().getResources().getDrawable(R.drawable.history_alpha), null, null, null);
                kghistory.setTextSize(sp16);
                kghistory.setTextColor(getResources().getColor(R.color.transparent));

                TextView rhistory = new TextView(getBaseContext());
                tvll.addView(rhistory);
                LinearLayout.LayoutParams rhistorylp;
                rhistorylp = (LinearLayout.LayoutParams) rhistory.getLayoutParams();
                rhistorylp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                rhistorylp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                rhistory.setLayoutParams(rhistorylp);
                rhistory.setTag("rhistory"+String.valueOf(cv_num)+String.valueOf(tvll_num));
                rhistory.setGravity(Gravity.CENTER_VERTICAL);
                rhistory.setTextSize(sp16);
                rhistory.setTextColor(getResources().getColor(R.color.transparent));
            }
        }

        // Runs only after every card exists. findViewWithTag returns null for a tag that is not
        // yet in the container, and the calls below would then throw.
        for(int actv_num = 1 ;actv_num <=10 ;actv_num++) {
            // A new adapter over the R.array.exs strings is created for each field rather than
            // shared between fields.
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.exs));
            AutoCompleteTextView actv = (AutoCompleteTextView) container.findViewWithTag("actv"+String.valueOf(actv_num));
            actv.setAdapter(adapter);
            // Threshold 1 shows suggestions after the first typed character instead of the default
            // two.
            actv.setThreshold(1);

            for(int rh_num = 1 ;rh_num <=10 ;rh_num++) {
                TextView viewr = (TextView) container.findViewWithTag("rhistory" + String.valueOf(actv_num)+ String.valueOf(rh_num));
                // For card 2 row 5 this label reads "25".
                viewr.setText(String.valueOf(actv_num)+String.valueOf(rh_num));

                TextView viewkg = (TextView) container.findViewWithTag("kghistory" + String.valueOf(actv_num)+ String.valueOf(rh_num));
                viewkg.setText(String.valueOf(actv_num)+String.valueOf(rh_num));
                // For card 2 row 5 the weight label reads "25" followed by the kg string and " x
                // ".
                viewkg.append(this.getResources().getString(R.string.kg)+" x ");
            }
        }
    }
}
