/*
 * Fetches the latest-news categories from the remote source and passes them to each registered
 * listener, or tells each one that the request failed. A built-in all-categories entry is placed
 * first, ahead of the server's items in the order they were received.
 */
package cubes.b92.screens.main.latest.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.LatestCategoryItemApi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GetLatestCategoriesUseCase extends BaseObservable<GetLatestCategoriesUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;

    public GetLatestCategoriesUseCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    public void getCategoriesAndNotify() {

        mRemoteDataSource.getLatestCategories(new RemoteDataSource.GetLatestCategoriesListener() {
            @Override
            public void onSuccess(List<LatestCategoryItemApi> categoryItems) {
                for (Listener listener : getListeners()) {
                    // The list is rebuilt inside the loop, so each listener receives its own list
                    // and changes made by one do not reach another.
                    List<LatestCategoryItem> latestCategoryItems = new ArrayList<>();

                    // The all-categories entry comes first, so a server list of three categories
                    // gives four items.
                    latestCategoryItems.add(LatestCategoryItem.createAllCategoriesItem());
                    latestCategoryItems.addAll(categoryItems.stream().map(this::transform).collect(Collectors.toList()));

                    listener.onGetLatestCategoriesSuccess(latestCategoryItems);
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    listener.onGetLatestCategoriesFailed();
                }
            }

            // Copies only the site id, category id and title from the API item.
            private LatestCategoryItem transform(LatestCategoryItemApi latestCategoryItemApi) {
                return new LatestCategoryItem(
                        latestCategoryItemApi.site_id,
                        latestCategoryItemApi.category_id,
                        latestCategoryItemApi.title
                );
            }
        });
    }

    public interface Listener {
        void onGetLatestCategoriesSuccess(List<LatestCategoryItem> categoryItems);

        void onGetLatestCategoriesFailed();
    }
}
