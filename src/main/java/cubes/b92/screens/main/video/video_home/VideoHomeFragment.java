/*
 * Hosts the video home screen and wires its controller to the fragment lifecycle. newInstance
 * stores an API URL and a VideoPlatform in the arguments, and onCreate reads them back to get a
 * controller and an analytics manager from the composition root. onCreateView builds a view and
 * binds it to the controller. The controller is then started in onViewCreated and stopped in
 * onDestroyView. Each onResume logs a video category event for the platform's home page.
 */
package cubes.b92.screens.main.video.video_home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.video_home.view.VideoHomeNewsView;

public class VideoHomeFragment extends BaseFragment {

    private static final String ARG_API_URL = "api_url";
    private static final String ARG_VIDEO_PLATFORM = "video_platform";

    private VideoHomeNewsController mController;
    private AnalyticsManager mAnalyticsManager;
    private VideoPlatform mVideoPlatform;

    /**
     * Values travel in the arguments bundle because Android recreates fragments through the
     * no-argument constructor and restores the arguments, not the fields.
     */
    public static VideoHomeFragment newInstance(String apiUrl, VideoPlatform videoPlatform) {
        VideoHomeFragment fragment = new VideoHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_API_URL, apiUrl);
        args.putSerializable(ARG_VIDEO_PLATFORM, videoPlatform);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String apiUrl = requireArguments().getString(ARG_API_URL);
        // requireArguments throws if no bundle was set, so the fragment must be created through
        // newInstance.
        mVideoPlatform = (VideoPlatform) requireArguments().getSerializable(ARG_VIDEO_PLATFORM);
        // The controller is made once per fragment instance in onCreate, so it outlives view
        // recreation, and each new view is handed to it in onCreateView.
        mController = getCompositionRoot().getVideoHomeNewsController(apiUrl, mVideoPlatform);
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VideoHomeNewsView view = getCompositionRoot().getViewMvcFactory()
                .getVideoHomeNewsView(container, getCompositionRoot().getGoogleAdsManager());
        // Binding must come before onViewCreated, because the controller's onStart uses the bound
        // view at once.
        mController.bindView(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onStart above, so every listener registered there is removed when the view
        // goes away.
        mController.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event name joins the platform's name with "/Naslovna", for example a platform named
        // X gives "X/Naslovna".
        mAnalyticsManager.logEvent(AnalyticsEvent.videoCategory(mVideoPlatform.name + "/Naslovna", null));
    }
}
