/*
 * Hosts one video category list by reading its name, endpoint, platform and optional special from
 * the arguments Bundle. The controller is built in onCreate, so it outlives view recreation. Each
 * new view is bound to it in onCreateView and started in onViewCreated, and the controller is
 * stopped in onDestroyView. A category view event naming the platform and category is sent to
 * analytics on every resume.
 */
package cubes.b92.screens.main.video.video_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.model.Special;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.video_list.view.VideoNewsListView;

public class VideoNewsListFragment extends BaseFragment {

    private String mName;
    private VideoPlatform mVideoPlatform;
    private Special mSpecial;
    private VideoNewsListController mController;
    private AnalyticsManager mAnalyticsManager;

    /**
     * Creates instance
     *
     * @param name - category name
     * @param apiEndpoint - category api endpoint
     * @param platform - active video section
     * @return - fragment
     */
    public static VideoNewsListFragment newInstance(String name, String apiEndpoint,
                                                    VideoPlatform platform) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("api_url", apiEndpoint);
        // The platform and special are stored as Serializable and are cast back from that form in
        // onCreate.
        args.putSerializable("video_platform", platform);

        VideoNewsListFragment fragment = new VideoNewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates instance for special
     *
     * @param name - special name
     * @param apiEndpoint - special api endpoint
     * @param platform - active video section
     * @param special - special object with data
     * @return - fragment
     */
    public static VideoNewsListFragment newInstance(String name, String apiEndpoint,
                                                    VideoPlatform platform, Special special) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("api_url", apiEndpoint);
        args.putSerializable("video_platform", platform);
        args.putSerializable("special", special);

        VideoNewsListFragment fragment = new VideoNewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mName = requireArguments().getString("name");
        String apiEndpoint = requireArguments().getString("api_url");
        mVideoPlatform = (VideoPlatform) requireArguments().getSerializable("video_platform");
        // With the three-argument factory no "special" key exists, so this is null and the
        // analytics event gets a null special.
        mSpecial = (Special) requireArguments().getSerializable("special");
        // The endpoint goes only to the controller and is not kept; the special is used for
        // analytics alone.
        mController = getCompositionRoot().getVideoNewsListController(mName, apiEndpoint, mVideoPlatform);
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        VideoNewsListView view =
                getCompositionRoot().getViewMvcFactory().getVideoNewsListView(container);
        // Binding has to happen here, before onViewCreated calls onStart, which uses the view.
        mController.bindView(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the controller together with the view; the controller object stays and is started
        // again when a new view is created.
        mController.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The category label is built as platform name, a slash, then the category name.
        mAnalyticsManager.logEvent(AnalyticsEvent.videoCategory(
                mVideoPlatform.name + "/" + mName,
                mSpecial)
        );
    }
}
