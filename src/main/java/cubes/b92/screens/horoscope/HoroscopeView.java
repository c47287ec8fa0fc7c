/*
 * Contract between the horoscope controller and its screen. The controller pushes loading, error,
 * data and selected-period states in. The nested listener carries back clicks and requests to open
 * links.
 */
package cubes.b92.screens.horoscope;

import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.horoscope.domain.model.HoroscopeDetails;

import java.util.List;

public interface HoroscopeView extends ObservableViewMvc<HoroscopeView.Listener> {

    void showHoroscopeData(HoroscopeDetails data);

    void showLoadingState();

    void showErrorState();

    void showSelectedTimePeriod(TimePeriod timePeriod, String url);

    void setHoroscopeItems(List<HoroscopeItem> items);

    /**
     * All user actions leave the view only through these callbacks.
     */
    interface Listener {
        void onBackClick();
        void onRefreshClick();
        void onHoroscopeItemClick(int id);
        void onTimePeriodClick(TimePeriod timePeriod);
        void openUrl(String url);
    }

}
