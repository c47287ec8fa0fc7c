/*
 * Shows one popular sport tag by its page title and reports taps on it through the listener.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_popular_tags;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvHomeSportPopularTagItemBinding;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportPopularTagItemView extends BaseRvItemView<RvHomeSportPopularTagItemBinding, RvListener> implements RvItemView<RvHomeSportPopularTagItemBinding, RvListener> {

    private TagItem mData;

    public SportPopularTagItemView(@NonNull RvHomeSportPopularTagItemBinding binding) {
        super(binding);
        // The click reads mData at tap time, so after recycling it reports the tag last bound; a
        // tap before any bind passes null.
        binding.getRoot().setOnClickListener(v -> getListener().onSportTagItemClick(mData));
    }

    @Override
    public void bind(TagItem data) {
        mData = data;
        getViewBinding().title.setText(data.pageTitle());
    }
}
