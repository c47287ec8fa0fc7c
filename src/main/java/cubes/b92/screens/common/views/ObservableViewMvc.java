/*
 * View contract with methods to attach and detach a typed listener.
 */
package cubes.b92.screens.common.views;

public interface ObservableViewMvc<ListenerType> extends ViewMvc {
    void registerListener(ListenerType listener);
    void unregisterListener(ListenerType listener);
}
