/*
 * Inflates or wraps the layout_video_news_details tree and exposes sixteen children under a
 * FrameLayout root, among them a WebView, two recycler views, a swipe-refresh container and a
 * nested scroll view. Both inflate overloads pass the new root to bind, which looks up each id in
 * declaration order and throws naming the first one it cannot find. The views are returned as
 * found: no adapters, listeners or WebView settings are applied here, so all configuration is left
 * to the caller.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout layout_video_news_details.
 */
public final class LayoutVideoNewsDetailsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to FrameLayout there; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView dateAndTime;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView facebook;

    /**
     * One of two recycler views, the other being relatedVideos; each needs its own adapter and
     * layout manager from the caller.
     */
    @NonNull
    public final RecyclerView galleryVideos;

    @NonNull
    public final TextView linkedin;

    @NonNull
    public final TextView mail;

    /**
     * A NestedScrollView child separate from the root; getRoot returns the FrameLayout, not this
     * view.
     */
    @NonNull
    public final NestedScrollView mainContent;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final LinearLayout relatedTitleLayout;

    @NonNull
    public final RecyclerView relatedVideos;

    /**
     * Found only as a typed reference; no refresh listener is attached by this class.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView twitter;

    /**
     * Returned as found, with no settings or client applied here.
     */
    @NonNull
    public final WebView videoWebView;

    /**
     * Private, so the only way to obtain an instance is bind, which passes every field in this
     * order after all lookups succeed.
     */
    private LayoutVideoNewsDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView category,
        @NonNull TextView copy, @NonNull TextView dateAndTime, @NonNull TextView description,
        @NonNull TextView facebook, @NonNull RecyclerView galleryVideos, @NonNull TextView linkedin,
        @NonNull TextView mail, @NonNull NestedScrollView mainContent, @NonNull ImageView refresh,
        @NonNull LinearLayout relatedTitleLayout, @NonNull RecyclerView relatedVideos,
        @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
        @NonNull TextView twitter, @NonNull WebView videoWebView) {
        this.rootView = rootView;
        this.category = category;
        this.copy = copy;
        this.dateAndTime = dateAndTime;
        this.description = description;
        this.facebook = facebook;
        this.galleryVideos = galleryVideos;
        this.linkedin = linkedin;
        this.mail = mail;
        this.mainContent = mainContent;
        this.refresh = refresh;
        this.relatedTitleLayout = relatedTitleLayout;
        this.relatedVideos = relatedVideos;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.twitter = twitter;
        this.videoWebView = videoWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_video_news_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree contains all sixteen ids, for example one inflated elsewhere
     * from the same layout.
     */
    @NonNull
    public static LayoutVideoNewsDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // Lookups start here and run in the order the fields are declared, ending with
            // videoWebView.
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.dateAndTime;
            TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (dateAndTime == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.facebook;
            TextView facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.galleryVideos;
            RecyclerView galleryVideos = ViewBindings.findChildViewById(rootView, id);
            if (galleryVideos == null) {
                break missingId;
            }

            id = R.id.linkedin;
            TextView linkedin = ViewBindings.findChildViewById(rootView, id);
            if (linkedin == null) {
                break missingId;
            }

            id = R.id.mail;
            TextView mail = ViewBindings.findChildViewById(rootView, id);
            if (mail == null) {
                break missingId;
            }

            id = R.id.mainContent;
            NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.relatedTitleLayout;
            LinearLayout relatedTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (relatedTitleLayout == null) {
                break missingId;
            }

            id = R.id.relatedVideos;
            RecyclerView relatedVideos = ViewBindings.findChildViewById(rootView, id);
            if (relatedVideos == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.twitter;
            TextView twitter = ViewBindings.findChildViewById(rootView, id);
            if (twitter == null) {
                break missingId;
            }

            id = R.id.videoWebView;
            // Last check; once it passes, every field of the new binding is non-null.
            WebView videoWebView = ViewBindings.findChildViewById(rootView, id);
            if (videoWebView == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the NullPointerException below, if rootView
            // is not a FrameLayout.
            return new LayoutVideoNewsDetailsBinding((FrameLayout) rootView, category, copy,
                    dateAndTime, description, facebook, galleryVideos, linkedin, mail, mainContent,
                    refresh, relatedTitleLayout, relatedVideos, swipeRefresh, title, twitter,
                    videoWebView);
        }
        // id holds the value set just before the failed lookup; if mail is the first missing view,
        // getResourceName gives a name ending in id/mail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
