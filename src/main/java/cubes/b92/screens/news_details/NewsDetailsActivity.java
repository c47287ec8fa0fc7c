/*
 * A swipeable news details screen: a ViewPager2 holds one page per NewsItem from NewsDetailsParams
 * and opens at the selected id. Each page change records the page's id and restyles the toolbar
 * logo, background, icon tint and status bar icon theme from the item's UI, or from its Website
 * when UI is null. Loaded details arrive through onNewsSelected, and sharing works only when those
 * details match the page now shown. The window is laid out full screen with a transparent status
 * bar, so the toolbar background shows behind it.
 */
package cubes.b92.screens.news_details;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.LayoutNewsDetailsSwipeBinding;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.UI;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.common.ActivityUtils;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.news_details.view.ViewPagerAdapter;

import java.util.List;

public class NewsDetailsActivity extends BaseActivity implements NewsDetailsController.OnSelectedNewsListener {

    /**
     * The id of the page now shown. It can differ from mSelectedNews.id() until the new page
     * reports its details.
     */
    private int mSelectedNewsId;
    /**
     * The last details reported through onNewsSelected. While it is null, the share button is
     * hidden.
     */
    private NewsDetails mSelectedNews;
    private LayoutNewsDetailsSwipeBinding mBinding;
    private ScreenNavigator mScreenNavigator;

    public static void start(FragmentActivity context, NewsDetailsParams params) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setFullScreenLayout(getWindow());
        // Transparent, so under the full-screen layout flags the toolbar background shows through
        // the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        mBinding = LayoutNewsDetailsSwipeBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        mScreenNavigator = getCompositionRoot().getScreenNavigator();

        mBinding.back.setOnClickListener((view) -> {
            onBackPressed();
        });

        mBinding.share.setOnClickListener((view) -> {
            // Ignores the click while the reported details belong to another page, so after a
            // swipe the previous article's url is not shared.
            if (mSelectedNews != null && mSelectedNewsId == mSelectedNews.id()) {
                mScreenNavigator.share(mSelectedNews.url());
            }
        });

        NewsDetailsParams params = (NewsDetailsParams) getIntent().getSerializableExtra("params");
        mSelectedNewsId = params.selectedId();
        List<NewsDetailsParams.NewsItem> data = params.data();

        mBinding.viewPager2.setAdapter(new ViewPagerAdapter(this, data));

        // Registered before the setCurrentItem loop below, so the jump to the selected page is
        // reported to this callback too.
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                NewsDetailsParams.NewsItem newsItem = data.get(position);
                mSelectedNewsId = newsItem.id();

                UI ui = newsItem.ui();
                Website website = newsItem.website();
                // Without UI, the Website's logo resource, color drawable and white-background
                // flag are used. With UI, the logo is loaded from ui.logo().
                if (ui == null) {
                    mBinding.logo.setImageResource(website.logo);
                    mBinding.toolbar.setBackground(website.colorDrawable);
                    setToolbarStatusBarTheme(website.isWhiteColorBg());
                } else {
                    ViewUtils.loadImage(mBinding.logo, ui.logo());
                    // A non-empty gradient array is drawn left to right: with two colors, the
                    // first sits at the left edge and the second at the right. Otherwise bgColor
                    // is parsed, and Color.parseColor throws on an unparsable string.
                    if (ui.gradient().length > 0) {
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ui.gradient());
                        mBinding.toolbar.setBackground(gradientDrawable);
                    } else {
                        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ui.bgColor()));
                        mBinding.toolbar.setBackground(colorDrawable);
                    }
                    setToolbarStatusBarTheme(ui.isWhiteColorBg());
                }
            }

        });

        // A linear search for the first item with the selected id, which jumps without animation.
        // If no item matches, the pager stays on its first page.
        for (int i = 0; i < data.size(); i++) {
            NewsDetailsParams.NewsItem newsItem = data.get(i);
            if (newsItem.id() == mSelectedNewsId) {
                mBinding.viewPager2.setCurrentItem(i, false);
                break;
            }
        }
    }

    @Override
    public void onNewsSelected(NewsDetails selectedNews) {
        Tools.log("onNewsSelected: " + selectedNews);
        mSelectedNews = selectedNews;
        // INVISIBLE hides the button but keeps its space in the toolbar layout.
        mBinding.share.setVisibility(selectedNews == null ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * A white background gets black back and share icons and dark status bar icons. Any other
     * background gets white icons.
     */
    private void setToolbarStatusBarTheme(boolean isWhiteBg) {
        mBinding.back.setColorFilter(isWhiteBg ? Color.BLACK : Color.WHITE);
        mBinding.share.setColorFilter(isWhiteBg ? Color.BLACK : Color.WHITE);
        ActivityUtils.setStatusBarTheme(getWindow(), isWhiteBg);
    }
}
