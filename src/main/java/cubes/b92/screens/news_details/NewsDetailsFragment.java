/*
 * Hosts one article page inside the swipe pager. It reads its NewsItem from the arguments, gets a
 * NewsDetailsController from the composition root, builds a website-specific NewsDetailsView, and
 * forwards lifecycle events to the controller. The controller starts once the view exists and
 * stops when the view is destroyed, so its listeners live only as long as the view.
 */
package cubes.b92.screens.news_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.news_details.view.NewsDetailsView;

/**
 * One page of the news swipe pager. Its parent fragment, or without one its activity, must
 * implement NewsDetailsController.OnSelectedNewsListener, or the cast in onCreate fails.
 */
public class NewsDetailsFragment extends BaseFragment {

    public static NewsDetailsFragment newInstance(NewsDetailsParams.NewsItem params) {
        Bundle args = new Bundle();
        // The "params" key must match the read in onCreate; NewsItem is Serializable so the Bundle
        // can hold it.
        args.putSerializable("params", params);

        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private NewsDetailsParams.NewsItem mParams;
    private NewsDetailsController mController;

    public NewsDetailsFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mParams = (NewsDetailsParams.NewsItem) requireArguments().getSerializable("params");
        // Only the item id reaches the controller. The website is used in onCreateView to choose
        // the view.
        mController = getCompositionRoot().getNewsDetailsController(mParams.id(), (NewsDetailsController.OnSelectedNewsListener) (getParentFragment() != null ? getParentFragment() : requireActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewsDetailsView view = getCompositionRoot().getViewMvcFactory().getNewsDetailsView(mParams.website(), getCompositionRoot().getGoogleAdsManager(), requireActivity());
        // The view is bound before onViewCreated calls onStart, which needs a view to show the
        // loading state.
        mController.bindView(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.onStart();
    }

    @Override
    public void onPause() {
        // Pausing the controller clears its resumed flag, so loads that finish from now on are not
        // reported until onResume.
        mController.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    public void onDestroyView() {
        // Listeners are unregistered with the view, so use-case results no longer reach a
        // destroyed view.
        mController.onStop();
        super.onDestroyView();
    }

}
