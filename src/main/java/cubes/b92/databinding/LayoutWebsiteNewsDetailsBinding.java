/*
 * Resolves the views of a details screen with a linear root: a NestedScrollView for content, a
 * refresh image, a SwipeRefreshLayout and an embedded sticky-ad section that has its own binding.
 * Both inflate overloads end in bind, which looks up the direct views by id and delegates the
 * sticky section to LayoutStickyAdBinding.bind. It constructs the instance only when every lookup
 * has succeeded.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout layout_website_news_details.
 */
public final class LayoutWebsiteNewsDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView mainContent;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final LayoutStickyAdBinding stickyLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private LayoutWebsiteNewsDetailsBinding(@NonNull LinearLayout rootView,
        @NonNull NestedScrollView mainContent, @NonNull ImageView refresh,
        @NonNull LayoutStickyAdBinding stickyLayout, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.refresh = refresh;
        this.stickyLayout = stickyLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebsiteNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebsiteNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call so the returned root is the inflated layout,
        // not the parent; the parent still shapes the layout params. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_website_news_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebsiteNewsDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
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

            id = R.id.stickyLayout;
            // The included section is first found as a plain View, because its own binding
            // resolves the children under it.
            View stickyLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickyLayout == null) {
                break missingId;
            }
            // Any failure inside the nested bind is not caught here; it propagates out of this
            // method before swipeRefresh is even looked up.
            LayoutStickyAdBinding binding_stickyLayout = LayoutStickyAdBinding.bind(stickyLayout);

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The resolved references are passed on only after all four checks pass, so this
            // method never returns a half-built binding.
            return new LayoutWebsiteNewsDetailsBinding((LinearLayout) rootView, mainContent,
                    refresh, binding_stickyLayout, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
