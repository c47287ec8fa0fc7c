package cubes.b92.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Runs the program as Android would: starts an activity, lets the main looper and the network
 * run, and starts each activity the program asks for in turn.
 */
public final class AppDriver {

    private static final long FRAME_MILLIS = 16;

    private Activity mActivity;

    public AppDriver(Class<? extends Activity> activity, Intent intent) {
        installProviders();
        // Frames run only as runUntil moves the clock: left to itself, Robolectric moves it for each frame, and the
        // home carousel, which starts its next page as one ends, would then never let the looper go idle.
        ShadowChoreographer.setPaused(true);
        mActivity = Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Android creates the manifest's content providers as the process starts; Robolectric leaves that to its host. */
    private static void installProviders() {
        try {
            Context app = RuntimeEnvironment.getApplication();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) return;
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity activity() {
        return mActivity;
    }

    /**
     * Runs until the condition holds on the activity now in front, or until the given time has passed both for real
     * and on the looper's clock, so that a slow machine still runs the frames of a timed wait.
     */
    public boolean runUntil(long millis, Predicate<Activity> condition) {
        long end = System.currentTimeMillis() + millis;
        long clockEnd = SystemClock.uptimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    mActivity = Robolectric.buildActivity(type, next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                continue;
            }
            if (condition.test(mActivity)) return true;
            if (System.currentTimeMillis() > end && SystemClock.uptimeMillis() >= clockEnd) return false;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts the front window shows, and those of a dialog over it. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>(Views.texts(mActivity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) texts.addAll(Views.texts(dialog.getWindow().getDecorView()));
        return texts;
    }
}
