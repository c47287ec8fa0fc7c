/*
 * Binds one top-level category row of the sport menu and forwards its taps to the adapter
 * listener. A tap on the row reports the category itself, and a tap on the expand control asks for
 * its subcategories.
 */
package cubes.b92.screens.main.sport.menu.rv_items;

import android.view.View;

import cubes.b92.R;
import cubes.b92.databinding.RvSportMenuCategoryBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.main.menu.RvAdapterMenu;
import cubes.b92.screens.main.menu.rv.RvItemMenu;

public class RvItemSportCategory implements RvItemMenu {

    private final Category mData;
    private final RvAdapterMenu.Listener mListener;

    public RvItemSportCategory(Category data, RvAdapterMenu.Listener listener) {
        mData = data;
        mListener = listener;
    }

    @Override
    public void bind(RvAdapterMenu.ViewHolder holder) {
        // If the holder was inflated from another layout, the row is left unbound.
        if (holder.mBinding instanceof RvSportMenuCategoryBinding) {
            final RvSportMenuCategoryBinding binding = (RvSportMenuCategoryBinding) holder.mBinding;
            binding.title.setText(mData.name());
            // The expand control appears only when there are subcategories. Logo and title are
            // shown one at a time, the logo when a menu logo exists, and the image is loaded
            // either way.
            binding.showSubcategories.setVisibility(mData.subcategories().isEmpty() ? View.GONE : View.VISIBLE);
            binding.logo.setVisibility(mData.hasMenuLogo() ? View.VISIBLE : View.GONE);
            binding.title.setVisibility(mData.hasMenuLogo() ? View.GONE : View.VISIBLE);
            ViewUtils.loadImage(binding.logo, mData.menuLogo());
            binding.getRoot().setOnClickListener((ev) -> mListener.onCategoryClick(mData));
            binding.showSubcategories.setOnClickListener(v -> mListener.showSubcategoriesClick(mData));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_menu_category;
    }
}
