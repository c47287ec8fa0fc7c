/*
 * Row view for a Lokal section title: bind shows the section's title and logo, and tapping the row
 * reports the section id as a Category to the row listener.
 */
package cubes.b92.screens.news_websites.lokal.view.rv_items;

import cubes.b92.databinding.RvLokalTitleItemBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class LokalTitleItemView extends BaseRvItemView<RvLokalTitleItemBinding, RvListener> implements RvItemView<RvLokalTitleItemBinding, RvListener> {

    private Section mSection;

    public LokalTitleItemView(RvLokalTitleItemBinding viewBinding) {
        super(viewBinding);
        // Reads mSection at tap time, so a recycled row reports whichever section it was last
        // bound to, not the one it was created for.
        viewBinding.getRoot().setOnClickListener(view -> getListener().onCategoryTitleClick(mSection.id(), Category.Type.Category));
    }


    @Override
    public void bind(Section item) {
        // Kept for the click handler set up in the constructor.
        mSection = item;
        final RvLokalTitleItemBinding viewBinding = getViewBinding();
        viewBinding.title.setText(mSection.title());
        ViewUtils.loadImage(viewBinding.logo, mSection.logo());
    }
}
