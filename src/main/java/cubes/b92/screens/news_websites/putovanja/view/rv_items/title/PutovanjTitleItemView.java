/*
 * Row view for a section title. bind(String) writes the given text into the layout's title view,
 * and PutovanjaTitleRvItem, whose layout matches this binding, supplies that text from its stored
 * title.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.title;

import cubes.b92.databinding.RvPutovanjaTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjTitleItemView extends BaseRvItemView<RvPutovanjaTitleItemBinding, RvListener> implements RvItemView<RvPutovanjaTitleItemBinding, RvListener> {

    public PutovanjTitleItemView(RvPutovanjaTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String title) {
        getViewBinding().title.setText(title);
    }
}
