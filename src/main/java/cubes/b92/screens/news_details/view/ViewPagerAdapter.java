/*
 * Supplies one NewsDetailsFragment per item for a ViewPager2, each created on demand from the item
 * at its position. The list is held by reference, so the page count is its current size. The two
 * constructors tie the pages to either a fragment's or an activity's lifecycle.
 */
package cubes.b92.screens.news_details.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cubes.b92.screens.news_details.NewsDetailsFragment;
import cubes.b92.screens.news_details.NewsDetailsParams;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {

    private final List<NewsDetailsParams.NewsItem> mData;

    public ViewPagerAdapter(@NonNull Fragment fragment,
                            List<NewsDetailsParams.NewsItem> data) {
        super(fragment);
        mData = data;
    }

    public ViewPagerAdapter(@NonNull FragmentActivity activity,
                            List<NewsDetailsParams.NewsItem> data) {
        super(activity);
        mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return NewsDetailsFragment.newInstance(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
