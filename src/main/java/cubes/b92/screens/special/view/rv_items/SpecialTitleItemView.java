/*
 * Row view for a section heading: bind writes the title text and tints the divider line with the
 * item's color string.
 */
package cubes.b92.screens.special.view.rv_items;

import android.graphics.Color;

import cubes.b92.databinding.RvHomeSectionTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SpecialTitleItemView extends BaseRvItemView<RvHomeSectionTitleItemBinding, RvListener> implements RvItemView<RvHomeSectionTitleItemBinding, RvListener> {

    public SpecialTitleItemView(RvHomeSectionTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String title, String bgColor) {
        RvHomeSectionTitleItemBinding binding = getViewBinding();

        binding.title.setText(title);

        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name, so "#1A2B3C" works
        // while "12345" throws IllegalArgumentException during binding.
        binding.line.setBackgroundColor(Color.parseColor(bgColor));
    }
}
