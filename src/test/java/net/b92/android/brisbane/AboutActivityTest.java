/*
 * Drives the about screen in Robolectric. It builds AboutActivity, takes the WebView at the front
 * of its web container and checks that the HTML handed to it holds the about string. It then
 * passes a mail link to that view's client and expects a SENDTO intent carrying the same link.
 * Last, it taps help and then terms, and expects each tap to show an alert dialog whose title and
 * WebView URL both come from string resources.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** About: the about text, help and terms in their dialog, mail links to a mail app. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheTextsAndHandsMailLinksOn() {
        Application app = RuntimeEnvironment.getApplication();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The cast relies on the WebView being child 0 of the container, so another view placed in
        // front of it breaks this line.
        WebView text = (WebView) ((FrameLayout) about.findViewById(R.id.web_container)).getChildAt(0);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains(app.getString(R.string.about_txt)));

        // A mail link of the text goes to a mail app.
        shadowOf(text).getWebViewClient().shouldOverrideUrlLoading(text, "mailto:redakcija@newsportal.example");
        // The link is passed to the client by hand because Robolectric's WebView never follows
        // links itself. The intent this starts is then read back from the application shadow's
        // queue of started activities.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:redakcija@newsportal.example", mail.getDataString());

        about.findViewById(R.id.btnHelp).performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals(app.getString(R.string.help), shadowOf(help).getTitle().toString());
        assertEquals(app.getString(R.string.url_help_page), shadowOf((WebView) shadowOf(help).getView()).getLastLoadedUrl());
        // Help is closed before terms is tapped, so the terms dialog is opened from the screen
        // alone, as a user would see it.
        help.dismiss();

        about.findViewById(R.id.btnTerms).performClick();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.terms), shadowOf(terms).getTitle().toString());
        assertEquals(app.getString(R.string.url_terms), shadowOf((WebView) shadowOf(terms).getView()).getLastLoadedUrl());
    }
}
