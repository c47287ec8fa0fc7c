/*
 * Requests one page of latest news for a site and category and hands the mapped result to each
 * registered listener, or reports the failure with the requested page number.
 */
package cubes.b92.screens.main.latest.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.response.ResponseNewsList;
import cubes.b92.domain.AdsKeywordsMapper;
import cubes.b92.domain.NewsMapper;
import cubes.b92.domain.model.NewsListData;

public class GetLatestNewsListUseCase extends BaseObservable<GetLatestNewsListUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;

    public GetLatestNewsListUseCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    public void getNewsAndNotify(int siteId, int categoryId, int page) {

        mRemoteDataSource.getLatestNewsList(siteId, categoryId, page, new RemoteDataSource.GetLatestNewsListListener() {
            @Override
            public void onSuccess(ResponseNewsList.Data data) {
                for (Listener listener : getListeners()) {
                    listener.onGetNewsListSuccess(transform(data));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    // The failure carries the page that was asked for, since there is no response
                    // to read it from; the controller uses it to tell first-page failures from
                    // next-page ones.
                    listener.onGetNewsFailed(page);
                }
            }

            private NewsListData transform(ResponseNewsList.Data data) {
                // This local page is the server's current page and shadows the requested page
                // parameter. The page counts as last when it equals the server's last page, so
                // current 2 of last 3 gives false and 3 of 3 gives true.
                int page = data.pagination.current_page;
                NewsListData.Pagination pagination = new NewsListData.Pagination(page,
                        data.pagination.last_page == page);
                return new NewsListData(pagination, NewsMapper.mapToListItems(data.news),
                        AdsKeywordsMapper.mapAdTargetingParams(data.ads_params));
            }
        });
    }

    public interface Listener {
        void onGetNewsListSuccess(NewsListData data);

        void onGetNewsFailed(int p);
    }
}
