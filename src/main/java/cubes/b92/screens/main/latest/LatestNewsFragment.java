/*
 * Hosts the latest-news screen: it takes the controller and analytics manager from the composition
 * root, builds the view and binds it to the controller, then ties the controller's start and stop
 * to the view's lifetime. Each time the screen resumes it logs the section event and sets the
 * status bar theme.
 */
package cubes.b92.screens.main.latest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.main.latest.view.LatestNewsView;

public class LatestNewsFragment extends BaseFragment {

    private LatestNewsController mController;
    private AnalyticsManager mAnalyticsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mController = getCompositionRoot().getLatestNewsController();
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        LatestNewsView latestNewsListView = getCompositionRoot().getViewMvcFactory()
                .getLatestNewsListView(parent, getCompositionRoot().getGoogleAdsManager());

        // Binding happens here, before onViewCreated calls onStart, which uses the bound view.
        mController.bindView(latestNewsListView);

        return latestNewsListView.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onStart in onViewCreated, so the controller detaches whenever the view is
        // destroyed, even if the fragment itself lives on.
        mController.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAnalyticsManager.logEvent(AnalyticsEvent.section("Najnovije"));
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), false);
    }
}
