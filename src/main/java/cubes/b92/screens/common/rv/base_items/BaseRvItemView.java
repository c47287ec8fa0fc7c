/*
 * Base for row views built from a view binding: the binding's root becomes the view's root, which
 * BaseRvAdapter.ViewHolder hands to the RecyclerView, and subclasses reach their widgets through
 * getViewBinding.
 */
package cubes.b92.screens.common.rv.base_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.screens.common.views.BaseObservableView;

public abstract class BaseRvItemView<Binding extends ViewBinding, Listener> extends BaseObservableView<Listener> implements RvItemView<Binding, Listener> {

    private final Binding mViewBinding;

    public BaseRvItemView(Binding viewBinding) {
        mViewBinding = viewBinding;
        setRootView(mViewBinding.getRoot());
    }

    @Override
    public Binding getViewBinding() {
        return mViewBinding;
    }
}
