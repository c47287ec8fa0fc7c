/*
 * Coordinates the horoscope details screen from a selected sign id and the list of signs. On start
 * it registers with the view and the details use case, shows the sign list and requests details
 * for the selected id. Results come back as callbacks: on success it stores and shows the details
 * and logs an analytics event, and on failure it shows the error state. A sign click or refresh
 * goes back through the same load path, a period click reads the stored details, and stop must
 * undo both registrations.
 */
package cubes.b92.screens.horoscope;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.horoscope.domain.GetHoroscopeDetailsUseCase;
import cubes.b92.screens.horoscope.domain.model.HoroscopeDetails;

import java.util.List;

public class HoroscopeController implements GetHoroscopeDetailsUseCase.Listener, HoroscopeView.Listener {

    private final ScreenNavigator mScreenNavigator;
    private final GetHoroscopeDetailsUseCase mGetHoroscopeDetailsUseCase;
    private HoroscopeView mView;
    /**
     * Updated on each sign click, so refresh reloads the sign chosen last.
     */
    private int mSelectedId;
    private final List<HoroscopeItem> mHoroscopeItems;
    /**
     * Stays null until the first successful load and is replaced on each later success; the period
     * URLs are read from it.
     */
    private HoroscopeDetails mData;
    private final AnalyticsManager mAnalyticsManager;

    public HoroscopeController(GetHoroscopeDetailsUseCase getHoroscopeDetailsUseCase, ScreenNavigator screenNavigator, int id, List<HoroscopeItem> horoscopeItems, AnalyticsManager analyticsManager) {
        mGetHoroscopeDetailsUseCase = getHoroscopeDetailsUseCase;
        mScreenNavigator = screenNavigator;
        mSelectedId = id;
        mHoroscopeItems = horoscopeItems;
        mAnalyticsManager = analyticsManager;
    }

    public void bindView(HoroscopeView view) {
        mView = view;
    }

    /**
     * bindView must be called first, because start uses the view.
     */
    public void start() {
        mView.registerListener(this);
        mGetHoroscopeDetailsUseCase.registerListener(this);
        mView.setHoroscopeItems(mHoroscopeItems);
        loadSelected();
    }

    /**
     * The loading state is shown before the request so the previous content is hidden while new
     * details load.
     */
    private void loadSelected() {
        mView.showLoadingState();
        mGetHoroscopeDetailsUseCase.getHoroscopeDetailsAndNotify(mSelectedId);
    }

    public void stop() {
        mView.unregisterListener(this);
        mGetHoroscopeDetailsUseCase.unregisterListener(this);
    }

    @Override
    public void onBackClick() {
        mScreenNavigator.onBackClick();
    }

    @Override
    public void onRefreshClick() {
        loadSelected();
    }

    @Override
    public void openUrl(String link) {
        mScreenNavigator.openUrl(link);
    }

    @Override
    public void onTimePeriodClick(TimePeriod timePeriod) {

        String url;
        switch (timePeriod) {
            case WEEK:
                url = mData.week;
                break;
            case YEAR:
                url = mData.year;
                break;
            case MONTH:
                url = mData.month;
                break;
            // DAY falls through to the default branch and gets the daily URL.
            default:
                url = mData.day;
                break;
        }

        mView.showSelectedTimePeriod(timePeriod, url);
    }

    @Override
    public void onGetHoroscopeDetailsSuccess(HoroscopeDetails details) {
        mData = details;
        mView.showHoroscopeData(mData);
        // Logs one event per successful load, tagged with the sign's title.
        AnalyticsEvent horoscopeEvent = AnalyticsEvent.horoscope(mData.title);
        mAnalyticsManager.logEvent(horoscopeEvent);
    }

    @Override
    public void onGetHoroscopeDetailsFailed() {
        mView.showErrorState();
    }

    @Override
    public void onHoroscopeItemClick(int id) {
        mSelectedId = id;
        loadSelected();
    }
}
