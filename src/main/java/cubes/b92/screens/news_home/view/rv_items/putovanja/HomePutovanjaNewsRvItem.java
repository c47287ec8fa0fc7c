/*
 * List model for a regular putovanja story. It wraps one news item that bind passes to the view.
 * Identity is the news id within this class only, and content equality defers to
 * NewsListItem.equals.
 */
package cubes.b92.screens.news_home.view.rv_items.putovanja;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomePutovanjaNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public HomePutovanjaNewsRvItem(NewsListItem data){
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
         view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // The instanceof check keeps this id space apart from the lead item's, so the same story
        // in both slots is not the same item.
        return (other instanceof HomePutovanjaNewsRvItem) && (((HomePutovanjaNewsRvItem) other).mData.id() == mData.id());
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Fields that NewsListItem.equals ignores will not mark the row as changed.
        return other instanceof HomePutovanjaNewsRvItem
                && ((HomePutovanjaNewsRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_putovanja_news_item;
    }

}
