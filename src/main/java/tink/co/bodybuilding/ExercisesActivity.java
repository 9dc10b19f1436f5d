/*
 * Shows six swipeable pages of exercise lists, with action-bar tabs kept in step with the pager
 * and a colour for each page. onCreate builds a SectionsPagerAdapter, whose getItem creates a
 * PlaceholderFragment for section position + 1, and adds one tab per page. Swiping calls
 * onPageSelected, which selects the matching tab and recolours the action bar, the tab row and,
 * from Lollipop on, the status bar. Tapping a tab calls onTabSelected, which moves the pager. Each
 * fragment inflates its section's list layout, and tapping a row starts that section's detail
 * activity with the row index as the "position" extra.
 */
package tink.co.bodybuilding;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Locale;

/**
 * Implements ActionBar.TabListener so it receives the events of the tabs added at the end of
 * onCreate.
 */
public class ExercisesActivity extends ActionBarActivity implements ActionBar.TabListener {

    /**
     * Created once in onCreate; it serves as the pager's adapter and as the source of the tab
     * count and titles.
     */
    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);

        final ActionBar actionBar = getSupportActionBar();
        // Tab navigation mode makes the action bar show the tabs added at the end of onCreate.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Red, the colour of page 0, is applied before any page event, so the first screen matches
        // what onPageSelected chooses for that page.
        ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.red));
        actionBar.setBackgroundDrawable(cd);
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.red)));
        // Window.setStatusBarColor exists only from API 21. It takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared, so these
        // three calls go together here and in every page branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ExercisesActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.red));
        }

        // Uses the support fragment manager because the pages are support-library Fragment
        // subclasses.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // A swipe changes the page without touching the tabs, so this listener selects the tab at
        // the same index.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab calls onTabSelected, which sets the pager to the page it is
                // already showing.
                actionBar.setSelectedNavigationItem(position);
                // Each position from 0 to 5 has one colour, applied to the bar, the stacked tab
                // row and the status bar: 0 red, 1 dark_blue, 2 gray_green, 3 green, 4 yellow, 5
                // blue.
                if (position == 0) {
                    ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.red));
                    actionBar.setBackgroundDrawable(cd);
                    actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.red)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = ExercisesActivity.this.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.setStatusBarColor(getResources().getColor(R.color.red));
                    }
                }
                if (position == 1) {
                    ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.dark_blue));
                    actionBar.setBackgroundDrawable(cd);
                    actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dark_blue)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = ExercisesActivity.this.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.setStatusBarColor(getResources().getColor(R.color.dark_blue));
                    }
                }
                if (position == 2) {
                    ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.gray_green));
                    actionBar.setBackgroundDrawable(cd);
                    actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_green)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = ExercisesActivity.this.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.setStatusBarColor(getResources().getColor(R.color.gray_green));
                    }
                }
                // The branches are separate if statements rather than else-if, but they test
                // distinct positions, so at most one runs per event and other positions leave the
                // colours unchanged.
                if (position == 3) {
                    ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.green));
                    actionBar.setBackgroundDrawable(cd);
                    actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = ExercisesActivity.this.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.setStatusBarColor(getResources().getColor(R.color.green));
                    }
                }
                if (position == 4) {
                    ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.yellow));
                    actionBar.setBackgroundDrawable(cd);
                    actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.yellow)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = ExercisesActivity.this.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.setStatusBarColor(getResources().getColor(R.color.yellow));
                    }
                }
                if (position == 5) {
                    ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.blue));
                    actionBar.setBackgroundDrawable(cd);
                    actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = ExercisesActivity.this.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.setStatusBarColor(getResources().getColor(R.color.blue));
                    }
                }
            }
        });

        // Adds one tab per adapter page in page order, so tab index equals page index. The first
        // tab added becomes selected, which calls onTabSelected and shows page 0.
        for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
            actionBar.addTab(actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(i)).setTabListener(this));
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // Tab position maps straight to page index because the tabs were added in adapter order.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing is needed when a tab loses selection or is tapped again; only onTabSelected moves
     * the pager.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    /**
     * FragmentPagerAdapter looks up an existing fragment for a page in the fragment manager first
     * and calls getItem only when none exists yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are numbered from 0 and sections from 1, so page 0 becomes section 1, which
            // onCreateView handles in case 1.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must match the six titles in getPageTitle, the six colour branches and the six cases
            // in PlaceholderFragment.onCreateView.
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are upper-cased with the device's default locale, so case conversion follows
            // the current language rules.
            Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    return getString(R.string.title_section1).toUpperCase(l);
                case 1:
                    return getString(R.string.title_section2).toUpperCase(l);
                case 2:
                    return getString(R.string.title_section3).toUpperCase(l);
                case 3:
                    return getString(R.string.title_section4).toUpperCase(l);
                case 4:
                    return getString(R.string.title_section5).toUpperCase(l);
                case 5:
                    return getString(R.string.title_section6).toUpperCase(l);
            }
            // Reached only for positions outside 0 to 5, which getCount never produces.
            return null;
        }
    }

    /**
     * Static so the framework can create it without an enclosing activity instance; its only input
     * is the section number in its arguments.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * Bundle key for the section number, from 1 to 6, written in newInstance and read in
         * onCreateView.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        private int sectionNumber = 0;
        /**
         * Public no-argument constructor, which the framework needs to re-create the fragment; the
         * section number reaches the new instance through the arguments bundle.
         */
        public PlaceholderFragment() {
        }
        /**
         * The number goes into setArguments rather than a field because the framework restores
         * arguments, but not fields, when it re-creates the fragment.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Empty placeholder returned when the section number matches none of the cases.
            View rootView = new View(getActivity());
            // Defaults to 0 when the key is missing; no case matches 0, so the empty view is
            // returned.
            sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER, 0);
            switch (sectionNumber) {
                case 1:
                    // Each case inflates its section's layout without attaching it, since the
                    // pager attaches the returned view, and finds that layout's ListView by id;
                    // the layout and the id must change together.
                    rootView = inflater.inflate(R.layout.exercises_peck, container, false);
                    ListView listview1 = (ListView) rootView.findViewById(R.id.listViewPeck);
                    listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                            // position is the tapped row's index in the list and is the only data
                            // passed to the detail activity, as the "position" extra.
                            Intent intent = new Intent(getContext(), PeckItemDetail.class);
                            intent.putExtra("position", position);
                            // Starts the detail screen through the fragment's context, which is
                            // the hosting activity.
                            getContext().startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    rootView = inflater.inflate(R.layout.exercises_back, container, false);
                    ListView listview2 = (ListView) rootView.findViewById(R.id.listViewBack);
                    listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                            Intent intent = new Intent(getContext(), BackItemDetail.class);
                            intent.putExtra("position", position);
                            getContext().startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    rootView = inflater.inflate(R.layout.exercises_shoulders, container, false);
                    ListView listview3 = (ListView) rootView.findViewById(R.id.listViewShoulders);
                    listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                            Intent intent = new Intent(getContext(), ShouldersItemDetail.class);
                            intent.putExtra("position", position);
                            getContext().startActivity(intent);
                        }
                    });
                    break;
                case 4:
                    rootView = inflater.inflate(R.layout.exercises_hands, container, false);
                    ListView listview4 = (ListView) rootView.findViewById(R.id.listViewHands);
                    listview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                            Intent intent = new Intent(getContext(), HandsItemDetail.class);
                            intent.putExtra("position", position);
                            getContext().startActivity(intent);
                        }
                    });
                    break;
                case 5:
                    rootView = inflater.inflate(R.layout.exercises_legs, container, false);
                    ListView listview5 = (ListView) rootView.findViewById(R.id.listViewLegs);
                    listview5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                            Intent intent = new Intent(getContext(), LegsItemDetail.class);
                            intent.putExtra("position", position);
                            getContext().startActivity(intent);
                        }
                    });
                    break;

                // Case 6 is the last section; a seventh page would also need a case here and
                // changes to getCount, the titles and the colour branches.
                case 6:
                    rootView = inflater.inflate(R.layout.exercises_abs, container, false);
                    ListView listview6 = (ListView) rootView.findViewById(R.id.listViewAbs);
                    listview6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                            Intent intent = new Intent(getContext(), AbsItemDetail.class);
                            intent.putExtra("position", position);
                            getContext().startActivity(intent);
                        }
                    });
                    break;
            }
            // The returned view becomes the page content; for a number outside 1 to 6 it is the
            // empty View created first.
            return rootView;
        }
    }
}
