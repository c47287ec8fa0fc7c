/*
 * Fetches horoscope details for one id from the remote data source and passes the outcome to every
 * registered listener. Callers register a Listener through the inherited observable support, then
 * call getHoroscopeDetailsAndNotify. Each result reaches the listeners either as a success
 * carrying the details or as a bare failure with no reason.
 */
package cubes.b92.screens.horoscope.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.screens.horoscope.domain.model.HoroscopeDetails;

public class GetHoroscopeDetailsUseCase extends BaseObservable<GetHoroscopeDetailsUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;

    public interface Listener {
        void onGetHoroscopeDetailsSuccess(HoroscopeDetails horoscopeDetails);
        void onGetHoroscopeDetailsFailed();
    }

    public GetHoroscopeDetailsUseCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * The listeners are read when the remote callback fires, not when this call is made, so a
     * listener registered after the request starts but before the reply still gets the result.
     */
    public void getHoroscopeDetailsAndNotify(int horoscopeId) {
        mRemoteDataSource.getHoroscopeDetails(horoscopeId, new RemoteDataSource.GetHoroscopeDetailsListener() {
            @Override
            public void onSuccess(HoroscopeDetails horoscopeDetails) {
                for (Listener listener : getListeners()) {
                    listener.onGetHoroscopeDetailsSuccess(horoscopeDetails);
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    listener.onGetHoroscopeDetailsFailed();
                }
            }
        });
    }
}
