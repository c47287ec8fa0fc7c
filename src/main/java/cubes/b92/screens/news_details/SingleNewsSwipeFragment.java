/*
 * Hosts a horizontal pager of article pages under a shared toolbar for back, share and comments.
 * Each page change stores that page's id and restyles the toolbar from the item's UI data, or from
 * its Website when the UI is null. Child pages report their loaded article through onNewsSelected,
 * which sets button visibility and the comment count and sends BBC analytics for BBC items.
 * Toolbar actions act only when the reported article's id matches the current page's id.
 */
package cubes.b92.screens.news_details;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.remote.networking.bbc.BBCParams;
import cubes.b92.data.source.remote.networking.bbc.BBCRemoteDataSource;
import cubes.b92.databinding.LayoutNewsDetailsSwipeBinding;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.UI;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.news_details.view.ViewPagerAdapter;

import java.util.List;

public class SingleNewsSwipeFragment extends BaseFragment implements NewsDetailsController.OnSelectedNewsListener {

    private ScreenNavigator mScreenNavigator;
    private BBCRemoteDataSource mBBCRemoteDataSource;
    /**
     * Supplies the client id sent with BBC analytics.
     */
    private LocalDataSource mLocalDateSource;
    /**
     * This is the last article reported by any child page. It may belong to a page other than the
     * current one, which is why every action compares ids first.
     */
    private NewsDetails mSelectedNews;
    private LayoutNewsDetailsSwipeBinding mBinding;

    /**
     * Starts as the requested id from the arguments, then follows the current page in
     * onPageSelected.
     */
    private int mSelectedNewsId;
    private List<NewsDetailsParams.NewsItem> mData;

    public static SingleNewsSwipeFragment newInstance(NewsDetailsParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);

        SingleNewsSwipeFragment fragment = new SingleNewsSwipeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SingleNewsSwipeFragment() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        mBBCRemoteDataSource = getCompositionRoot().getBBCRemoteDateSource();
        mLocalDateSource = getCompositionRoot().getLocalDataSource();

        NewsDetailsParams params = (NewsDetailsParams) requireArguments().getSerializable("params");
        mSelectedNewsId = params.selectedId();
        mData = params.data();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LayoutNewsDetailsSwipeBinding.inflate(inflater, container, false);

        ViewUtils.setStatusBarPadding(mBinding.toolbar);
        mBinding.back.setOnClickListener((v) -> mScreenNavigator.onBackClick());
        mBinding.share.setOnClickListener((v) -> {
            // If the reported article is not the current page's, the tap does nothing.
            if (mSelectedNews != null && mSelectedNewsId == mSelectedNews.id()) {
                mScreenNavigator.share(mSelectedNews.url());
            }
        });
        mBinding.leaveComment.setOnClickListener(v -> {
            if (mSelectedNews != null && mSelectedNewsId == mSelectedNews.id() && mSelectedNews.commentsEnabled()) {
                mScreenNavigator.openLeaveCommentScreen(CommentsParams.createParamsFromNewsDetail(mSelectedNews), 0);
            }
        });
        mBinding.commentsCountLayout.setOnClickListener((v) -> {
            if (mSelectedNews != null && mSelectedNewsId == mSelectedNews.id() && mSelectedNews.commentsEnabled()) {
                // A count of 0 opens the leave-comment screen directly; any other count opens the
                // comment list.
                if (mSelectedNews.commentsCount() == 0) {
                    mScreenNavigator.openLeaveCommentScreen(CommentsParams.createParamsFromNewsDetail(mSelectedNews), 0);
                } else {
                    mScreenNavigator.openComments(CommentsParams.createParamsFromNewsDetail(mSelectedNews));
                }
            }
        });

        ViewPagerAdapter adapter = new ViewPagerAdapter(this, mData);
        mBinding.viewPager2.setAdapter(adapter);
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                NewsDetailsParams.NewsItem newsData = mData.get(position);
                mSelectedNewsId = newsData.id();
                if (newsData.ui() != null) {
                    UI ui = newsData.ui();
                    ViewUtils.loadImage(mBinding.logo, ui.logo());
                    // A non-empty gradient fills the toolbar left to right, and its first color
                    // tints the count text. An empty gradient falls back to bgColor, which must be
                    // a string Color.parseColor accepts, or it throws IllegalArgumentException.
                    if (ui.gradient().length > 0) {
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ui.gradient());
                        mBinding.toolbar.setBackground(gradientDrawable);
                        mBinding.commentsCountText.setTextColor(ui.gradient()[0]);
                    } else {
                        ColorDrawable drawable = new ColorDrawable(Color.parseColor(ui.bgColor()));
                        mBinding.toolbar.setBackground(drawable);
                        mBinding.commentsCountText.setTextColor(Color.parseColor(ui.bgColor()));
                    }

                    setToolbarStatusBarTheme(ui.isWhiteColorBg());
                } else {
                    Website website = newsData.website();
                    mBinding.logo.setImageResource(website.logo);
                    mBinding.toolbar.setBackground(website.colorDrawable);
                    mBinding.commentsCountText.setTextColor(website.color);

                    // Applies the dark or light icon and status-bar theme chosen for this page's
                    // background.
                    setToolbarStatusBarTheme(website.isWhiteColorBg());
                }
            }
        });

        // Moves the pager to the position of the requested id without animation. For example, with
        // ids [5, 9, 12] and selectedId 9, the pager jumps to position 1. If no id matches, the
        // pager stays on its first page.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).id() == mSelectedNewsId) {
                mBinding.viewPager2.setCurrentItem(i, false);
                break;
            }
        }

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the screen returns, this reapplies the icon and status-bar theme for the current
        // article, using its UI flag or, when there is no UI, its website's flag.
        if (mSelectedNews != null && mSelectedNewsId == mSelectedNews.id()) {
            setToolbarStatusBarTheme(mSelectedNews.ui() != null ? mSelectedNews.ui().isWhiteColorBg() : mSelectedNews.website().isWhiteColorBg());
        }
    }

    @Override
    public void onNewsSelected(NewsDetails selectedNewsItem) {
        mSelectedNews = selectedNewsItem;

        if (selectedNewsItem == null) {
            // A null report hides all three actions. INVISIBLE keeps their space in the layout, so
            // the toolbar does not shift.
            mBinding.share.setVisibility(View.INVISIBLE);
            mBinding.commentsCountLayout.setVisibility(View.INVISIBLE);
            mBinding.leaveComment.setVisibility(View.INVISIBLE);
        } else {
            mBinding.share.setVisibility(View.VISIBLE);
            mBinding.commentsCountLayout.setVisibility(mSelectedNews.commentsEnabled() ? View.VISIBLE : View.INVISIBLE);
            mBinding.leaveComment.setVisibility(mSelectedNews.commentsEnabled() ? View.VISIBLE : View.INVISIBLE);
            mBinding.commentsCountText.setText(String.valueOf(mSelectedNews.commentsCount()));

            // BBC analytics go out on every non-null report of a BBC article. The controller
            // issues such a report on each resume.
            if (mSelectedNews.isBBCNews()) {
                BBCParams params = new BBCParams(selectedNewsItem.title(), mLocalDateSource.getClientId());
                mBBCRemoteDataSource.sendBBCAnalytics(params);
            }
        }
    }

    /**
     * Black icons and a light status-bar theme are used on white backgrounds, and white icons
     * otherwise.
     */
    private void setToolbarStatusBarTheme(boolean isWhiteColorBg) {
        mBinding.back.setColorFilter(isWhiteColorBg ? Color.BLACK : Color.WHITE);
        mBinding.share.setColorFilter(isWhiteColorBg ? Color.BLACK : Color.WHITE);
        mBinding.commentsCountImage.setColorFilter(isWhiteColorBg ? Color.BLACK : Color.WHITE);
        mBinding.leaveComment.setColorFilter(isWhiteColorBg ? Color.BLACK : Color.WHITE);
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), isWhiteColorBg);
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped with the view. onNewsSelected and setToolbarStatusBarTheme
        // dereference mBinding, so they must only run while the view exists.
        mBinding = null;
        super.onDestroyView();
    }

}
