/*
 * Renders one numbered row of the latest-news list. bind stores the news item, writes the position
 * into three number views and sets the title through ViewUtils with the item's live flag, then
 * hides the line only at position 1. A click on the row reports the stored item to the listener.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.latest;

import android.view.View;

import cubes.b92.databinding.RvPutovanjaLatestNewsItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaLatestNewsItemView extends BaseRvItemView<RvPutovanjaLatestNewsItemBinding, RvListener> implements RvItemView<RvPutovanjaLatestNewsItemBinding, RvListener> {

    private NewsListItem mData;
    public PutovanjaLatestNewsItemView(RvPutovanjaLatestNewsItemBinding binding) {
        super(binding);

        // The lambda reads mData when the click happens, so it reports the item from the latest
        // bind; before any bind, mData is still null.
        binding.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
    }

    @Override
    public void bind(NewsListItem data, int position) {
        mData = data;
        String positionString = String.valueOf(position);
        // Example: position 1 gives hideLine true, so the line becomes INVISIBLE and keeps its
        // layout space; 2 or any other number leaves it VISIBLE.
        boolean hideLine = position == 1;

        RvPutovanjaLatestNewsItemBinding binding = getViewBinding();
        binding.yellowNumber.setText(positionString);
        binding.blueNumber.setText(positionString);
        binding.whiteNumber.setText(positionString);
        ViewUtils.setLivePutovanjaTitleText(binding.title, mData.title(),mData.isLive());
        binding.line.setVisibility(hideLine ? View.INVISIBLE : View.VISIBLE);
    }
}
