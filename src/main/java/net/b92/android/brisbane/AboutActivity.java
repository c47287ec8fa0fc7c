/*
 * Shows the about screen. onCreate applies the saved theme before super.onCreate, builds three
 * trackers for the ABOUT category, and then initUI fills a WebView with an HTML page made from the
 * about_txt string, styled for the dark or light theme. The help and terms buttons record an event
 * on every tracker and open a dialog whose own WebView loads a URL taken from resources. onResume
 * records a page view, and onPause dispatches the first tracker. Both WebViews are created in code
 * and destroyed when their screen or dialog closes.
 */
package net.b92.android.brisbane;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.utils.WebMailClient;

public class AboutActivity extends AppCompatActivity {

	private static final String BASE_URL = "https://www.b92.net";
	/**
	 * Holds the theme value last applied, and is -1 until setTheme first runs, so setTheme can
	 * tell the first call from a later change.
	 */
	private int currentTheme = -1;
	private WebView webView;
	private FrameLayout webContainer;
	private AppTracker appTracker;
	private GemiusTracker gemiusTracker;
	private FirebaseAppTracker firebaseAppTracker;

	/**
	 * Reads themeSelected (default 0) and applies the style for that value only when it differs
	 * from currentTheme. On the first call currentTheme is -1, so the style is set but nothing
	 * restarts. On a later call with a different saved value, the activity is restarted. Example:
	 * saved 1 and current -1 sets the style and stores 1; a later call that reads 0 sets the other
	 * style and restarts.
	 */
	private void setTheme() {
		int savedTheme = this.getSharedPreferences("themeSettings", Context.MODE_PRIVATE).getInt("themeSelected", 0);
		if(savedTheme != currentTheme){
			if (savedTheme == Constants.THEME_DARK)
				this.setTheme(R.style.AppThemeBlack);
			else
				this.setTheme(R.style.AppThemeLight);
		}

		if(currentTheme != -1 && savedTheme != currentTheme){
			new ActivityUtil(this).restartThisActivity();
		}

		currentTheme = savedTheme;
	}

	private void buildAppTracker(){
		appTracker = new AppTracker(Category.ABOUT, this);
		gemiusTracker = new GemiusTracker(Category.ABOUT, this);
		firebaseAppTracker = new FirebaseAppTracker(Category.ABOUT, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setTheme runs before super.onCreate so the chosen style is already in place when the
		// activity builds its views.
		setTheme();
		super.onCreate(savedInstanceState);
		// The trackers are built before initUI because the button listeners set up there use them.
		buildAppTracker();
		setContentView(R.layout.about);
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to this screen counts as a page view on all three trackers, with empty
		// labels.
		appTracker.track("","","");
		gemiusTracker.pageViewEvent("","","");
		firebaseAppTracker.pageViewEvent("","","");

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only appTracker is dispatched here.
		appTracker.dispatch();
	}

	private void initUI() {
		// Set the toolbar caption and close activity on click.
		TextView caption = (TextView) findViewById(R.id.toolbarCaption);
		caption.setText(R.string.about_app);
		caption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				closeАctivity();
			}
		});

		// The initial capacity is 2048 characters; the builder still grows if about_txt is longer.
		StringBuilder html = new StringBuilder(2 * 1024);
		html.append("<html>" + "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");

		webContainer = (FrameLayout) findViewById(R.id.web_container);
		// The WebView is made with the application context and added to web_container in code, so
		// finish can detach it and destroy it.
		webView = new WebView(getApplicationContext());
		webView.setWebViewClient(new WebMailClient(this));
		webContainer.addView(webView);

		// The theme here comes from MainActivity.selectedTheme, not from the preference that
		// setTheme reads.
		if (MainActivity.selectedTheme == Constants.THEME_DARK) {
			html.append("<style> body {color:#EEEEEE;} " + "p.small {font-size:x-small;} " + "a {color:" + "#ff5225"
					+ ";} " + "</style>");
			webView.setBackgroundColor(getResources().getColor(R.color.list_view_item_dark_background));
		}
		else{
			html.append("<style> p.small {font-size:x-small;} " + "</style>");
			webView.setBackgroundColor(getResources().getColor(R.color.list_view_item_background));
		}
		html.append("</head>");
		html.append("<body>");
		html.append(getString(R.string.about_txt));
		html.append("</body>");
		html.append("</html>");
		// Relative links in about_txt are resolved against BASE_URL.
		webView.loadDataWithBaseURL(BASE_URL, html.toString(), "text/html", "UTF-8", null);

		Button btnHelp = (Button) findViewById(R.id.btnHelp);
		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				appTracker.track("HELP","","");
				gemiusTracker.pageViewEvent("HELP","","");
				firebaseAppTracker.pageViewEvent("HELP","","");
				startInfoDialog(getString(R.string.help), getString(R.string.url_help_page));
			}
		});

		Button btnTerms = (Button) findViewById(R.id.btnTerms);
		btnTerms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				appTracker.track("TERMS","","");
				gemiusTracker.pageViewEvent("TERMS","","");
				firebaseAppTracker.pageViewEvent("TERMS","","");
				startInfoDialog(getString(R.string.terms), getString(R.string.url_terms));
			}
		});

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeАctivity();
			}
		});
	}

	/**
	 * Builds a cancelable dialog with an OK button and a new WebView that loads url. The dismiss
	 * listener destroys that WebView, so each dialog frees its own. The window is dimmed to 0.65
	 * after show.
	 */
	private void startInfoDialog(String title, String url){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setPositiveButton(getString(R.string.ok), null);

		alert.setIcon(R.drawable.icon);

		alert.setCancelable(true);
		alert.setTitle(title);

		final WebView dialogWebView = new WebView(getApplicationContext());
		dialogWebView.loadUrl(url);

		alert.setView(dialogWebView);
		final AlertDialog infoDialog = alert.create();
		infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				dialogWebView.destroy();
			}
		});
		infoDialog.show();

		WindowManager.LayoutParams wm = infoDialog.getWindow().getAttributes();
		wm.dimAmount = 0.65f;
		infoDialog.getWindow().setAttributes(wm);
		infoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	public void finish() {
		// The WebView is removed from web_container before destroy, so it is no longer in the view
		// tree when it is destroyed.
		webContainer.removeAllViews();
		webView.destroy();
		super.finish();
	}

	/**
	 * Both the toolbar caption and the back button close the screen through here.
	 */
	private void closeАctivity(){
		finish();
	}
}
