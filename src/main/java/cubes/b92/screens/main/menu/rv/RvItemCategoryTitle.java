/*
 * Binds the header row of a category's subcategory list and sends its back and title taps to the
 * adapter's listener.
 */
package cubes.b92.screens.main.menu.rv;

import cubes.b92.R;
import cubes.b92.databinding.RvCategoriesCategoryTitleBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.main.menu.RvAdapterMenu;

/**
 * Header row shown above a category's subcategories. Back returns to the top-level list, and
 * tapping the title opens the category itself.
 */
public class RvItemCategoryTitle implements RvItemMenu {

    private final Category mData;
    private final RvAdapterMenu.Listener mListener;

    public RvItemCategoryTitle(Category data, RvAdapterMenu.Listener listener) {
        mData = data;
        mListener = listener;
    }

    @Override
    public void bind(RvAdapterMenu.ViewHolder holder) {
        // Binding is skipped unless the holder was inflated from rv_categories_category_title, the
        // id that getLayout returns as the view type.
        if (holder.mBinding instanceof RvCategoriesCategoryTitleBinding) {
            final RvCategoriesCategoryTitleBinding binding = (RvCategoriesCategoryTitleBinding) holder.mBinding;
            binding.title.setText(mData.name());
            binding.back.setOnClickListener(v -> mListener.onBackClick());
            // The click goes on the title, not on the root, so the back button and the title each
            // keep their own action.
            binding.title.setOnClickListener(v -> mListener.onCategoryClick(mData));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_categories_category_title;
    }
}
