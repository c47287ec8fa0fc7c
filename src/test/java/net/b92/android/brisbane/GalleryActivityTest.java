/*
 * Tests the gallery screens against the stub server. open() starts GalleryActivity through
 * AppDriver and waits until the grid adapter holds the four photos of the first category. The
 * helpers read state straight from views: menu() gives the texts of the category menu's children,
 * and descriptions() gives each GalleryPhoto's description. descriptions() returns an empty list
 * while another activity is in front or the grid has no adapter, so runUntil predicates can poll
 * it at any moment. photoOnPage() takes the fullscreen activity's fragments by index, which is why
 * the swipe test first waits for all four to exist.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import net.b92.android.brisbane.entities.GalleryPhoto;
import net.b92.android.brisbane.testing.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The photo galleries (menu, thumbnail grid, tap to full screen) and the full-screen browser. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Before
    public void startServer() {
        // Each test needs the server, because the categories and photos load as soon as the
        // gallery starts.
        NewsServer.ensureStarted();
    }

    /** The categories fill the menu, a category shows its thumbnails, a tap opens that photo full screen. */
    @Test
    public void categoriesGridAndFullScreen() {
        AppDriver app = open();
        assertEquals(List.of("DOGAĐAJI", "PUTOVANJA", "PRIRODA"), menu(app.activity()));

        ((ViewGroup) app.activity().findViewById(R.id.mnuGalleryCategories)).getChildAt(1).performClick();
        assertTrue("the Putovanja photos", app.runUntil(10_000, a -> descriptions(a).equals(
                List.of("Jutro nad jezerom", "Staza do vidikovca", "Vidikovac Banjska stena"))));

        GridView grid = app.activity().findViewById(R.id.gridGallery);
        // Position and id are both 2, the third of the three photos. The counter should then read
        // 3/3 and the selectedImage extra 2, since the extra is zero-based while the counter is
        // one-based.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        // Once the fullscreen activity is in front, app.activity() returns it, so the next lines
        // read that activity's intent and views.
        assertTrue("full screen", app.runUntil(10_000, a -> a instanceof GalleryFullscreenActivity));
        Intent fullScreen = app.activity().getIntent();
        assertEquals(2, fullScreen.getIntExtra("selectedImage", -1));
        assertEquals("Putovanja", fullScreen.getStringExtra("galleryName"));
        assertEquals("3/3", text(app.activity(), R.id.txtPhotoCounter));
    }

    /** Swiping moves the counter and captions, a tap on the photo toggles the sub-caption, share sends the photo's URL. */
    @Test
    public void fullScreenSwipeCaptionAndShare() {
        AppDriver app = open();
        GridView grid = app.activity().findViewById(R.id.gridGallery);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(app.runUntil(10_000, a -> a instanceof GalleryFullscreenActivity));
        Activity a = app.activity();
        assertEquals("1/4", text(a, R.id.txtPhotoCounter));
        // The date in the caption is not fixed, so only its shape is matched: a place, a comma and
        // a day.month.year date.
        assertTrue(text(a, R.id.txtPhotoCaption).matches("Beograd, \\d\\d\\.\\d\\d\\.\\d{4}\\."));
        assertEquals("Poslanici tokom glasanja (Tanjug)", text(a, R.id.txtPhotoSubCaption));

        ViewPager pager = a.findViewById(R.id.fullscreenGallery);
        // The counter and captions are checked right after, with no looper run, so the page change
        // must update them inside this call.
        pager.setCurrentItem(3);
        assertEquals("4/4", text(a, R.id.txtPhotoCounter));
        assertTrue(text(a, R.id.txtPhotoCaption).startsWith("Niš, "));
        assertEquals("Tvrđava posle obnove (B92)", text(a, R.id.txtPhotoSubCaption));

        // Once the pages are made, the photo of the page on screen takes the tap.
        assertTrue("photo", app.runUntil(10_000, x -> ((GalleryFullscreenActivity) x).getSupportFragmentManager().getFragments().size() == 4));
        // The visibility before the tap is recorded rather than assumed, so the test holds
        // whichever state the sub-caption starts in. Two taps must first change it and then
        // restore it.
        View sub = a.findViewById(R.id.txtPhotoSubCaption);
        int before = sub.getVisibility();
        // Page 3 is taken as the fragment at index 3 of the manager's list, which assumes the
        // fragments are listed in page order.
        photoOnPage(a, 3).performClick();
        assertNotEquals(before, sub.getVisibility());
        photoOnPage(a, 3).performClick();
        assertEquals(before, sub.getVisibility());

        a.findViewById(R.id.imgPhotoShare).performClick();
        // Sharing starts a chooser, and the ACTION_SEND intent sits inside it as its EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Foto galerija: https://gallery-api.example/images/legacy/gallery/2104.jpg", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A refresh while the categories are still on their way asks for them again; the first category's photos then show. */
    @Test
    public void refreshBeforeTheCategoriesArrive() {
        // Resumed, but the main looper has not run yet: the categories' answer cannot have come in.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).create().start().resume().get();
        // Resumed but not yet idled, so no category answer has been handled and the menu has no
        // children.
        assertEquals(List.of(), menu(gallery));
        gallery.findViewById(R.id.btnRefresh).performClick();
        // Run.until polls without the AppDriver. Exactly three menu entries afterwards shows that
        // the refresh, together with the first request, did not fill the menu twice.
        assertTrue(Run.until(10_000, () -> descriptions(gallery).size() == 4));
        assertEquals(List.of("DOGAĐAJI", "PUTOVANJA", "PRIRODA"), menu(gallery));
    }

    private static AppDriver open() {
        AppDriver app = new AppDriver(GalleryActivity.class, new Intent());
        // Four photos is the size of the first category in the stub data, and it marks the screen
        // as loaded.
        assertTrue("the first category's photos", app.runUntil(10_000, a -> descriptions(a).size() == 4));
        return app;
    }

    private static View photoOnPage(Activity a, int page) {
        // Takes the root of the page's fragment and uses its first child as the photo that takes
        // the tap.
        android.support.v4.app.Fragment f = ((GalleryFullscreenActivity) a).getSupportFragmentManager().getFragments().get(page);
        return ((ViewGroup) f.getView()).getChildAt(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> menu(Activity a) {
        List<String> texts = new ArrayList<>();
        ViewGroup menu = a.findViewById(R.id.mnuGalleryCategories);
        // Each child is cast to TextView, so a menu child of any other type throws here.
        for (int i = 0; i < menu.getChildCount(); i++) texts.add(((TextView) menu.getChildAt(i)).getText().toString());
        return texts;
    }

    private static List<String> descriptions(Activity a) {
        List<String> list = new ArrayList<>();
        // Returning empty lists, rather than throwing, lets a runUntil predicate be called while
        // the fullscreen activity is in front or before the grid has data.
        if (!(a instanceof GalleryActivity)) return list;
        GridView grid = a.findViewById(R.id.gridGallery);
        if (grid.getAdapter() == null) return list;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) list.add(((GalleryPhoto) grid.getAdapter().getItem(i)).description);
        return list;
    }
}
