/*
 * Item view for the tag header: it shows the title and the description, and hides both the
 * description and the divider line when the description is empty.
 */
package cubes.b92.screens.tag.rv;

import android.view.View;

import cubes.b92.databinding.RvTagTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class TagTitleItemView extends BaseRvItemView<RvTagTitleItemBinding, RvListener> implements RvItemView<RvTagTitleItemBinding, RvListener> {

    public TagTitleItemView(RvTagTitleItemBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(String data1, String data2) {
        RvTagTitleItemBinding binding = getViewBinding();
        binding.title.setText(data1);
        binding.tagDescription.setText(data2);
        // data2 must not be null, since isEmpty is called on it directly.
        binding.tagDescription.setVisibility(data2.isEmpty() ? View.GONE : View.VISIBLE);
        binding.line.setVisibility(data2.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
