/*
 * Checks NewsMapper by parsing hand-written JSON with Gson into the API models and mapping them to
 * domain models. The list test shows how colour strings become colour ints, how click_type and
 * site_id become enums, and how missing nested objects are either filled with empty values or left
 * null. The failure test shows that one bad item makes the whole list call throw. The details test
 * covers empty-list fallbacks and a tags list that must be present. Robolectric is needed because
 * mapped colours are compared with android.graphics.Color values.
 */
package cubes.b92.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cubes.b92.data.source.remote.networking.model.NewsDetailsApi;
import cubes.b92.data.source.remote.networking.model.NewsListItemApi;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Website;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsMapperTest {
    private static final Gson GSON = new Gson();

    private static List<NewsListItem> map(String json) {
        // TypeToken keeps the generic element type so Gson builds NewsListItemApi objects; the
        // JSON text "null" gives a null list.
        List<NewsListItemApi> items = GSON.fromJson(json, new TypeToken<List<NewsListItemApi>>() {}.getType());
        return NewsMapper.mapToListItems(items);
    }

    @Test
    public void listItemsKeepTheirFieldsAndMapFlags() {
        // Three items: a full one, one with only a colour and a known click type, and one with an
        // unknown click type and a taxonomy.
        List<NewsListItem> items = map("[{\"id\":7,\"title\":\"Naslov\",\"category_color\":\"#FF0000\",\"click_type\":\"in-app\","
                + "\"site_id\":3,\"live\":1,\"comment_enabled\":2,\"comments_count\":4,\"time\":\"12:30\",\"image_kf\":\"sq.jpg\","
                + "\"category\":{\"id\":2,\"name\":\"Fudbal\",\"subcategory\":{\"id\":5,\"name\":\"Liga\",\"color\":\"#00FF00\"}},"
                + "\"ui\":{\"bg_color\":\"#FFFFFF\",\"gradient\":[\"#000000\",\"#0000FF\"]},\"special\":{\"id\":9,\"name\":\"Izbori\"}},"
                + "{\"id\":8,\"category_color\":\"#000000\",\"click_type\":\"in-app-browser\"},"
                + "{\"id\":9,\"category_color\":\"#000000\",\"click_type\":\"other\",\"taxonomy\":\"t\"}]");
        NewsListItem first = items.get(0);
        assertEquals(7, first.id());
        // "#FF0000" is parsed into the int Color.RED.
        assertEquals(Color.RED, first.categoryColor());
        assertEquals(NewsListItem.ClickType.InApp, first.clickType());
        // site_id 3 maps to Sport; items without site_id fall to B92, and site_id 2 gives
        // Superzena in the details test.
        assertEquals(Website.Sport, first.website());
        assertTrue(first.isLive());
        // comment_enabled 2 reads as disabled, while comments_count 4 still makes hasComments
        // true.
        assertEquals(false, first.commentsEnabled());
        assertTrue(first.hasComments());
        assertEquals("12:30", first.createdAtTime());
        assertEquals("sq.jpg", first.imageSquare());
        assertEquals("Liga", first.category().subcategory().name());
        assertArrayEquals(new int[]{Color.BLACK, Color.BLUE}, first.ui().gradient());
        // bg_color "#FFFFFF" is what isWhiteColorBg reports as white.
        assertTrue(first.ui().isWhiteColorBg());
        assertEquals("Izbori", first.special().name());
        // A missing taxonomy becomes "" rather than null.
        assertEquals("", first.taxonomy());

        NewsListItem second = items.get(1);
        assertEquals(NewsListItem.ClickType.InAppBrowser, second.clickType());
        assertEquals(Website.B92, second.website());
        // A missing category is replaced by one with empty names down to its subcategory, while
        // missing ui and special stay null.
        assertEquals("", second.category().name());
        assertEquals("", second.category().subcategory().name());
        assertNull(second.ui());
        assertNull(second.special());
        // Any click_type other than the two known strings becomes External.
        assertEquals(NewsListItem.ClickType.External, items.get(2).clickType());
        assertEquals("t", items.get(2).taxonomy());
    }

    @Test
    public void badColourOrMissingClickTypeFailsTheWholeList() {
        // A null list maps to an empty list instead of throwing.
        assertTrue(map("null").isEmpty());
        // A colour string that cannot be parsed throws IllegalArgumentException out of the whole
        // mapping.
        assertThrows(IllegalArgumentException.class, () -> map("[{\"category_color\":\"red-ish\",\"click_type\":\"in-app\"}]"));
        // Without click_type the mapping meets a null and throws.
        assertThrows(NullPointerException.class, () -> map("[{\"category_color\":\"#000000\"}]"));
    }

    @Test
    public void detailsFallBackToEmptyListsButNeedTags() {
        NewsDetailsApi api = GSON.fromJson("{\"id\":3,\"site_id\":2,\"category_color\":\"#123456\",\"click_type\":\"in-app\","
                + "\"video_lead\":\"https://api.videonews.example/v/1\",\"source\":\"BBC News\",\"tags\":[{\"id\":1,\"title\":\"Srbija\",\"highlight\":1}],"
                + "\"related_news\":[{\"id\":4,\"category_color\":\"#000000\",\"click_type\":\"in-app\"}]}", NewsDetailsApi.class);
        NewsDetails details = NewsMapper.mapToDetails(api);
        assertEquals(Website.Superzena, details.website());
        // Unlike list items, details keep click_type as its raw string.
        assertEquals("in-app", details.clickType());
        // related_news items go through the list mapping, and the absent category and popular
        // lists become empty lists.
        assertEquals(1, details.relatedNews().size());
        assertTrue(details.categoryNews().isEmpty());
        assertTrue(details.popularNews().isEmpty());
        assertTrue(details.tags().get(0).highlighted());
        assertTrue(details.hasLeadVideo());
        // source "BBC News" sets isBBCNews, and with no author field hasAuthor is false.
        assertTrue(details.isBBCNews());
        assertEquals(false, details.hasAuthor());
        // The web view url ends with the article's id as a query, here 3.
        assertTrue(details.getWebViewUrl().endsWith("?id=3"));

        // Only tags is cleared on the same object, so the throw below comes from the missing tags
        // list.
        api.tags = null;
        assertThrows(NullPointerException.class, () -> NewsMapper.mapToDetails(api));
    }
}
