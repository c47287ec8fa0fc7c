/*
 * View holder for a latest sport news row: bind stores the article and fills its title and time,
 * and a tap on the row reports that stored article to the listener.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.latest;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportNewsLatestBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportLatestNewsItemView
    extends
    BaseRvItemView<RvSportNewsLatestBinding, RvListener>
    implements RvItemView<RvSportNewsLatestBinding, RvListener>
{

    private NewsListItem mData;

    public SportLatestNewsItemView(@NonNull RvSportNewsLatestBinding binding) {
        super(binding);
        // The handler reads mData at tap time, so it reports whichever article was bound last; a
        // tap before the first bind would pass null.
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
    }


    @Override
    public void bind(NewsListItem data) {
        mData = data;
        RvSportNewsLatestBinding binding = getViewBinding();
        ViewUtils.setLiveSportTitleText(binding.title, mData.title(), mData.isLive());
        binding.time.setText(mData.createdAtTime());
    }
}
