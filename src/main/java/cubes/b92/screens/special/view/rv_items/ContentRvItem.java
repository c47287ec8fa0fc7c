/*
 * Diff item for a special-screen entry rendered from a page URL, whose identity is the id check
 * inherited from WebViewRvItem.
 */
package cubes.b92.screens.special.view.rv_items;

import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.special.domain.model.ContentSpecialItem;

import java.util.Objects;

public class ContentRvItem extends WebViewRvItem {

    private final ContentSpecialItem data;

    public ContentRvItem(int webViewId, ContentSpecialItem data) {
        super(webViewId, data);

        this.data = data;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> oldItem) {
        // Content is unchanged only when the old item is also a ContentRvItem with an equal URL;
        // two null URLs also count as equal.
        return oldItem instanceof ContentRvItem && Objects.equals(((ContentRvItem) oldItem).data.webViewUrl, data.webViewUrl);
    }
}
