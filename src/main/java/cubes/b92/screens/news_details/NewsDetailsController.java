/*
 * Drives one news-detail page. It loads the article through GetNewsDetailsUseCase, switches
 * NewsDetailsView between loading, data and error, and turns view clicks into ScreenNavigator
 * calls built from the loaded NewsDetails. bindView must run before onStart, which registers both
 * listeners and starts the load; onStop unregisters them. A resumed flag decides when a loaded
 * article is reported to the OnSelectedNewsListener and logged to analytics, so a load that
 * finishes while paused is reported on the next onResume instead.
 */
package cubes.b92.screens.news_details;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.GetNewsDetailsUseCase;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.TagItem;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.news_details.view.NewsDetailsView;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailsController implements NewsDetailsView.Listener, GetNewsDetailsUseCase.Listener {

    public interface OnSelectedNewsListener {
        void onNewsSelected(NewsDetails selectedNewsItem);
    }

    private final GetNewsDetailsUseCase mGetNewsDetailsUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AnalyticsManager mAnalyticsManager;
    private final OnSelectedNewsListener mOnSelectedNewsListener;

    private NewsDetailsView mView;
    /**
     * Keeps the view event from being logged twice within one resumed period. onPause clears it,
     * so each return to the page logs once more.
     */
    private boolean viewEventSent = false;
    /**
     * This is true between onResume and onPause, and gates reporting in onGetNewsDetailsSuccess.
     */
    private boolean resumedState = false;

    /**
     * Holds the last loaded article. It is null until the first success and is kept after later
     * failures.
     */
    private NewsDetails mData;

    public NewsDetailsController(GetNewsDetailsUseCase getNewsDetailsUseCase, ScreenNavigator screenNavigator, AnalyticsManager analyticsManager, OnSelectedNewsListener onSelectedNewsListener) {
        mGetNewsDetailsUseCase = getNewsDetailsUseCase;
        mScreenNavigator = screenNavigator;
        mAnalyticsManager = analyticsManager;
        mOnSelectedNewsListener = onSelectedNewsListener;
    }

    public void bindView(NewsDetailsView view) {
        mView = view;
    }

    public void onStart() {
        mView.registerListener(this);
        mGetNewsDetailsUseCase.registerListener(this);

        mView.showLoadingState();
        mGetNewsDetailsUseCase.getNewsDetailsAndNotify();
    }

    public void onStop() {
        mView.unregisterListener(this);
        mGetNewsDetailsUseCase.unregisterListener(this);
    }

    public void onPause() {
        resumedState = false;
        viewEventSent = false;
    }

    public void onResume() {
        resumedState = true;
        // The listener is called even while mData is null, which tells the host that this page has
        // no article ready yet.
        mOnSelectedNewsListener.onNewsSelected(mData);
        if (mData != null) {
            sendAnalyticsEvent();
        }
    }

    private void sendAnalyticsEvent() {
        if (viewEventSent) return;
        // The logged name has the form Vesti/website/category/subcategory/id/title. It needs mData
        // to be non-null, which both callers check or guarantee.
        mAnalyticsManager.logEvent(AnalyticsEvent.news(
                "Vesti/" + mData.website() + "/" + mData.category().name() + "/" + mData.category().subcategory().name() + "/" + mData.id() + "/" + mData.title(),
                mData.special(), mData.taxonomy()));
        viewEventSent = true;
    }

    @Override
    public void onGetNewsDetailsSuccess(NewsDetails news) {
        mData = news;
        mView.showData(news);

        // While paused, the data is shown but not reported. onResume reports it later.
        if (resumedState) {
            mOnSelectedNewsListener.onNewsSelected(mData);
            sendAnalyticsEvent();
        }
    }

    @Override
    public void onGetNewsDetailsFailed() {
        // A failed refresh after an earlier success keeps showing the old article rather than the
        // error state.
        if (mData == null) {
            mView.showErrorState();
        } else {
            mView.showData(mData);
        }
    }

    @Override
    public void onRefreshClick() {
        mView.showLoadingState();
        mGetNewsDetailsUseCase.getNewsDetailsAndNotify();
    }

    @Override
    public void onRelatedNewsClick(NewsListItem newsItem) {
        // The next details screen gets popular, then related, then category news, in that order.
        // Items that appear in more than one list are kept each time.
        List<NewsListItem> relatedNews = new ArrayList<>();
        relatedNews.addAll(mData.popularNews());
        relatedNews.addAll(mData.relatedNews());
        relatedNews.addAll(mData.categoryNews());

        mScreenNavigator.openDetails(newsItem, relatedNews);
    }

    @Override
    public void onTagClick(TagItem tag) {
        // Every website other than Sport opens the tag on the B92 site.
        Website website = mData.website() == Website.Sport ? Website.Sport : Website.B92;
        mScreenNavigator.openTag(tag.pageTitle(), tag.id(), website, tag.description());
    }

    @Override
    public void openUrl(String url) {
        mScreenNavigator.openUrl(url);
    }

    @Override
    public void openImage(String url) {
        mScreenNavigator.openImage(url);
    }

    @Override
    public void openGallery(String galleryUrl) {
        // The gallery title uses the same path shape as the analytics name, with a "Galerija/"
        // prefix. Like the other click handlers that read mData, it assumes an article has loaded.
        String title = "Galerija/" + mData.website() + "/" + mData.category().name() + "/" + mData.category().subcategory().name() + "/" + mData.id() + "/" + mData.title();
        mScreenNavigator.openGallery(galleryUrl, title);
    }

    @Override
    public void onAuthorClick(String author, int authorId) {
        mScreenNavigator.openAuthorNews(author, authorId, mData.website());
    }

    @Override
    public void onCategoryClick(String category, int categoryId, String categoryTitle) {
        mScreenNavigator.openCategoryNews(category, categoryId, mData.website(), categoryTitle);
    }

    @Override
    public void onCommentIconClick(NewsListItem newsItem) {
        CommentsParams params = CommentsParams.createParamsFromNewsListItem(newsItem);

        // An item with no comments goes straight to the leave-comment screen instead of an empty
        // list.
        if (newsItem.hasComments()) {
            mScreenNavigator.openComments(params);
        } else {
            mScreenNavigator.openLeaveCommentScreen(params, 0);
        }
    }

    @Override
    public void openComments() {
        mScreenNavigator.openComments(CommentsParams.createParamsFromNewsDetail(mData));
    }

    @Override
    public void onLeaveCommentClick() {
        mScreenNavigator.openLeaveCommentScreen(CommentsParams.createParamsFromNewsDetail(mData), 0);
    }

}
