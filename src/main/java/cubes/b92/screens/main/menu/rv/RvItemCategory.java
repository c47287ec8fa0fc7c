/*
 * Binds one category into a row inflated from rv_categories_category and sends both of the row's
 * taps to the adapter's listener, with this row's category as the argument.
 */
package cubes.b92.screens.main.menu.rv;

import android.view.View;

import cubes.b92.R;
import cubes.b92.databinding.RvCategoriesCategoryBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.main.menu.RvAdapterMenu;

/**
 * Top-level row of the menu. Tapping the row opens the category, and the showSubcategories
 * button switches the list to its subcategories.
 */
public class RvItemCategory implements RvItemMenu {

    private final Category mData;
    private final RvAdapterMenu.Listener mListener;

    public RvItemCategory(Category data, RvAdapterMenu.Listener listener) {
        mData = data;
        mListener = listener;
    }

    @Override
    public void bind(RvAdapterMenu.ViewHolder holder) {
        // The binding is checked before the cast, so a holder inflated for another layout is left
        // untouched instead of throwing.
        if (holder.mBinding instanceof RvCategoriesCategoryBinding) {
            final RvCategoriesCategoryBinding binding = (RvCategoriesCategoryBinding) holder.mBinding;
            binding.title.setText(mData.name());
            // A category with no subcategories hides the button with GONE, so it takes no space in
            // the row.
            binding.showSubcategories.setVisibility(mData.subcategories().isEmpty() ? View.GONE : View.VISIBLE);
            binding.getRoot().setOnClickListener(v -> mListener.onCategoryClick(mData));
            binding.showSubcategories.setOnClickListener(v -> mListener.showSubcategoriesClick(mData));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_categories_category;
    }
}
