/*
 * Shows the home BBC title by putting a single image into the bound row layout.
 */
package cubes.b92.screens.news_home.view.rv_items.bbc;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvHomeBbcTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeBBCTitleItemView extends BaseRvItemView<RvHomeBbcTitleItemBinding, RvListener> implements RvItemView<RvHomeBbcTitleItemBinding, RvListener> {

    public HomeBBCTitleItemView(@NonNull RvHomeBbcTitleItemBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(int titleImage) {
        final RvHomeBbcTitleItemBinding binding = getViewBinding();
        // The int is used as a drawable resource id and passed straight to the image view.
        binding.titleImage.setImageResource(titleImage);
    }
}
