/*
 * Loads the details of one news item, with the id fixed at construction, and reports the result to
 * registered listeners. Each getNewsDetailsAndNotify call issues one request. On success, the
 * response is converted with NewsMapper.mapToDetails; on failure, every listener's
 * onGetNewsDetailsFailed is called.
 */
package cubes.b92.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.NewsDetailsApi;
import cubes.b92.domain.model.NewsDetails;

public class GetNewsDetailsUseCase extends BaseObservable<GetNewsDetailsUseCase.Listener> {
    private final RemoteDataSource mRemoteDataSource;
    private final int mId;

    public GetNewsDetailsUseCase(RemoteDataSource remoteDataSource, int id) {
        this.mRemoteDataSource = remoteDataSource;
        this.mId = id;
    }

    public void getNewsDetailsAndNotify() {
        mRemoteDataSource.getNewsDetails(mId, new RemoteDataSource.GetNewsDetailsListener() {
            @Override
            public void onSuccess(NewsDetailsApi newsDetails) {
                for (var listener: getListeners()) {
                    // mapToDetails is called once per listener rather than once in total, always
                    // on the same response object.
                    listener.onGetNewsDetailsSuccess(NewsMapper.mapToDetails(newsDetails));
                }
            }

            @Override
            public void onFail() {
                for (var listener: getListeners()) {
                    listener.onGetNewsDetailsFailed();
                }
            }
        });
    }

    public interface Listener {
        void onGetNewsDetailsSuccess(NewsDetails newsDetails);
        void onGetNewsDetailsFailed();
    }
}
