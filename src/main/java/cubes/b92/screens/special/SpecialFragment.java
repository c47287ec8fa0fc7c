/*
 * Hosts the special screen as a fragment. newInstance packs the API URL, color, website, analytics
 * name and Special into the arguments bundle. onCreate reads them back and obtains a controller
 * from the composition root. onCreateView builds the list view and binds it to the controller
 * before onViewCreated starts it. onDestroyView stops the controller, so its subscriptions follow
 * the view's lifecycle rather than the fragment's. onResume logs a section analytics event.
 */
package cubes.b92.screens.special;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.Special;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.special.view.SpecialListView;

public class SpecialFragment extends BaseFragment {

    private static final String ARG_API_URL = "api_url";
    private static final String ARG_COLOR = "color";
    private static final String ARG_WEBSITE = "website";
    private static final String ARG_ANALYTICS = "analytics";
    private static final String ARG_SPECIAL = "special";

    private SpecialController mController;

    private AnalyticsManager mAnalyticsManager;

    private String mAnalytics;
    private Category.Website mWebsite;
    private Special mSpecial;

    /**
     * Values go into the arguments bundle, which Android restores when it recreates the fragment.
     */
    public static SpecialFragment newInstance(String analytics, String apiUrl, String color, Category.Website website, Special special) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_API_URL, apiUrl);
        bundle.putString(ARG_COLOR, color);
        bundle.putSerializable(ARG_WEBSITE, website);
        bundle.putString(ARG_ANALYTICS, analytics);
        bundle.putSerializable(ARG_SPECIAL, special);
        SpecialFragment fragment = new SpecialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, as happens when newInstance is bypassed.
        String apiUrl = requireArguments().getString(ARG_API_URL);
        String color = requireArguments().getString(ARG_COLOR);
        mWebsite = (Category.Website) requireArguments().getSerializable(ARG_WEBSITE);
        mAnalytics = requireArguments().getString(ARG_ANALYTICS);
        mSpecial = (Special) requireArguments().getSerializable(ARG_SPECIAL);
        // apiUrl and color are used only to build the controller; the fragment does not keep them.
        mController = getCompositionRoot().getSpecialListController(apiUrl, color, mAnalytics, mWebsite);
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SpecialListView specialListView = getCompositionRoot().getViewMvcFactory()
                .getSpecialListView(container, getCompositionRoot().getGoogleAdsManager(), requireActivity(), mWebsite);
        // The view must be bound here, because onViewCreated calls onStart, which registers on it.
        mController.bindView(specialListView);
        return specialListView.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the fragment's view is rebuilt, for example when it returns from the back stack,
        // onCreateView binds a fresh view and onViewCreated starts the controller again.
        mController.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to this screen records the section again.
        mAnalyticsManager.logEvent(AnalyticsEvent.section(mAnalytics, mSpecial));
    }
}
