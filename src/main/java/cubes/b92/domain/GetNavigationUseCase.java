/*
 * Loads the site navigation and builds the menu that listeners receive as a list of Category
 * objects. On success, raw entries are filtered to known, non-hidden types and each is converted
 * along with its submenu. A Home category is then put in front. Subcategories pass the same
 * filters, inherit the parent's website, and under non-special parents start with an extra entry
 * pointing back to the parent's own page.
 */
package cubes.b92.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.NavigationApi;
import cubes.b92.domain.model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class GetNavigationUseCase extends BaseObservable<GetNavigationUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;

    public GetNavigationUseCase(RemoteDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    public void getNavigationAndNotify() {

        mRemoteDataSource.getNavigation(new RemoteDataSource.GetNavigationListener() {
            @Override
            public void onSuccess(List<NavigationApi> navigation) {
                for (var listener: getListeners()) {
                    // composeNavigation runs once per listener, so each receives a separate list.
                    listener.onGetNavigationSuccess(composeNavigation(navigation));
                }
            }

            @Override
            public void onFail() {
                for (var listener: getListeners()) {
                    listener.onGetNavigationFail();
                }
            }
        });
    }

    private List<Category> composeNavigation(List<NavigationApi> categories) {
        var transformedCategories = transform(categories);
        var composedCategories = new ArrayList<Category>();
        // Home is added before the fetched entries, so it is first and the list is never empty,
        // even if every fetched entry is filtered out.
        composedCategories.add(Category.createHome());
        composedCategories.addAll(transformedCategories);

        return composedCategories;
    }

    /**
     * The type filter runs first, so toCategory only sees entries whose type maps to a
     * Category.Type.
     */
    private List<Category> transform(List<NavigationApi> categories) {
        return categories.stream()
                .filter(this::knownType)
                .filter(this::isShownInMenu)
                .map(this::toCategory)
                .collect(Collectors.toList());
    }

    private Category toCategory(NavigationApi category) {
        var type = getType(category);

        // Only the top-level category takes its website from its own site_id; mapSubcategories
        // passes this parent value to every child.
        return new Category(type, getId(category.id), getWebsite(category.site_id), category.name, category.seo_title,
                category.title_color, category.bg_color, category.active_bg_color, category.active_title_color, category.bg_image, category.logo, category.api_url,
                mapSubcategories(category, category.submenu), category.menu_logo);
    }

    private List<Category.Subcategory> mapSubcategories(NavigationApi parentCategory, List<NavigationApi> subcategories) {

        if (subcategories == null) {
            return Collections.emptyList();
        }

        var mapped = new ArrayList<Category.Subcategory>();

        // The parent already passed knownType, so this type is not null.
        var parentCategoryType = Category.Type.from(parentCategory.type);
        var parentCategoryWebsite = getWebsite(parentCategory.site_id);
        // The extra first entry depends on the raw submenu being non-empty, before hidden or
        // unknown children are removed. A parent whose children are all hidden still gets a
        // submenu holding just this entry.
        if (!subcategories.isEmpty()) {
            if (parentCategoryType != Category.Type.Special
                    && parentCategoryType != Category.Type.SpecialPagination
                    && parentCategoryType != Category.Type.SpecialVideoPagination) {
                // This entry reuses the parent's id, colours, background image, menu logo and api
                // url, with a fixed label as name and title and an empty logo, so choosing it
                // opens the parent's own listing.
                mapped.add(
                        new Category.Subcategory(
                                parentCategoryType,
                                getId(parentCategory.id),
                                parentCategoryWebsite,
                                "Naslovna",
                                "Naslovna",
                                parentCategory.title_color,
                                parentCategory.bg_color,
                                parentCategory.active_bg_color,
                                parentCategory.active_title_color,
                                parentCategory.bg_image,
                                "",
                                parentCategory.api_url,
                                parentCategory.menu_logo
                        )
                );
            }
        }

        // Children are filtered like top-level entries, and each one takes the parent's website
        // instead of its own site_id. Example: a non-special parent with four children, one of
        // them hidden, gives four items: the parent entry plus three.
        mapped.addAll(subcategories.stream().filter(this::knownType).filter(this::isShownInMenu).map(x -> toSubcategory(parentCategoryWebsite, x)).collect(Collectors.toList()));
        return mapped;
    }

    private Category.Subcategory toSubcategory(Category.Website website, NavigationApi category) {
        var type = getType(category);
        return new Category.Subcategory(type, getId(category.id), website, category.name, category.seo_title,
                category.title_color, category.bg_color, category.active_bg_color, category.active_title_color, category.bg_image, category.logo, category.api_url, category.menu_logo);
    }

    private boolean knownType(NavigationApi category) {

        return getType(category) != null;
    }

    private boolean isShownInMenu(NavigationApi category) {
        // Only the value 1 hides an entry; 0 or any other value keeps it.
        return category.hide_from_menu != 1;
    }

    private Category.Type getType(NavigationApi category) {
        return Category.Type.from(category.type);
    }

    private Category.Website getWebsite(int siteId) {

        return Category.Website.from(siteId);
    }

    /**
     * "42" becomes 42, while null or empty gives -100. A non-numeric string makes Integer.parseInt
     * throw NumberFormatException inside the success callback.
     */
    private int getId(String id) {
        if (id != null && !id.isEmpty()) {
            return Integer.parseInt(id);
        }
        return -100;
    }

    public interface Listener {
        void onGetNavigationSuccess(List<Category> categories);
        void onGetNavigationFail();
    }
}
