/*
 * Pairs two news items into one super zena row, binds both to the two-card view, and tells the
 * diff how to match and compare such rows.
 */
package cubes.b92.screens.news_home.view.rv_items.super_zena;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSuperZenaTwoNewsRvItem implements RvItem<RvListener> {
    private final NewsListItem mData1;
    private final NewsListItem mData2;

    /**
     * Neither news item may be null, because bind, sameItem and sameContent all read both of them.
     */
    public HomeSuperZenaTwoNewsRvItem(NewsListItem mData1, NewsListItem mData2) {
        this.mData1 = mData1;
        this.mData2 = mData2;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData1, mData2);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> item) {

        if (item instanceof HomeSuperZenaTwoNewsRvItem) {
            HomeSuperZenaTwoNewsRvItem that = (HomeSuperZenaTwoNewsRvItem) item;
            // A row is the same item only when both ids match in the same slots; swapping the two
            // news items, or replacing either one, makes it a different row.
            return that.mData1.id() == this.mData1.id() && that.mData2.id() == this.mData2.id();
        }

        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> item) {
        // Content is the same only when both news are equal, so a changed title, comment count
        // or live state rebinds the row.
        if (item instanceof HomeSuperZenaTwoNewsRvItem) {
            HomeSuperZenaTwoNewsRvItem that = (HomeSuperZenaTwoNewsRvItem) item;
            return this.mData1.equals(that.mData1) && this.mData2.equals(that.mData2);
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_superzena_two_news_section_item;
    }
}
