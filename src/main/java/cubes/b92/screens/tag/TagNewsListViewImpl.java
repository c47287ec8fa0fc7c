package cubes.b92.screens.tag;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.tag.rv.RvAdapterTagNewsList;

/**
 * News list whose adapter shows a title and tag description and takes no image.
 */
public class TagNewsListViewImpl extends NewsListViewImpl {

    public TagNewsListViewImpl(LayoutInflater inflater, ViewGroup parent, GoogleAdsManager googleAdsManager, String title, String tagDescription) {
        // The image is passed as empty because the tag adapter does not use it.
        super(inflater, parent, googleAdsManager, title, "", tagDescription);
    }

    @Override
    public RvAdapterNewsList getRvAdapter(GoogleAdsManager googleAdsManager, String title, String image, String tagDescription) {
        // The image parameter is ignored here.
        return new RvAdapterTagNewsList(this, googleAdsManager, title, tagDescription);
    }
}
