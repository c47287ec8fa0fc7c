/*
 * Fetches one website's news from a remote source and reports the outcome to every registered
 * listener. getNewsAndNotify passes the stored API URL to RemoteDataSource. On success, each
 * listener gets the payload converted by the subclass's mapData and mapAdsParams. On failure, each
 * listener gets onWebsiteNewsLoadFailed. Subclasses set the typed result by implementing the two
 * mapping methods.
 */
package cubes.b92.screens.news_websites.common.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.response.ResponseWebsiteNewsApiUrl;
import cubes.b92.screens.ads.AdTargetingParams;

public abstract class GetWebsiteNewsUseCase<WebsiteData> extends BaseObservable<GetWebsiteNewsUseCase.Listener<WebsiteData>> {

    /**
     * Set once in the constructor and sent unchanged with every fetch.
     */
    private final String mApiUrl;
    private final RemoteDataSource mRemoteDataSource;

    public interface Listener<I> {
        void onWebsiteNewsLoaded(I data, AdTargetingParams adTargetingParams);
        void onWebsiteNewsLoadFailed();
    }

    public GetWebsiteNewsUseCase(String websiteApiUrl, RemoteDataSource remoteDataSource) {
        mApiUrl = websiteApiUrl;
        mRemoteDataSource = remoteDataSource;
    }

    public void getNewsAndNotify() {

        mRemoteDataSource.getWebsiteNewsApiUrl(mApiUrl, new RemoteDataSource.GetWebsiteNewsApiUrlListener() {

            @Override
            public void onSuccess(ResponseWebsiteNewsApiUrl.Data data) {

                for (Listener<WebsiteData> listener : getListeners()) {
                    // Both mapping methods run inside the loop, once per listener, so three
                    // listeners mean three conversions of the same payload. With no listeners
                    // registered, no mapping happens at all.
                    listener.onWebsiteNewsLoaded(mapData(data), mapAdsParams(data.ads_params));
                }
            }

            @Override
            public void onFail() {
                for (Listener<WebsiteData> listener : getListeners()) {
                    listener.onWebsiteNewsLoadFailed();
                }
            }
        });
    }

    public abstract WebsiteData mapData(ResponseWebsiteNewsApiUrl.Data data);

    public abstract AdTargetingParams mapAdsParams(AdsParamsApi adsParams);
}
