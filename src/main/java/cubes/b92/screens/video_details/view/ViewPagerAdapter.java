/*
 * Pages through a list of videos with one VideoDetailsFragment per item, hosted by either a
 * fragment or an activity. The list is kept by reference, and its size is read on each
 * getItemCount call.
 */
package cubes.b92.screens.video_details.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cubes.b92.screens.video_details.VideoDetailsFragment;
import cubes.b92.screens.video_details.VideoDetailsParams;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {

    private final List<VideoDetailsParams.VideoItem> mData;

    public ViewPagerAdapter(Fragment fragment, List<VideoDetailsParams.VideoItem> data) {
        super(fragment);
        mData = data;
    }

    public ViewPagerAdapter(FragmentActivity activity, List<VideoDetailsParams.VideoItem> data) {
        super(activity);
        mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page is built from the item at its position. FragmentStateAdapter decides when
        // fragments are created and kept.
        return VideoDetailsFragment.newInstance(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
