/*
 * Opens tag, author and category lists through ScreenNavigator, as an article does, and checks
 * them against NewsServer. list() returns null unless the topmost fragment is a
 * NewsListContainerFragment with a view; otherwise it returns the RecyclerView of that screen's
 * first NewsListFragment child that has a view. shownList waits for that list to have more than
 * one row. The tests check loading more on a tag list, the adapter class each website's list gets,
 * and the ads. For the ads, a walk through the first page row by row checks the ad units placed
 * between stories and each request's targeting, then the sticky ad and its close button.
 */
package cubes.b92.screens.news_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cubes.b92.R;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.news_list.category_view.RvAdapterCategoryNewsList;
import cubes.b92.screens.news_websites.putovanja.view.news_list.RvAdapterPutovanjaNewsList;
import cubes.b92.screens.news_websites.sport.view.news_list.RvAdapterSportNewsList;
import cubes.b92.screens.news_websites.super_zena.view.news_list.RvAdapterSuperZenaNewsList;
import cubes.b92.screens.tag.NewsListContainerFragment;
import cubes.b92.testing.Ui;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** Tag, author and category lists opened as an article opens them, with their ads. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    private MainActivity mActivity;
    private ScreenNavigator mNavigator;

    @Before
    public void start() {
        NewsServer.ensureStarted();
        mActivity = Ui.startMain();
        mNavigator = new ScreenNavigator(mActivity);
    }

    /** The list of the topmost list screen, once it shows a story. */
    private RecyclerView shownList() {
        Ui.waitFor(30_000, () -> list() != null && list().getAdapter().getItemCount() > 1);
        return list();
    }

    private RecyclerView list() {
        List<Fragment> screens = mActivity.getSupportFragmentManager().getFragments();
        // The last fragment in the activity's manager is taken as the screen in front.
        Fragment top = screens.get(screens.size() - 1);
        if (!(top instanceof NewsListContainerFragment) || top.getView() == null) return null;
        for (Fragment child : top.getChildFragmentManager().getFragments()) {
            if (child instanceof NewsListFragment && child.getView() != null) return child.requireView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The wait for the holder makes sure the row is laid out before it is read.
        Ui.waitFor(1_000, () -> list.findViewHolderForAdapterPosition(position) != null);
    }

    @Test
    public void tagListShowsItsNewsAndLoadsMoreAsTheUserScrolls() {
        mNavigator.openTag("Arhiva", 11000, Website.B92, "Stari tekstovi iz arhive.");
        RecyclerView list = shownList();
        Ui.waitFor(1_000, () -> Ui.row(list, "Arhiva 1: prvi broj lista") != null);
        assertTrue(Views.texts(mActivity.getWindow().getDecorView()).containsAll(
                List.of("Arhiva", "Stari tekstovi iz arhive.", "Arhiva 1: prvi broj lista")));
        // Story 12 is not yet among the shown rows; it appears only after scrolling, once more
        // stories have loaded.
        assertTrue(Ui.row(list, "Arhiva 12: prvi računari") == null);

        Ui.waitFor(30_000, () -> {
            // Scrolling to the last row on each poll keeps asking for more as rows are added.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Ui.row(list, "Arhiva 12: prvi računari") != null;
        });
    }

    @Test
    public void eachSiteListUsesItsOwnListView() {
        // Each open puts a new screen on top, and list() follows the newest one, so each wait
        // checks the list just opened.
        mNavigator.openCategoryNews("Fudbal", 301, Website.Sport, "fudbal");
        Ui.waitFor(30_000, () -> list() != null && list().getAdapter() instanceof RvAdapterSportNewsList
                && Views.texts(list()).contains("FK Avala slavila u derbiju kola"));

        mNavigator.openTag("Recepti", 30, Website.Superzena, "Provereni recepti za svaki dan.");
        Ui.waitFor(30_000, () -> list() != null && list().getAdapter() instanceof RvAdapterSuperZenaNewsList
                && Views.texts(list()).contains("Recept: domaća pita sa sirom kao kod bake"));

        mNavigator.openAuthorNews("Milica Ranković", 1, Website.Putovanja);
        Ui.waitFor(30_000, () -> list() != null && list().getAdapter() instanceof RvAdapterPutovanjaNewsList
                && Views.texts(list()).contains("Milica Ranković")
                && Views.texts(list()).stream().anyMatch(t -> t.endsWith("Uživo: teniski turnir u Beogradu dobija novu halu")));

        mNavigator.openCategoryNews("Arhiva", 11000, Website.B92, "arhiva");
        Ui.waitFor(30_000, () -> list() != null && list().getAdapter() instanceof RvAdapterCategoryNewsList
                && Views.texts(list()).contains("Arhiva 1: prvi broj lista"));
    }

    @Test
    public void adSlotsAndTheStickyAdCarryTheListTargetingAndTheStickyAdCloses() {
        mNavigator.openTag("Arhiva", 11000, Website.B92, "Stari tekstovi iz arhive.");
        RecyclerView list = shownList();

        // Walk the first page row by row: each ad slot follows the story the code puts it after.
        List<String> slots = new ArrayList<>();
        // Holds the texts of the last non-ad row, which is the story the next ad follows.
        String before = "";
        // The row count is read once, so only the rows present at this point are walked.
        int rows = list.getAdapter().getItemCount();
        for (int position = 0; position < rows; position++) {
            scrollTo(list, position);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            List<AdManagerAdView> ads = Ui.all(row, AdManagerAdView.class);
            if (ads.isEmpty()) {
                // The texts are joined with "|" so slotsWithTitles can split them apart again.
                before = String.join("|", Views.texts(row));
            } else {
                slots.add(ads.get(0).getAdUnitId() + " after " + before);
                assertTargeting(ads.get(0).getLastRequest());
            }
        }
        // Ad units 1, 2 and 3 follow stories 1, 5 and 10.
        assertEquals(List.of(
                "/1092830/App_List_1 after Arhiva 1: prvi broj lista",
                "/1092830/App_List_2 after Arhiva 5: izgradnja mosta",
                "/1092830/App_List_3 after Arhiva 10: pijace nekad"), slotsWithTitles(slots));

        // The view three parents above the RecyclerView is taken as the list screen that holds the
        // sticky ad.
        View listScreen = (View) list.getParent().getParent().getParent();
        View sticky = listScreen.findViewById(R.id.layoutStickyAd);
        // The sticky ad is expected to become visible shortly after the list.
        Ui.waitFor(1_000, () -> sticky.getVisibility() == View.VISIBLE);
        AdManagerAdView stickyAd = Ui.all(sticky, AdManagerAdView.class).get(0);
        assertEquals("/1092830/App_Sticky", stickyAd.getAdUnitId());
        assertTargeting(stickyAd.getLastRequest());
        sticky.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, sticky.getVisibility());
    }

    /** Keeps only the story title of each "after" part (a row may show more texts than the title). */
    private static List<String> slotsWithTitles(List<String> slots) {
        List<String> out = new ArrayList<>();
        for (String slot : slots) {
            String title = "";
            for (String text : slot.substring(slot.indexOf(" after ") + 7).split("\\|")) {
                if (text.startsWith("Arhiva ") && text.contains(":")) title = text;
            }
            out.add(slot.substring(0, slot.indexOf(" after ") + 7) + title);
        }
        return out;
    }

    /** The list's ads_params: keywords as custom targeting, web_url as content URL. */
    private static void assertTargeting(AdManagerAdRequest request) {
        // Every ad request must carry the tag "Arhiva" and page "1" as custom targeting, with the
        // tag's web page as the content URL.
        Bundle targeting = request.getCustomTargeting();
        assertEquals(List.of("Arhiva"), targeting.getStringArrayList("tag"));
        assertEquals(List.of("1"), targeting.getStringArrayList("page"));
        assertEquals("https://www.newsportal.example/tag/11000", request.getContentUrl());
    }
}
