/*
 * Runs the home carousel: a horizontal, page-snapping list whose entries are repeated six times so
 * swiping seems endless, with one progress bar per distinct entry. bind rebuilds the list and the
 * bars and starts the first bar. startProgressAnimation fills one bar and, when it finishes,
 * scrolls one page on. The scroll listener links the two: dragging or settling pauses the timer,
 * and going idle starts the bar for the page now shown. A touch listener decides, on each move,
 * whether a horizontal swipe stays in the carousel or goes to the parent.
 */
package cubes.b92.screens.news_home.view.rv_items.carousel;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import cubes.b92.databinding.RvHomeCarouselSectionItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.ArrayList;
import java.util.List;

public class HomeCarouselSectionItemView extends BaseRvItemView<RvHomeCarouselSectionItemBinding, RvListener> implements RvItemView<RvHomeCarouselSectionItemBinding, RvListener> {

    public HomeCarouselSectionItemView(@NonNull RvHomeCarouselSectionItemBinding viewBinding) {
        super(viewBinding);

        // Field initializers, including mAdapter, have already run at this point, so the adapter
        // set here is already built.
        mRecyclerView = viewBinding.recyclerView;
        mRecyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // Snapping makes each swipe settle on a single card, so the first visible position is the
        // card being shown.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.addOnItemTouchListener(getItemTouchListener());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Dragging or settling counts as touched; any other state, such as idle, restarts
                // the timer below.
                mIsRVTouched = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING;
                int position = layoutManager.findFirstVisibleItemPosition();
                if (mIsRVTouched) {
                    pauseAnimation();
                } else {
                    // The page is folded onto the distinct entries: with 4 entries, page 9 gives 9
                    // % 4 = 1, which picks the second bar. This needs mData bound and non-empty,
                    // and it starts a fresh run from zero rather than resuming the paused one.
                    int adjustedPosition = position % mData.size();
                    startProgressAnimation(mProgressBars.get(adjustedPosition), adjustedPosition);
                }
            }
        });
    }

    @Override
    public void bind(List<NewsListItem> data) {
        mData = data;
        RvHomeCarouselSectionItemBinding binding = getViewBinding();

        List<NewsListItem> infiniteList = new ArrayList<>();
        // Six copies placed back to back give 6 × n pages; with 5 entries that is 30.
        for (int i = 0; i < 6; i++) {
            infiniteList.addAll(mData);
        }

        // Stops the previous run before new data replaces the bars it updates. Its listeners go
        // first, as cancel() also ends it and its end listener would move to the next page.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
        }

        mAdapter.setData(infiniteList);
        // Starting at the third copy, page 10 when there are 5 entries, leaves two full copies to
        // swipe back through.
        binding.recyclerView.scrollToPosition(mData.size() * 2);

        // The bars are rebuilt to match the new entry count, and mProgressBars is cleared together
        // with the views so that bar indexes keep lining up with entry indexes.
        binding.progressBarsContainer.removeAllViews();
        mProgressBars.clear();

        for (int i = 0; i < mData.size(); i++) {
            LinearProgressIndicator progressBar = new LinearProgressIndicator(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            progressBar.setLayoutParams(layoutParams);
            // The outer bars get 20 on their outer side and 10 on the inner side, so two
            // neighbours add up to a gap of 20, the same as each edge.
            int leftPadding = i == 0 ? 20 : 10;
            int rightPadding = i == mData.size() - 1 ? 20 : 10;
            progressBar.setPadding(leftPadding, 20, rightPadding, 20);

            progressBar.setMax(100);
            progressBar.setIndicatorColor(Color.WHITE);
            progressBar.setTrackColor(Color.parseColor("#A6FFFFFF"));
            progressBar.setProgress(0);
            progressBar.setBackgroundColor(Color.parseColor("#80000000"));
            binding.progressBarsContainer.addView(progressBar);
            mProgressBars.add(progressBar);
        }
        // The first entry's bar starts at once; this needs at least one entry.
        startProgressAnimation(mProgressBars.get(0), 0);
    }

    /**
     * Fills one bar from 0 to 100, matching the bar's max. The new animator replaces mAnimator,
     * and bind and pauseAnimation act on that field.
     */
    private void startProgressAnimation(LinearProgressIndicator progressBar, int position) {
        progressBar.setTrackColor(Color.parseColor("#26FFFFFF"));
        mAnimator = ValueAnimator.ofInt(0, 100);

        mAnimator.removeAllListeners();
        mAnimator.removeAllUpdateListeners();

        // The first entry's bar runs for 30 seconds and every other bar for 15.
        mAnimator.setDuration(position == 0 ? 30000 : 15000);

        mAnimator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            progressBar.setProgressCompat(progress, true);
        });

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                progressBar.setProgress(0);
                progressBar.setTrackColor(Color.parseColor("#A6FFFFFF"));

                // On the last page of the repeated list, the carousel jumps back to page 0 and
                // starts the first bar here. Otherwise it smooth-scrolls one page, and once that
                // scroll goes idle the scroll listener starts the next bar; for example, page 11
                // with 4 entries gives bar 3.
                if(layoutManager.findFirstVisibleItemPosition() == (layoutManager.getItemCount()-1)) {
                    layoutManager.scrollToPosition(0);
                    startProgressAnimation(mProgressBars.get(0), 0);
                } else {
                    int position = layoutManager.findFirstVisibleItemPosition()+1;
                    layoutManager.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position);
                }
            }
            @Override
            public void onAnimationCancel(Animator animator) {}
            @Override
            public void onAnimationRepeat(Animator animator) {}
        });

        mAnimator.start();
    }

    /**
     * Stops the running bar and clears every bar while the user drags. The run is not resumed,
     * because going idle starts a new one.
     */
    private void pauseAnimation() {
        if (mAnimator != null && !mAnimator.isPaused()) {
            mAnimator.pause();

            mProgressBars.forEach(progressBar -> {
                progressBar.setProgress(0);
                progressBar.setTrackColor(Color.parseColor("#A6FFFFFF"));
            });
        }
    }

    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {
            // The last touch point is kept across the events of one gesture and is reset on each
            // ACTION_DOWN.
            private float lastX, lastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float currentX = e.getX();
                float currentY = e.getY();
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = currentX;
                    lastY = currentY;
                }

                // A positive deltaX means the finger moved left since the previous event.
                float deltaX = lastX - currentX;
                float deltaY = lastY - currentY;

                // Mostly horizontal motion is first claimed from the parent, and may be handed
                // back below.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    boolean canRight = rv.canScrollHorizontally(1);
                    boolean canLeft = rv.canScrollHorizontally(-1);

                    // At the adapter's first or last card the carousel cannot turn any further, so
                    // the parent is allowed to take the swipe.
                    int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    boolean isLastItem = lastItemPosition == rv.getAdapter().getItemCount() - 1;
                    boolean isFirstItem = firstItemPosition == 0;

                    if (deltaX <= 0) {
                        // Swipe right (item ends)
                        if (canLeft) {
                            // There is option to swipe left
                            rv.getParent().requestDisallowInterceptTouchEvent(!isFirstItem);
                        }else {
                            // There is no option to swipe left and we are passing parent
                            // call to allow parent swipe
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        // Swipe left (item ends)
                        if (canRight) {
                            // There is option to swipe right
                            rv.getParent().requestDisallowInterceptTouchEvent(!isLastItem);
                        }else {
                            // There is no option to swipe right and we are passing parent
                            // call to allow parent swipe
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    // Mostly vertical motion is left to the parent, so an enclosing scroll can
                    // still take it.
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = currentX;
                lastY = currentY;

                // Returning false keeps the events flowing to the RecyclerView itself; this
                // listener only sets the parent's intercept flag.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };
    }

    private ValueAnimator mAnimator;
    private List<NewsListItem> mData;
    private final List<LinearProgressIndicator> mProgressBars = new ArrayList<>();
    private boolean mIsRVTouched = false;
    private final LinearLayoutManager layoutManager;
    /**
     * Clicks from the inner adapter are forwarded to this view's listener, which is looked up when
     * the click happens.
     */
    private final RvAdapterCarousel mAdapter = new RvAdapterCarousel(new RvListener() {
        @Override
        public void onNewsClick(NewsListItem data) {
            getListener().onNewsClick(data);
        }

        @Override
        public void onCommentIconClick(NewsListItem data) {
            HomeCarouselSectionItemView.this.getListener().onCommentIconClick(data);
        }
    });
    private final RecyclerView mRecyclerView;
}
