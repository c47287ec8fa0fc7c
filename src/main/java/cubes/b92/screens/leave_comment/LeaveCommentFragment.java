/*
 * Runs the leave-comment screen. It reads the article parameters and a numeric id from its
 * arguments, builds the comment-sending use case from them, and registers itself as listener of
 * both the view and that use case. The view reports taps, the fragment checks the input and starts
 * sending, and the use case's success or failure callback restores the view. Listeners are added
 * once the view exists and removed in onDestroyView. Each resume sets the status bar colour again
 * and logs an analytics event.
 */
package cubes.b92.screens.leave_comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.tools.Tools;
import cubes.b92.domain.comments.send.SendCommentUseCase;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;

public class LeaveCommentFragment extends BaseFragment implements SendCommentUseCase.Listener, LeaveCommentView.Listener {

    /**
     * The id is stored under the key "comment_id" and read back under that same key in onCreate,
     * so both keys must stay in step.
     */
    public static LeaveCommentFragment newInstance(int categoryID, CommentsParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        bundle.putInt("comment_id", categoryID);
        LeaveCommentFragment fragment = new LeaveCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private LeaveCommentView mView;
    private SendCommentUseCase mSendCommentUseCase;
    private ScreenNavigator mScreenNavigator;
    private CommentsParams mCommentsParams;
    private AnalyticsManager mAnalyticsManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments are set, so the fragment must be created
        // through newInstance. mCommentsParams must be set here because onCreateView and onResume
        // read it.
        mCommentsParams = (CommentsParams) requireArguments().getSerializable("params");
        int commentId = requireArguments().getInt("comment_id");
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        mSendCommentUseCase = getCompositionRoot().getSendCommentUseCase(mCommentsParams.newsId(), commentId);
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = getCompositionRoot().getViewMvcFactory().getLeaveCommentsView(mCommentsParams);
        mView.registerListener(this);
        return mView.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties send callbacks to the view's
        // lifetime, since both callbacks touch mView.
        mSendCommentUseCase.registerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar matches this article's site again after
        // returning from another screen such as the terms web view.
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), mCommentsParams.website().isWhiteColorBg());
        // The path is the fixed prefix followed by site, category, subcategory, news id and title,
        // separated by slashes; for example, id 5 and title T end the path with "/5/T".
        mAnalyticsManager.logEvent(
                AnalyticsEvent.leaveComment(
                        "OstaviKomentar/" +
                                mCommentsParams.website() +
                                "/" +
                                mCommentsParams.newsCategory() +
                                "/" +
                                mCommentsParams.newsSubcategory() +
                                "/" +
                                mCommentsParams.newsId() +
                                "/" +
                                mCommentsParams.newsTitle(),
                        mCommentsParams.special(),
                        mCommentsParams.taxonomy()
                ));
    }

    @Override
    public void onDestroyView() {
        // The listeners are removed at the same point the binding is cleared, so no later tap or
        // send result reaches a view whose binding is null.
        mView.unregisterListener(this);
        mView.clearBinding();
        mSendCommentUseCase.unregisterListener(this);
        super.onDestroyView();
    }

    @Override
    public void onSendCommentSuccess() {
        Tools.showMessage(getContext(), "Komentar je uspešno poslat!");
        mView.hideSending();
        mView.resetInputs();
    }

    @Override
    public void onSendCommentFailed(String message) {
        // A missing or empty server message falls back to a generic retry text.
        if (message == null || message.isEmpty())
            Tools.showMessage(getContext(), "Došlo je do greške prilikom slanja komentara, pokušajte ponovo.");
        else Tools.showMessage(getContext(), message);
        // Unlike on success, the inputs are kept so the user can retry without retyping.
        mView.hideSending();
    }

    @Override
    public void onBackClick() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onSendClick(String name, String comment, boolean terms) {
        // The checks run in order and stop at the first failure, each with its own message: a name
        // under 2 characters, then a comment under 5, then unchecked terms. Lengths are not
        // trimmed, so "A" fails but two spaces pass the name check.
        if (name.length() < 2) {
            Tools.showMessage(getContext(), "Ime mora da ima minimalno 2 karaktera.");
            return;
        }
        if (comment.length() < 5) {
            Tools.showMessage(getContext(), "Tekst komentara mora da ima minimalno 5 karaktera.");
            return;
        }
        if (!terms) {
            Tools.showMessage(getContext(), "Morate prihvatiti politiku prvatnosti i uslove korišćenja da biste poslali komentar.");
            return;
        }
        // The sending state disables the send button until hideSending runs in one of the use case
        // callbacks, so a second tap cannot start another send in the meantime.
        mView.showSending();
        mSendCommentUseCase.sendCommentAndNotify(name, comment);
    }

    @Override
    public void onTermsClick(String title, String url) {
        mScreenNavigator.openWebView(title, url);
    }
}
