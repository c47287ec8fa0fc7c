/*
 * Inflates or wraps the layout_video tree and exposes six children under a LinearLayout root: a
 * nested LinearLayout, two image views, a progress bar, a TabLayout and a ViewPager2. bind looks
 * them up in a fixed order and throws on the first one absent, and both inflate overloads end in
 * bind. The binding only finds the TabLayout and ViewPager2 and does not connect them, so any
 * pairing of tabs with pages is left to the caller.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cubes.b92.R;

/**
 * Binding for layout layout_video.
 */
public final class LayoutVideoBinding implements ViewBinding {
    /**
     * The view given to bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child distinct from the root even though both have the same type, so getRoot
     * and header refer to different views.
     */
    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private LayoutVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
        @NonNull ImageView logoImage, @NonNull ProgressBar progressBar, @NonNull ImageView refresh,
        @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.header = header;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.refresh = refresh;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is done separately so bind
        // receives the inflated root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // Order of checks: header, logoImage, progressBar, refresh, tabLayout, viewPager2; the
            // first one missing ends the block.
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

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

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            // Located by id only; the pager has no adapter set by this class.
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new LayoutVideoBinding((LinearLayout) rootView, header, logoImage, progressBar,
                    refresh, tabLayout, viewPager2);
        }
        // For example, a layout lacking both tabLayout and viewPager2 stops at tabLayout, so only
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
