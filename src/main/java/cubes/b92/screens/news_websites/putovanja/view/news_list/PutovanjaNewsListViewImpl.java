package cubes.b92.screens.news_websites.putovanja.view.news_list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

/**
 * Putovanja news list, with a light grey background and its own adapter.
 */
public class PutovanjaNewsListViewImpl extends NewsListViewImpl {

    public PutovanjaNewsListViewImpl(LayoutInflater inflater,
                                     ViewGroup container,
                                     GoogleAdsManager googleAdsManager,
                                     String name) {
        // The image and description are empty strings, and getRvAdapter below never reads them.
        super(inflater, container, googleAdsManager, name, "", "");

        getRootView().setBackgroundColor(Color.parseColor("#f5f5f5"));
    }

    @Override
    public RvAdapterNewsList getRvAdapter(GoogleAdsManager googleAdsManager,
                                          String name,
                                          String image,
                                          String description) {
        // name is passed in as the category title, so the same string is shown as the heading
        // row.
        return new RvAdapterPutovanjaNewsList(this, googleAdsManager, name);
    }
}
