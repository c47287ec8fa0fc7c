/*
 * Sport variant of the news list view: it reuses the parent list screen, swaps in the sport tag
 * adapter and paints the root view light grey.
 */
package cubes.b92.screens.news_websites.sport.view.tag;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

public class SportTagNewsListViewImpl extends NewsListViewImpl {

    public SportTagNewsListViewImpl(LayoutInflater inflater, ViewGroup container, GoogleAdsManager adsManager,
                                    String categoryName, String tagDescription) {
        // An empty image is passed; the sport tag adapter never uses it.
        super(inflater, container, adsManager, categoryName, "", tagDescription);
        // This is set after super, because the root view only exists once the parent constructor
        // has run.
        getRootView().setBackgroundColor(Color.parseColor("#F3F3F3"));
    }

    @Override
    public RvAdapterNewsList getRvAdapter(GoogleAdsManager adsManager, String categoryName,
                                          String image, String tagDescription) {
        // The image argument is ignored. Only the category name and tag description reach the
        // adapter, and this view is its row listener.
        return new RvAdapterSportTagNewsList(this, adsManager, categoryName, tagDescription);
    }
}
