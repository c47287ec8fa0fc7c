/*
 * Binds the rv_sport_special_two_news_item layout, a LinearLayout holding two included
 * rv_sport_news_big_item blocks. bind finds each included root by id as a plain View, then hands
 * it to RvSportNewsBigItemBinding.bind, so the fields are nested bindings rather than raw views.
 * Callers fill each news block through news1 and news2.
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
 * Binding for layout rv_sport_special_two_news_item.
 */
public final class RvSportSpecialTwoNewsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the first included block; its own child views are reached through this
     * object.
     */
    @NonNull
    public final RvSportNewsBigItemBinding news1;

    @NonNull
    public final RvSportNewsBigItemBinding news2;

    private RvSportSpecialTwoNewsItemBinding(@NonNull LinearLayout rootView,
        @NonNull RvSportNewsBigItemBinding news1, @NonNull RvSportNewsBigItemBinding news2) {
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
    public static RvSportSpecialTwoNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless, unattached inflation; the root's layout params come only from the layout
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSportSpecialTwoNewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root that bind needs. The root is then added to
        // parent only on request, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.rv_sport_special_two_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSportSpecialTwoNewsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.news1;
            // Looked up as a plain View, because only its children matter here and the nested bind
            // checks them.
            View news1 = ViewBindings.findChildViewById(rootView, id);
            if (news1 == null) {
                break missingId;
            }
            // news1 is fully bound before news2 is looked up. Any exception from the nested bind
            // of the first block is therefore raised before news2 is checked.
            RvSportNewsBigItemBinding binding_news1 = RvSportNewsBigItemBinding.bind(news1);

            id = R.id.news2;
            View news2 = ViewBindings.findChildViewById(rootView, id);
            if (news2 == null) {
                break missingId;
            }
            // The second block goes through the same nested bind, so both fields have the same
            // structure.
            RvSportNewsBigItemBinding binding_news2 = RvSportNewsBigItemBinding.bind(news2);

            return new RvSportSpecialTwoNewsItemBinding((LinearLayout) rootView, binding_news1,
                    binding_news2);
        }
        // The id names whichever included root was not found, for example package:id/news2 when
        // only the second block is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
