/*
 * Displays a Biz section heading: bind writes the Section's title into the layout's title view,
 * and no click handling is attached.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import cubes.b92.databinding.RvBizSectionTitleItemBinding;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizSectionTitleItemView extends BaseRvItemView<RvBizSectionTitleItemBinding, RvListener> implements RvItemView<RvBizSectionTitleItemBinding, RvListener> {

    public BizSectionTitleItemView(RvBizSectionTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(Section section) {
        // Rebinding replaces the text, so a recycled view shows the newest section.
        getViewBinding().title.setText(section.title());
    }

}
