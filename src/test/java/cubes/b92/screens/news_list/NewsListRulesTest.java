/*
 * Tests NewsListFragment's paging and its retry after a failed load, against a LoopbackServer
 * whose body and status code each test changes between steps. The server's lastPath records the
 * path of the latest request. openList starts MainActivity and adds a category list that loads
 * from the server's /api/category?id=1 URL. The paging test checks the page parameter of each
 * request, and that nothing more is asked for once last_page is reached. The retry test starts
 * with a 500 answer and switches to a good one before tapping retry.
 */
package cubes.b92.screens.news_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cubes.b92.R;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.testing.LoopbackServer;
import cubes.b92.testing.Ui;
import cubes.b92.testing.Views;

/** Paging of a news list and its retry, against a list endpoint that answers what each test sets. */
@RunWith(RobolectricTestRunner.class)
public class NewsListRulesTest {

    private LoopbackServer mServer;
    private View mRoot;
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, which tearDown closes.
        mServer = new LoopbackServer();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    /** A page of news with ids from..to (titles "Vest id"), as a list endpoint answers. */
    private static String page(int current, int last, int from, int to) {
        List<String> news = new ArrayList<>();
        for (int id = from; id <= to; id++) {
            news.add("{\"id\":" + id + ",\"title\":\"Vest " + id + "\",\"category_color\":\"#C8102E\","
                    + "\"category_title\":\"Vesti\",\"click_type\":\"in-app\",\"site_id\":0}");
        }
        return "{\"status\":1,\"message\":\"\",\"data\":{\"news\":[" + String.join(",", news) + "],"
                + "\"pagination\":{\"current_page\":" + current + ",\"last_page\":" + last + "}}}";
    }

    private void openList() {
        MainActivity activity = Ui.startMain();
        NewsListFragment list = NewsListFragment.newInstance("Vesti", "Vesti",
                mServer.url("/api/category?id=1"), NewsListType.Category);
        // commitNow creates the fragment's view right away, so requireView below does not throw.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, list).commitNow();
        mRoot = list.requireView();
        mList = mRoot.findViewById(R.id.recyclerView);
    }

    private void scrollToEnd() {
        mList.scrollToPosition(mList.getAdapter().getItemCount() - 1);
        Ui.waitFor(1_000, () -> true);
    }

    @Test
    public void pagingAsksForTheNextPageAndStopsAtTheLastPage() {
        // The first page holds 12 stories out of 2 pages.
        mServer.body = page(1, 2, 1, 12);
        openList();
        Ui.waitFor(30_000, () -> Views.texts(mRoot).contains("Vest 1"));
        assertTrue(mServer.lastPath, mServer.lastPath.endsWith("/api/category?id=1&page=1"));

        // The body is changed before scrolling, so the request that the scroll starts receives
        // page 2.
        mServer.body = page(2, 2, 13, 16);
        scrollToEnd();
        Ui.waitFor(30_000, () -> {
            // Scrolling again on each poll follows the end of the list as new rows push it further
            // down.
            scrollToEnd();
            return Ui.row(mList, "Vest 16") != null;
        });
        assertTrue(mServer.lastPath, mServer.lastPath.endsWith("/api/category?id=1&page=2"));

        // Page 2 is the last one: at the end of the list no loading row is added and nothing is asked.
        mServer.body = page(3, 3, 17, 20);
        // A page 3 body is set so that any further request would add rows the count check would
        // catch.
        int rows = mList.getAdapter().getItemCount();
        scrollToEnd();
        // An unchanged row count means no loading row was appended.
        assertEquals(rows, mList.getAdapter().getItemCount());
        assertTrue(mServer.lastPath, mServer.lastPath.endsWith("page=2"));
    }

    @Test
    public void failedLoadShowsRetryThatLoadsTheList() {
        // A 500 status makes the first load fail.
        mServer.code = 500;
        openList();
        View retry = mRoot.findViewById(R.id.refresh);
        Ui.waitFor(30_000, () -> retry.getVisibility() == View.VISIBLE);
        // No story text is shown in the list while retry is visible.
        assertTrue(Views.texts(mList).isEmpty());

        mServer.code = 200;
        mServer.body = page(1, 1, 1, 3);
        retry.performClick();
        Ui.waitFor(30_000, () -> Views.texts(mRoot).contains("Vest 1"));
        assertEquals(View.GONE, retry.getVisibility());
    }
}
