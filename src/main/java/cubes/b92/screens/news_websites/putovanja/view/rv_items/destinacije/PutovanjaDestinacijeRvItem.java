/*
 * Wraps one destination as an entry for the nested destinations adapter. Entries are the same item
 * when ids are equal with ==, and they have the same content when the destinations are equal.
 * getLayout selects the card layout.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.destinacije;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;

public class PutovanjaDestinacijeRvItem implements RvItem<RvListener> {

    private final DestinationItem mData;

    public PutovanjaDestinacijeRvItem(DestinationItem mData) {
        this.mData = mData;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        // The receiving view must handle bind(DestinationItem), as the destination card view does.
        itemView.bind(mData);

    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // An entry of another class never matches, even with an equal id, so DiffUtil treats the
        // change as a removal and an insertion.
        return other instanceof PutovanjaDestinacijeRvItem && ((PutovanjaDestinacijeRvItem) other).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when the destination data match, so a changed title or image rebinds it.
        return other instanceof PutovanjaDestinacijeRvItem
                && ((PutovanjaDestinacijeRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_destinacije_item;
    }
}
