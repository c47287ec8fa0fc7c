/*
 * Binds one news item to a slider card, showing its title, author name and author image, and
 * reports taps on the card as a news click.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.super_stav;

import cubes.b92.databinding.RvSuperzenaSuperStavSliderItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperStavItemView extends BaseRvItemView<RvSuperzenaSuperStavSliderItemBinding, RvListener>
        implements RvItemView<RvSuperzenaSuperStavSliderItemBinding, RvListener> {

    private NewsListItem mData;

    public SuperStavItemView(RvSuperzenaSuperStavSliderItemBinding binding) {
        super(binding);

        binding.getRoot().setOnClickListener(view -> {
            getListener().onNewsClick(mData);
        });
    }

    @Override
    public void bind(NewsListItem data) {
        // This is stored first because the click listener set in the constructor reads this field
        // at tap time, so a recycled card reports the item it currently shows.
        mData = data;

        var binding = getViewBinding();

        binding.title.setText(mData.title());

        binding.author.setText(mData.authorName());

        ViewUtils.loadImage(binding.image, mData.authorImage());
    }

}
