/*
 * Binds a section layout whose LinearLayout root holds two story cards, each bound as an
 * RvVideoNewsTwoItemBinding. inflate creates the section and defers to bind. bind finds each
 * included card by id and binds it through the card's own bind, so a missing view at either level
 * surfaces as an exception naming its id.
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

public final class RvVideoTwoItemSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RvVideoNewsTwoItemBinding news1;

    @NonNull
    public final RvVideoNewsTwoItemBinding news2;

    private RvVideoTwoItemSectionBinding(@NonNull LinearLayout rootView,
            @NonNull RvVideoNewsTwoItemBinding news1, @NonNull RvVideoNewsTwoItemBinding news2) {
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
    public static RvVideoTwoItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvVideoTwoItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater, so the root is bound
        // identically whether or not it was added to parent.
        View root = inflater.inflate(R.layout.rv_video_two_item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvVideoTwoItemSectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the current lookup; on a null result the break carries it to getResourceName,
        // so the error names the first missing card.
        missingId: {
            id = R.id.news1;
            View news1 = ViewBindings.findChildViewById(rootView, id);
            if (news1 == null) {
                break missingId;
            }
            // Binding news1 fully, including its category, image and title lookups, happens before
            // news2 is searched for.
            RvVideoNewsTwoItemBinding binding_news1 = RvVideoNewsTwoItemBinding.bind(news1);

            id = R.id.news2;
            View news2 = ViewBindings.findChildViewById(rootView, id);
            if (news2 == null) {
                break missingId;
            }
            RvVideoNewsTwoItemBinding binding_news2 = RvVideoNewsTwoItemBinding.bind(news2);

            // Both cards are bound at this point; the cast assumes the root is a LinearLayout.
            return new RvVideoTwoItemSectionBinding((LinearLayout) rootView, binding_news1,
                    binding_news2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
