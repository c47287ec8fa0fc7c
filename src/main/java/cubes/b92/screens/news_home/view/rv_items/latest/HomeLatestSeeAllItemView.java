/*
 * Footer view for the latest-news list whose only behaviour is sending a tap on its seeAll view to
 * the listener's showLatest.
 */
package cubes.b92.screens.news_home.view.rv_items.latest;

import cubes.b92.databinding.RvHomeLatestSeeAllBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeLatestSeeAllItemView extends BaseRvItemView<RvHomeLatestSeeAllBinding, RvListener> implements RvItemView<RvHomeLatestSeeAllBinding, RvListener> {

    public HomeLatestSeeAllItemView(RvHomeLatestSeeAllBinding view){
        super(view);
        // getListener is called when tapped, so the listener only has to be set before the first
        // tap.
        getViewBinding().seeAll.setOnClickListener(v -> getListener().showLatest() );
    }

}
