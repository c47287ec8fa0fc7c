/*
 * Drives VideoActivity through AppDriver against the stub server: it waits for the first
 * category's three videos, reads the category menu's child labels, taps the second entry to switch
 * lists, then taps the first video and checks the extras the player screen was started with.
 * runUntil's condition receives the current screen, which after the last tap is the player, so
 * titles guards against any other screen.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.b92.android.brisbane.entities.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The video categories fill the menu, a category shows its videos, a tap opens the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Before
    public void startServer() {
        NewsServer.ensureStarted();
    }

    @Test
    public void categoriesListAndPlayer() {
        AppDriver app = new AppDriver(VideoActivity.class, new Intent());
        // titles stays empty until the list has an adapter, so this waits up to 10 seconds for the
        // first category to load.
        assertTrue("the first category's videos", app.runUntil(10_000, a -> titles(a).size() == 3));
        assertEquals(List.of("VESTI", "SPORT", "ZABAVA"), menu(app.activity()));
        assertEquals("Sednica skupštine: usvojene izmene zakona", titles(app.activity()).get(0));

        ((ViewGroup) app.activity().findViewById(R.id.mnuVideoCategories)).getChildAt(1).performClick();
        // Child 1 of the menu is SPORT, as the menu check above shows, and its list holds exactly
        // these two titles.
        assertTrue("the Sport videos", app.runUntil(10_000, a -> titles(a).equals(List.of("Golovi kola", "Košarkaši spremni za Evropu"))));

        ListView list = app.activity().findViewById(R.id.lstListVideo);
        // Clicks position 0 with a freshly built row view and id 0, as a tap on the first row
        // would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue("the player", app.runUntil(10_000, a -> a instanceof NewVideoPlayerActivity));
        Intent player = app.activity().getIntent();
        // Both URLs carry the clip's id 1201: one as the clip file, the other as the q parameter
        // of the VAST request.
        assertEquals("https://video-api.example/http/clips/1201.wav", player.getStringExtra("urlClip"));
        assertEquals("https://video-api.example/http/?n=video&m=VastGet&c=~Android&f=xml&q=1201", player.getStringExtra("urlVast"));
        assertEquals("Sport", player.getStringExtra("videoCategory"));
        assertEquals("Golovi kola", player.getStringExtra("videoTitle"));
    }

    private static List<String> menu(Activity a) {
        List<String> texts = new ArrayList<>();
        ViewGroup menu = a.findViewById(R.id.mnuVideoCategories);
        for (int i = 0; i < menu.getChildCount(); i++) texts.add(((TextView) menu.getChildAt(i)).getText().toString());
        return texts;
    }

    private static List<String> titles(Activity a) {
        List<String> titles = new ArrayList<>();
        // Returns empty for any other screen, so a condition checked after the player opens never
        // looks for the list there.
        if (!(a instanceof VideoActivity)) return titles;
        ListView list = a.findViewById(R.id.lstListVideo);
        // Before the first load there is no adapter, and an empty list keeps the waiting condition
        // false.
        if (list.getAdapter() == null) return titles;
        // The adapter's items are Video entities, whose title field is read directly.
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(((Video) list.getAdapter().getItem(i)).title);
        return titles;
    }
}
