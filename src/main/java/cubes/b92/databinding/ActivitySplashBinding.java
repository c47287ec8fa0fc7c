/*
 * Binds layout activity_splash: a FrameLayout root with a required progress bar and refresh image.
 * bind finds them in that order and throws naming the first one missing.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both fields are final and set once in the private constructor, so a binding never changes
     * which views it points to.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView refresh;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
        @NonNull ImageView refresh) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the caller places the root, for example
        // through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // If progressBar is absent, refresh is never looked up and the message names progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // Reached only once both lookups succeed; the root is cast to FrameLayout here.
            return new ActivitySplashBinding((FrameLayout) rootView, progressBar, refresh);
        }
        // Resolves the id to its entry name, such as ...:id/refresh, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
