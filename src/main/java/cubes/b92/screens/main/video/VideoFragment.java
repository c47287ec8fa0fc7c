/*
 * Hosts the video section for one VideoPlatform: the platform travels in the argument bundle, the
 * view comes from the composition root's view factory, and a navigation use case fetches the
 * category list. onViewCreated shows the loading state, registers both listeners and starts the
 * fetch. The use case answers with success, which hands the categories and platform to the view,
 * or with failure, which shows the error state. A refresh click repeats the loading-and-fetch
 * step, and onDestroyView unregisters both listeners before clearing the view's binding.
 */
package cubes.b92.screens.main.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.GetVideoNavigationUseCase;
import cubes.b92.screens.main.video.domain.model.VideoCategory;

import java.util.List;

public class VideoFragment extends BaseFragment implements
        GetVideoNavigationUseCase.Listener, VideoView.Listener {

    private GetVideoNavigationUseCase mGetVideoNavigationUseCase;

    private VideoPlatform videoPlatform;
    private VideoView mView;

    /**
     * Stores the platform under the "video_platform" key that onCreate reads back, so the platform
     * is restored whenever the fragment is recreated from its arguments.
     */
    public static VideoFragment newInstance(VideoPlatform newPlatform) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_platform", newPlatform);
        VideoFragment VideoFragment = new cubes.b92.screens.main.video.VideoFragment();
        VideoFragment.setArguments(bundle);
        return VideoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before any view exists, so videoPlatform is set by the time onViewCreated
        // uses it. requireArguments throws if the fragment was not built through newInstance.
        videoPlatform = (VideoPlatform) requireArguments().getSerializable("video_platform");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = getCompositionRoot().getViewMvcFactory().getVideoView(container,this);
        return mView.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), videoPlatform.isWhiteColor());

        // A fresh use case is created for each view, and this fragment is registered before the
        // fetch starts so the result is delivered to it.
        mGetVideoNavigationUseCase = getCompositionRoot().getGetVideoNavigationUseCase(videoPlatform);
        mGetVideoNavigationUseCase.registerListener(this);

        mView.showLoadingState();
        mView.registerListener(this);
        mGetVideoNavigationUseCase.getVideoNavigationAndNotify();
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before clearBinding, so use case results and clicks stop reaching
        // this fragment once the view's binding is null.
        mGetVideoNavigationUseCase.unregisterListener(this);
        mView.unregisterListener(this);
        mView.clearBinding();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGetVideoNavigationSuccess(List<VideoCategory> data) {
        mView.bindData(data, videoPlatform);
    }

    @Override
    public void onGetVideoNavigationFail() {
        mView.showErrorState();
    }

    /**
     * Same order as the first load: the loading state first, then a new fetch whose callback
     * replaces it.
     */
    @Override
    public void onRefreshClick() {
        mView.showLoadingState();
        mGetVideoNavigationUseCase.getVideoNavigationAndNotify();
    }

}
