/*
 * Binds the rv_home_superzena_two_news_section_item layout, a LinearLayout holding two included
 * item views with the ids news1 and news2. bind finds each one as a plain View and passes it to
 * RvHomeSuperzenaTwoNewsItemBinding.bind, so each field is a full item binding with its own five
 * child views. An instance therefore exists only when both included views and all of their
 * children are present.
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
 * Binding for layout rv_home_superzena_two_news_section_item.
 */
public final class RvHomeSuperzenaTwoNewsSectionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RvHomeSuperzenaTwoNewsItemBinding news1;

    @NonNull
    public final RvHomeSuperzenaTwoNewsItemBinding news2;

    private RvHomeSuperzenaTwoNewsSectionItemBinding(@NonNull LinearLayout rootView,
        @NonNull RvHomeSuperzenaTwoNewsItemBinding news1,
        @NonNull RvHomeSuperzenaTwoNewsItemBinding news2) {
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
    public static RvHomeSuperzenaTwoNewsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHomeSuperzenaTwoNewsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the section's root; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.rv_home_superzena_two_news_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHomeSuperzenaTwoNewsSectionItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // The checks interleave: news1 is found and bound before news2 is looked up. A missing
        // child inside news1 throws from the inner bind with that child's id, and news2 is then
        // never checked. Only a missing included view itself reaches the message below.
        missingId: {
            id = R.id.news1;
            View news1 = ViewBindings.findChildViewById(rootView, id);
            if (news1 == null) {
                break missingId;
            }
            // The inner bind also casts news1 to LinearLayout and throws its own exception if one
            // of the item's children is absent.
            RvHomeSuperzenaTwoNewsItemBinding binding_news1 = RvHomeSuperzenaTwoNewsItemBinding.bind(news1);

            id = R.id.news2;
            View news2 = ViewBindings.findChildViewById(rootView, id);
            if (news2 == null) {
                break missingId;
            }
            // Same inner checks as for news1, applied to the second included view.
            RvHomeSuperzenaTwoNewsItemBinding binding_news2 = RvHomeSuperzenaTwoNewsItemBinding.bind(news2);

            return new RvHomeSuperzenaTwoNewsSectionItemBinding((LinearLayout) rootView,
                    binding_news1, binding_news2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
