/*
 * Supplies the Biz news list screen view: it keeps all of NewsListViewImpl's behaviour and only
 * swaps in RvAdapterBizNewsList as the list adapter, built with this view as its RvListener.
 */
package cubes.b92.screens.news_websites.biz.view.news_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

public class BizNewsListViewImpl extends NewsListViewImpl {
    public BizNewsListViewImpl(
            LayoutInflater inflater, ViewGroup parent, GoogleAdsManager adsManager
    ) {
        // Fixed values fill the three trailing constructor arguments.
        super(inflater, parent, adsManager, null, "", "");
    }

    /**
     * Only adsManager reaches the Biz adapter; name, image and description are
     * ignored.
     */
    @Override
    public RvAdapterNewsList getRvAdapter(GoogleAdsManager adsManager, String name, String image, String description) {
        return new RvAdapterBizNewsList(this, adsManager);
    }
}
