/*
 * Runs a news search against the remote data source and broadcasts the outcome to every registered
 * listener. getNewsAndNotify encodes the term and hands the data source a callback. On success the
 * raw response is turned into NewsListData by transform. On failure the page number that was
 * requested is passed on, so listeners know which page failed.
 */
package cubes.b92.screens.search.domain;

import android.net.Uri;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.response.ResponseNewsList;
import cubes.b92.domain.AdsKeywordsMapper;
import cubes.b92.domain.NewsMapper;
import cubes.b92.domain.model.NewsListData;

public class GetSearchResultsUseCase extends BaseObservable<GetSearchResultsUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;

    public GetSearchResultsUseCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    public void getNewsAndNotify(String searchString, int page) {
        // The term goes into a query marked as already encoded, so it is encoded here.
        mRemoteDataSource.getSearchResultsNewsList(Uri.encode(searchString), page, new RemoteDataSource.GetNewsListListener() {
            @Override
            public void onSuccess(ResponseNewsList.Data data) {
                // transform runs inside the loop, so each listener gets its own NewsListData
                // instance; with no listeners nothing is built.
                for (Listener listener : getListeners()) {
                    listener.onGetNewsListSuccess(transform(data));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    // The requested page is reported because a failed call has no response to read
                    // a page from.
                    listener.onGetNewsFailed(page);
                }
            }
        });
    }

    private NewsListData transform(ResponseNewsList.Data data) {
        int currentPage = data.pagination.current_page;
        // Last page only when both numbers match, e.g. current 3 of last 3 gives true, current 2
        // of last 3 gives false.
        boolean isLastPage = data.pagination.last_page == currentPage;
        final NewsListData.Pagination pagination = new NewsListData.Pagination(currentPage, isLastPage);
        return new NewsListData(pagination, NewsMapper.mapToListItems(data.news), AdsKeywordsMapper.mapAdTargetingParams(data.ads_params));
    }

    public interface Listener {
        void onGetNewsListSuccess(NewsListData newsListData);

        void onGetNewsFailed(int currentPage);
    }

}
