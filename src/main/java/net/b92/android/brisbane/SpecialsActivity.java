/*
 * Shows one special section passed in the launching Intent as the parcelable "special". Its
 * colours, logo and styles drive the toolbar, the status bar and a horizontal category menu, and
 * each entry of its subs becomes a swipeable ViewPager page. onCreate applies the theme, reads the
 * special and builds the UI and listeners. When a saved state exists, it restores the current page
 * and the saved fragment, then setSections fills the adapter and the menu. Both are filled in the
 * same order, so a page index equals its menu index. currentPage is shared by the page listener,
 * state saving and scroll saving. Menu clicks and onSectionClick move the pager, and page
 * selection moves the menu.
 */
package net.b92.android.brisbane;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import net.b92.android.brisbane.NewsSection.FragmentNewsSection;
import net.b92.android.brisbane.NewsSections.AdapterNewsSections;
import net.b92.android.brisbane.NewsSections.NewsSections;
import net.b92.android.brisbane.NewsSections.NewsSectionsSection;
import net.b92.android.brisbane.ui.HorizontalMenu;
import net.b92.android.brisbane.ui.HorizontalMenuOnItemClickListener;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.workers.Downloader;

public class SpecialsActivity extends AppCompatActivity implements FragmentNewsSection.OnFragmentInteractionListener {
    private static final String TAG = "SpecialsActivity";

    private ViewPager pager = null;
    private AdapterNewsSections pageAdapter = null;

    private static final String SECTION_ID = "sectionId";
    /**
     * Bundle key under which currentPage is saved and restored.
     */
    private static final String SUBSECTION_ID = "subsectionId";
    private int currentPage = 0;
    /**
     * Upper bound for the offscreen page limit, which starts at 1 in initUI and grows by one each
     * time a page is selected.
     */
    private static final int CACHE_PAGE_LIMIT = 2;

    private TextView message;
    private LinearLayout mnuCategoriesHolder;
    private ProgressBar progressBar;
    private Downloader downloader;
    private ImageView toolbarCaption;

    // MENUS
    private HorizontalMenu mnuCategories;
    private TextView btnWeather, btnVideo, btnAbout;
    private ImageButton btnExpander, btnLogo, btnRefresh, btnSettings;
    private ImageView btnBack;
    public LinearLayout newsLists;

    private NewsSections newsSections;

    /**
     * -1 until a theme is first applied, so setTheme in onCreate never restarts.
     */
    private int currentTheme = -1;

    private NewsSectionsSection special;
    private FragmentNewsSection restoredFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate so the chosen style is used when views are inflated.
        setTheme();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specials);

        Intent intent = getIntent();
        // initUI reads this object's colours, logo and styles, so the extra must be present before
        // initUI runs.
        special = intent.getParcelableExtra("special");

        initUI();
        // Restored before setSections, which places restoredFragment at currentPage once the pages
        // exist.
        if (savedInstanceState != null) {
            // onSaveInstanceState always stores this key, so the Integer cast and unboxing find a
            // value whenever a saved state exists.
            currentPage = (Integer) savedInstanceState.getSerializable(SUBSECTION_ID);
            restoredFragment = (FragmentNewsSection) getSupportFragmentManager().getFragment(savedInstanceState, "savedFragment");
        }
        setSections();
    }

    /**
     * Sets selected theme
     */
    private void setTheme() {
        // Same preference file and key that SettingsNotificationsActivity reads; 0 is the default.
        SharedPreferences p = getSharedPreferences("themeSettings", 0);
        int savedTheme = p.getInt("themeSelected", 0); //0 is default / light
        if (savedTheme != currentTheme) {
            if (savedTheme == Constants.THEME_DARK)
                this.setTheme(R.style.AppThemeBlack);
            else
                this.setTheme(R.style.AppThemeLight);
        }
        // Restarts only when a theme was applied earlier and the stored one differs.
        if (currentTheme != -1 && savedTheme != currentTheme)
            new ActivityUtil(this).restartThisActivity();

        currentTheme = savedTheme;
    }

    private void initUI(){
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        ConstraintLayout cl = findViewById(R.id.specialsToolbarContainer);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // headerBgColor must be a valid colour string such as "#RRGGBB".
        cl.setBackgroundColor(Color.parseColor(special.headerBgColor));
        toolbarCaption = (ImageView) findViewById(R.id.toolbarCaption);
        Picasso.get().load(special.logo).into(toolbarCaption);

        // Create and set categories menu
        message = (TextView) findViewById(R.id.message);
        mnuCategoriesHolder = (LinearLayout) findViewById(R.id.mnuCategories);
        mnuCategories = new HorizontalMenu(this, true, (HorizontalScrollView) findViewById(R.id.mnuCategoriesScroll), mnuCategoriesHolder);
        mnuCategories.setDefaultColorsAndStyles(special.getAsStyle(), special.getFonts());

        // Create and set pages for swiping
        pager = (ViewPager) findViewById(R.id.newsListPager);
        pager.setOffscreenPageLimit(1);
        // A freshly inflated pager has no children, so in onCreate this builds the adapter, page
        // listener and menu click listener.
        if (pager == null || pager.getChildCount() == 0) {
            initPager();
            initCategories();
        } else
            Log.e(TAG, "pager exists");

        // Status bar colours and View background tints need API 21; older versions fall back to a
        // plain background colour on the menu scroll view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //change the status bar color
            window.setStatusBarColor(Color.parseColor(special.headerBgColor));
            findViewById(R.id.mnuCategoriesScroll).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(special.navBg)));
        }
        else {
            findViewById(R.id.mnuCategoriesScroll).setBackgroundColor(Color.parseColor(special.navBg));
        }
    }

    /**
     * Creates the adapter, or clears and replaces an existing one. It then registers the page
     * listener and attaches the adapter, which has no pages until setSections adds them.
     */
    private void initPager() {
        if (pageAdapter == null)
            pageAdapter = new AdapterNewsSections(getSupportFragmentManager());
        else {
            pageAdapter.clear();
            pageAdapter = null;
            pageAdapter = new AdapterNewsSections(getSupportFragmentManager());
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // At drag start currentPage still holds the page being left, so that page's
            // scroll position is the one saved.
            @Override
            public void onPageScrollStateChanged(int state) {
                ((FragmentNewsSection)pageAdapter.getItem(currentPage)).saveScrollState();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Stored here so that scroll saving, state saving and rotation all use the page
                // now shown.
                currentPage = position;
                pageAdapter.pageSelected(position, false);

                // Select the matching menu item once the menu has items
                final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                // Reposts itself on the main thread until the menu has at least one item, so the
                // selection is not lost if a page is selected before the menu is filled.
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mnuCategories.getItemsNumber() > 0)
                            mnuCategories.setSelectedItem(position);
                        else
                            mainThreadHandler.post(this);
                    }
                });
                // On the first selection the limit goes from 1 to 2; later selections leave it at
                // 2.
                int currentPageLimit = pager.getOffscreenPageLimit();
                if (currentPageLimit < CACHE_PAGE_LIMIT)
                    pager.setOffscreenPageLimit(currentPageLimit + 1);
            }
        });

        newsLists = (LinearLayout) findViewById(R.id.newsLists);
        pager.setAdapter(pageAdapter);
    }

    private void initCategories() {
        // A menu index maps directly to a page index because setSections adds both in the same
        // order.
        mnuCategories.setHorizontalMenuItemClickListener(new HorizontalMenuOnItemClickListener() {
            @Override
            public void onHorizontalMenuItemClick(int index) {
                if (mnuCategories.getSpecial(index) != null)
                    Log.d(TAG, "We have special");
                // Switches without animation. onPageSelected then fires and syncs the menu
                // selection.
                pager.setCurrentItem(index, false);
            }
        });
    }

    /**
     * For example, a special with three subs gets pages 0 to 2 and menu items 0 to 2, all using
     * the special's id as the parent section.
     */
    private void setSections() {
        for (NewsSectionsSection section : special.subs) {
            pageAdapter.addPage(special.id, section.id, section.name, false, true);
            mnuCategories.addSection(section);
        }

        // Pages were added with the adapter already attached, so the pager must be notified before
        // it can show them.
        pageAdapter.notifyDataSetChanged();
        mnuCategories.scrollLeft();
        mnuCategories.bind(-1);

        // The restored fragment replaces the page at currentPage, so its state survives
        // recreation.
        if(restoredFragment != null)
            pageAdapter.setItem(currentPage, restoredFragment);

        pager.setCurrentItem(currentPage, false);

        // Page 0 is already current, so setCurrentItem does not fire onPageSelected and the menu
        // has to be selected here.
        if (currentPage == 0)
            mnuCategories.setSelectedItem(0); // It is not set it initially

        newsLists.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /*************
     * ORIENTATION
     *************************************************************************************************************************************/

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate and reads the same two keys again.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null){
            currentPage = (Integer) savedInstanceState.getSerializable(SUBSECTION_ID);
            restoredFragment = (FragmentNewsSection) getSupportFragmentManager().getFragment(savedInstanceState, "savedFragment");
        }
    }

    protected void onSaveInstanceState(final Bundle out) {
        super.onSaveInstanceState(out);
        // Saved as a Serializable Integer and read back with a cast.
        out.putSerializable(SUBSECTION_ID, currentPage);

        Fragment savedFragment = pageAdapter.getItem(currentPage);
        // putFragment needs a fragment attached to the fragment manager, hence the isAdded check.
        if(savedFragment != null && savedFragment.isAdded())
            getSupportFragmentManager().putFragment(out, "savedFragment", savedFragment);
    }

    /**
     * Listener callback from the news section fragments; it moves to the page of sectionId.
     */
    @Override
    public void onSectionClick(int articleId, int sectionId) {
        changeSection(sectionId);
    }

    public void changeSection(int sectionId) {
        // An unknown id leaves the current page as it is and only logs.
        int sectionPosition = findPageBySectionId(sectionId);
        if (sectionPosition != -1)
            pager.setCurrentItem(sectionPosition, false);
        else
            Log.e(TAG, "Can't find section " + sectionId);
    }

    /**
     * Linear search returning the first index whose id matches, or -1 when none matches or subs is
     * null. For example, subs ids [12, 40, 7] with sectionId 40 give 1, which is also that
     * section's page index.
     */
    private int findPageBySectionId(int sectionId){
        if(special.subs == null)
            return -1;
        for (int i = 0; i < special.subs.length; i++) {
            if(special.subs[i].id == sectionId)
                return i;
        }
        return -1;
    }

}
