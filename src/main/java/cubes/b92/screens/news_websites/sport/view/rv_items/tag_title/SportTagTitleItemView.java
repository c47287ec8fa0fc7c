/*
 * Fills the sport tag header row: the title is always shown, and the description is shown only
 * when non-empty, otherwise set to GONE so it takes no space.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.tag_title;

import android.view.View;

import cubes.b92.databinding.RvSportTagTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportTagTitleItemView extends BaseRvItemView<RvSportTagTitleItemBinding, RvListener> implements RvItemView<RvSportTagTitleItemBinding, RvListener> {

    public SportTagTitleItemView(RvSportTagTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String title, String description) {
        RvSportTagTitleItemBinding binding = getViewBinding();
        binding.title.setText(title);
        binding.description.setText(description);
        // description must not be null, since isEmpty is called on it.
        binding.description.setVisibility(description.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
