/*
 * Shows a swipeable set of video pages for the list passed in through the launch Intent. The
 * toolbar, logo and status bar are themed to match the visible page. start() packs a
 * VideoDetailsParams under the extra key "params", and onCreate unpacks it to build the pager and
 * jump to the chosen video. onVideoSelected delivers loaded details, which can restyle the toolbar
 * and turn the share button on or off. The share handler reads the state that both paths write.
 */
package cubes.b92.screens.video_details;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import cubes.b92.databinding.LayoutVideoNewsDetailsSwipeBinding;
import cubes.b92.screens.common.ActivityUtils;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.video_details.domain.model.VideoDetails;
import cubes.b92.screens.video_details.view.ViewPagerAdapter;

import java.util.List;

public class VideoDetailsActivity extends BaseActivity implements VideoDetailsController.OnSelectedVideoListener {

    private LayoutVideoNewsDetailsSwipeBinding mBinding;

    /**
     * Last details delivered to onVideoSelected; this can belong to a page other than the one now
     * shown, so the share handler compares ids.
     */
    private VideoDetails mSelectedVideo;

    private ScreenNavigator mScreenNavigator;

    /**
     * Id of the visible page, first taken from the params and then rewritten on every page change.
     */
    private int mSelectedVideoId;

    public static void start(FragmentActivity activity, VideoDetailsParams params) {
        Intent intent = new Intent(activity, VideoDetailsActivity.class);
        // The key "params" must match the one read back in onCreate.
        intent.putExtra("params", params);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LayoutVideoNewsDetailsSwipeBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActivityUtils.setFullScreenLayout(getWindow());

        mScreenNavigator = getCompositionRoot().getScreenNavigator();

        mBinding.back.setOnClickListener(v -> onBackPressed());

        mBinding.share.setOnClickListener(v -> {
            // Example: the user swipes from id 5 to id 7 before the details for 7 arrive, so
            // mSelectedVideo still has id 5 and the click is ignored.
            if (mSelectedVideo == null || mSelectedVideoId != mSelectedVideo.id()) {
                return;
            }
            mScreenNavigator.share(mSelectedVideo.url());
        });

        VideoDetailsParams params = (VideoDetailsParams) getIntent().getSerializableExtra("params");

        // Kept in a local so the page callback can map a pager position back to its item.
        List<VideoDetailsParams.VideoItem> data = params.data();
        mSelectedVideoId = params.selectedId();
        mBinding.viewPager2.setAdapter(new ViewPagerAdapter(this, params.data()));
        // Registered before the scroll loop, so a jump to a different index is reported through
        // onPageSelected.
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                VideoDetailsParams.VideoItem item = data.get(position);
                mSelectedVideoId = item.id();
                // Applies the platform theme at once; onVideoSelected may later replace it with
                // the details' own colours.
                setToolbarStatusBarTheme(item.videoPlatform().isWhiteColor(), item.videoPlatform().logo);
                mBinding.toolbar.setBackground(item.videoPlatform().background);
            }
        });

        // Scroll to selected item
        for (int i = 0; i < data.size(); i++) {
            // If no item has the requested id, the pager stays on its first page while
            // mSelectedVideoId keeps the requested id.
            if (data.get(i).id() == mSelectedVideoId) {
                mBinding.viewPager2.setCurrentItem(i, false);
                break;
            }
        }
    }

    @Override
    public void onVideoSelected(VideoDetails video) {
        // A null value is stored too, so the share handler sees that no details are loaded.
        mSelectedVideo = video;
        if (video == null) {
            // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not
            // shift.
            mBinding.share.setVisibility(View.INVISIBLE);
            return;
        }

        mBinding.share.setVisibility(View.VISIBLE);

        VideoDetails.UI ui = video.ui();
        if (ui == null) {
            // Without UI data the toolbar keeps the platform background set on page selection.
            return;
        }

        // A non-empty gradient takes priority over bgColor, with colours running left to right.
        if (ui.gradient().length > 0) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ui.gradient());
            mBinding.toolbar.setBackground(gradientDrawable);

        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ui.bgColor()));
            mBinding.toolbar.setBackground(colorDrawable);
        }

        // The logo comes from the delivered video's platform, not from the pager item.
        setToolbarStatusBarTheme(ui.isWhiteColorBg(), video.videoPlatform().logo);
    }

    private void setToolbarStatusBarTheme(boolean isWhiteBackground, int logoRes) {
        // A white background gets black icons, and anything else gets white icons, so they stay
        // readable.
        mBinding.back.setColorFilter(isWhiteBackground ? Color.BLACK : Color.WHITE);
        mBinding.share.setColorFilter(isWhiteBackground ? Color.BLACK : Color.WHITE);
        mBinding.logo.setImageResource(logoRes);
        ActivityUtils.setStatusBarTheme(getWindow(), isWhiteBackground);
    }

}
