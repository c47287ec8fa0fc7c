/*
 * Runs a horizontally auto-scrolling ticker of sport stories inside one row of the outer list. The
 * constructor builds the inner adapter, a repeating scroll loop, a drag flag fed by the scroll
 * listener, and a tap detector. bind stores the stories, pushes them to the adapter and restarts
 * the loop after one second. The loop and the tap handler share mDragging and mData.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.chyron;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.databinding.RvSportChyronSectionItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class ChyronSectionItemView extends BaseRvItemView<RvSportChyronSectionItemBinding, RvListener> implements RvItemView<RvSportChyronSectionItemBinding, RvListener> {

    private final RvAdapterChyron mAdapter;
    private final Runnable mRunnable;
    /**
     * True only while the user's finger drags the ticker; settling or idle clears it, so
     * auto-scroll resumes as soon as the drag ends.
     */
    private boolean mDragging;
    private List<NewsListItem> mData;

    public ChyronSectionItemView(@NonNull final RvSportChyronSectionItemBinding viewBinding) {
        super(viewBinding);

        // News clicks from inner rows are forwarded to this section's own listener, which is
        // fetched when the click happens.
        mAdapter = new RvAdapterChyron(new RvListener() {
            @Override
            public void onNewsClick(@NonNull final NewsListItem data) {
                getListener().onNewsClick(data);
            }
        });
        RecyclerView recyclerView = viewBinding.recyclerView;
        recyclerView.setAdapter(mAdapter);

        // Auto-scrolls the ticker unless the user is dragging it, wrapping back to the start at the end
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (!mDragging) {
                    RecyclerView recyclerView = getViewBinding().recyclerView;
                    // Direction 1 asks whether the ticker can still move right. Each step moves 3
                    // px over 30 ms and the loop reposts every 30 ms, about 100 px per second; at
                    // the right end it jumps back to the first entry.
                    if (recyclerView.canScrollHorizontally(1)) {
                        recyclerView.smoothScrollBy(3, 0, null, 30);
                    } else {
                        recyclerView.scrollToPosition(0);
                    }
                }
                // Reposted on every run, dragging or not, so the loop keeps ticking during a drag
                // and stops only when its callbacks are removed.
                getViewBinding().getRoot().postDelayed(this, 30);
            }
        };

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                mDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
            }
        });

        Context context = recyclerView.getContext();
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            private final GestureDetector mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull final RecyclerView rv, @NonNull final MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // The detector sees only events over an entry and returns true on the up event of
                // a single tap. At that point the entry's layout position, which equals its index
                // in mData, picks the story.
                if (childView != null && mGestureDetector.onTouchEvent(e)) {
                    if (getListener() != null) {
                        getListener().onNewsClick(mData.get(rv.getChildLayoutPosition(childView)));
                    }
                }
                // Returning false never claims the gesture, so the RecyclerView still handles
                // drags and flings itself.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull final RecyclerView rv, @NonNull final MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {

            }
        });
    }

    @Override
    public void bind(@NonNull final List<NewsListItem> data) {
        mData = data;
        mAdapter.setData(mData);

        // Clearing the pending run first keeps a rebind from starting a second loop, which would
        // double the step to 6 px per 30 ms.
        stopRunnable();
        getViewBinding().getRoot().postDelayed(mRunnable, 1000);
    }

    private void stopRunnable() {
        getViewBinding().getRoot().removeCallbacks(mRunnable);
    }
}
