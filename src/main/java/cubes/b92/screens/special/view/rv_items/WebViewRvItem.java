/*
 * Shared base for web-view rows. It holds the special item and the layout id to inflate, and it
 * matches rows by the item's id.
 */
package cubes.b92.screens.special.view.rv_items;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.special.domain.model.base.SpecialItem;

public abstract class WebViewRvItem implements RvItem<RvListener> {

    public final int webViewId;
    public final SpecialItem data;

    public WebViewRvItem(int webViewId, SpecialItem data) {
        this.webViewId = webViewId;
        this.data = data;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> oldItem) {
        return oldItem instanceof WebViewRvItem && ((WebViewRvItem) oldItem).data.id == data.id;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return webViewId;
    }

    /**
     * Left empty because WebViewItemView takes its content through loadWebViewUrl or bindEmbed
     * rather than through this generic bind.
     */
    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {}

}
