/*
 * Shows one sport tag as its logo image and reports a tap on the row to the shared listener,
 * passing the tag that was last bound.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_tags;

import cubes.b92.databinding.RvHomeSportTagItemBinding;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportTagItemView extends BaseRvItemView<RvHomeSportTagItemBinding, RvListener> implements RvItemView<RvHomeSportTagItemBinding, RvListener> {

    private TagItem mData;

    public SportTagItemView(RvHomeSportTagItemBinding binding) {
        super(binding);
        // The click handler is set once per view and reads mData only when tapped, so it reports
        // whichever tag bind stored most recently.
        binding.getRoot().setOnClickListener(v-> {
            getListener().onSportTagItemClick(mData);
        });
    }

    @Override
    public void bind(TagItem data) {
        mData = data;
        ViewUtils.loadImage(getViewBinding().image, data.logo());
    }
}
