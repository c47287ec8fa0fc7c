/*
 * Item view for the travel tag header: bind sets the title text from the first string and loads
 * the image from the second through ViewUtils.loadImage.
 */
package cubes.b92.screens.tag.putovanja.news_list.rv_items;

import cubes.b92.databinding.RvPutovanjaTagTitleItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaTagTitleItemView extends BaseRvItemView<RvPutovanjaTagTitleItemBinding, RvListener> implements RvItemView<RvPutovanjaTagTitleItemBinding, RvListener> {

    public PutovanjaTagTitleItemView(RvPutovanjaTagTitleItemBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(String data1, String data2) {
        RvPutovanjaTagTitleItemBinding binding = getViewBinding();
        // data1 is the title and data2 the image URL, in the order PutovanjaTagTitleRvItem passes
        // them.
        binding.title.setText(data1);
        ViewUtils.loadImage(binding.image, data2);

    }
}
