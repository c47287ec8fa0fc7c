/*
 * Supplies one page fragment per VideoCategory. VIDEO_HOMEPAGE categories get VideoHomeFragment
 * and every other type gets VideoNewsListFragment, each built from the category's API URL and
 * platform. The list starts empty, so the pager has no pages until setData.
 */
package cubes.b92.screens.main.video;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cubes.b92.screens.main.video.domain.model.VideoCategory;
import cubes.b92.screens.main.video.video_home.VideoHomeFragment;
import cubes.b92.screens.main.video.video_list.VideoNewsListFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoViewPagerAdapter extends FragmentStateAdapter {
    private List<VideoCategory> mData = new ArrayList<>();

    public VideoViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * Keeps the given list itself, and notifyDataSetChanged makes ViewPager2 and the tab mediator
     * re-read the item count.
     */
    public void setData(List<VideoCategory> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions below getItemCount, so the index stays inside mData.
        VideoCategory data = mData.get(position);
        if (data.type() == VideoCategory.Type.VIDEO_HOMEPAGE) {
            return VideoHomeFragment.newInstance(data.apiUrl(), data.videoPlatform());
        } else {
            // List pages also receive the category title, which homepage pages do not.
            return VideoNewsListFragment.newInstance(data.title(), data.apiUrl(), data.videoPlatform());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
