/*
 * Menu row for one fixed OtherType link. bind writes the link's title into an
 * RvCategoriesOtherBinding holder and passes taps on the whole row to the listener's onOtherClick
 * together with that OtherType.
 */
package cubes.b92.screens.main.menu.rv;

import cubes.b92.R;
import cubes.b92.databinding.RvCategoriesOtherBinding;
import cubes.b92.screens.main.menu.RvAdapterMenu;
import cubes.b92.screens.main.menu.model.OtherType;

/**
 * Row for one of the fixed links below the categories (settings, pages, contact).
 */
public class RvItemOther implements RvItemMenu {

    private final OtherType mData;
    private final RvAdapterMenu.Listener mListener;

    public RvItemOther(OtherType data, RvAdapterMenu.Listener listener) {
        mData = data;
        mListener = listener;
    }

    @Override
    public void bind(RvAdapterMenu.ViewHolder holder) {
        // Holders of any other binding type are left as they are; this check passes only for
        // holders inflated from the layout that getLayout returns.
        if (holder.mBinding instanceof RvCategoriesOtherBinding) {
            final RvCategoriesOtherBinding binding = (RvCategoriesOtherBinding) holder.mBinding;
            binding.title.setText(mData.title);
            // Holders are reused, so this listener replaces the one set by the row bound before.
            binding.getRoot().setOnClickListener(v -> mListener.onOtherClick(mData));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_categories_other;
    }
}
