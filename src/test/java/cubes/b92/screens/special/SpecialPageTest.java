package cubes.b92.screens.special;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cubes.b92.screens.news_details.SingleNewsSwipeFragment;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.HomeTabs;
import cubes.b92.testing.Views;

/** A special page in the home pager: its sections, and an article tap. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPageTest {

    @Test
    public void specialPageShowsItsSectionsAndOpensAnArticle() {
        AppDriver driver = HomeTabs.open("Zelena prestonica");
        // the embed section's title, then a list section's article
        assertTrue(driver.runUntil(20_000, a -> driver.texts().contains("O projektu")));
        assertTrue(Views.click(driver.activity(), "Samit o klimi završen dogovorom o smanjenju emisija"));
        assertTrue(driver.runUntil(20_000, a -> Views.front(a) instanceof SingleNewsSwipeFragment));
    }
}
