/*
 * Row view for the latest-news heading. It overrides nothing and only hands its view binding to
 * BaseRvItemView, so no code here changes its content after inflation.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.latest;

import cubes.b92.databinding.RvPutovanjaLatestTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaLatestTitleItemView extends BaseRvItemView< RvPutovanjaLatestTitleItemBinding, RvListener> implements RvItemView<RvPutovanjaLatestTitleItemBinding, RvListener> {

    public PutovanjaLatestTitleItemView(RvPutovanjaLatestTitleItemBinding binding) {
        super(binding);
    }
}
