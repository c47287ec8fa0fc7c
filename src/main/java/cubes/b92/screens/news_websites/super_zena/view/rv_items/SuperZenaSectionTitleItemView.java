/*
 * Shows a section header by writing the bound string into the title view. It adds no click
 * handling, so taps on a header trigger no listener call.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items;

import cubes.b92.databinding.RvSuperzenaSectionTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaSectionTitleItemView extends BaseRvItemView<RvSuperzenaSectionTitleItemBinding, RvListener>
        implements RvItemView<RvSuperzenaSectionTitleItemBinding, RvListener> {

    public SuperZenaSectionTitleItemView(RvSuperzenaSectionTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String item) {
        RvSuperzenaSectionTitleItemBinding binding = getViewBinding();
        // The string is set as given. No other field of the binding is touched, so nothing else
        // needs resetting when the row is reused.
        binding.title.setText(item);
    }
}
