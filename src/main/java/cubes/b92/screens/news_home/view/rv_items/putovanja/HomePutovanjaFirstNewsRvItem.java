/*
 * List model for the lead putovanja story. It wraps one news item that bind passes to the view.
 * Identity is the news id, and content equality defers to NewsListItem.equals.
 */
package cubes.b92.screens.news_home.view.rv_items.putovanja;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomePutovanjaFirstNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public HomePutovanjaFirstNewsRvItem(NewsListItem data){
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
         view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Because the check is by class, a lead item and a regular putovanja item with the same id
        // are different items, and moving a story into or out of the lead slot is a remove plus an
        // insert.
        return (other instanceof HomePutovanjaFirstNewsRvItem) && (((HomePutovanjaFirstNewsRvItem) other).mData.id() == mData.id());
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Whether a change counts as content depends on how NewsListItem defines equals.
        return other instanceof HomePutovanjaFirstNewsRvItem
                && ((HomePutovanjaFirstNewsRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_putovanja_first_news_item;
    }

}
