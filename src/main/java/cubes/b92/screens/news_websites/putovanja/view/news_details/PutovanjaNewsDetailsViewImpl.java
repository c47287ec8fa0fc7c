/*
 * Renders a travel-site article details screen on top of WebsiteNewsDetailsViewImpl. The
 * overridden hooks hand the base class the views, recycler adapters, tag views and ad slots of one
 * inflated LayoutPutovanjaNewsDetailsBinding. showData fills that layout's header, author line and
 * comment controls from a NewsDetails. User actions are forwarded to getListener(). The binding is
 * created lazily in getMainContentView and shared by every hook, so it must exist before any hook
 * or the constructor's listeners read it.
 */
package cubes.b92.screens.news_websites.putovanja.view.news_details;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutPutovanjaNewsDetailsBinding;
import cubes.b92.databinding.LayoutPutovanjaTagItemBinding;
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

public class PutovanjaNewsDetailsViewImpl extends WebsiteNewsDetailsViewImpl {

    /**
     * Left without an initializer: an explicit = null would run after super() returns and discard
     * any binding inflated while the superclass constructor ran.
     */
    private LayoutPutovanjaNewsDetailsBinding mBinding;

    public PutovanjaNewsDetailsViewImpl(LayoutInflater inflater,
                                        WebChromeClientCustom webChromeClient,
                                        GoogleAdsManager googleAdsManager) {
        super(inflater, webChromeClient, googleAdsManager);

        // mBinding is dereferenced right after super returns, so it must already have been
        // inflated through getMainContentView; otherwise these calls throw NullPointerException.
        mBinding.allComments.setOnClickListener(v -> getListener().openComments());
        mBinding.leaveComment.setOnClickListener(v -> getListener().onLeaveCommentClick());
    }

    @Override
    public void showData(NewsDetails newsDetails) {
        // The shared implementation runs first, so the travel-specific fields below are set after
        // it has handled the same NewsDetails.
        super.showData(newsDetails);
        ViewUtils.setLivePutovanjaDetailsTitleText(mBinding.title, newsDetails.title(), newsDetails.isLive());
        mBinding.category.setText(newsDetails.category().name());
        // The category name is passed for both name arguments, with the id between them.
        mBinding.category.setOnClickListener(v -> getListener().onCategoryClick(
                newsDetails.category().name(),
                newsDetails.category().id(),
                newsDetails.category().name()));
        // Both counters show the same number; each one is wired to its own click action further
        // down.
        mBinding.commentsCount1.setText(String.valueOf(newsDetails.commentsCount()));
        mBinding.commentsCount2.setText(String.valueOf(newsDetails.commentsCount()));
        mBinding.date.setText(newsDetails.createdAt());
        mBinding.time.setText(newsDetails.createdAtTime());
        mBinding.imageSource.setText(getContext().getString(R.string.photo, newsDetails.imageSource()));
        mBinding.allComments.setVisibility(newsDetails.hasComments() ? View.VISIBLE : View.GONE);

        // Without an author no click listener is set here, so a listener from an earlier showData
        // call stays on the view.
        if (newsDetails.hasAuthor()) {
            mBinding.sourceAndAuthor.setOnClickListener(v -> getListener().onAuthorClick(
                    newsDetails.authorName(), newsDetails.authorId()));
        }

        // The text depends on what is present: both gives the combined string, and source alone or
        // author alone gives its own string. With neither, the text is left as it was.
        if (newsDetails.hasAuthor() && newsDetails.hasSource()) {
            mBinding.sourceAndAuthor.setText(getContext().
                    getString(R.string.source_and_author, newsDetails.source(), newsDetails.authorName()));
        } else if (newsDetails.hasSource()) {
            mBinding.sourceAndAuthor.setText(getContext().getString(R.string.source, newsDetails.source()));
        } else if (newsDetails.hasAuthor()) {
            mBinding.sourceAndAuthor.setText(getContext().getString(R.string.author, newsDetails.authorName()));
        }

        mBinding.imageAuthor.setVisibility(newsDetails.hasAuthorImage() ? View.VISIBLE : View.GONE);
        // The image is loaded even when the view has just been hidden.
        ViewUtils.loadImage(mBinding.imageAuthor, newsDetails.authorImage());

        // Tapping either counter opens the comment list when comments exist, otherwise it starts
        // the leave-comment action.
        mBinding.commentsCount1.setOnClickListener(newsDetails.hasComments() ?
                v -> getListener().openComments() :
                v -> getListener().onLeaveCommentClick());

        mBinding.commentsCount2.setOnClickListener(newsDetails.hasComments() ?
                v -> getListener().openComments() :
                v -> getListener().onLeaveCommentClick());

        // commentsEnabled toggles only commentsCount1 and commentsLayout; commentsCount2 is not
        // hidden directly here.
        mBinding.commentsCount1.setVisibility(
                newsDetails.commentsEnabled() ? View.VISIBLE : View.GONE);
        mBinding.commentsLayout.setVisibility(
                newsDetails.commentsEnabled() ? View.VISIBLE : View.GONE);

        mBinding.imageSource.setVisibility(newsDetails.hasImageSource() ? View.VISIBLE : View.GONE);

        // Each section heading is hidden when its list is empty; categoryTitle also reuses the
        // category name as its text.
        mBinding.popularTitle.setVisibility(newsDetails.popularNews().isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.categoryTitle.setText(newsDetails.category().name());
        mBinding.categoryTitle.setVisibility(newsDetails.categoryNews().isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.relatedTitle.setVisibility(newsDetails.relatedNews().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected View getMainContentView() {
        // Inflating only once keeps every hook pointing at the same layout; a second inflate would
        // detach the earlier root from all lookups.
        if (mBinding == null) {
            mBinding = LayoutPutovanjaNewsDetailsBinding.inflate(mInflater);
        }

        return mBinding.getRoot();
    }

    @Override
    protected void loadAds(AdTargetingParams params) {
        // Slots are requested in the order top, bottom, middle, each with the same targeting
        // params.
        loadAd(mBinding.adContainerTop, AdPosition.ARTICLE_TOP, params);
        loadAd(mBinding.adContainerBottom, AdPosition.ARTICLE_BOTTOM, params);
        loadAd(mBinding.adContainerMiddle, AdPosition.ARTICLE_MIDDLE, params);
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
    protected BaseRelatedRvAdapter getAdapterPopular() {
        // Popular and related use the plain-item adapter, while category gets the adapter with a
        // highlighted first row. Each call builds a new adapter instance. Both callbacks forward
        // to getListener(), with news taps routed to onRelatedNewsClick.
        return new RvAdapterRelatedPutovanjaNews(new RvListener() {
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
    protected BaseRelatedRvAdapter getAdapterCategory() {
        return new RvAdapterRelatedCategoryNews(new RvListener() {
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
        return new RvAdapterRelatedPutovanjaNews(new RvListener() {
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

    @Override
    protected View getTagView(TagItem tagItem) {
        // Each tag inflates its own binding, and its text is formatted through R.string.tag with
        // the tag title.
        LayoutPutovanjaTagItemBinding layoutPutovanjaTagItemBinding = LayoutPutovanjaTagItemBinding.inflate(mInflater);
        layoutPutovanjaTagItemBinding.tag.setText(getContext().getString(R.string.tag, tagItem.title()));
        // Tag chips get a fixed tint parsed from a hex color string; Color.parseColor throws
        // IllegalArgumentException if that string is malformed.
        layoutPutovanjaTagItemBinding.tag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FBB040")));
        return layoutPutovanjaTagItemBinding.getRoot();
    }

    /**
     * hasLeftMargin is ignored, so both overloads produce the same tag view.
     */
    @Override
    protected View getTagView(TagItem tagItem, boolean hasLeftMargin) {
        return getTagView(tagItem);
    }
}
