/*
 * Draws one tag as a text chip whose root view is the text view. bind stores the TagItem, shows
 * its pageTitle and tints the background only when the tag is highlighted; a click passes the
 * stored tag to the listener's onHomeTagItemClick.
 */
package cubes.b92.screens.news_home.view.rv_items.home_tags;

import android.content.res.ColorStateList;
import android.graphics.Color;

import cubes.b92.databinding.RvHomeTagItemBinding;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class RvHomeTagItemView extends BaseRvItemView<RvHomeTagItemBinding, RvListener> implements RvItemView<RvHomeTagItemBinding, RvListener> {
    private TagItem mData;

    public RvHomeTagItemView(RvHomeTagItemBinding viewBinding) {
        super(viewBinding);
        // The click reads mData when it fires, so it reports whichever tag was bound most
        // recently; before the first bind it would pass null.
        viewBinding.getRoot().setOnClickListener(v-> getListener().onHomeTagItemClick(mData));
    }

    @Override
    public void bind(TagItem data) {
        mData= data;
        RvHomeTagItemBinding viewBinding = getViewBinding();
        viewBinding.getRoot().setText(mData.pageTitle());
        // A null tint removes any earlier highlight, so a recycled chip that last showed a
        // highlighted tag does not keep the yellow.
        viewBinding.getRoot().setBackgroundTintList(mData.highlighted()? ColorStateList.valueOf(Color.parseColor("#FFCC00")) : null);
    }
}
