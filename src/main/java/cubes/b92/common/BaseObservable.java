package cubes.b92.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps listeners in the order they registered. getListeners returns a copy, so a listener may
 * unregister itself while it is being notified.
 */
public abstract class BaseObservable<L> {
    private final Set<L> mListeners = Collections.synchronizedSet(new LinkedHashSet<>());

    public void registerListener(L listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(L listener) {
        mListeners.remove(listener);
    }

    protected List<L> getListeners() {
        synchronized (mListeners) {
            return new ArrayList<>(mListeners);
        }
    }
}
