/*
 * Checks which rows a special page's sections become. Each test serves a specials answer from a
 * local LoopbackServer and loads it through GetSpecialUseCase and RemoteDataSource. It then gives
 * the result to RvAdapterSpecialList and compares the row names that Rows.of reads back. The
 * helper rows() does the whole round trip and keeps the loaded model in mData, so a test can also
 * check the model. The same website value goes to both the use case and the adapter, and the tests
 * show it choosing the row layouts and the video platform.
 */
package cubes.b92.screens.special;

import static org.junit.Assert.assertEquals;

import static cubes.b92.testing.Rows.newsList;
import static cubes.b92.testing.Rows.videoList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.special.domain.GetSpecialUseCase;
import cubes.b92.screens.special.domain.model.SpecialData;
import cubes.b92.screens.special.domain.model.VideoNewsListSpecialItem;
import cubes.b92.screens.special.view.RvAdapterSpecialList;
import cubes.b92.testing.LoopbackServer;
import cubes.b92.testing.Rows;

/** A special page's sections: which rows each becomes, in the style of the page's site. */
@RunWith(RobolectricTestRunner.class)
public class SpecialSectionRowsTest {

    private LoopbackServer mServer;
    /**
     * The model the latest rows() call loaded; each call replaces it, so any check on it refers to
     * the last page served.
     */
    private SpecialData mData;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, stopped in tearDown, so one test's body never answers
        // another test's request.
        mServer = new LoopbackServer();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    /**
     * Builds one list section as JSON with its title always shown. The title is S plus the id, so
     * list("tag", 1, ...) gives "S1". The articles text is spliced in raw, so it must already be a
     * JSON array such as "[]".
     */
    private static String list(String type, int id, String preview, String articles) {
        return "{\"type\":\"" + type + "\",\"id\":" + id + ",\"title\":\"S" + id + "\",\"display_title\":1,"
                + "\"list_preview_type\":\"" + preview + "\",\"articles\":" + articles + "}";
    }

    private List<String> rows(Category.Website website, String... sections) {
        // Every request to the server gets this body: the given sections joined into one specials
        // array.
        mServer.body = "{\"status\":1,\"data\":{\"specials\":[" + String.join(",", sections) + "]}}";
        GetSpecialUseCase useCase = new GetSpecialUseCase(new RemoteDataSource(mServer.newsApi()), "api/special", "#2E7D32", "Special", website);
        AtomicReference<SpecialData> result = new AtomicReference<>();
        // The failure callback throws so that a failed load cannot pass as a success; if neither
        // callback runs, await gives up after ten seconds.
        useCase.registerListener(new GetSpecialUseCase.Listener() {
            @Override
            public void onGetSpecialSuccess(SpecialData specialData) {
                result.set(specialData);
            }

            @Override
            public void onGetSpecialFailed() {
                throw new AssertionError("load failed");
            }
        });
        useCase.getSpecialListAndNotify();
        // Retrofit posts its callbacks to the main looper, which runs only while await idles it,
        // so the result can be read only after this wait.
        LoopbackServer.await(() -> result.get() != null);
        mData = result.get();
        // The first three constructor arguments are left null; only the row types are read here.
        RvAdapterSpecialList adapter = new RvAdapterSpecialList(null, null, null, website);
        adapter.setData(mData);
        return Rows.of(adapter);
    }

    @Test
    public void sectionsOfAB92Page() {
        List<String> rows = rows(Category.Website.B92,
                list("tag", 1, "special-first-big", newsList(1, 3)),
                list("category", 2, "special-two-in-a-row", newsList(10, 3)),
                list("subcategory", 3, "special-first-big-two-in-a-row", newsList(20, 4)),
                "{\"type\":\"embed\",\"id\":4,\"title\":\"E\",\"display_title\":0,\"embed\":\"<p>x</p>\"}",
                "{\"type\":\"content\",\"id\":5,\"title\":\"W\",\"display_title\":1,\"webview\":\"https://api.portal.example/w\"}",
                list("author", 6, "", newsList(30, 2)),
                "{\"type\":\"video_category\",\"id\":7,\"title\":\"V\",\"display_title\":1,\"videos\":" + videoList(40, 3) + "}",
                list("tag", 8, "special-first-big", "[]"),
                list("poll", 9, "special-first-big", newsList(50, 2)));
        // By section: the tag with three articles and first-big gives title, first item, ad, two
        // left-image items, ad. The category with two-in-a-row and three articles gives title, a
        // two-item row, one left-image item, ad. The four-article mix gives title, first item, ad,
        // two-item row, one item, ad. The embed with display_title 0 is a bare webview, while the
        // content section gets a title over its webview. The author list with no preview style has
        // no ads. Three videos give a big item and a two-item row. The empty tag and the poll give
        // no rows.
        assertEquals(List.of(
                "rv_home_section_title_item", "rv_news_list_first_item", "ad", "rv_news_list_item_left_image", "rv_news_list_item_left_image", "ad",
                "rv_home_section_title_item", "rv_news_two_item_section", "rv_news_list_item_left_image", "ad",
                "rv_home_section_title_item", "rv_news_list_first_item", "ad", "rv_news_two_item_section", "rv_news_list_item_left_image", "ad",
                "webview",
                "rv_home_section_title_item", "webview",
                "rv_home_section_title_item", "rv_news_list_item_left_image", "rv_news_list_item_left_image",
                "rv_home_section_title_item", "rv_video_big_item", "rv_video_two_item_section"), rows);
    }

    @Test
    public void previewStylesFollowTheSite() {
        // The same two sections are served for three sites. Only the layout names change, not the
        // pattern: first-big with two articles gives title, big item, ad, item, ad, and
        // two-in-a-row with three articles gives title, two-item row, item, ad.
        String[] sections = {
                list("tag", 1, "special-first-big", newsList(1, 2)),
                list("category", 2, "special-two-in-a-row", newsList(10, 3))};
        assertEquals(List.of(
                "rv_sport_category_title_item", "rv_sport_news_big_item", "ad", "rv_sport_news_item", "ad",
                "rv_sport_category_title_item", "rv_sport_special_two_news_item", "rv_sport_news_item", "ad"),
                rows(Category.Website.Sport, sections));
        assertEquals(List.of(
                "rv_superzena_section_title_item", "rv_superzena_news_first_item", "ad", "rv_superzena_news_item", "ad",
                "rv_superzena_section_title_item", "rv_home_superzena_two_news_section_item", "rv_superzena_news_item", "ad"),
                rows(Category.Website.Superzena, sections));
        assertEquals(List.of(
                "rv_putovanja_category_title", "rv_putovanja_first_item", "ad", "rv_putovanja_news_item", "ad",
                "rv_putovanja_category_title", "rv_putovanja_special_two_news_item", "rv_putovanja_news_item", "ad"),
                rows(Category.Website.Putovanja, sections));
    }

    @Test
    public void videosTakeThePlatformOfThePageSite() {
        rows(Category.Website.Sport,
                "{\"type\":\"video_category\",\"id\":2,\"title\":\"V\",\"display_title\":1,\"videos\":" + videoList(40, 1) + "}");
        // The video section is the page's only item, hence index 0; its video carries the platform
        // of the site passed to rows().
        assertEquals(VideoPlatform.Sport, ((VideoNewsListSpecialItem) mData.items.get(0)).videos.get(0).videoPlatform());
    }
}
