/*
 * Binds one subcategory row. A tap anywhere in the row reports both the subcategory and its parent
 * category to the listener.
 */
package cubes.b92.screens.main.sport.menu.rv_items;

import android.view.View;

import cubes.b92.R;
import cubes.b92.databinding.RvSportMenuSubcategoryBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.main.menu.RvAdapterMenu;
import cubes.b92.screens.main.menu.rv.RvItemMenu;

public class RvItemSportSubcategory implements RvItemMenu {

    /**
     * The parent category is kept only to pass to onSubcategoryClick together with the
     * subcategory.
     */
    private final Category mCategory;
    private final RvAdapterMenu.Listener mListener;
    private final Category.Subcategory mData;

    public RvItemSportSubcategory(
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
        // A holder with a different binding type is left untouched.
        if (holder.mBinding instanceof RvSportMenuSubcategoryBinding) {
            final RvSportMenuSubcategoryBinding binding = (RvSportMenuSubcategoryBinding) holder.mBinding;
            binding.title.setText(mData.name());
            // Shows the logo instead of the title when a menu logo exists, and the title
            // otherwise. loadImage is still called with menuLogo in both cases.
            binding.title.setVisibility(mData.hasMenuLogo() ? View.GONE : View.VISIBLE);
            binding.logo.setVisibility(mData.hasMenuLogo() ? View.VISIBLE : View.GONE);
            ViewUtils.loadImage(binding.logo, mData.menuLogo());
            binding.getRoot().setOnClickListener((v) -> mListener.onSubcategoryClick(mCategory, mData));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_menu_subcategory;
    }
}
