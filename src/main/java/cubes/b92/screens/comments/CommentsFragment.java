/*
 * Hosts the comments screen. It reads CommentsParams from its arguments, gets a controller and a
 * view from the composition root, and ties the controller's start and stop to the view lifecycle.
 * Each resume also sets the status bar for the website and logs a comments analytics event.
 */
package cubes.b92.screens.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.screens.comments.view.CommentsView;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;

public class CommentsFragment extends BaseFragment {

    private CommentsController mController;
    private CommentsParams mCommentsParams;
    private AnalyticsManager mAnalyticsManager;

    public static CommentsFragment newInstance(CommentsParams commentsParams) {
        Bundle args = new Bundle();
        // The "params" key must match the one read in onCreate; the record travels through the
        // Bundle as a Serializable.
        args.putSerializable("params", commentsParams);
        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommentsParams = (CommentsParams) requireArguments().getSerializable("params");
        mController = getCompositionRoot().getCommentsController(mCommentsParams);
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CommentsView view = getCompositionRoot().getViewMvcFactory().getCommentsView(mCommentsParams);
        // Binding here, before onViewCreated calls start, gives the controller a view to register
        // with.
        mController.bindView(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), mCommentsParams.website().isWhiteColorBg());

        // A path-like tag such as Komentari/<website>/<category>/<subcategory>/<id>/<title>, in
        // which a null field appears as "null".
        String tag = "Komentari/" + mCommentsParams.website() + "/" + mCommentsParams.newsCategory() + "/" + mCommentsParams.newsSubcategory() + "/" + mCommentsParams.newsId() + "/" + mCommentsParams.newsTitle();
        AnalyticsEvent event = AnalyticsEvent.comments(tag, mCommentsParams.special(), mCommentsParams.taxonomy());
        mAnalyticsManager.logEvent(event);
    }

    @Override
    public void onDestroyView() {
        // Stopping before super unregisters the controller while its view still exists.
        mController.stop();
        super.onDestroyView();
    }
}
