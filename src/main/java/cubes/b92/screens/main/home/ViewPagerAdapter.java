/*
 * Supplies one fragment per home page, choosing the fragment class from the category's type.
 * Positions follow the list handed in by HomeViewImpl, so page n belongs to tab n. Special and
 * pagination pages receive a tag built from the website and the name. Website types map to
 * WebsiteNewsFragment with the matching Website constant, and unlisted types throw.
 */
package cubes.b92.screens.main.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.Special;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.latest.LatestNewsFragment;
import cubes.b92.screens.main.video.video_list.VideoNewsListFragment;
import cubes.b92.screens.news_home.HomeNewsFragment;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_list.NewsListType;
import cubes.b92.screens.news_websites.common.WebsiteNewsFragment;
import cubes.b92.screens.special.SpecialFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Held by reference, not copied, so the page count is the list's size whenever ViewPager2
     * asks.
     */
    private final List<Category> mData;

    public ViewPagerAdapter(@NonNull Fragment fragment, List<Category> data) {
        super(fragment);
        mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        Category category = mData.get(position);
        String title = category.name();
        // Joins the category's website and name with a slash; only Special, SpecialPagination and
        // SpecialVideoPagination pages use it.
        String tag = category.website() + "/" + category.name();
        // Built only for Special categories and passed only in the Special case; it stays null for
        // every other type.
        Special special = null;
        if (category.type() == Category.Type.Special) {
            special = new Special(category.id(), category.name());
        }
        switch (category.type()) {
            case Special:
                fragment = SpecialFragment.newInstance(tag, category.apiUrl(),
                        category.bgColor(), category.website(), special);
                break;
            case SpecialPagination:
                fragment = getSpecialPaginationFragment(title, category.apiUrl(),
                        category.website(), tag);
                break;
            case SpecialVideoPagination:
                // The platform is looked up from the website's siteId; an id with no matching
                // platform gives B92.
                fragment = VideoNewsListFragment.newInstance(tag, category.apiUrl(), VideoPlatform.getPlatform(category.website().siteId));
                break;
            // seoTitle fills both title arguments, and the category's bgImage is passed along as
            // well.
            case DestinationTag:
                fragment = NewsListFragment.newInstance(category.seoTitle(), category.seoTitle(),
                        category.apiUrl(), NewsListType.PutanjavaDestinacijeTag, category.bgImage());
                break;
            // Tag and Category produce the same NewsListType.Category list.
            case Tag:
            case Category:
                fragment = NewsListFragment.newInstance(title, title, category.apiUrl(),
                        NewsListType.Category);
                break;
            case Subcategory:
                fragment = NewsListFragment.newInstance(title, title, category.apiUrl(),
                        NewsListType.Subcategory);
                break;
            case WebsiteSport:
                fragment = WebsiteNewsFragment.newInstance(Website.Sport, category.apiUrl());
                break;
            case WebsiteSuperZena:
                fragment = WebsiteNewsFragment.newInstance(Website.Superzena, category.apiUrl());
                break;
            case WebsiteLokal:
                fragment = WebsiteNewsFragment.newInstance(Website.Lokal, category.apiUrl());
                break;
            case WebsiteBiz:
                fragment = WebsiteNewsFragment.newInstance(Website.Biz, category.apiUrl());
                break;
            case WebsitePutovanja:
                fragment = WebsiteNewsFragment.newInstance(Website.Putovanja, category.apiUrl());
                break;
            case Latest:
                fragment = new LatestNewsFragment();
                break;
            case Homepage:
                // Ignores the category's apiUrl and always loads a fixed homepage endpoint.
                fragment = HomeNewsFragment.newInstance("https://api.newsportal.example/api/homepage/v3");
                break;
            // ExternalLink is one of the types that land here; HomeViewImpl filters those out
            // before building the adapter.
            default:
                throw new IllegalArgumentException("Not implemented!");
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Sport, Putovanja and Superzena each get their own list type, and any other website falls
     * back to NewsListType.Tag. Unlike the Category cases, the tag rather than the title is the
     * first argument here.
     */
    private Fragment getSpecialPaginationFragment(String title, String apiUrl,
                                                  Category.Website website, String tag) {
        // Check website and special pagination fragment
        NewsListFragment fragment;
        switch (website) {
            case Sport:
                fragment = NewsListFragment.newInstance(tag, title, apiUrl,
                        NewsListType.SportCategory);
                break;
            case Putovanja:
                fragment = NewsListFragment.newInstance(tag, title, apiUrl,
                        NewsListType.PutovanjaCategory);
                break;
            case Superzena:
                fragment = NewsListFragment.newInstance(tag, title, apiUrl,
                        NewsListType.SuperZenaCategory);
                break;
            default:
                fragment = NewsListFragment.newInstance(tag, title, apiUrl, NewsListType.Tag);
                break;
        }
        return fragment;
    }

}
