/*
 * Binds a sport category header row: the title is always set, while the see-all marker and a row
 * tap exist only for a non-empty API URL. The tap reports the title, the API URL and
 * Category.Type.Category to the listener.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.titles;

import android.view.View;

import cubes.b92.databinding.RvSportCategoryTitleItemBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportCategoryTitleItemView extends BaseRvItemView<RvSportCategoryTitleItemBinding, RvListener> implements RvItemView<RvSportCategoryTitleItemBinding, RvListener> {

    public SportCategoryTitleItemView(RvSportCategoryTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String title, String apiUrl) {
        RvSportCategoryTitleItemBinding binding = getViewBinding();
        binding.title.setText(title);

        // Passing null clears a click listener left on this view by an earlier bind; apiUrl must
        // be non-null for isEmpty.
        binding.getRoot().setOnClickListener(apiUrl.isEmpty() ? null : v -> {
            getListener().onTitleSeeAllClick(title, apiUrl, Category.Type.Category);
        });
        binding.seeAll.setVisibility(apiUrl.isEmpty() ? View.GONE : View.VISIBLE);

    }
}
