/*
 * Requests the sport navigation menu from the remote source and either converts it to domain
 * categories for every registered listener or tells each listener the request failed. Top-level
 * items and their submenu items pass the same three filters before mapping: a recognised type, one
 * of five sport types, and not hidden from the menu. Subcategories are mapped one level deep and
 * take the website of their parent item.
 */
package cubes.b92.screens.main.sport.menu.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.NavigationApi;
import cubes.b92.domain.model.Category;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class GetSportMenuUseCase extends BaseObservable<GetSportMenuUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;

    public GetSportMenuUseCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    public void getMenuAndNotify() {
        mRemoteDataSource.getSportMenu(new RemoteDataSource.GetNavigationListener() {
            @Override
            public void onSuccess(List<NavigationApi> menuApiItems) {
                for (final Listener listener : getListeners()) {
                    // transform runs once for each listener, so each listener receives the result
                    // of a separate mapping pass.
                    listener.onGetMenuSuccess(transform(menuApiItems));
                }
            }

            @Override
            public void onFail() {
                for (final Listener listener : getListeners()) {
                    listener.onGetMenuFail();
                }
            }
        });
    }

    /**
     * The filters run in order. knownType first drops items for which getType gives null, then
     * sportType and isShownInMenu are applied.
     */
    private List<Category> transform(List<NavigationApi> menuApiItems) {
        return menuApiItems.stream()
                .filter(this::knownType)
                .filter(this::sportType)
                .filter(this::isShownInMenu)
                .map(this::toCategory)
                .collect(Collectors.toList());
    }

    private Category toCategory(NavigationApi item) {
        return new Category(
                getType(item),
                getId(item.id),
                getWebsite(item.site_id),
                item.name,
                item.seo_title,
                item.title_color,
                item.bg_color,
                item.active_bg_color,
                item.active_title_color,
                item.bg_image,
                item.logo,
                item.api_url,
                mapSubcategories(item, item.submenu),
                item.menu_logo
        );
    }

    /**
     * A null submenu yields an empty list, so every Category built here has a non-null subcategory
     * list. The website comes from the parent item's site_id, not from each submenu item.
     */
    private List<Category.Subcategory> mapSubcategories(NavigationApi item,
                                                        List<NavigationApi> subcategories) {
        if (subcategories == null) {
            return Collections.emptyList();
        }
        Category.Website website = getWebsite(item.site_id);
        return subcategories.stream()
                .filter(this::knownType)
                .filter(this::sportType)
                .filter(this::isShownInMenu)
                .map(navApi -> toSubcategory(website, navApi))
                .collect(Collectors.toList());
    }

    /**
     * Subcategory has no child list, so any submenu below a submenu item is dropped.
     */
    private Category.Subcategory toSubcategory(Category.Website website, NavigationApi item) {
        return new Category.Subcategory(
                getType(item),
                getId(item.id),
                website,
                item.name,
                item.seo_title,
                item.title_color,
                item.bg_color,
                item.active_bg_color,
                item.active_title_color,
                item.bg_image,
                item.logo,
                item.api_url,
                item.menu_logo
        );
    }

    /**
     * Accepts only Special, Category, Subcategory, Tag and SpecialPagination. Any other known
     * type, such as ExternalLink, is left out of the sport menu.
     */
    private boolean sportType(NavigationApi item) {
        return getType(item) == Category.Type.Special ||
                getType(item) == Category.Type.Category ||
                getType(item) == Category.Type.Subcategory ||
                getType(item) == Category.Type.Tag ||
                getType(item) == Category.Type.SpecialPagination;
    }

    private boolean knownType(NavigationApi item) {
        return getType(item) != null;
    }

    /**
     * Only the value 1 hides an item; 0 or any other value keeps it.
     */
    private boolean isShownInMenu(NavigationApi categoryApi) {
        return categoryApi.hide_from_menu != 1;
    }

    private Category.Type getType(NavigationApi item) {
        return Category.Type.from(item.type);
    }

    private Category.Website getWebsite(int site_id) {
        return Category.Website.from(site_id);
    }

    /**
     * A null or empty id becomes -100, while "42" becomes 42. A non-numeric id makes
     * Integer.parseInt throw NumberFormatException out of the mapping.
     */
    private int getId(String id) {
        return (id == null || id.isEmpty()) ? -100 : Integer.parseInt(id);
    }

    public interface Listener {
        void onGetMenuSuccess(List<Category> menu);

        void onGetMenuFail();
    }
}
