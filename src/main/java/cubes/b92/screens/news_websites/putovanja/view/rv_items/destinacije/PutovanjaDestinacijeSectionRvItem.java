/*
 * Represents the whole destinations carousel as one entry in the outer list. bind passes the full
 * list to the section view, sameItem treats any two section entries as the same item, and
 * sameContent compares the destinations one by one so that a changed list rebinds the carousel.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.destinacije;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;

import java.util.List;

public class PutovanjaDestinacijeSectionRvItem implements RvItem<RvListener> {

    /**
     * Kept as given; the section view receives this same list reference.
     */
    private final List<DestinationItem> mData;

    public PutovanjaDestinacijeSectionRvItem(List<DestinationItem> mData) {
        this.mData = mData;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        // Calls bindDestinations rather than bind, so the target view must be the section view.
        itemView.bindDestinations(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any two sections match regardless of data, so the diff updates the existing row instead
        // of removing it and adding a new one.
        return other instanceof PutovanjaDestinacijeSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when both lists hold equal destinations in the same order; two empty match.
        if (other instanceof PutovanjaDestinacijeSectionRvItem) {
            PutovanjaDestinacijeSectionRvItem comp = (PutovanjaDestinacijeSectionRvItem) other;
            // Comparing sizes first keeps the loop from reading past the shorter list; for example
            // [A, B] against [A, B, C] stops here.
            if (mData.size() != comp.mData.size()) {
                return false;
            }
            // Order matters: [A, B] against [B, A] fails at index 0.
            for (int i = 0; i < mData.size(); i++) {
                DestinationItem d1 = mData.get(i);
                DestinationItem d2 = comp.mData.get(i);
                if (!d1.equals(d2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_destinacije_section_item;
    }
}
