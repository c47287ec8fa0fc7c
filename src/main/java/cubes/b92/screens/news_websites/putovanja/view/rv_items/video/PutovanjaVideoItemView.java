/*
 * Shows one video card. bind keeps the VideoNewsItem, fills in the category name and the title,
 * and loads the image through ViewUtils. A click on the card reports the kept item to the listener
 * as a video click.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.video;

import cubes.b92.databinding.RvPutovanjaVideoItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class PutovanjaVideoItemView extends BaseRvItemView<RvPutovanjaVideoItemBinding, RvListener> implements RvItemView<RvPutovanjaVideoItemBinding, RvListener> {

    private VideoNewsItem mData;

    public PutovanjaVideoItemView(RvPutovanjaVideoItemBinding binding) {
        super(binding);

        // mData is read when the click happens, not when the listener is set, so the card reports
        // the video from its latest bind.
        binding.getRoot().setOnClickListener(view -> getListener().onVideoNewsClick(mData));
    }

    @Override
    public void bind(VideoNewsItem data) {
        mData = data;
        RvPutovanjaVideoItemBinding binding = getViewBinding();
        binding.category.setText(mData.category().name());
        binding.title.setText(mData.title());
        ViewUtils.loadImage(binding.image, mData.image());
    }
}
