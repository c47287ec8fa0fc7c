/*
 * Hosts the home news screen. Its controller and analytics manager come from the composition root
 * in onCreate, and the view is built in onCreateView and handed to the controller. The controller
 * starts once the view exists and stops when the view is destroyed, so it outlives a recreated
 * view and keeps its cached news.
 */
package cubes.b92.screens.news_home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.news_home.view.HomeNewsView;

public class HomeNewsFragment extends BaseFragment {

    private HomeNewsController mController;
    private AnalyticsManager mAnalyticsManager;

    /**
     * The API URL travels in the fragment arguments under "api_url", where onCreate reads it back.
     */
    public static HomeNewsFragment newInstance(String apiUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("api_url", apiUrl);
        HomeNewsFragment fragment = new HomeNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if the fragment has no arguments, so instances need to come from
        // newInstance.
        String apiUrl = requireArguments().getString("api_url");
        mController = getCompositionRoot().getHomeNewsController(apiUrl);
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final HomeNewsView view = getCompositionRoot().getViewMvcFactory()
                .getHomeNewsView(container, getCompositionRoot().getGoogleAdsManager());

        mController.bindView(view);

        return view.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onStart uses the view bound in onCreateView, which has already run by the time this
        // callback is called.
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mController.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so each return to the screen is counted again.
        mAnalyticsManager.logEvent(AnalyticsEvent.section("Naslovna"));
    }
}
