/*
 * Diff item for a section heading on the special screen, holding the title and color string that
 * SpecialTitleItemView draws. The row is identified by its title and counts as changed when the
 * exact title text or the color differs.
 */
package cubes.b92.screens.special.view.rv_items;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SpecialTitleRvItem implements RvItem<RvListener> {

    private final String mTitle;
    private final String mBgColor;

    public SpecialTitleRvItem(String title, String bgColor) {
        mTitle = title;
        mBgColor = bgColor;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> oldItem) {
        if (oldItem instanceof SpecialTitleRvItem) {
            SpecialTitleRvItem item = (SpecialTitleRvItem) oldItem;

            // Identity ignores case, so "Sport" and "SPORT" count as the same row. sameContent
            // then sees different text, so the row is reported as changed rather than as a new
            // row. A null title on this item throws here.
            return mTitle.equalsIgnoreCase(item.mTitle);
        } else {
            return false;
        }
    }

    @Override
    public boolean sameContent(RvItem<RvListener> oldItem) {
        if (oldItem instanceof SpecialTitleRvItem) {
            SpecialTitleRvItem item = (SpecialTitleRvItem) oldItem;

            return Objects.equals(mTitle, item.mTitle) && Objects.equals(mBgColor, item.mBgColor);
        } else {
            return false;
        }
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.rv_home_section_title_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mTitle, mBgColor);
    }
}
