/*
 * Sends each site's page a hand-built server answer through a LoopbackServer and the real
 * RemoteDataSource, runs that site's use case, binds its result into the site's adapter and
 * compares the resulting row names against a fixed list. section and videoSection build the JSON
 * of one section, rows wraps them in a full answer and waits for the listener, and homeRows does
 * the same for the home page, whose answer also carries a top-level video box and tag lists. Each
 * test chooses section types, ids and item counts, so an expected list reads as the layout the
 * adapter builds from those sections.
 */
package cubes.b92.screens.news_websites;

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
import cubes.b92.domain.GetHomeNewsUseCase;
import cubes.b92.domain.model.HomeNews;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.news_home.view.RvAdapterHomeNews;
import cubes.b92.screens.news_websites.biz.domain.GetBizNewsUseCase;
import cubes.b92.screens.news_websites.biz.view.RvAdapterBizNews;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.lokal.domain.GetLokalNewsUseCase;
import cubes.b92.screens.news_websites.lokal.view.RvAdapterLokalNews;
import cubes.b92.screens.news_websites.putovanja.domain.GetPutovanjaNewsUseCase;
import cubes.b92.screens.news_websites.putovanja.view.RvAdapterPutovanjaNews;
import cubes.b92.screens.news_websites.sport.domain.GetSportNewsUseCase;
import cubes.b92.screens.news_websites.sport.view.RvAdapterSportNews;
import cubes.b92.screens.news_websites.super_zena.domain.GetSuperZenaNewsUseCase;
import cubes.b92.screens.news_websites.super_zena.view.RvAdapterSuperZenaNews;
import cubes.b92.testing.LoopbackServer;
import cubes.b92.testing.Rows;

/** Each site's page: which rows its sections become, from the server's answer to the adapter. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteSectionRowsTest {

    /**
     * A new server for each test, closed in tearDown; each helper sets its body just before
     * requesting, so a request sees the body set last.
     */
    private LoopbackServer mServer;
    /**
     * Built on the server's newsApi, so every use case in these tests talks only to the local
     * server.
     */
    private RemoteDataSource mRemoteDataSource;

    @Before
    public void setUp() throws Exception {
        mServer = new LoopbackServer();
        mRemoteDataSource = new RemoteDataSource(mServer.newsApi());
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    /**
     * The title follows from the id (id 7 gives "S7"), and news is raw JSON, from newsList or "[]"
     * for an empty section.
     */
    private static String section(String type, int id, String news) {
        return "{\"type\":\"" + type + "\",\"id\":" + id + ",\"title\":\"S" + id + "\",\"api_url\":\"x\",\"news\":" + news + "}";
    }

    /**
     * A video section carries its items under videos instead of news and has no api_url.
     */
    private static String videoSection(int id, String videos) {
        return "{\"type\":\"video_box\",\"id\":" + id + ",\"title\":\"Video\",\"videos\":" + videos + "}";
    }

    /**
     * Generic over the site's data type D, so one helper serves every site whose use case and
     * adapter share that type. A non-empty extra is pasted inside data ahead of news_lists and so
     * must end with a comma, as the horoscope test's does.
     */
    private <D> List<String> rows(GetWebsiteNewsUseCase<D> useCase, RvAdapterWebsiteNews<D> adapter,
                                  String extra, String... sections) {
        mServer.body = "{\"status\":1,\"data\":{" + extra + "\"news_lists\":[" + String.join(",", sections) + "]}}";
        AtomicReference<D> result = new AtomicReference<>();
        useCase.registerListener(new GetWebsiteNewsUseCase.Listener<D>() {
            @Override
            public void onWebsiteNewsLoaded(D data, AdTargetingParams adTargetingParams) {
                result.set(data);
            }

            @Override
            public void onWebsiteNewsLoadFailed() {
                // A failed load is treated as a broken answer, not as a case under test.
                throw new AssertionError("load failed");
            }
        });
        useCase.getNewsAndNotify();
        // The use case answers asynchronously, so the adapter is filled only after the listener
        // has stored a result.
        LoopbackServer.await(() -> result.get() != null);
        adapter.setData(result.get());
        return Rows.of(adapter);
    }

    /**
     * The home answer needs video_box and the three tag arrays beside news_lists; only the videos
     * are filled.
     */
    private List<String> homeRows(RvAdapterHomeNews adapter, String videos, String... sections) {
        mServer.body = "{\"status\":1,\"data\":{\"news_lists\":[" + String.join(",", sections) + "],\"video_box\":" + videos
                + ",\"b92_tags\":[],\"sport_tags\":[],\"sport_tags_box\":[]}}";
        AtomicReference<HomeNews> home = new AtomicReference<>();
        // A new use case is built for each call while the adapter comes from the caller, so two
        // calls with one adapter show how setData replaces the earlier rows.
        GetHomeNewsUseCase useCase = new GetHomeNewsUseCase("api/home", mRemoteDataSource);
        useCase.registerListener(new GetHomeNewsUseCase.Listener() {
            @Override
            public void onHomeNewsLoaded(HomeNews news) {
                home.set(news);
            }

            @Override
            public void onHomeNewsLoadFailed() {
                throw new AssertionError("load failed");
            }
        });
        useCase.getNewsAndNotify();
        LoopbackServer.await(() -> home.get() != null);
        adapter.setData(home.get());
        return Rows.of(adapter);
    }

    @Test
    public void homeShortSectionsShowEveryNewsAndARefreshWithOneVideoLessShowsTheRest() {
        // The same adapter takes both loads, so the second expectation is the state after a
        // refresh and not that of a fresh adapter.
        RvAdapterHomeNews adapter = new RvAdapterHomeNews(null, null);
        // Four main news and a two-news lokal section, sent first with three videos and then with
        // two.
        String main = section("main", 0, newsList(1, 4));
        String lokal = section("lokal", 5, newsList(10, 2));
        // the main section's last block of two and the two-news section each keep their second news
        assertEquals(List.of("ad", "rv_news_two_item_section", "rv_news_list_first_item", "ad", "rv_news_list_item_right_image",
                "rv_home_video_first_item", "rv_home_video_two_section_item",
                "rv_home_section_title_item", "rv_news_list_first_item", "rv_home_news_list_item"), homeRows(adapter, videoList(20, 3), main, lokal));
        // a refresh with one video less leaves its second video without a partner
        assertEquals(List.of("ad", "rv_news_two_item_section", "rv_news_list_first_item", "ad", "rv_news_list_item_right_image",
                "rv_home_video_first_item", "rv_home_video_two_section_item",
                "rv_home_section_title_item", "rv_news_list_first_item", "rv_home_news_list_item"), homeRows(adapter, videoList(20, 2), main, lokal));
    }

    @Test
    public void bizSections() {
        // The categories with ids 7, 2044 and 114 each have two or three news, and each is
        // expected under its own title with a different layout. The weather section and the empty
        // category with id 6 follow the video section in the answer, while the expected list ends
        // with the video rows.
        List<String> rows = rows(new GetBizNewsUseCase("api/biz", mRemoteDataSource), new RvAdapterBizNews(null, null), "",
                section("main", 0, newsList(1, 5)),
                section("under_main", 0, newsList(10, 7)),
                section("category", 7, newsList(20, 3)),
                section("category", 2044, newsList(30, 2)),
                section("category", 114, newsList(40, 2)),
                section("latest", 0, newsList(50, 3)),
                section("most_comments", 0, newsList(60, 2)),
                videoSection(9, videoList(70, 4)),
                section("weather", 8, newsList(80, 2)),
                section("category", 6, "[]"));
        // Main's five news read as a first row, one two-news vertical row and two list rows (1 + 2
        // + 2), followed by the social networks row.
        assertEquals(List.of(
                "rv_biz_news_first_item", "rv_biz_two_vertical_news_item", "rv_biz_news_list_item", "rv_biz_news_list_item", "rv_biz_social_networks",
                "ad", "rv_news_two_item_section", "rv_news_list_item_left_image", "rv_news_list_item_left_image", "rv_news_list_item_left_image",
                "ad", "rv_news_two_item_section", "ad",
                "rv_biz_section_title_item", "rv_news_list_first_item", "rv_news_list_item_left_image", "rv_news_list_item_left_image",
                "rv_biz_section_title_item", "rv_news_slider_section_item",
                "rv_biz_section_title_item", "rv_home_news_first_item", "rv_home_news_first_item",
                "rv_biz_section_title_item", "rv_news_two_item_section", "rv_news_two_item_section",
                "rv_title_rounded_item", "rv_biz_most_comments_news_item", "rv_biz_most_comments_news_item",
                "rv_biz_video_first_item", "rv_biz_two_video_section_item", "rv_biz_two_video_section_item"), rows);
    }

    @Test
    public void bizMainWithTwoNewsShowsBoth() {
        // With only two main news there is no two-news vertical row: the second news becomes a
        // plain list row, and the social networks row still follows.
        List<String> rows = rows(new GetBizNewsUseCase("api/biz", mRemoteDataSource), new RvAdapterBizNews(null, null), "",
                section("main", 0, newsList(1, 2)));
        assertEquals(List.of("rv_biz_news_first_item", "rv_biz_news_list_item", "rv_biz_social_networks"), rows);
    }

    @Test
    public void lokalKeepsOnlyCategorySections() {
        // Only category 401 yields rows: main's two news give none, and the empty category 402
        // adds not even a title.
        List<String> rows = rows(new GetLokalNewsUseCase("api/lokal", mRemoteDataSource), new RvAdapterLokalNews(null, null), "",
                section("main", 0, newsList(1, 2)),
                section("category", 401, newsList(10, 2)),
                section("category", 402, "[]"));
        // Two category news become a title, a first row, an ad and a second row, so the ad sits
        // between the two news.
        assertEquals(List.of("rv_lokal_title_item", "rv_news_list_first_item", "ad", "rv_news_list_item_left_image"), rows);
    }

    @Test
    public void putovanjaSections() {
        // The destinations section is written inline because it carries destinations instead of
        // news, so section cannot build it.
        List<String> rows = rows(new GetPutovanjaNewsUseCase("api/putovanja", mRemoteDataSource), new RvAdapterPutovanjaNews(null, null), "",
                section("main", 0, newsList(1, 5)),
                "{\"type\":\"destinations\",\"id\":0,\"destinations\":[{\"id\":20,\"title\":\"Rim\",\"image\":\"\",\"bg_image\":\"\"}]}",
                section("category", 123, newsList(10, 2)),
                section("category", 501, newsList(20, 2)),
                section("putuj_srbijom", 0, newsList(30, 1)),
                section("vodic_kroz_grcku", 0, newsList(40, 1)),
                videoSection(9, videoList(50, 2)),
                section("more_news_from_b92", 0, newsList(60, 2)),
                section("latest", 0, newsList(70, 2)));
        // more_news_from_b92's two news become two b92 rows under one title, and latest gets its
        // own title and row types at the end.
        assertEquals(List.of(
                "rv_putovanja_first_horizontal_section_item", "rv_putovanja_horizontal_section_item", "ad",
                "rv_putovanja_destinacije_section_item",
                "rv_putovanja_horizontal_purple_section_item",
                "rv_putovanja_title_item", "rv_putovanja_first_item", "ad", "rv_putovanja_news_item",
                "rv_putovanja_title_item", "rv_putovanja_first_item", "ad",
                "rv_putovanja_title_item", "rv_putovanja_first_item", "ad",
                "rv_putovanja_video_section",
                "rv_putovanja_title_item", "rv_putovanja_b92_item", "rv_putovanja_b92_item",
                "rv_putovanja_latest_title_item", "rv_putovanja_latest_news_item", "rv_putovanja_latest_news_item"), rows);
    }

    @Test
    public void sportSections() {
        // Every section type gets two or fewer news except main and intervju, so their longer runs
        // of rows stand out in the expected list.
        List<String> rows = rows(new GetSportNewsUseCase("api/sport", mRemoteDataSource), new RvAdapterSportNews(null, null), "",
                section("main", 0, newsList(1, 8)),
                section("latest", 0, newsList(10, 2)),
                section("u_fokusu", 0, newsList(20, 2)),
                section("intervju", 0, newsList(30, 3)),
                section("preporucujemo", 0, newsList(40, 1)),
                section("special", 2, newsList(50, 2)),
                section("category", 301, newsList(60, 2)),
                section("most_comments", 0, newsList(70, 1)),
                section("more_from_sport", 0, newsList(80, 1)),
                videoSection(9, videoList(90, 2)));
        // Main's eight news read as one first row, five big rows and two plain rows (1 + 5 + 2),
        // with ads between them; intervju's three news read as two big rows, a divider and one
        // plain row.
        assertEquals(List.of(
                "rv_sport_chyron_section_item",
                "rv_sport_news_first_item", "ad", "rv_sport_news_big_item", "rv_sport_news_big_item", "rv_sport_news_big_item",
                "rv_sport_news_big_item", "rv_sport_news_big_item", "ad", "rv_sport_news_item", "rv_sport_news_item", "ad",
                "rv_sport_title_item", "rv_sport_news_latest", "rv_sport_news_latest", "ad",
                "rv_sport_section_focus_item",
                "rv_sport_interview_title_item", "rv_sport_news_big_item", "rv_sport_news_big_item", "rv_sport_divider_item", "rv_sport_news_item",
                "rv_sport_category_title_item", "rv_sport_news_recommend_item",
                "rv_sport_special_section",
                "rv_sport_category_title_item", "rv_sport_news_big_first_item", "rv_sport_news_big_item",
                "rv_sport_title_item", "rv_sport_news_most_comments_item",
                "rv_sport_category_title_item", "rv_sport_news_item",
                "rv_sport_video_section_item"), rows);
    }

    @Test
    public void superZenaSectionsWithHoroscopeAfterMain() {
        // The horoscope array comes in through extra, so it sits in data beside news_lists, and
        // its slider row is expected right after the main section's rows.
        List<String> rows = rows(new GetSuperZenaNewsUseCase("api/superzena", mRemoteDataSource), new RvAdapterSuperZenaNews(null, null),
                "\"horoscope\":[{\"id\":1,\"title\":\"Ovan\",\"image\":\"\"}],",
                section("main", 0, newsList(1, 3)),
                section("category", 311, newsList(10, 2)),
                section("category", 335, newsList(20, 2)),
                section("category", 312, newsList(30, 2)),
                section("latest", 0, newsList(40, 2)),
                videoSection(9, videoList(50, 2)));
        assertEquals(List.of(
                "rv_superzena_news_first_main_item", "ad", "rv_superzena_news_main_item", "rv_superzena_news_main_item",
                "rv_horoscope_slider_item",
                "rv_superzena_news_slider_section_item",
                "rv_superzena_super_stav_slider_section",
                "rv_superzena_section_title_item", "rv_superzena_news_first_item", "ad", "rv_superzena_news_item",
                "rv_superzena_latest_title_item", "rv_superzena_latest_item", "rv_superzena_latest_item",
                "rv_superzena_video_section"), rows);
    }
}
