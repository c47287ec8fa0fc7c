/*
 * Hosts a swipeable pager of video pages under a shared toolbar. Each entry of params.data becomes
 * a page through ViewPagerAdapter. A page change updates the tracked id and applies that
 * platform's logo, icon colours and background. Page controllers then call onVideoSelected, which
 * refines the toolbar from the loaded details and enables sharing. The share button acts only when
 * the last reported video matches the page now selected.
 */
package cubes.b92.screens.video_details;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import cubes.b92.databinding.LayoutVideoNewsDetailsSwipeBinding;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.video_details.domain.model.VideoDetails;
import cubes.b92.screens.video_details.view.ViewPagerAdapter;

import java.util.List;

public class VideoDetailsSwipeFragment extends BaseFragment implements VideoDetailsController.OnSelectedVideoListener {

    private LayoutVideoNewsDetailsSwipeBinding mBinding;
    /**
     * Holds the last details reported through onVideoSelected, which may belong to a page other
     * than the one shown.
     */
    private VideoDetails mSelectedVideo;
    /**
     * Id of the page now selected, starting from params.selectedId and updated on each page
     * change.
     */
    private int mSelectedVideoId;
    private ScreenNavigator mScreenNavigator;

    public static VideoDetailsSwipeFragment newInstance(VideoDetailsParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        VideoDetailsSwipeFragment fragment = new VideoDetailsSwipeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutVideoNewsDetailsSwipeBinding.inflate(inflater, container, false);
        ViewUtils.setStatusBarPadding(mBinding.toolbar);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        mBinding.back.setOnClickListener(v -> mScreenNavigator.onBackClick());
        mBinding.share.setOnClickListener(v -> {
            // For example, after swiping from id 5 to id 7 the details for 5 are still stored, so
            // sharing waits until page 7 reports its own.
            if (mSelectedVideo != null && mSelectedVideoId == mSelectedVideo.id()) {
                mScreenNavigator.share(mSelectedVideo.url());
            }
        });
        VideoDetailsParams params = (VideoDetailsParams) requireArguments().getSerializable("params");
        List<VideoDetailsParams.VideoItem> data = params.data();
        mSelectedVideoId = params.selectedId();
        mBinding.viewPager2.setAdapter(new ViewPagerAdapter(this, data));


        // The callback is registered before the jump below so that the jump can reach it.
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                VideoDetailsParams.VideoItem item = data.get(position);
                mSelectedVideoId = item.id();
                setToolbarStatusBarTheme(item.videoPlatform().isWhiteColor(), item.videoPlatform().logo);
                mBinding.toolbar.setBackground(item.videoPlatform().background);
            }
        });
        // Jumps without animation to the first page whose id matches selectedId; with no match no
        // jump is made.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id() == mSelectedVideoId) {
                mBinding.viewPager2.setCurrentItem(i, false);
                break;
            }
        }
    }


    @Override
    public void onVideoSelected(VideoDetails videoDetails) {
        mSelectedVideo = videoDetails;
        // A null, as from a resume before details have loaded, hides the share button while
        // keeping its space.
        if (videoDetails == null) {
            mBinding.share.setVisibility(View.INVISIBLE);
            return;
        }
        mBinding.share.setVisibility(View.VISIBLE);
        VideoDetails.UI ui = videoDetails.ui();
        // Without UI data, the platform background set on the page change stays.
        if (ui == null) {
            return;
        }
        // A non-empty gradient array becomes a left-to-right gradient; otherwise bgColor must
        // parse with Color.parseColor, which throws on an unparsable string.
        if (ui.gradient().length > 0) {
            GradientDrawable backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ui.gradient());
            mBinding.toolbar.setBackground(backgroundGradient);
        } else {
            ColorDrawable backgroundGradient = new ColorDrawable(Color.parseColor(ui.bgColor()));
            mBinding.toolbar.setBackground(backgroundGradient);

        }

        setToolbarStatusBarTheme(ui.isWhiteColorBg(), videoDetails.videoPlatform().logo);

    }

    /**
     * A white theme gets black back and share icons, and any other theme gets white ones; the logo
     * and the status bar theme follow the same flag.
     */
    private void setToolbarStatusBarTheme(boolean isWhiteTheme, int logo) {
        mBinding.back.setColorFilter(isWhiteTheme ? Color.BLACK : Color.WHITE);
        mBinding.share.setColorFilter(isWhiteTheme ? Color.BLACK : Color.WHITE);
        mBinding.logo.setImageResource(logo);
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), isWhiteTheme);
    }
}
