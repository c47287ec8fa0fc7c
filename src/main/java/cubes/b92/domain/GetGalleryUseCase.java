/*
 * Loads a gallery for the URL given at construction and passes the outcome to every registered
 * listener. Each getImagesAndNotify call makes one request through RemoteDataSource. On success,
 * listeners receive the gallery_images list from the response data; on failure, each listener's
 * onFail is called.
 */
package cubes.b92.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.GalleryImage;
import cubes.b92.data.source.remote.networking.response.ResponseGallery;

import java.util.List;

public class GetGalleryUseCase extends BaseObservable<GetGalleryUseCase.Listener> {

    private final String mUrl;
    private final RemoteDataSource mRemoteDataSource;

    public GetGalleryUseCase(String url, RemoteDataSource remoteDataSource) {
        this.mUrl = url;
        this.mRemoteDataSource = remoteDataSource;
    }


    public interface Listener {

        void onGalleryLoaded(List<GalleryImage> imgList);

        void onFail();
    }


    public void getImagesAndNotify() {
        mRemoteDataSource.getGallery(mUrl, new RemoteDataSource.GetGalleryListener() {
            @Override
            public void onSuccess(ResponseGallery.GalleryData imgList) {
                for (var listener : getListeners()) {
                    // Every listener receives the same list instance taken from the response data,
                    // with no conversion.
                    listener.onGalleryLoaded(imgList.gallery_images);
                }
            }

            @Override
            public void onFail() {
                for (var listener : getListeners()) {
                    listener.onFail();
                }
            }
        });
    }

}
