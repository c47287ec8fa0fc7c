/*
 * Destination tag list view that sets its own background color and swaps in an adapter that
 * receives the title and image but no tag description.
 */
package cubes.b92.screens.tag.putovanja;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.tag.putovanja.news_list.RvAdapterPutovanjaDestinacijeTag;

/**
 * List view for destination tags. It has no tag description, and the image is forwarded to its
 * adapter.
 */
public class PutovanjaDestinationTagNewsListViewImpl extends NewsListViewImpl {

    public PutovanjaDestinationTagNewsListViewImpl(LayoutInflater inflater, ViewGroup parent, GoogleAdsManager googleAdsManager, String title, String image) {
        super(inflater, parent, googleAdsManager, title, image, "");
        // Applied after super() returns, once the base constructor has built the view that
        // getRootView returns.
        getRootView().setBackgroundColor(Color.parseColor("#f5f5f5"));
    }

    @Override
    public RvAdapterNewsList getRvAdapter(GoogleAdsManager googleAdsManager, String title, String image, String tagDescription) {
        // The tagDescription argument is not used, and only the title and image reach the
        // destination tag adapter.
        return new RvAdapterPutovanjaDestinacijeTag(this, googleAdsManager, title, image);
    }

}
