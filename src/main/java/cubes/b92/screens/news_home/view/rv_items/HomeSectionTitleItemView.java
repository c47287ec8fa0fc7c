/*
 * Fills a home section header with the section title and paints the line under it in the section
 * colour.
 */
package cubes.b92.screens.news_home.view.rv_items;

import android.graphics.Color;

import cubes.b92.databinding.RvHomeSectionTitleItemBinding;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSectionTitleItemView extends BaseRvItemView<RvHomeSectionTitleItemBinding, RvListener>
        implements RvItemView<RvHomeSectionTitleItemBinding, RvListener> {


    public HomeSectionTitleItemView(RvHomeSectionTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(Section data) {
        RvHomeSectionTitleItemBinding binding = getViewBinding();
        binding.title.setText(data.title());
        // color() must be a string that Color.parseColor accepts, such as #RRGGBB; otherwise
        // parseColor throws an exception and the bind fails.
        binding.line.setBackgroundColor(Color.parseColor(data.color()));
    }
}
