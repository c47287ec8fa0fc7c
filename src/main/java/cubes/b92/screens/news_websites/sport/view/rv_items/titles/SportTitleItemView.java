/*
 * Binds a plain sport section title row by writing the given string into its title text view; it
 * keeps no state and sets no click handling.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.titles;

import cubes.b92.databinding.RvSportTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportTitleItemView extends BaseRvItemView<RvSportTitleItemBinding, RvListener> implements RvItemView<RvSportTitleItemBinding, RvListener> {

    public SportTitleItemView(RvSportTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String title) {
        getViewBinding().title.setText(title);
    }
}
