/*
 * Shows the comment list for one news item. onCreate reads the CommentsParams that start() put in
 * the intent, then builds the view and controller through the composition root, colors the status
 * bar, binds the controller to the view and starts it. onResume logs an analytics event and
 * onDestroy stops the controller, so the controller lives for the whole activity.
 */
package cubes.b92.screens.comments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.screens.comments.view.CommentsView;
import cubes.b92.screens.common.ActivityUtils;
import cubes.b92.screens.common.BaseActivity;

public class CommentsActivity extends BaseActivity {

    private CommentsController mController;
    private CommentsParams mCommentsParams;
    private AnalyticsManager mAnalyticsManager;

    /**
     * The params travel as a serializable extra under "data", the same key onCreate reads back, so
     * the two keys must stay in step.
     */
    public static void start(Context context, CommentsParams params) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("data", params);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCommentsParams = (CommentsParams) getIntent().getSerializableExtra("data");

        CommentsView commentsView = getCompositionRoot()
                .getViewMvcFactory()
                .getCommentsView(mCommentsParams);

        // extract bg color
        int statusBarColor;
        // An empty bgColor falls back to the view's own toolbar color. Any other value goes
        // through Color.parseColor, which accepts strings such as "#FF0000" and throws
        // IllegalArgumentException on an unparsable one.
        if (mCommentsParams.bgColor().isEmpty()) {
            statusBarColor = commentsView.getToolbarColor();
        } else {
            statusBarColor = Color.parseColor(mCommentsParams.bgColor());
        }
        ActivityUtils.setStatusBarBgColor(getWindow(), statusBarColor);

        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();

        mController = getCompositionRoot().getCommentsController(mCommentsParams);
        // The view is bound before start() so the controller already has a view to drive once it
        // starts.
        mController.bindView(commentsView);

        setContentView(commentsView.getRootView());

        mController.start();

    }

    @Override
    protected void onResume() {
        // The event is logged on every resume, including a return from another screen. Its path
        // joins the params with slashes, as in Komentari/website/category/subcategory/id/title.
        super.onResume();

        // analytics
        mAnalyticsManager.logEvent(AnalyticsEvent.comments(
                "Komentari/"
                + mCommentsParams.website()
                + "/"
                + mCommentsParams.newsCategory()
                + "/"
                + mCommentsParams.newsSubcategory()
                + "/"
                + mCommentsParams.newsId()
                + "/"
                + mCommentsParams.newsTitle()
        ));
    }

    @Override
    protected void onDestroy() {
        // The controller is stopped before super.onDestroy, while the activity is still intact.
        mController.stop();

        super.onDestroy();
    }

}
