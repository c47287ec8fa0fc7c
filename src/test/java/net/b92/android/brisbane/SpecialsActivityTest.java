/*
 * Opens a special from the main screen through AppDriver. It waits for the eight sections, turns
 * to page 4, where the preview's "VIŠE" button is, taps it and follows the app into
 * SpecialsActivity. The special arrives as a parcelable NewsSectionsSection extra, and its toolbar
 * colour, tabs, logo and pages are checked. A tap on a header row in the first page's list must
 * turn the pager to the matching page and colour that tab. page and list dig the ListView out of a
 * pager page's fragment view.
 */
package net.b92.android.brisbane;

import static cubes.b92.testing.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.b92.android.brisbane.NewsSections.AdapterNewsSections;
import net.b92.android.brisbane.NewsSections.NewsSectionsSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** A special: opened by the "more" button of its preview on the main screen, with its colours, logo and pages. */
@RunWith(RobolectricTestRunner.class)
public class SpecialsActivityTest {

    @Test
    public void moreButtonOfThePreviewOpensTheSpecialWithItsColoursLogoAndPages() {
        NewsServer.ensureStarted();
        AppDriver driver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager mainPager = driver.activity().findViewById(R.id.newsListPager);
        // Eight pages means the sections have loaded; page 4 can only be selected after that.
        assertTrue(driver.runUntil(20_000, a -> mainPager.getAdapter().getCount() == 8));
        // Without smooth scrolling, page 4 is current at once.
        mainPager.setCurrentItem(4, false);
        assertTrue(driver.runUntil(10_000, a -> withText(page(mainPager, 4), "VIŠE") != null));
        withText(page(mainPager, 4), "VIŠE").performClick();

        assertTrue(driver.runUntil(10_000, a -> a instanceof SpecialsActivity));
        SpecialsActivity special = (SpecialsActivity) driver.activity();
        // The special carried by the intent has id 901.
        assertEquals(901, ((NewsSectionsSection) special.getIntent().getParcelableExtra("special")).id);
        assertEquals(Color.parseColor("#2E7D32"),
                ((ColorDrawable) special.findViewById(R.id.specialsToolbarContainer).getBackground()).getColor());
        ViewGroup menu = special.findViewById(R.id.mnuCategories);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) tabs.add(((TextView) menu.getChildAt(i)).getText().toString());
        assertEquals(List.of("O PROJEKTU", "MAPA PROJEKTA", "KLIMATSKE PROMENE", "TEHNOPOLIS", "POLITIKA", "PIŠE NIKOLA VUKADIN"), tabs);

        // The logo arrives, and the first page leads to the others: its header turns the pager to that page.
        ViewPager pager = special.findViewById(R.id.newsListPager);
        ImageView logo = special.findViewById(R.id.toolbarCaption);
        // The logo and the first page's content load separately, so one poll waits for both.
        assertTrue(driver.runUntil(10_000, a -> logo.getDrawable() != null && withText(page(pager, 0), "Tehnopolis") != null));
        ListView list = list(pager, 0);
        View header = withText(list, "Tehnopolis");
        // performItemClick needs the row's adapter position, which is passed as the id too.
        int position = list.getPositionForView(header);
        list.performItemClick(header, position, position);
        // The "Tehnopolis" header leads to page 3, the TEHNOPOLIS tab.
        assertTrue(driver.runUntil(10_000, a -> pager.getCurrentItem() == 3
                && withText(page(pager, 3), "Test: sklopivi telefon izdržao 200.000 savijanja") != null));
        // The selected tab takes the special's own highlight colour.
        assertTrue(driver.runUntil(5_000, a -> ((TextView) menu.getChildAt(3)).getCurrentTextColor() == Color.parseColor("#FFEB3B")));
    }

    /**
     * getView returns null until the fragment has built its view; a blank View is returned then,
     * so searches find nothing and the poll goes on.
     */
    private static View page(ViewPager pager, int position) {
        View view = ((AdapterNewsSections) pager.getAdapter()).getItem(position).getView();
        return view != null ? view : new View(pager.getContext());
    }

    /**
     * The page's first child wraps the list; its children are scanned until the ListView turns up.
     */
    private static ListView list(ViewPager pager, int position) {
        ViewGroup swipe = (ViewGroup) ((ViewGroup) page(pager, position)).getChildAt(0);
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof ListView list) return list;
        }
    }
}
