/*
 * Row model: getLayout gives the view type, bind fills the view, and sameItem and sameContent
 * answer DiffUtil's two checks.
 */
package cubes.b92.screens.common.rv.base_items;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

public interface RvItem<Listener> {
    void bind(RvItemView<? extends ViewBinding, Listener> viewMvc);
    boolean sameItem(RvItem<Listener> other);
    @LayoutRes
    int getLayout();

    boolean sameContent(RvItem<Listener> other);
}
