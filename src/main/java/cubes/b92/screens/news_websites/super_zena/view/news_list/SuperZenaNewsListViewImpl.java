/*
 * Builds one news site's story list on the common list view. The only difference is that the
 * site's own adapter replaces the default one.
 */
package cubes.b92.screens.news_websites.super_zena.view.news_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

public class SuperZenaNewsListViewImpl extends NewsListViewImpl {

    public SuperZenaNewsListViewImpl(
            LayoutInflater layoutInflater,
            ViewGroup parent,
            GoogleAdsManager googleAdsManager
    ) {
        // The base constructor's last three arguments are given as null and two empty strings.
        super(
                layoutInflater,
                parent,
                googleAdsManager,
                null,
                "",
                ""
        );
    }

    /**
     * The name, image and description go unused. The adapter depends only on the listener and
     * the ads manager.
     */
    @Override
    public RvAdapterNewsList getRvAdapter(
            GoogleAdsManager googleAdsManager,
            String name,
            String image,
            String description
    ) {
        // Passing this as the RvListener routes row and comment-icon clicks back through this
        // view.
        return new RvAdapterSuperZenaNewsList(
                this,
                googleAdsManager
        );
    }
}
