/*
 * Hosts a single video details page: it reads a VideoItem from its arguments, gets a
 * VideoDetailsController from the composition root for that id and platform, and forwards
 * lifecycle events to it. A fresh view is built and bound in onCreateView, onViewCreated starts
 * the controller and onDestroyView stops it, so listener registration follows the view's lifetime
 * and not the fragment's.
 */
package cubes.b92.screens.video_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.video_details.view.VideoDetailsView;

public class VideoDetailsFragment extends BaseFragment {

    private VideoDetailsController mController;

    public static VideoDetailsFragment newInstance(VideoDetailsParams.VideoItem params) {
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("params", params);
        VideoDetailsFragment fragment = new VideoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoDetailsParams.VideoItem params = (VideoDetailsParams.VideoItem) requireArguments().getSerializable("params");
        // The parent fragment, or without one the activity, must implement OnSelectedVideoListener,
        // otherwise this cast throws.
        // The controller is created once here and outlives individual views.
        mController = getCompositionRoot().getVideoDetailsController(params.id(), params.videoPlatform(), (VideoDetailsController.OnSelectedVideoListener) (getParentFragment() != null ? getParentFragment() : requireActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VideoDetailsView view = getCompositionRoot().getViewMvcFactory().getVideoDetailsView(requireActivity());
        // Binding here, before onViewCreated calls onStart, makes the controller work with the
        // current view.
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
        // Forwarding this lets the controller reset its analytics flag on each pause.
        mController.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mController.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        mController.onStop();
        super.onDestroyView();
    }
}
