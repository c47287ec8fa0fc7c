/*
 * Fills in one news site's article detail screen from a single layout binding. The base class asks
 * this class for its views: the main image, the content and lead-video web views, the image strip,
 * the tag container and three recycler views. It also asks for the matching adapters and for ad
 * loading. showData fills the title, category, date, source, author and comment controls and
 * decides which of them are visible. Every click handler forwards to the screen listener returned
 * by getListener().
 */
package cubes.b92.screens.news_websites.super_zena.view.news_details;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutSuperzenaNewsDetailsBinding;
import cubes.b92.databinding.LayoutSuperzenaTagItemBinding;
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

public class SuperZenaNewsDetailsViewImpl extends WebsiteNewsDetailsViewImpl {

    /**
     * This field is created lazily in getMainContentView and must keep no initializer. The
     * constructor already dereferences it right after super(), so it is filled during the
     * superclass constructor. An explicit "= null" here would run after super() and wipe that
     * binding.
     */
    private LayoutSuperzenaNewsDetailsBinding mBinding;

    private final GoogleAdsManager mGoogleAdsManager;

    public SuperZenaNewsDetailsViewImpl(
            LayoutInflater layoutInflater,
            WebChromeClientCustom webChromeClientCustom,
            GoogleAdsManager googleAdsManager
    ) {
        super(layoutInflater, webChromeClientCustom, googleAdsManager);
        mGoogleAdsManager = googleAdsManager;

        // These two handlers are set once for the life of the view. getListener() is called at
        // click time, so each click reaches whatever listener is registered at that moment.
        mBinding.allComments.setOnClickListener(v -> getListener().openComments());
        mBinding.leaveComment.setOnClickListener(v -> getListener().onLeaveCommentClick());
    }

    @Override
    protected View getMainContentView() {
        // The null check makes inflation happen only once. Every later call returns the same root,
        // which the other getters rely on.
        if (mBinding == null) {
            mBinding = LayoutSuperzenaNewsDetailsBinding.inflate(mInflater);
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
    public void showData(NewsDetails newsDetails) {
        super.showData(newsDetails);
        // The title goes through a shared helper that also receives the live flag, so live
        // articles can be styled differently.
        ViewUtils.setLiveSuperzenaDetailsTitleText(
                mBinding.title,
                newsDetails.title(),
                newsDetails.isLive()
        );
        mBinding.description.setText(newsDetails.description());
        mBinding.category.setText(newsDetails.category().name());
        mBinding.category.setOnClickListener(v -> getListener().onCategoryClick(
                newsDetails.category().name(),
                newsDetails.category().id(),
                newsDetails.category().name()
        ));
        // The date line comes from a string resource, with the creation date and the creation time
        // as its two format arguments.
        mBinding.dateTime.setText(
                getContext().getString(
                        R.string.date_and_time,
                        newsDetails.createdAt(),
                        newsDetails.createdAtTime()
                )
        );
        mBinding.source.setText(getContext().getString(R.string.source, newsDetails.source()));
        mBinding.author.setText(getContext().getString(R.string.author, newsDetails.authorName()));
        mBinding.source.setVisibility(newsDetails.hasSource() ? VISIBLE : GONE);
        // The separator line between source and author appears only when both are present. For
        // example, an article with a source but no author shows the source without the line.
        mBinding.sourceLine.setVisibility(newsDetails.hasSource() && newsDetails.hasAuthor() ? VISIBLE : GONE);
        mBinding.author.setOnClickListener(v -> getListener().onAuthorClick(
                newsDetails.authorName(),
                newsDetails.authorId()
        ));
        mBinding.author.setVisibility(newsDetails.hasAuthor() ? VISIBLE : GONE);
        // The photo credit gets a "Foto: " prefix and is written only when the article has an
        // image source.
        if (newsDetails.hasImageSource()) {
            String imageSourceText = "Foto: " + newsDetails.imageSource();
            mBinding.imageSource.setText(imageSourceText);
        }
        mBinding.imageAuthor.setVisibility(newsDetails.hasAuthorImage() ? VISIBLE : GONE);
        ViewUtils.loadImage(mBinding.imageAuthor, newsDetails.authorImage());
        // The click action for both comment counters is picked once per showData call. With
        // comments, a tap opens the comment list; without any, it goes to leaving a comment.
        mBinding.commentsCount.setOnClickListener(
                newsDetails.hasComments()
                        ? v -> getListener().openComments()
                        : v -> getListener().onLeaveCommentClick()
        );
        mBinding.commentsCount2.setOnClickListener(
                newsDetails.hasComments()
                        ? v -> getListener().openComments()
                        : v -> getListener().onLeaveCommentClick()
        );
        mBinding.commentsCount.setText(String.valueOf(newsDetails.commentsCount()));
        mBinding.commentsCount2.setText(String.valueOf(newsDetails.commentsCount()));
        // Whether comments are enabled decides if the counter and the comment section are visible.
        // The "all comments" button depends only on whether any comments exist.
        mBinding.commentsCount.setVisibility(newsDetails.commentsEnabled() ? VISIBLE : GONE);
        mBinding.commentsLayout.setVisibility(newsDetails.commentsEnabled() ? VISIBLE : GONE);
        mBinding.allComments.setVisibility(newsDetails.hasComments() ? VISIBLE : GONE);

        mBinding.categoryTitle.setText(newsDetails.category().name());
        // Each of the three section headers is hidden when its list of stories is empty.
        mBinding.categoryTitleLayout.setVisibility(newsDetails.categoryNews().isEmpty() ? GONE : VISIBLE);
        mBinding.popularTitleLayout.setVisibility(newsDetails.popularNews().isEmpty() ? GONE : VISIBLE);
        mBinding.relatedTitleLayout.setVisibility(newsDetails.relatedNews().isEmpty() ? GONE : VISIBLE);
    }


    @Override
    protected void loadAds(AdTargetingParams params) {
        // All three ad slots are loaded with the same targeting parameters and differ only in
        // position.
        loadAd(mBinding.adContainerTop, AdPosition.ARTICLE_TOP, params);
        loadAd(mBinding.adContainerMiddle, AdPosition.ARTICLE_MIDDLE, params);
        loadAd(mBinding.adContainerBottom, AdPosition.ARTICLE_BOTTOM, params);
    }

    @Override
    protected ViewGroup getTagsViewContainer() {
        return mBinding.tagsViewContainer;
    }

    @Override
    protected View getTagView(TagItem tagItem) {
        // The one-argument form passes false, so the separator line under the tag stays visible.
        return getTagView(tagItem, false);
    }

    @Override
    protected View getTagView(TagItem tagItem, boolean hideLine) {
        // A fresh binding is inflated for each tag, with no parent, and the caller adds it to the
        // container.
        var binding = LayoutSuperzenaTagItemBinding.inflate(mInflater);
        binding.tag.setText(tagItem.title());
        binding.line.setVisibility(hideLine ? GONE : VISIBLE);
        return binding.getRoot();
    }

    @Override
    protected BaseRelatedRvAdapter getAdapterPopular() {
        // The popular and related sections both use the plain-row adapter, while the category
        // section gets the adapter with a lead row. In all three, a story tap goes to
        // onRelatedNewsClick and a comment-icon tap goes to onCommentIconClick. Each call builds a
        // new adapter.
        return new RvAdapterRelatedSuperZenaNews(new RvListener() {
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
        return new RvAdapterRelatedCategorySuperZenaNews(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem newsListItem) {
                getListener().onRelatedNewsClick(newsListItem);
            }

            @Override
            public void onCommentIconClick(NewsListItem newsListItem) {
                getListener().onCommentIconClick(newsListItem);
            }
        });
    }

    @Override
    protected BaseRelatedRvAdapter getAdapterRelated() {
        return new RvAdapterRelatedSuperZenaNews(new RvListener() {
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
