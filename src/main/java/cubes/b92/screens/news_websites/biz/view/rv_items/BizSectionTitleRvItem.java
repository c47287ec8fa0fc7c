/*
 * Wraps a Section as a Biz heading row whose identity is the Section itself, compared with equals.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizSectionTitleRvItem implements RvItem<RvListener> {

    private final Section mSection;

    public BizSectionTitleRvItem(Section section) {
        mSection = section;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mSection);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if (other instanceof BizSectionTitleRvItem) {
            // Matching on the whole Section means any change to it counts as a different row,
            // removed and inserted rather than updated.
            return ((BizSectionTitleRvItem) other).mSection.equals(mSection);
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Content is always reported as equal; once sameItem has found equal Sections, nothing is
        // left that could differ.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_biz_section_title_item;
    }

}
