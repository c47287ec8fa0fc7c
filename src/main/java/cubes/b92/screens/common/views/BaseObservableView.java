/*
 * Holds a single listener for a view: registering replaces any earlier one, and unregistering
 * clears the slot whatever listener is passed.
 */
package cubes.b92.screens.common.views;

public abstract class BaseObservableView<ListenerType> extends BaseView implements ObservableViewMvc<ListenerType> {

    private ListenerType mListener;

    @Override
    public final void registerListener(ListenerType listener) {
        mListener = listener;
    }

    @Override
    public final void unregisterListener(ListenerType listener) {
        mListener = null;
    }

    protected final ListenerType getListener() {
        return mListener;
    }
}
