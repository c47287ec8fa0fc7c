package cubes.b92.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the whole process (ProcessLifecycleOwner). When the app comes back to the foreground
 * after it was in the background, every registered list is asked to reload its content. The
 * first start does not count.
 */
public class AppLifecycleObserver extends BaseObservable<AppLifecycleObserver.Listener> implements LifecycleEventObserver {

    public interface Listener {
        void reloadContent();
    }

    private boolean mWasInBackground;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            mWasInBackground = true;
        } else if (event == Lifecycle.Event.ON_START && mWasInBackground) {
            mWasInBackground = false;
            for (Listener listener : getListeners()) {
                listener.reloadContent();
            }
        }
    }
}
