/*
 * Shows the Biz social network links, forwarding taps on the Facebook, Instagram and Twitter views
 * to the matching RvListener callbacks; it binds no data.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import cubes.b92.databinding.RvBizSocialNetworksBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizSocialNetworksItemView extends BaseRvItemView<RvBizSocialNetworksBinding, RvListener> implements RvItemView<RvBizSocialNetworksBinding, RvListener> {

    public BizSocialNetworksItemView(RvBizSocialNetworksBinding viewBinding) {
        super(viewBinding);

        // The listener is fetched on each tap, so clicks go to whatever listener the base class
        // holds at that moment.
        viewBinding.facebook.setOnClickListener(v -> getListener().onFacebookClick());
        viewBinding.instagram.setOnClickListener(v -> getListener().onInstagramClick());
        viewBinding.twitter.setOnClickListener(v -> getListener().onTwitterClick());
    }

}
