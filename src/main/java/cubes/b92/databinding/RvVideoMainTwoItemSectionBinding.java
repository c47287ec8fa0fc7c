/*
 * Binds the layout of a two-story video section: a LinearLayout root holding two included story
 * rows, each wrapped in its own RvVideoMainNewsTwoItemBinding. Both inflate overloads end in bind.
 * bind looks up the two included views by id, binds each one, and only then builds the object, so
 * a caller gets either a complete binding or an exception naming the first id not found.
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

public final class RvVideoMainTwoItemSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RvVideoMainNewsTwoItemBinding news1;

    @NonNull
    public final RvVideoMainNewsTwoItemBinding news2;

    private RvVideoMainTwoItemSectionBinding(@NonNull LinearLayout rootView,
            @NonNull RvVideoMainNewsTwoItemBinding news1,
            @NonNull RvVideoMainNewsTwoItemBinding news2) {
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
    public static RvVideoMainTwoItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvVideoMainTwoItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params. Attaching
        // is done by addView below when asked, so the view is bound the same way either way.
        View root = inflater.inflate(R.layout.rv_video_main_two_item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvVideoMainTwoItemSectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so a null result breaks out with that view's id still
        // in place for the error message below. Example: news1 found and news2 missing gives a
        // message naming news2.
        missingId: {
            id = R.id.news1;
            View news1 = ViewBindings.findChildViewById(rootView, id);
            if (news1 == null) {
                break missingId;
            }
            // The child binding's own bind throws if a view inside news1 is missing, before news2
            // is ever looked up.
            RvVideoMainNewsTwoItemBinding binding_news1 = RvVideoMainNewsTwoItemBinding.bind(news1);

            id = R.id.news2;
            View news2 = ViewBindings.findChildViewById(rootView, id);
            if (news2 == null) {
                break missingId;
            }
            RvVideoMainNewsTwoItemBinding binding_news2 = RvVideoMainNewsTwoItemBinding.bind(news2);

            // Only reached when both children were found; a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new RvVideoMainTwoItemSectionBinding((LinearLayout) rootView, binding_news1,
                    binding_news2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
