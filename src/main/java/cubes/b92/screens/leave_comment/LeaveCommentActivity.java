/*
 * A form for posting a comment on a news item, or a reply when a comment id is given. The activity
 * listens to the form view for clicks and to SendCommentUseCase for results. onSendClick validates
 * the input, shows a sending state and hands the text to the use case. The success callback clears
 * the form and the failure callback shows the error, and each hides the sending state. Both
 * listeners are registered in onCreate and removed in onDestroy.
 */
package cubes.b92.screens.leave_comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cubes.b92.common.tools.Tools;
import cubes.b92.domain.comments.send.SendCommentUseCase;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.ActivityUtils;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;

public class LeaveCommentActivity extends BaseActivity implements SendCommentUseCase.Listener, LeaveCommentView.Listener {

    private SendCommentUseCase mSendCommentUseCase;
    private ScreenNavigator mScreenNavigator;
    private LeaveCommentView mView;

    /**
     * commentId and the news id from the params both go to the use case. onCreate reads a missing
     * commentId as 0.
     */
    public static void start(Context context, int commentId, CommentsParams commentsParams) {
        Intent intent = new Intent(context, LeaveCommentActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("data", commentsParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommentsParams data = (CommentsParams) getIntent().getSerializableExtra("data");
        int commentId = getIntent().getIntExtra("commentId", 0);

        mView = getCompositionRoot()
                .getViewMvcFactory()
                .getLeaveCommentsView(data);

        // extract bg color
        int statusBarColor;
        // Uses the same rule as the comments screen: an empty bgColor takes the view's toolbar
        // color, and anything else is parsed with Color.parseColor.
        if (data.bgColor().isEmpty()) {
            statusBarColor = mView.getToolbarColor();
        } else {
            statusBarColor = Color.parseColor(data.bgColor());
        }
        ActivityUtils.setStatusBarBgColor(getWindow(), statusBarColor);

        mScreenNavigator = getCompositionRoot().getScreenNavigator();

        setContentView(mView.getRootView());

        // A use case is created for each screen, bound to this news id and comment id.
        mSendCommentUseCase = getCompositionRoot().getSendCommentUseCase(data.newsId(), commentId);
        mSendCommentUseCase.registerListener(this);

        mView.registerListener(this);
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed so a result that arrives later cannot call back into a
        // destroyed activity.
        mSendCommentUseCase.unregisterListener(this);
        mView.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSendCommentSuccess() {
        Tools.showMessage(this, "Komentar je uspešno poslat!");
        mView.hideSending();
        mView.resetInputs();
    }

    @Override
    public void onSendCommentFailed(String errorMessage) {
        // An empty server message is replaced with a generic retry message. A null one would throw
        // NullPointerException here.
        if (errorMessage.isEmpty()) {
            Tools.showMessage(this, "Došlo je do greške prilikom slanja komentara, pokušajte ponovo.");
        } else {
            Tools.showMessage(this, errorMessage);
        }
        mView.hideSending();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onSendClick(String name, String text, boolean termsAccepted) {
        // The checks run in order and only the first failure is shown. For example, a name "A" is
        // rejected whatever the text is. Lengths are raw, with no trimming, so two spaces pass the
        // name check.
        if (name.length() < 2) {
            Tools.showMessage(this, "Ime mora da ima minimalno 2 karaktera.");
        } else if (text.length() < 5) {
            Tools.showMessage(this, "Tekst komentara mora da ima minimalno 5 karaktera.");
        } else if (!termsAccepted) {
            Tools.showMessage(this, "Morate prihvatiti politiku prvatnosti i uslove korišćenja da biste poslali komentar.");
        } else {
            // The sending state is shown before the call, and each result callback hides it again.
            mView.showSending();
            mSendCommentUseCase.sendCommentAndNotify(name, text);
        }
    }

    @Override
    public void onTermsClick(String title, String url) {
        mScreenNavigator.openWebView(title, url);
    }
}
