/*
 * Holds the whole list of ticker stories as one entry of the outer list, using the
 * rv_sport_chyron_section_item layout, and hands the full list to the section view on bind.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.chyron;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class ChyronSectionRvItem implements RvItem<RvListener> {

    private final List<NewsListItem> mData;

    public ChyronSectionRvItem(@NonNull final List<NewsListItem> data) {
        mData = data;
    }

    @Override
    public void bind(@NonNull final RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(@NonNull final RvItem<RvListener> other) {
        // Any two section entries count as the same item, so a refreshed ticker is matched to the
        // existing row and only the content check decides a rebind.
        return other instanceof ChyronSectionRvItem;
    }

    @Override
    public boolean sameContent(@NonNull final RvItem<RvListener> other) {
        // Content matches only when both lists hold equal entries in the same order.
        if (other instanceof ChyronSectionRvItem) {
            ChyronSectionRvItem item = (ChyronSectionRvItem) other;
            // For example, [A, B] against [A, B, C] fails here, [A, B] against [B, A] fails at
            // index 0, and two empty lists are equal.
            if (mData.size() != item.mData.size()) {
                return false;
            }
            for (int i = 0; i < mData.size(); i++) {
                NewsListItem thisElement = mData.get(i);
                NewsListItem otherElement = item.mData.get(i);
                if (!thisElement.equals(otherElement)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_chyron_section_item;
    }
}
