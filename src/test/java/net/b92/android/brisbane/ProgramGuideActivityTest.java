/*
 * Drives ProgramGuideActivity against NewsServer. The screen first fills a layout with one digest
 * per channel of what airs now. A channel's "more" link flips a ViewFlipper to its second child,
 * which holds a day menu and a show list. Run.until polls because the data arrives asynchronously.
 * The second test calls programsGuideJsonLoaded directly with a guide that has no days, as the
 * loading callback would, and checks that the dialog opened by the tap is closed.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import net.b92.android.brisbane.entities.Show;
import net.b92.android.brisbane.testing.Run;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.NewsServer;

/** TV program guide: what each channel airs now, then a channel's days and shows. */
@RunWith(RobolectricTestRunner.class)
public class ProgramGuideActivityTest {

    @Test
    public void showsNowPlayingThenAChannelsDays() {
        NewsServer.ensureStarted();
        ProgramGuideActivity guide = Robolectric.buildActivity(ProgramGuideActivity.class).setup().get();
        LinearLayout digests = guide.findViewById(R.id.layoutShows);
        // Two digests means both channels have loaded; the section menu then has one tab per
        // channel after the fixed "SADA" tab.
        assertTrue(Run.until(10_000, () -> digests.getChildCount() == 2));
        assertEquals(List.of("SADA", "TV KANAL 1", "TV KANAL 2"), Run.texts(guide.findViewById(R.id.mnuSections)));

        View second = digests.getChildAt(1);
        assertEquals("TV Kanal 2", ((TextView) second.findViewById(R.id.txtProgramGuideTitle)).getText().toString());
        ViewGroup shows = second.findViewById(R.id.layProgramGuideItemsHolder);
        assertEquals(4, shows.getChildCount());
        // Only the first of the channel's four shows is marked as current; the next one keeps its
        // indicator invisible rather than gone.
        assertEquals(View.VISIBLE, shows.getChildAt(0).findViewById(R.id.imgProgramGuideCurrentIndicator).getVisibility());
        assertEquals(View.INVISIBLE, shows.getChildAt(1).findViewById(R.id.imgProgramGuideCurrentIndicator).getVisibility());

        second.findViewById(R.id.txtProgramGuideMore).performClick();
        ViewFlipper flipper = guide.findViewById(R.id.viewFliperMain);
        // The flip happens at once on the tap, before the days arrive, which is why the day menu
        // is polled afterwards.
        assertEquals(1, flipper.getDisplayedChild());
        ViewGroup days = guide.findViewById(R.id.mnuDays);
        assertTrue(Run.until(10_000, () -> days.getChildCount() == 7));
        assertEquals("DANAS", ((TextView) days.getChildAt(0)).getText().toString());
        assertEquals("SUTRA", ((TextView) days.getChildAt(1)).getText().toString());

        ListView list = guide.findViewById(R.id.lstShows);
        // The list opens on the first day, "DANAS", with seven shows, the first starting at 06:00.
        assertEquals(7, list.getAdapter().getCount());
        Show today = (Show) list.getAdapter().getItem(0);
        assertEquals("06:00", today.startTime);
        // Tapping the second day replaces the list's items, seen here as a different first title.
        days.getChildAt(1).performClick();
        assertNotEquals(today.title, ((Show) list.getAdapter().getItem(0)).title);

        // Back on the day view returns the flipper to child 0, the channel digests.
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, flipper.getDisplayedChild());
    }

    /** A channel's guide that comes with no days leaves the channel's view up and the loading closed. */
    @Test
    public void aGuideWithNoDaysStillClosesTheLoading() throws Exception {
        NewsServer.ensureStarted();
        ProgramGuideActivity guide = Robolectric.buildActivity(ProgramGuideActivity.class).setup().get();
        LinearLayout digests = guide.findViewById(R.id.layoutShows);
        assertTrue(Run.until(10_000, () -> digests.getChildCount() == 2));
        digests.getChildAt(1).findViewById(R.id.txtProgramGuideMore).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // An empty days array, as if the server had answered with no days; the dialog must still
        // close, and the flipper stays on the channel view.
        guide.programsGuideJsonLoaded(true, new JSONObject("{\"days\":[]}"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((ViewFlipper) guide.findViewById(R.id.viewFliperMain)).getDisplayedChild());
        assertFalse(guide.isFinishing());
    }
}
