/*
 * Represents one home-list row holding two news entries, the second of which may be null, and
 * hands both to the row's view in a single bind call. Its diff checks take row identity from the
 * entries' ids and row content from the entries' equality, so a list differ can tell a moved row
 * from an edited one.
 */
package cubes.b92.screens.news_home.view.rv_items;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.Objects;

public class HomeTwoVerticalRvItem implements RvItem<RvListener> {

    private final NewsListItem mData1;
    private final NewsListItem mData2;

    public HomeTwoVerticalRvItem(NewsListItem data1, NewsListItem data2) {
        mData1 = data1;
        mData2 = data2;
    }


    @Override
    public void bind(@NonNull RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData1, mData2);
    }

    @Override
    public boolean sameItem(@NonNull RvItem<RvListener> item) {
        if (item instanceof HomeTwoVerticalRvItem) {
            // rows without a second item are matched by their first item only
            if (mData2 == null && ((HomeTwoVerticalRvItem) item).mData2 == null) {
                return ((HomeTwoVerticalRvItem) item).mData1.id() == mData1.id();
            } else if (mData2 != null && ((HomeTwoVerticalRvItem) item).mData2 != null) {
                // When both rows carry a second entry, both ids must match in order, so a row
                // whose two entries swapped places counts as a different row.
                return ((HomeTwoVerticalRvItem) item).mData1.id() == mData1.id() && ((HomeTwoVerticalRvItem) item).mData2.id() == mData2.id();
            } else {
                // A row with a second entry never matches a row without one, even when their first
                // ids agree.
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean sameContent(@NonNull RvItem<RvListener> item) {
        // Objects.equals lets two null second entries compare equal.
        return item instanceof HomeTwoVerticalRvItem
                && Objects.equals(((HomeTwoVerticalRvItem) item).mData1, mData1)
                && Objects.equals(((HomeTwoVerticalRvItem) item).mData2, mData2);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_news_two_item_section;
    }
}
