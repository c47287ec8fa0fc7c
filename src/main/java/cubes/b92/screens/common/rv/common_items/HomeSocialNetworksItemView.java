/*
 * Social links row whose three buttons each forward a tap to the matching RvListener callback.
 */
package cubes.b92.screens.common.rv.common_items;

import cubes.b92.databinding.RvHomeSocialNetworksBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSocialNetworksItemView extends BaseRvItemView<RvHomeSocialNetworksBinding, RvListener> implements RvItemView<RvHomeSocialNetworksBinding, RvListener> {
    public HomeSocialNetworksItemView(RvHomeSocialNetworksBinding viewBinding) {
        super(viewBinding);
        // The listener is looked up at tap time, so the one BaseRvAdapter registers after
        // construction is the one called.
        viewBinding.facebook.setOnClickListener(view -> getListener().onFacebookClick());
        viewBinding.instagram.setOnClickListener(view -> getListener().onInstagramClick());
        viewBinding.twitter.setOnClickListener(view -> getListener().onTwitterClick());
    }
}
