/*
 * View side of a row. It offers one bind overload per kind of row data, each empty by default, so
 * an item calls the overload matching its data and a view overrides only the ones it renders. A
 * call the view does not override leaves the row unchanged without error. getViewBinding is the
 * one method every implementation must supply.
 */
package cubes.b92.screens.common.rv.base_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;

import java.util.List;

public interface RvItemView<Binding extends ViewBinding, Listener> extends ObservableViewMvc<Listener> {
    /**
     * NewsRightImageRvItem calls this overload, which NewsRightImageItemView overrides.
     */
    default void bind(NewsListItem newsListItem) {

    }

    /**
     * BaseRvAdapter reads this to reach an ad view's container, and the news views use it to fill
     * their widgets.
     */
    Binding getViewBinding();

    default void bind(List<NewsListItem> categoryGroup) {

    }

    default void bind(String s) {

    }

    default void bind(String param1, String param2) {
    }

    default void bind(String param1, String param2, String param3) {
    }

    default void bind(int position) {
    }

    default void bind(TagItem tag) {
    }

    /**
     * NewsLeftImageRvItem calls this with its date flag; NewsLeftImageItemView uses the flag to
     * show or hide the date.
     */
    default void bind(NewsListItem newsListItem, boolean isDate) {

    }

    default void bind(NewsListItem newsListItem, int position) {
    }

    default void bind(NewsListItem newsListItem, boolean firstFlag, boolean secondFlag) {
    }

    default void bind(Section section) {

    }

    default void bind(VideoNewsItem videoNewsItem) {
    }

    default void bind(VideoNewsItem leftItem, VideoNewsItem rightItem) {
    }

    default void bind(NewsListItem data1, NewsListItem data2) {
    }

    default void bindDestinations(List<DestinationItem> destinations) {
    }

    default void bindHomeTags(List<TagItem> tags) {
    }

    default void bind(DestinationItem destinationItem) {
    }

    default void bindSportTags(List<TagItem> sportTags) {
    }

    default void bind(List<NewsListItem> mostViewedSection, String mostViewedSectionTitle) {

    }

    default void bind(VideoPlatform videoPlatform) {
    }

    default void bindHoroscope(List<HoroscopeItem> horoscope) {
    }

    default void bindVideos(List<VideoNewsItem> videosForHome) {

    }

    default void loadWebViewUrl(String embedUrl) {
    }

    default void bind(HoroscopeItem horoscopeItem) {
    }

    default void bindEmbed(String embedHtmlCode) {
    }

    default void bind(VideoHomeNews.Section section) {

    }

    default void bind(VideoNewsItem videoNewsItem, boolean doesOrientationAffectThisItem) {
    }
}
