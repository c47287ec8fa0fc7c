/*
 * Presents the search layout's root LinearLayout and eight children (close, logo, refresh and
 * search icons, an EditText, a no-results TextView, a progress bar and a RecyclerView) as typed
 * final fields. The inflate overloads create the tree from R.layout.layout_search and pass the
 * root to bind. bind resolves each id in a fixed order and constructs the binding only after all
 * eight have been found. A missing child stops bind with a NullPointerException that names the
 * absent id.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout layout_search.
 */
public final class LayoutSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView noResultsMsg;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView refresh;

    /**
     * Typed as AppCompatImageView while the other icons are plain ImageView, so the view under
     * this id must be an AppCompatImageView or a subclass.
     */
    @NonNull
    public final AppCompatImageView search;

    /**
     * Private; only bind calls it, once every child lookup has returned a non-null view.
     */
    private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
        @NonNull EditText editText, @NonNull ImageView logo, @NonNull TextView noResultsMsg,
        @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
        @NonNull ImageView refresh, @NonNull AppCompatImageView search) {
        this.rootView = rootView;
        this.close = close;
        this.editText = editText;
        this.logo = logo;
        this.noResultsMsg = noResultsMsg;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.search = search;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container layout params.
     */
    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, parent only supplies layout params; attaching is left to addView below,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // The order is close, editText, logo, noResultsMsg, progressBar, recyclerView, refresh,
        // search; because id is set before each lookup, a missing noResultsMsg leaves id as
        // R.id.noResultsMsg when the block is left.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.noResultsMsg;
            TextView noResultsMsg = ViewBindings.findChildViewById(rootView, id);
            if (noResultsMsg == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.search;
            // The result is cast to AppCompatImageView at this assignment, so a plain ImageView
            // with this id throws ClassCastException instead of breaking out.
            AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; a root other than LinearLayout fails
            // this cast.
            return new LayoutSearchBinding((LinearLayout) rootView, close, editText, logo,
                    noResultsMsg, progressBar, recyclerView, refresh, search);
        }
        // Gives the numeric id of the failed lookup its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
