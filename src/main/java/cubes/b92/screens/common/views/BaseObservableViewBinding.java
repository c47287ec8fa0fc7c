/*
 * Wraps a generated view binding as an observable view: the constructor keeps the binding and
 * makes its root this view's root, and getViewBinding returns it.
 */
package cubes.b92.screens.common.views;

import androidx.viewbinding.ViewBinding;

public abstract class BaseObservableViewBinding<Binding extends ViewBinding, Listener> extends BaseObservableView<Listener> implements ObservableViewBinding<Binding, Listener> {

    private final Binding mViewBinding;

    public BaseObservableViewBinding(Binding viewBinding) {
        mViewBinding = viewBinding;
        setRootView(viewBinding.getRoot());
    }

    @Override
    public Binding getViewBinding() {
        return mViewBinding;
    }
}
