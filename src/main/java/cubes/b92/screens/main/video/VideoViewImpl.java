/*
 * Renders the video section: a header with the platform's logo and background, a tab strip, and a
 * ViewPager2 whose pages come from VideoViewPagerAdapter. The constructor inflates the layout and
 * wires the refresh button to the listener, and showLoadingState and showErrorState swap the
 * progress bar and refresh button. bindData styles the header, hides the tabs when there is a
 * single category, and attaches a TabLayoutMediator that builds a custom tab for each category. It
 * then recolours tabs on selection changes from each category's colour strings.
 */
package cubes.b92.screens.main.video;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cubes.b92.R;
import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.LayoutCustomTabBinding;
import cubes.b92.databinding.LayoutVideoBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoCategory;

import java.util.List;

public class VideoViewImpl extends BaseObservableView<VideoView.Listener> implements
        VideoView {

    private LayoutVideoBinding mBinding;

    private final VideoViewPagerAdapter mPagerAdapter;

    /**
     * The fragment becomes the pager adapter's host, so category pages are held by that fragment's
     * child fragment manager.
     */
    public VideoViewImpl(LayoutInflater inflater, ViewGroup parent,Fragment mFragment) {
        mBinding = LayoutVideoBinding.inflate(inflater, parent, false);
        setRootView(mBinding.getRoot());

        ViewUtils.setStatusBarPadding(mBinding.header);

        mBinding.refresh.setOnClickListener(view -> {
            getListener().onRefreshClick();
        });

        mPagerAdapter = new VideoViewPagerAdapter(mFragment);
        // The adapter starts with an empty list and gets its categories only in bindData.
        mBinding.viewPager2.setAdapter(mPagerAdapter);
    }

    @Override
    public void showLoadingState() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void showErrorState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }


    @Override
    public void bindData(List<VideoCategory> data, VideoPlatform platform) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);

        // Sport uses a gradient resource. Other platforms copy the colour only when their
        // background is a ColorDrawable; otherwise the header keeps its current background.
        if (platform == VideoPlatform.Sport) {
            mBinding.header.setBackgroundResource(R.drawable.bg_gradient_sport);
        } else {
            if (platform.background instanceof ColorDrawable) {
                int color = ((ColorDrawable) platform.background).getColor();
                mBinding.header.setBackgroundColor(color);
            }
        }

        mBinding.logoImage.setImageResource(platform.logo);

        mBinding.tabLayout.setBackground(platform.background);

        // Only exactly one category hides the tab strip. An empty list or two or more categories
        // keep it visible.
        boolean isSinglePage = data.size() == 1;
        mBinding.tabLayout.setVisibility(isSinglePage ? View.GONE : View.VISIBLE);
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Tools.log("onPageSelected: " + position);
            }
        });

        // TabLayoutMediator refreshes its tabs when the adapter reports changes, so the tabs are
        // built once setData runs below. Position 0 is built as active because the pager is then
        // moved to the first page.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2,
                (tab, position) -> {
                    tab.setCustomView(getCustomViewTab(data.get(position), position == 0, platform));
                }
        ).attach();

        // On platforms with indicators, the indicator strip gets activeBgColor and becomes
        // visible. Other platforms fill the whole tab with activeBgColor instead. Color.parseColor
        // throws IllegalArgumentException on an unparseable colour string.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();

                VideoCategory data1 = data.get(tab.getPosition());
                if (platform.isPlatformWithIndicators()) {
                    view.findViewById(R.id.indicator).setBackgroundColor(Color.parseColor(data1.activeBgColor()));
                } else {
                    view.setBackgroundColor(Color.parseColor(data1.activeBgColor()));
                }
                view.findViewById(R.id.indicator).setVisibility(platform.isPlatformWithIndicators() ? View.VISIBLE : View.GONE);

                TextView title = view.findViewById(R.id.title);
                title.setTextColor(Color.parseColor(data1.activeTitleColor()));
            }

            // Indicator platforms hide the strip with INVISIBLE, which keeps its space so the tab
            // height does not change. Other platforms restore bgColor on the whole tab.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();

                VideoCategory data1 = data.get(tab.getPosition());
                if (platform.isPlatformWithIndicators()) {
                    view.findViewById(R.id.indicator).setBackgroundColor(Color.parseColor(data1.activeBgColor()));
                } else {
                    view.setBackgroundColor(Color.parseColor(data1.bgColor()));
                }
                view.findViewById(R.id.indicator).setVisibility(platform.isPlatformWithIndicators() ? View.INVISIBLE : View.GONE);

                TextView title = view.findViewById(R.id.title);
                title.setTextColor(Color.parseColor(data1.titleColor()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after the mediator and the selection listener are attached, so notifyDataSetChanged
        // makes the mediator build the tabs with both already wired.
        mPagerAdapter.setData(data);
        // Passing false jumps straight to the first category without a scroll animation.
        mBinding.viewPager2.setCurrentItem(0, false);
    }

    @Override
    public void clearBinding() {
        // Every other method dereferences mBinding, so this must be the last call, as it is in the
        // fragment's onDestroyView.
        mBinding = null;
    }

    /**
     * Builds one tab view. For example, position 0 gets active true and therefore
     * activeTitleColor, while every other tab gets titleColor. The indicator starts INVISIBLE on
     * indicator platforms and GONE otherwise, until onTabSelected shows it. MATCH_PARENT lets the
     * custom view fill the tab.
     */
    private View getCustomViewTab(VideoCategory data, boolean active, VideoPlatform platform) {
        LayoutCustomTabBinding binding = LayoutCustomTabBinding.inflate(LayoutInflater.from(getContext()));
        binding.title.setText(data.title());
        binding.logoImage.setVisibility(View.GONE);
        binding.title.setTextColor(Color.parseColor(active ? data.activeTitleColor() : data.titleColor()));
        binding.indicator.setBackgroundColor(Color.parseColor(data.activeBgColor()));
        binding.indicator.setVisibility(platform.isPlatformWithIndicators() ? View.INVISIBLE : View.GONE);
        binding.getRoot().setPadding(0, 0, 0, 0);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return binding.getRoot();
    }
}
