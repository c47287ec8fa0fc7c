/*
 * Binds one subcategory into a menu row, and a tap on the row passes both the parent category and
 * the subcategory to the adapter's listener.
 */
package cubes.b92.screens.main.menu.rv;

import cubes.b92.R;
import cubes.b92.databinding.RvCategoriesSubcategoryBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.main.menu.RvAdapterMenu;

public class RvItemSubcategory implements RvItemMenu {

    /**
     * The parent category is kept because the click handler decides by the parent's type and
     * opens the subcategory inside its parent.
     */
    private final Category mCategory;
    private final Category.Subcategory mData;
    private final RvAdapterMenu.Listener mListener;

    public RvItemSubcategory(
            Category category,
            Category.Subcategory data,
            RvAdapterMenu.Listener listener
    ) {
        mCategory = category;
        mData = data;
        mListener = listener;
    }

    @Override
    public void bind(RvAdapterMenu.ViewHolder holder) {
        // The instanceof check keeps a holder of another layout from being cast, and such a holder
        // is left as it was.
        if (holder.mBinding instanceof RvCategoriesSubcategoryBinding) {
            final RvCategoriesSubcategoryBinding binding = (RvCategoriesSubcategoryBinding) holder.mBinding;
            binding.title.setText(mData.name());
            // The listener is set again on every bind, so a recycled holder reports this row's
            // data and not that of the row bound before.
            binding.getRoot().setOnClickListener(v -> mListener.onSubcategoryClick(mCategory, mData));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_categories_subcategory;
    }
}
