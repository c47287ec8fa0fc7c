/*
 * Wraps one news item as a card in the focus carousel. It supplies the card layout, binds the item
 * to a card view, and lets the carousel's differ match cards by news id and compare them by their
 * news data.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.focus;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class FocusRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public FocusRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> otherItem) {
        if (!(otherItem instanceof FocusRvItem)) {
            return false;
        }
        // Matching on id alone keeps a card in place when its story changes; for example two items
        // that both have id 5 match even if their titles differ.
        return ((FocusRvItem) otherItem).mData.id() == mData.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_news_focus_item;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> otherItem) {
        // Equal only when the news data match, so a changed row is rebound.
        return otherItem instanceof FocusRvItem && ((FocusRvItem) otherItem).mData.equals(mData);
    }
}
