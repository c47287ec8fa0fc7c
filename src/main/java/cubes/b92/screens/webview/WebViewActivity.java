package cubes.b92.screens.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cubes.b92.databinding.LayoutToolbarBinding;
import cubes.b92.screens.common.ViewUtils;

/**
 * Shows one web page, such as the terms or the impressum, under a toolbar with its title and a
 * back button. Links open inside the same page view.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView mWebView;

    /**
     * The extras are read back in onCreate under the same keys.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LayoutToolbarBinding toolbar = LayoutToolbarBinding.inflate(getLayoutInflater(), root, true);
        ViewUtils.setStatusBarPadding(toolbar.getRoot());
        toolbar.title.setText(title);
        toolbar.back.setOnClickListener(v -> finish());

        mWebView = new WebView(this);
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
