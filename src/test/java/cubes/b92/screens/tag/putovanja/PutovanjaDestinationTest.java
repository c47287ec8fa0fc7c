/*
 * Opens the Putovanja home tab and scrolls its news list to the destinations section. It then taps
 * the Krf tile and checks that the tag screen in front shows the Krf header and only Krf news.
 */
package cubes.b92.screens.tag.putovanja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cubes.b92.R;
import cubes.b92.screens.news_websites.putovanja.view.RvAdapterPutovanjaNews;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.HomeTabs;
import cubes.b92.testing.Views;

/** A destination tile of the Putovanja page opens that destination's news. */
@RunWith(RobolectricTestRunner.class)
public class PutovanjaDestinationTest {

    /**
     * The text of every TextView under root, in the order Views.all gives them; empty when the
     * fragment has no view yet.
     */
    private static List<String> texts(View root) {
        if (root == null) return List.of();
        return Views.all(root, TextView.class).stream().map(text -> text.getText().toString()).collect(Collectors.toList());
    }

    @Test
    public void destinationTileOpensItsHeaderAndNews() {
        AppDriver driver = HomeTabs.open("Putovanja");
        assertTrue(driver.runUntil(20_000, a -> Views.all(a, RecyclerView.class).stream()
                .anyMatch(list -> list.getAdapter() instanceof RvAdapterPutovanjaNews && list.getAdapter().getItemCount() > 0)));
        RecyclerView page = Views.all(driver.activity(), RecyclerView.class).stream()
                .filter(list -> list.getAdapter() instanceof RvAdapterPutovanjaNews).findFirst().orElseThrow();
        // Row types are layout ids, so the destinations section is the first row whose type is
        // that layout; the loop expects such a row to exist.
        int row = 0;
        while (page.getAdapter().getItemViewType(row) != R.layout.rv_putovanja_destinacije_section_item) row++;
        ((LinearLayoutManager) page.getLayoutManager()).scrollToPositionWithOffset(row, 0);
        // Runs the looper for 300 ms so the list lays out the row it scrolled to; the result is
        // ignored.
        driver.runUntil(300, a -> false);
        View tiles = page.findViewHolderForAdapterPosition(row).itemView;
        TextView krf = Views.all(tiles, TextView.class).stream()
                .filter(text -> text.getText().toString().equals("Krf")).findFirst().orElseThrow();
        // The label itself takes no clicks, so the tap goes to its nearest clickable ancestor, the
        // tile.
        View target = krf;
        while (!target.isClickable()) target = (View) target.getParent();
        target.performClick();

        assertTrue(driver.runUntil(20_000, a -> Views.front(a) instanceof PutovanjaDestinacijeTagFragment
                && texts(Views.front(a).getView()).contains("Krf: plaže koje niste videli")));
        // the destination's header, over its own news
        List<String> texts = texts(Views.front(driver.activity()).getView());
        // The header's two texts come first in view order, ahead of the news rows.
        assertEquals(List.of("Destinacije", "Krf"), texts.subList(0, 2));
        assertTrue(texts.toString(), !texts.contains("Tara: vidikovci koje morate posetiti"));
    }
}
