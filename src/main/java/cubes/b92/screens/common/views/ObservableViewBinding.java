/*
 * Observable view contract that also exposes the generated binding it wraps.
 */
package cubes.b92.screens.common.views;

import androidx.viewbinding.ViewBinding;

public interface ObservableViewBinding<Binding extends ViewBinding, Listener> extends ObservableViewMvc<Listener> {
    Binding getViewBinding();
}
