package cubes.b92.testing;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cubes.b92.screens.ads.AdPosition;

/** Names the rows of a list adapter: the layout's resource name, "ad" for an ad slot or "webview". */
public final class Rows {

    private Rows() {
    }

    public static List<String> of(RecyclerView.Adapter<?> adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type < AdPosition.values().length) rows.add("ad");
            else if (type < 0x01000000) rows.add("webview"); // a special page's own ids, not resources
            else rows.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(type));
        }
        return rows;
    }

    /** A news item as the API sends it, with the fields the mapping needs. */
    public static String news(int id) {
        return "{\"id\":" + id + ",\"title\":\"N" + id + "\",\"category_color\":\"#112233\",\"click_type\":\"in-app\","
                + "\"category\":{\"id\":1,\"name\":\"C\"}}";
    }

    public static String video(int id) {
        return "{\"id\":" + id + ",\"title\":\"V" + id + "\",\"category\":{\"id\":1,\"name\":\"C\"}}";
    }

    /** A JSON array of news items with ids from..from+count-1. */
    public static String newsList(int from, int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add(news(from + i));
        return "[" + String.join(",", items) + "]";
    }

    public static String videoList(int from, int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add(video(from + i));
        return "[" + String.join(",", items) + "]";
    }
}
