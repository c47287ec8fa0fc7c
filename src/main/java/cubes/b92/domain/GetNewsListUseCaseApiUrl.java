/*
 * Fetches one page of news from the remote source at a fixed API URL, maps the response to domain
 * page data and passes the outcome to every registered listener.
 */
package cubes.b92.domain;

import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.response.ResponseNewsList;
import cubes.b92.domain.model.NewsListData;

public class GetNewsListUseCaseApiUrl extends GetNewsListUseCase {

    private final RemoteDataSource mRemoteDataSource;
    private final String mApiUrl;

    public GetNewsListUseCaseApiUrl(RemoteDataSource remoteDataSource, String apiUrl) {
        mRemoteDataSource = remoteDataSource;
        mApiUrl = apiUrl;
    }

    @Override
    public void getNewsAndNotify(final int page) {
        mRemoteDataSource.getNewsListApiUrl(mApiUrl, page, new RemoteDataSource.GetNewsListListener() {
            @Override
            public void onSuccess(ResponseNewsList.Data response) {
                for (Listener listener : getListeners()) {
                    // transform runs inside the loop, so each listener receives its own freshly
                    // mapped NewsListData.
                    listener.onGetNewsListSuccess(transform(response));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    // The page parameter is final so this callback can capture it, letting
                    // listeners know which page failed.
                    listener.onGetNewsFailed(page);
                }
            }
        });
    }

    private NewsListData transform(ResponseNewsList.Data data) {
        int currentPage = data.pagination.current_page;
        // A page is the last when its number equals last_page: current_page 3 with last_page 3
        // gives true, while 2 with 3 gives false.
        boolean lastPage = data.pagination.last_page == currentPage;
            NewsListData.Pagination pagination = new NewsListData.Pagination(currentPage, lastPage);
            return new NewsListData(pagination, NewsMapper.mapToListItems(data.news),
                    AdsKeywordsMapper.mapAdTargetingParams(data.ads_params));
    }
}
