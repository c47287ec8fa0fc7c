/*
 * Tests LatestNewsController with its real use cases, RemoteDataSource and LatestNewsViewImpl, but
 * against a LoopbackServer whose response bodies and status code each test sets. setUp builds all
 * of these in a plain AppCompatActivity, shows the view and binds it to the controller. Each test
 * calls onStart and then uses LoopbackServer.await on conditions over the adapter, the refresh
 * view and the last requested path. page() writes a JSON page of three news items with the given
 * page numbers.
 */
package cubes.b92.screens.main.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cubes.b92.R;
import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.latest.domain.GetLatestCategoriesUseCase;
import cubes.b92.screens.main.latest.domain.GetLatestNewsListUseCase;
import cubes.b92.screens.main.latest.view.LatestNewsViewImpl;
import cubes.b92.testing.LoopbackServer;

/** The latest screen's rules against a server whose answers the test sets: paging and retry. */
@RunWith(RobolectricTestRunner.class)
public class LatestNewsControllerTest {

    /**
     * The response holds a single category, so the spinner should hold the all-categories entry
     * followed by it.
     */
    private static final String CATEGORIES = "{\"status\":1,\"message\":\"\",\"data\":[{\"title\":\"Vesti\",\"site_id\":0,\"category_id\":1}]}";

    private LoopbackServer mServer;
    private AppCompatActivity mActivity;
    private LatestNewsController mController;

    @Before
    public void setUp() throws Exception {
        mServer = new LoopbackServer();
        // Android creates the manifest's providers as the process starts, Picasso's among them
        Robolectric.setupContentProvider(PicassoProvider.class, "cubes.b92.com.squareup.picasso");
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RemoteDataSource remote = new RemoteDataSource(mServer.newsApi());
        mController = new LatestNewsController(new GetLatestCategoriesUseCase(remote),
                new GetLatestNewsListUseCase(remote), new ScreenNavigator(mActivity), new AppLifecycleObserver());
        LatestNewsViewImpl view = new LatestNewsViewImpl(mActivity.getLayoutInflater(), null, new GoogleAdsManager());
        mActivity.setContentView(view.getRootView());
        // The view is set as content before binding, so the ids the tests look up are in the
        // activity's hierarchy.
        mController.bindView(view);
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    /**
     * For example, page(2, 2, 4) gives items 4, 5 and 6 with current_page 2 and last_page 2, which
     * tells the controller there is nothing after it.
     */
    private static String page(int page, int lastPage, int firstId) {
        StringBuilder news = new StringBuilder();
        for (int id = firstId; id < firstId + 3; id++) {
            // A comma is written only before the second and later items, which keeps the JSON
            // array valid.
            if (news.length() > 0) news.append(',');
            news.append("{\"id\":").append(id).append(",\"title\":\"Vest ").append(id)
                    .append("\",\"category_color\":\"#2E2873\",\"click_type\":\"in-app\",\"category\":{\"id\":1,\"name\":\"Vesti\"}}");
        }
        return "{\"status\":1,\"message\":\"\",\"data\":{\"news\":[" + news + "],\"pagination\":{\"current_page\":" + page
                + ",\"last_page\":" + lastPage + "}}}";
    }

    private int rows() {
        return ((RecyclerView) mActivity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private boolean loadingNewPage() {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) mActivity.findViewById(R.id.recyclerView)).getAdapter();
        int last = adapter.getItemCount() - 1;
        // The check is true while the last row is the loading row, meaning a page request is in
        // progress. The last >= 0 test guards an empty adapter, where the count minus one is -1.
        return last >= 0 && adapter.getItemViewType(last) == R.layout.rv_news_loading_item;
    }

    @Test
    public void pagingAsksForTheNextPageUntilTheLastOne() {
        mServer.bodies.put("/api/latestcategories", CATEGORIES);
        // The keys include the full query string, so only these exact page requests get bodies.
        mServer.bodies.put("/api/latest?siteId=0&categoryId=0&page=1", page(1, 2, 1));
        mServer.bodies.put("/api/latest?siteId=0&categoryId=0&page=2", page(2, 2, 4));
        mController.onStart();
        // page 1 is short, so its end shows at once and the list asks for page 2 itself
        LoopbackServer.await(() -> mServer.lastPath != null && mServer.lastPath.endsWith("page=2")
                && rows() > 0 && !loadingNewPage());

        // Asking for more after the last page must request nothing new. The path still ends in
        // page=2, and no loading row is left at the end.
        mController.loadNewPage();
        LoopbackServer.await(() -> true);
        assertTrue(mServer.lastPath.endsWith("page=2"));
        assertFalse(loadingNewPage());
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsAgain() {
        // With every request answered by 500, the first load fails and the refresh view becomes
        // visible.
        mServer.code = 500;
        mController.onStart();
        View refresh = mActivity.findViewById(R.id.refresh);
        LoopbackServer.await(() -> refresh.getVisibility() == View.VISIBLE);

        mServer.code = 200;
        mServer.bodies.put("/api/latestcategories", CATEGORIES);
        mServer.bodies.put("/api/latest?", page(1, 1, 1));
        refresh.performClick();
        Spinner spinner = mActivity.findViewById(R.id.spinner);
        LoopbackServer.await(() -> spinner.getAdapter() != null && rows() > 0);
        assertEquals("Sve kategorije", spinner.getAdapter().getItem(0));
        assertEquals("Vesti", spinner.getAdapter().getItem(1));
        assertEquals(View.GONE, refresh.getVisibility());
        // The retried load asks for all categories, which is category id 0.
        assertTrue(mServer.lastPath.contains("categoryId=0"));
    }
}
