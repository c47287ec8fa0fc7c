package cubes.b92.screens.news_websites.super_zena.view.subcategory_news_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

/**
 * This list view differs from the base only in the adapter it builds.
 */
public class SuperZenaSubcategoryNewsListViewImpl extends NewsListViewImpl {

    public SuperZenaSubcategoryNewsListViewImpl(LayoutInflater layoutInflater, ViewGroup container, GoogleAdsManager adsManager) {
        super(layoutInflater, container, adsManager, null, "","");
    }

    /**
     * The name, image and description arguments are ignored here, because the subcategory adapter
     * takes only the listener and ads manager.
     */
    @Override
    public RvAdapterNewsList getRvAdapter(GoogleAdsManager adsManager, String name, String image, String description) {
        return new RvAdapterSuperZenaSubcategoryNewsList(this, adsManager);
    }
}
