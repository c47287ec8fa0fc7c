/*
 * Checks which row layout AdapterNewsSection inflates for each item type. It builds a section with
 * Gson from hand-written JSON, asks the adapter for every row and reduces each row to a short text
 * signature. A signature is the row's root class name, then the names of the known child ids the
 * row contains, each with its text when it shows any. Tests compare whole lists of signatures, so
 * any view added to, dropped from or retitled in a row layout changes the expected strings.
 */
package net.b92.android.brisbane.NewsSection;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import net.b92.android.brisbane.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Which row a section list item gets, by its type, as the section feed sends it. */
@RunWith(RobolectricTestRunner.class)
public class AdapterNewsSectionTest {

    /**
     * IDS and NAMES run in parallel: NAMES[k] labels IDS[k], and this order is the order in which
     * names appear in every signature.
     */
    private static final int[] IDS = {R.id.li_title, R.id.li_lead, R.id.li_img, R.id.li_section, R.id.li_time_str, R.id.lyT4,
            R.id.li_webview, R.id.li_html_webview, R.id.specialsPreviewListMoreButton};
    private static final String[] NAMES = {"title", "lead", "img", "section", "time", "bar", "web", "html", "more"};

    private static List<String> rows(String sectionJson) {
        // A new activity on each call, so rows from separate rows() calls never share a context;
        // the light theme is set before any row is inflated.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppThemeLight);
        NewsSection section = new Gson().fromJson(sectionJson, NewsSection.class);
        AdapterNewsSection adapter = new AdapterNewsSection(activity, section.news);
        // The section goes in as well as its news, so special fields in the JSON, such as special
        // and navBg, reach the adapter.
        adapter.setSpecialSection(section);
        ListView parent = new ListView(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new row for each position, so every
            // signature shows only its own type's layout.
            View row = adapter.getView(i, null, parent);
            StringBuilder s = new StringBuilder(row.getClass().getSimpleName());
            for (int k = 0; k < IDS.length; k++) {
                View v = row.findViewById(IDS[k]);
                if (v == null) continue;
                s.append(' ').append(NAMES[k]);
                // Buttons are TextViews too, so they are excluded here and the "more" button shows
                // only its name; empty texts add no "=" either. Example: type 2 gives "FrameLayout
                // title=T img", because img is not a TextView.
                if (v instanceof TextView text && !(v instanceof android.widget.Button) && text.getText().length() > 0) {
                    s.append('=').append(text.getText());
                }
            }
            rows.add(s.toString());
        }
        return rows;
    }

    private static String item(int type) {
        // Every item carries the same fields whatever its type, so signatures can differ only
        // through the layout chosen for that type.
        return "{\"type\":" + type + ",\"id\":7,\"title\":\"T\",\"lead\":\"L\",\"section\":\"S\",\"timeStr\":\"10:15\","
                + "\"html\":\"<p>H</p>\",\"url\":\"https://www.newsportal.example/\",\"img\":\"https://api.newsportal.example/images/news/7.png\"}";
    }

    @Test
    public void eachTypeGetsItsRow() {
        StringBuilder news = new StringBuilder();
        // -1 and 42 cover the footer row and a type the adapter has no layout for, which comes
        // back as a bare FrameLayout.
        for (int type : new int[]{100, 1, 2, 20, 21, 51, 300, 200, 150, 151, 152, -1, 42}) {
            // Commas go only between items, which keeps the joined text a valid JSON array body.
            news.append(news.length() == 0 ? "" : ",").append(item(type));
        }
        assertEquals(List.of(
                "FrameLayout title=T bar",                   // 100 section header
                "LinearLayout title=T",                      // 1 small title
                "FrameLayout title=T img",                   // 2 large image with title
                "LinearLayout title=T lead=L img",           // 20 digest
                "LinearLayout title=T img section=S",        // 21 choice (no lead in portrait)
                "LinearLayout title=T img section=S time=10:15 | ", // 51 latest
                "LinearLayout title=T lead=L img",           // 300 digest
                "LinearLayout img",                          // 200 image only
                "LinearLayout web",                          // 150 web page
                "LinearLayout bar html",                     // 151 HTML
                "LinearLayout bar html",                     // 152 clickable HTML
                "LinearLayout",                              // -1 footer
                "FrameLayout"),                              // anything else: empty
                rows("{\"news\":[" + news + "]}"));
    }

    @Test
    public void onASpecialOnlyTheLastDigestGetsTheMoreButton() {
        // Two identical digests, so only their position can decide which of them gets the button.
        String news = "[" + item(20) + "," + item(20) + "]";
        assertEquals(List.of("LinearLayout title=T lead=L img", "LinearLayout title=T lead=L img more"),
                rows("{\"special\":true,\"navBg\":\"#2E7D32\",\"navColor\":\"#FFFFFF\",\"news\":" + news + "}"));
        // The same news without the special fields gives no button on either row.
        assertEquals(List.of("LinearLayout title=T lead=L img", "LinearLayout title=T lead=L img"),
                rows("{\"news\":" + news + "}"));
    }

    /** A special styled with a background only (navColor "") keeps the default text colour on its header and "more" button. */
    @Test
    public void aSpecialWithABackgroundButNoTextColourStillShowsItsRows() {
        String special = "{\"special\":true,\"navBg\":\"#2E7D32\",\"navColor\":\"\",\"news\":";
        assertEquals(List.of("FrameLayout title=T bar"), rows(special + "[" + item(100) + "]}"));
        assertEquals(List.of("LinearLayout title=T lead=L img", "LinearLayout title=T lead=L img more"),
                rows(special + "[" + item(20) + "," + item(20) + "]}"));
    }
}
