/*
 * Row view for a category heading. bind(String) sets the title text, and
 * PutovanjaCategoryTitleRvItem, whose rv_putovanja_category_title layout matches this binding,
 * supplies the string it was built with.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.title;

import cubes.b92.databinding.RvPutovanjaCategoryTitleBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaCategoryTitleItemView extends BaseRvItemView<RvPutovanjaCategoryTitleBinding, RvListener> implements RvItemView<RvPutovanjaCategoryTitleBinding, RvListener> {

    public PutovanjaCategoryTitleItemView(RvPutovanjaCategoryTitleBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String title) {
        getViewBinding().title.setText(title);
    }
}
