/*
 * Sport-styled article details screen built on WebsiteNewsDetailsViewImpl. It hands the base class
 * the views of one sport layout binding, such as the image, web views, tag container, list views
 * and ad containers. showData then fills the sport-specific title, category, author, source and
 * comment widgets. Every user action goes to getListener(), including clicks from the three
 * related-news lists, whose adapters forward item and comment-icon taps. Tags use a separate sport
 * tag layout, and ads go to the top, middle and bottom containers.
 */
package cubes.b92.screens.news_websites.sport.view.news_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutSportNewsDetailsBinding;
import cubes.b92.databinding.LayoutSportTagBinding;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.news_websites.common.view.news_details.BaseRelatedRvAdapter;
import cubes.b92.screens.news_websites.common.view.news_details.WebsiteNewsDetailsViewImpl;
import cubes.b92.screens.video_details.WebChromeClientCustom;

public class SportNewsDetailsViewImpl extends WebsiteNewsDetailsViewImpl {

    /**
     * No initializer on purpose: the field is set from getMainContentView during the super
     * constructor, and an initializer would run after that and overwrite the binding.
     */
    private LayoutSportNewsDetailsBinding mBinding;

    public SportNewsDetailsViewImpl(LayoutInflater inflater,
                                    WebChromeClientCustom webChromeClient,
                                    GoogleAdsManager googleAdsManager) {
        super(inflater, webChromeClient, googleAdsManager);

        // These two buttons are wired once here; the comment-count views are wired in showData
        // instead, because their action depends on the article's data.
        mBinding.allComments.setOnClickListener(view -> getListener().openComments());
        mBinding.leaveComment.setOnClickListener(v -> getListener().onLeaveCommentClick());
    }

    @Override
    protected View getMainContentView() {
        // Called from the super constructor, before field initialization, so inflate lazily
        if (mBinding == null) {
            mBinding = LayoutSportNewsDetailsBinding.inflate(mInflater);
        }
        return mBinding.getRoot();
    }

    @Override
    protected ImageView getMainImageView() {
        return mBinding.image;
    }

    @Override
    protected WebView getContentWebView() {
        return mBinding.webView;
    }

    @Override
    protected WebView getVideoLeadWebView() {
        return mBinding.leadVideo;
    }

    @Override
    protected ConstraintLayout getImageItems() {
        return mBinding.imageItems;
    }

    @Override
    protected ViewGroup getTagsViewContainer() {
        return mBinding.tagsViewContainer;
    }

    @Override
    public void showData(NewsDetails data) {
        // The base class handles its share first; everything below only sets widgets of the sport
        // layout from the same data.
        super.showData(data);

        ViewUtils.setLiveSportDetailsTitleText(mBinding.title, data.title(), data.isLive());

        mBinding.description.setText(data.description());
        mBinding.category.setText(data.category().name());

        mBinding.category.setOnClickListener(v -> getListener().onCategoryClick(data.category().name(), data.category().id(), data.category().name()));

        mBinding.commentsCount2.setText(String.valueOf(data.commentsCount()));
        mBinding.commentsCount1.setText(String.valueOf(data.commentsCount()));

        // Both count views open the comment list when hasComments() is true; otherwise the same
        // tap starts the leave-comment action.
        mBinding.commentsCount1.setOnClickListener(data.hasComments() ?
                v -> getListener().openComments()
                : v -> getListener().onLeaveCommentClick());
        mBinding.commentsCount2.setOnClickListener(data.hasComments() ?
                v -> getListener().openComments()
                : v -> getListener().onLeaveCommentClick()
        );

        // When comments are disabled, commentsCount1 and the comments layout are hidden;
        // commentsCount2 keeps its visibility.
        mBinding.commentsCount1.setVisibility(data.commentsEnabled() ? View.VISIBLE : View.GONE);
        mBinding.commentsLayout.setVisibility(data.commentsEnabled() ? View.VISIBLE : View.GONE);

        mBinding.dateAndTime.setText(getContext().getString(R.string.date_and_time, data.createdAt(), data.createdAtTime()));

        mBinding.source.setText(data.source());
        mBinding.sourceText.setVisibility(data.hasSource() ? View.VISIBLE : View.GONE);
        mBinding.author.setText(data.authorName());
        ViewUtils.loadImage(mBinding.imageAuthor, data.authorImage());
        mBinding.authorBeforeName.setVisibility(data.hasAuthor() ? View.VISIBLE : View.GONE);

        // A click handler for the author is attached only when the article has an author.
        if (data.hasAuthor()) {
            mBinding.authorLayout.setOnClickListener(v -> getListener().onAuthorClick(data.authorName(), data.authorId()));
        }

        mBinding.imageAuthorLayout.setVisibility(data.hasAuthorImage() ? View.VISIBLE : View.GONE);

        mBinding.imageSource.setText(getContext().getString(R.string.photo, data.imageSource()));

        mBinding.allComments.setVisibility(data.hasComments() ? View.VISIBLE : View.GONE);

        // Each section title shows only when its list has items; for example, an empty
        // popularNews() hides popularTitle.
        mBinding.popularTitle.setVisibility(data.popularNews().isEmpty() ?
                View.GONE : View.VISIBLE);

        mBinding.categoryTitle.setText(data.category().name());
        mBinding.categoryTitle.setVisibility(data.categoryNews().isEmpty() ?
                View.GONE : View.VISIBLE);

        mBinding.relatedTitle.setVisibility(data.relatedNews().isEmpty() ?
                View.GONE : View.VISIBLE);

    }

    @Override
    protected void loadAds(AdTargetingParams targetingParams) {
        // One ad request per container, each with its own position and the same targeting
        // parameters.
        loadAd(mBinding.adContainerTop, AdPosition.ARTICLE_TOP, targetingParams);
        loadAd(mBinding.adContainerMiddle, AdPosition.ARTICLE_MIDDLE, targetingParams);
        loadAd(mBinding.adContainerBottom, AdPosition.ARTICLE_BOTTOM, targetingParams);
    }

    @Override
    protected View getTagView(TagItem tagItem) {
        LayoutSportTagBinding b = LayoutSportTagBinding.inflate(mInflater);
        b.tag.setText(tagItem.title());
        return b.getRoot();
    }

    @Override
    protected View getTagView(TagItem tagItem, boolean last) {
        return getTagView(tagItem);
    }

    @Override
    protected BaseRelatedRvAdapter getAdapterPopular() {
        // The popular list uses the plain-card adapter; the category and related lists below use
        // the adapter with a big lead card.
        return new RvAdapterRelatedSportNews(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem newsItem) {
                getListener().onRelatedNewsClick(newsItem);
            }

            @Override
            public void onCommentIconClick(NewsListItem newsItem) {
                getListener().onCommentIconClick(newsItem);
            }
        });
    }

    @Override
    protected BaseRelatedRvAdapter getAdapterCategory() {
        // Item taps open the article through onRelatedNewsClick, the same as in the other two
        // lists.
        return new RvAdapterRelatedCategorySportNews(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem newsItem) {
                getListener().onRelatedNewsClick(newsItem);
            }

            @Override
            public void onCommentIconClick(NewsListItem newsItem) {
                getListener().onCommentIconClick(newsItem);
            }
        });
    }

    @Override
    protected BaseRelatedRvAdapter getAdapterRelated() {
        return new RvAdapterRelatedCategorySportNews(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem newsItem) {
                getListener().onRelatedNewsClick(newsItem);
            }

            @Override
            public void onCommentIconClick(NewsListItem newsItem) {
                getListener().onCommentIconClick(newsItem);
            }
        });
    }

    @Override
    protected RecyclerView getRVPopular() {
        return mBinding.rvPopularNews;
    }

    @Override
    protected RecyclerView getRVCategory() {
        return mBinding.rvCategoryNews;
    }

    @Override
    protected RecyclerView getRVRelated() {
        return mBinding.rvRelatedNews;
    }
}
