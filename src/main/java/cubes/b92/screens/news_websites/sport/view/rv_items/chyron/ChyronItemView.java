package cubes.b92.screens.news_websites.sport.view.rv_items.chyron;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportChyronItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

/**
 * One entry of the horizontal ticker; it shows only the title.
 */
public class ChyronItemView extends BaseRvItemView<RvSportChyronItemBinding, RvListener> implements RvItemView<RvSportChyronItemBinding, RvListener> {

    private NewsListItem mData;

    public ChyronItemView(@NonNull final RvSportChyronItemBinding viewBinding) {
        super(viewBinding);
        // Taps are caught by ChyronSectionItemView's touch listener, which also sees them while
        // the ticker scrolls, so the entry sets no click listener of its own.
    }

    @Override
    public void bind(@NonNull final NewsListItem data) {
        mData = data;
        getViewBinding().title.setText(mData.title());
    }
}
