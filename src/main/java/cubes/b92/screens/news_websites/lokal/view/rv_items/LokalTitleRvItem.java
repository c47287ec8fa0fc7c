/*
 * List item wrapping one Section as a Lokal title row; it picks the row layout, hands the section
 * to the row view on bind, and tells the diff whether two rows are the same section and whether
 * they look the same.
 */
package cubes.b92.screens.news_websites.lokal.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class LokalTitleRvItem implements RvItem<RvListener> {

    private final Section mSection;

    public LokalTitleRvItem(Section section) {
        mSection = section;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mSection);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_lokal_title_item;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Identity is the section id alone, so a section with id 5 whose title changed still
        // counts as the same row and is updated in place rather than removed and reinserted.
        return other instanceof LokalTitleRvItem otherRvItem && otherRvItem.mSection.id() == mSection.id();
    }

    /**
     * Equal only when the whole section matches, so a title or logo change rebinds the row.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> o) {
        return o instanceof LokalTitleRvItem && ((LokalTitleRvItem) o).mSection.equals(mSection);
    }

}
