/*
 * Binds the header row of a category's subcategory list. Its back control calls onBackClick, and
 * tapping the title or the logo reports the category itself through onCategoryClick.
 */
package cubes.b92.screens.main.sport.menu.rv_items;

import android.view.View;

import cubes.b92.R;
import cubes.b92.databinding.RvSportMenuCategoryTitleBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.main.menu.RvAdapterMenu;
import cubes.b92.screens.main.menu.rv.RvItemMenu;

public class RvItemSportCategoryTitle implements RvItemMenu {

    private final Category mData;
    private final RvAdapterMenu.Listener mListener;

    public RvItemSportCategoryTitle(Category data, RvAdapterMenu.Listener listener) {
        mData = data;
        mListener = listener;
    }

    @Override
    public void bind(RvAdapterMenu.ViewHolder holder) {
        // Binding is skipped when the holder's binding is not this header's type.
        if (holder.mBinding instanceof RvSportMenuCategoryTitleBinding) {
            final RvSportMenuCategoryTitleBinding binding = (RvSportMenuCategoryTitleBinding) holder.mBinding;
            binding.title.setText(mData.name());
            // Title and logo are shown one at a time. Both get the same click handler, so
            // whichever one is visible opens the category.
            binding.title.setVisibility(mData.hasMenuLogo() ? View.GONE : View.VISIBLE);
            binding.logo.setVisibility(mData.hasMenuLogo() ? View.VISIBLE : View.GONE);
            ViewUtils.loadImage(binding.logo, mData.menuLogo());
            binding.back.setOnClickListener(v -> mListener.onBackClick());
            binding.title.setOnClickListener(v -> mListener.onCategoryClick(mData));
            binding.logo.setOnClickListener(v -> mListener.onCategoryClick(mData));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_menu_category_title;
    }
}
