package cubes.b92.screens.video_details;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Reports page load progress to an optional listener and plays HTML5 video full screen over the
 * activity's window. One instance may serve several web views of the same activity.
 */
public class WebChromeClientCustom extends WebChromeClient {

    private final Activity mActivity;
    private LoadingListener mLoadingListener;

    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;
    private int mOriginalSystemUiVisibility;

    public WebChromeClientCustom(Activity activity) {
        mActivity = activity;
    }

    /**
     * Replaces any earlier listener. Progress runs from 0 to 100.
     */
    public void setLoadingListener(LoadingListener loadingListener) {
        mLoadingListener = loadingListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mLoadingListener != null) {
            mLoadingListener.onProgressChanged(newProgress);
        }
    }

    /**
     * Lays the video view over the whole decor view and hides the system bars. A second request
     * while one video is full screen is refused.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCustomViewCallback = callback;

        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        mOriginalSystemUiVisibility = decorView.getSystemUiVisibility();
        view.setBackgroundColor(Color.BLACK);
        decorView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Removes the video view and gives back the system bar flags the window had before.
     */
    @Override
    public void onHideCustomView() {
        if (mCustomView == null) return;

        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        decorView.removeView(mCustomView);
        decorView.setSystemUiVisibility(mOriginalSystemUiVisibility);
        mCustomView = null;

        CustomViewCallback callback = mCustomViewCallback;
        mCustomViewCallback = null;
        callback.onCustomViewHidden();
    }

    public interface LoadingListener {
        void onProgressChanged(int progress);
    }
}
