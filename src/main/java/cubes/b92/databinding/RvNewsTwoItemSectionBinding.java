/*
 * Binds a section laid out as a LinearLayout holding two included two-up news items. bind first
 * finds each include root by id and then builds a full RvNewsTwoItemBinding for it. The section
 * binding therefore exposes nested bindings instead of individual views. Any missing view, at
 * either level, stops binding with an exception.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_news_two_item_section.
 */
public final class RvNewsTwoItemSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RvNewsTwoItemBinding news1;

    @NonNull
    public final RvNewsTwoItemBinding news2;

    private RvNewsTwoItemSectionBinding(@NonNull LinearLayout rootView,
        @NonNull RvNewsTwoItemBinding news1, @NonNull RvNewsTwoItemBinding news2) {
        this.rootView = rootView;
        this.news1 = news1;
        this.news2 = news2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvNewsTwoItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached section with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvNewsTwoItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the addView below does the attaching, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rv_news_two_item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvNewsTwoItemSectionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.news1;
            // Found as a plain View because only its presence is checked here; the typed lookups
            // happen in the nested bind.
            View news1 = ViewBindings.findChildViewById(rootView, id);
            if (news1 == null) {
                break missingId;
            }
            // Binding news1 runs before news2 is looked up. So if news1 itself lacks a child such
            // as title, the exception comes from the nested bind and names that id, even when
            // news2 is also missing.
            RvNewsTwoItemBinding binding_news1 = RvNewsTwoItemBinding.bind(news1);

            id = R.id.news2;
            View news2 = ViewBindings.findChildViewById(rootView, id);
            if (news2 == null) {
                break missingId;
            }
            // Each nested binding searches only below its own include root, so the same child ids
            // in news1 and news2 resolve to separate views.
            RvNewsTwoItemBinding binding_news2 = RvNewsTwoItemBinding.bind(news2);

            // The cast requires the section root to be a LinearLayout, independent of the roots of
            // the two included items.
            return new RvNewsTwoItemSectionBinding((LinearLayout) rootView, binding_news1,
                    binding_news2);
        }
        // Only reached when news1 or news2 itself is absent; a failure inside either nested item
        // throws earlier from RvNewsTwoItemBinding.bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
