/*
 * Row model for a home section header, which binds the whole Section into the title layout.
 */
package cubes.b92.screens.news_home.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSectionTitleRvItem implements RvItem<RvListener> {
    private final Section mSection;


    public HomeSectionTitleRvItem(Section mSection) {
        this.mSection = mSection;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_section_title_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> i) {
        i.bind(mSection);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Identity is full Section equality, so a header matches only when the diff finds an equal
        // Section object on both sides.
        if (other instanceof HomeSectionTitleRvItem) {
            HomeSectionTitleRvItem that = (HomeSectionTitleRvItem) other;
            return that.mSection.equals(mSection);
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Always true, so once two headers match the diff never asks for a rebind and the bound
        // view is kept.
        return true;
    }

    @Override
    public String toString() {
        // Prints the whole Section through its own toString.
        return "SectionTitle{" +
                "title=" + mSection +
                '}';
    }
}
