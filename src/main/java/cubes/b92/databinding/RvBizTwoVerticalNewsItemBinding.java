/*
 * Binds a row with a linear root that holds two sub-layouts, news1 and news2, each wrapped in its
 * own RvBizVerticalNewsBinding. bind finds each sub-layout by id and hands it to the nested bind.
 * The outer binding exists only when both sub-layouts are found and both nested binds return.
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
 * Binding for layout rv_biz_two_vertical_news_item.
 */
public final class RvBizTwoVerticalNewsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * news1 and news2 share a binding type, and each instance is built from its own sub-layout
     * view.
     */
    @NonNull
    public final RvBizVerticalNewsBinding news1;

    @NonNull
    public final RvBizVerticalNewsBinding news2;

    private RvBizTwoVerticalNewsItemBinding(@NonNull LinearLayout rootView,
        @NonNull RvBizVerticalNewsBinding news1, @NonNull RvBizVerticalNewsBinding news2) {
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
    public static RvBizTwoVerticalNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvBizTwoVerticalNewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attachment follows through addView and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.rv_biz_two_vertical_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvBizTwoVerticalNewsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.news1;
            View news1 = ViewBindings.findChildViewById(rootView, id);
            if (news1 == null) {
                break missingId;
            }
            // Any error inside the nested bind is not caught here; it propagates before news2 is
            // looked up.
            RvBizVerticalNewsBinding binding_news1 = RvBizVerticalNewsBinding.bind(news1);

            id = R.id.news2;
            View news2 = ViewBindings.findChildViewById(rootView, id);
            if (news2 == null) {
                break missingId;
            }
            // Each nested bind receives only its own sub-layout, so news1 and news2 are bound
            // separately even though they share a binding type.
            RvBizVerticalNewsBinding binding_news2 = RvBizVerticalNewsBinding.bind(news2);

            return new RvBizTwoVerticalNewsItemBinding((LinearLayout) rootView, binding_news1,
                    binding_news2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
