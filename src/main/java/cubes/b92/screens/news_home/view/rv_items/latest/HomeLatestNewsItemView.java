/*
 * Draws one row of the home screen's latest-news timeline. bind stores the item, fills the time
 * and title, and uses the first/last flags to hide the connecting lines at the ends of the list. A
 * tap on the row reports the currently bound item to the listener.
 */
package cubes.b92.screens.news_home.view.rv_items.latest;

import android.view.View;

import cubes.b92.databinding.RvHomeLatestItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeLatestNewsItemView extends BaseRvItemView<RvHomeLatestItemBinding, RvListener> implements RvItemView<RvHomeLatestItemBinding, RvListener> {

    private NewsListItem mData;

    public HomeLatestNewsItemView(RvHomeLatestItemBinding view){
        super(view);
        // The lambda reads mData when tapped, not when built, so a recycled view reports whatever
        // item was bound last; a tap before any bind passes null.
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onNewsClick(mData) );
    }

    @Override
    public void bind(NewsListItem data, boolean isLast, boolean isFirst) {
        mData = data;
        RvHomeLatestItemBinding binding = getViewBinding();
        binding.time.setText(mData.createdAtTime());
        ViewUtils.setLiveTitleText(binding.title, mData.title(), mData.isLive());
        // On the last row the bottom line is GONE and frees its space; on the first row the top
        // line is INVISIBLE, so it keeps its space and the row stays aligned with the others.
        binding.secondLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        binding.firstLine.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
    }

}
