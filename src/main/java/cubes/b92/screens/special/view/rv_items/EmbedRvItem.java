/*
 * Diff item for a special-screen entry rendered from an HTML embed string, whose identity is the
 * id check inherited from WebViewRvItem.
 */
package cubes.b92.screens.special.view.rv_items;

import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.special.domain.model.EmbedSpecialItem;

import java.util.Objects;

public class EmbedRvItem extends WebViewRvItem {

    public final EmbedSpecialItem data;

    public EmbedRvItem(int webViewId, EmbedSpecialItem data) {
        super(webViewId, data);
        this.data = data;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> oldItem) {
        // Content matches only for another EmbedRvItem whose embed text is equal, so any change to
        // the markup is reported as changed content.
        return oldItem instanceof EmbedRvItem && Objects.equals(((EmbedRvItem) oldItem).data.embed, data.embed);
    }
}
