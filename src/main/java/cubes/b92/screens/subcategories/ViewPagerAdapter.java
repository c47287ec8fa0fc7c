/*
 * Supplies ViewPager2 with one page per subcategory of a single category. The fragment class and
 * list type come from the subcategory's type and, for plain list pages, from the parent category's
 * type. createFragment reads the same list that getItemCount counts, so each page position is an
 * index into mData. Each page gets an analytics path, which special categories prefix with the
 * category website's name. Special categories also build a Special object for the special,
 * pagination and video pages, and any subcategory type without a case throws when its page is
 * created.
 */
package cubes.b92.screens.subcategories;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.Special;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.video_list.VideoNewsListFragment;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_list.NewsListType;
import cubes.b92.screens.news_websites.common.WebsiteNewsFragment;
import cubes.b92.screens.special.SpecialFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {
    /**
     * Page order and page count both come from this list, which is kept as the reference passed
     * in.
     */
    private final List<Category.Subcategory> mData;
    private final Category mCategory;

    public ViewPagerAdapter(Fragment fragment, List<Category.Subcategory> data, Category category) {
        super(fragment);
        mData = data;
        mCategory = category;
    }

    public ViewPagerAdapter(FragmentActivity activity, List<Category.Subcategory> data, Category category) {
        super(activity);
        mData = data;
        mCategory = category;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Category.Subcategory subcategory = mData.get(position);
        Category.Type categoryType = mCategory.type();
        // Non-null only for special categories; in every other category the special, pagination
        // and video pages receive null.
        Special special = mCategory.type() == Category.Type.Special ? new Special(mCategory.id(), mCategory.name()) : null;

        // For example, category "Vesti" and subcategory "Svet" give "Vesti/Svet"; in a special
        // category whose website name() is "Sport", the next line turns this into
        // "Sport/Vesti/Svet".
        String analyticsPath =  mCategory.name() + "/" + subcategory.name();
        String categoryAnalyticsPath = categoryType == Category.Type.Special ? mCategory.website().name() + "/" + analyticsPath : analyticsPath;

        Fragment fragment;
        switch (subcategory.type()) {
            // These website-bound subcategories pass only the Website constant and the subcategory
            // URL, with no analytics path or category type.
            case WebsiteSport:
                fragment = WebsiteNewsFragment.newInstance(Website.Sport, subcategory.apiUrl());
                break;
            case WebsiteSuperZena:
                fragment = WebsiteNewsFragment.newInstance(Website.Superzena, subcategory.apiUrl());
                break;
            case WebsiteBiz:
                fragment = WebsiteNewsFragment.newInstance(Website.Biz, subcategory.apiUrl());
                break;
            case WebsitePutovanja:
                fragment = WebsiteNewsFragment.newInstance(Website.Putovanja, subcategory.apiUrl());
                break;
            case WebsiteLokal:
                fragment = WebsiteNewsFragment.newInstance(Website.Lokal, subcategory.apiUrl());
                break;
            case Special:
                fragment = SpecialFragment.newInstance(
                        categoryAnalyticsPath,
                        subcategory.apiUrl(),
                        subcategory.bgColor(),
                        subcategory.website(),
                        special
                );
                break;
            case Category:
                // The list type depends on the parent category, not the subcategory: Biz,
                // SuperZena and Putovanja categories get their own category type, and all others
                // get the generic Category type.
                NewsListType categoryTypeWorkaround;
                switch (categoryType) {
                    case WebsiteBiz:
                        categoryTypeWorkaround = NewsListType.BizCategory;
                        break;
                    case WebsiteSuperZena:
                        categoryTypeWorkaround = NewsListType.SuperZenaCategory;
                        break;
                    case WebsitePutovanja:
                        categoryTypeWorkaround = NewsListType.PutovanjaCategory;
                        break;
                    default:
                        categoryTypeWorkaround = NewsListType.Category;
                        break;
                }
                fragment = NewsListFragment.newInstance(categoryAnalyticsPath, subcategory.name(), subcategory.apiUrl(), categoryTypeWorkaround);
                break;
            case Subcategory:
            case Tag:
                // Unlike the Category case, only Biz and SuperZena have their own subcategory
                // types, so a Putovanja category falls back to the generic Subcategory type; Tag
                // subcategories share this mapping.
                NewsListType subcategoryTypeWorkaround;
                switch (categoryType) {
                    case WebsiteBiz:
                        subcategoryTypeWorkaround = NewsListType.BizSubcategory;
                        break;
                    case WebsiteSuperZena:
                        subcategoryTypeWorkaround = NewsListType.SuperZenaSubcategory;
                        break;
                    default:
                        subcategoryTypeWorkaround = NewsListType.Subcategory;
                }
                fragment = NewsListFragment.newInstance(categoryAnalyticsPath, subcategory.name(), subcategory.apiUrl(), subcategoryTypeWorkaround);
                break;
            case SpecialPagination:
                fragment = getSpecialPaginationFragment(
                        categoryAnalyticsPath,
                        subcategory.name(),
                        subcategory.apiUrl(),
                        subcategory.website(),
                        special
                );
                break;
            case DestinationTag:
                // Destination tags use the SEO title instead of the name and also pass the
                // subcategory's background image.
                fragment = NewsListFragment.newInstance(
                        categoryAnalyticsPath,
                        subcategory.seoTitle(),
                        subcategory.apiUrl(),
                        NewsListType.PutanjavaDestinacijeTag,
                        subcategory.bgImage()
                );
                break;
            case SpecialVideoPagination:
                // The video platform is resolved from the subcategory website's siteId, and this
                // page receives no analytics path.
                fragment = VideoNewsListFragment.newInstance(
                        subcategory.name(),
                        subcategory.apiUrl(),
                        VideoPlatform.getPlatform(subcategory.website().siteId),
                        special
                );
                break;
            default:
                // Reached for any subcategory type without a case above, so the pager fails when
                // such a page is created unless a case is added here.
                throw new IllegalArgumentException("Not implemented!");
        }
        return fragment;
    }

    /**
     * The list type here follows the subcategory's own website rather than the category type, and
     * Sport gets its own category type, which the Category case has no branch for. The special
     * object is forwarded unchanged and may be null.
     */
    private Fragment getSpecialPaginationFragment(String analyticsPath, String subcategoryName, String subcategoryApiUrl, Category.Website websiteAPI, Special special) {
        NewsListType subcategoryTypeWorkaround;
        switch (websiteAPI) {
            case Biz:
                subcategoryTypeWorkaround = NewsListType.BizCategory;
                break;
            case Superzena:
                subcategoryTypeWorkaround = NewsListType.SuperZenaCategory;
                break;
            case Putovanja:
                subcategoryTypeWorkaround = NewsListType.PutovanjaCategory;
                break;
            case Sport:
                subcategoryTypeWorkaround = NewsListType.SportCategory;
                break;
            default:
                subcategoryTypeWorkaround = NewsListType.Category;
        }
        return NewsListFragment.newInstance(
                analyticsPath,
                subcategoryName,
                subcategoryApiUrl,
                subcategoryTypeWorkaround,
                special
        );
    }

    @Override
    public int getItemCount() {
        // An empty subcategory list gives a pager with no pages.
        return mData.size();
    }
}
