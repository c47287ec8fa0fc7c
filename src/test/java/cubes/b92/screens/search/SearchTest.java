/*
 * Exercises search end to end through the UI against NewsServer. Before each test, the setup
 * starts MainActivity, switches the bottom navigation to the menu, taps the menu's search icon and
 * keeps the search view and its result list. search types a term and presses the search button;
 * the tests then poll the list for known result titles, check paging, the no-results message and
 * retry, and follow a result tap to the article screen.
 */
package cubes.b92.screens.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cubes.b92.R;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.main.menu.MenuFragment;
import cubes.b92.screens.news_details.NewsDetailsParams;
import cubes.b92.screens.news_details.SingleNewsSwipeFragment;
import cubes.b92.testing.Ui;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** Search, opened from the menu's search icon, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MainActivity mActivity;
    private View mSearch;
    private RecyclerView mResults;

    @Before
    public void openSearch() {
        NewsServer.ensureStarted();
        mActivity = Ui.startMain();
        ((BottomNavigationView) mActivity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu);
        // The menu fragment appears once the navigation change is processed and its view once it
        // is created, so both are polled for before the search icon is clicked.
        Ui.waitFor(30_000, () -> fragment(MenuFragment.class) != null && fragment(MenuFragment.class).getView() != null);
        fragment(MenuFragment.class).requireView().findViewById(R.id.search).performClick();
        Ui.waitFor(5_000, () -> fragment(SearchFragment.class) != null && fragment(SearchFragment.class).getView() != null);
        mSearch = fragment(SearchFragment.class).requireView();
        mResults = mSearch.findViewById(R.id.recyclerView);
    }

    /**
     * Returns the first attached fragment of the given type, or null, so the waits can poll until
     * it appears.
     */
    private Fragment fragment(Class<? extends Fragment> type) {
        return mActivity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null);
    }

    private void search(String term) {
        ((EditText) mSearch.findViewById(R.id.editText)).setText(term);
        mSearch.findViewById(R.id.search).performClick();
    }

    @Test
    public void searchShowsResultsAndTapOpensTheArticle() {
        search("javnim nabavkama");
        String title = "Skupština usvojila izmene zakona o javnim nabavkama";
        Ui.waitFor(30_000, () -> Ui.row(mResults, title) != null);

        Ui.row(mResults, title).performClick();
        Ui.waitFor(5_000, () -> fragment(SingleNewsSwipeFragment.class) != null);
        // The opened article is the tapped result, passed to the swipe fragment as
        // NewsDetailsParams under the "params" key.
        NewsDetailsParams article = (NewsDetailsParams) fragment(SingleNewsSwipeFragment.class)
                .requireArguments().getSerializable("params");
        assertEquals(1001, article.selectedId());
    }

    @Test
    public void termReachesTheServerAsTyped() {
        search("C++");
        Ui.waitFor(30_000, () -> Ui.row(mResults, "Studenti objavili C++ biblioteku za obradu slika") != null);
        // Exactly one row means the term reached the server whole and matched a single result.
        assertEquals(1, mResults.getAdapter().getItemCount());

        search("a&b");
        Ui.waitFor(30_000, () -> Ui.row(mResults, "Agencija A&B otvara razvojni centar u Nišu") != null);
        assertEquals(1, mResults.getAdapter().getItemCount());
    }

    @Test
    public void resultsArePagedUntilTheLastPage() {
        search("arhiva");
        Ui.waitFor(30_000, () -> Ui.row(mResults, "Arhiva 1: prvi broj lista") != null);
        // The first page holds ten results.
        assertEquals(10, mResults.getAdapter().getItemCount());

        // Scrolling to the last row on every poll keeps asking for the next page until its last
        // title is shown.
        Ui.waitFor(30_000, () -> {
            mResults.scrollToPosition(mResults.getAdapter().getItemCount() - 1);
            return Ui.row(mResults, "Arhiva 12: prvi računari") != null;
        });
        // Page 2 of 2: the end of the list asks for nothing more.
        mResults.scrollToPosition(11);
        Ui.waitFor(1_000, () -> Ui.row(mResults, "Arhiva 12: prvi računari") != null);
        // Twelve rows are ten from page 1 and two from page 2; after another scroll to the end the
        // count stays at 12, so no further page was added.
        assertEquals(12, mResults.getAdapter().getItemCount());
    }

    @Test
    public void nothingFoundShowsTheMessageAndAFailedSearchShowsRetry() {
        View message = mSearch.findViewById(R.id.noResultsMsg);
        View retry = mSearch.findViewById(R.id.refresh);
        search("zzqxw");
        Ui.waitFor(30_000, () -> message.getVisibility() == View.VISIBLE);
        // Only the last text on the screen is compared, so the message has to be the final text in
        // the view tree.
        assertEquals(List.of("Nema rezultata"), Views.texts(mSearch).subList(Views.texts(mSearch).size() - 1, Views.texts(mSearch).size()));

        // Three spaces pass the length rule, but the server refuses an empty term.
        search("   ");
        Ui.waitFor(30_000, () -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, message.getVisibility());

        // Retry sends the same search again.
        retry.performClick();
        // Right after the tap the progress bar shows and retry hides, before the repeated request
        // is answered.
        assertEquals(View.VISIBLE, mSearch.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
        Ui.waitFor(30_000, () -> retry.getVisibility() == View.VISIBLE);
    }
}
