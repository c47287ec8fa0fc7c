/*
 * Fetches sport tags from the remote source and passes the result to every registered listener. On
 * success the API tag items are mapped to domain tags; on failure each listener gets onFail. A
 * listener must be registered before getSportTagsAndNotify is called to hear that call's outcome.
 */
package cubes.b92.screens.main.sport.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.TagItemApi;
import cubes.b92.domain.NewsMapper;
import cubes.b92.domain.model.TagItem;

import java.util.List;

public class GetSportTagsUseCase extends BaseObservable<GetSportTagsUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;

    public GetSportTagsUseCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    public void getSportTagsAndNotify() {
        mRemoteDataSource.getSportTags(new RemoteDataSource.GetSportTagsListener() {
            @Override
            public void onSuccess(List<TagItemApi> tagsApi) {
                // The mapping runs inside the loop, so it is done once for each listener.
                for (final Listener listener : getListeners()) {
                    listener.onSuccess(NewsMapper.mapToTags(tagsApi));
                }
            }

            @Override
            public void onFail() {
                for (final Listener listener : getListeners()) {
                    listener.onFail();
                }
            }
        });
    }

    public interface Listener {

        void onSuccess(List<TagItem> tagItems);

        void onFail();
    }
}
