/*
 * Sport variant of the news list screen. It passes the category name, with an empty image and
 * description, to NewsListViewImpl, paints the root view light grey and supplies
 * RvAdapterSportNewsList as the list adapter.
 */
package cubes.b92.screens.news_websites.sport.view.news_list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

public class SportNewsListViewImpl extends NewsListViewImpl {


    public SportNewsListViewImpl(LayoutInflater inflater, ViewGroup parent, GoogleAdsManager googleAdsManager, String categoryName) {
        super(inflater, parent, googleAdsManager, categoryName, "", "");
        getRootView().setBackgroundColor(Color.parseColor("#F3F3F3"));
    }

    /**
     * Only name reaches the adapter; image and description are ignored.
     */
    @Override
    public RvAdapterNewsList getRvAdapter(GoogleAdsManager googleAdsManager, String name, String image, String description) {
        // The view itself is passed as the adapter's RvListener, so item taps come back to this
        // screen.
        return new RvAdapterSportNewsList(this, googleAdsManager, name);
    }
}
