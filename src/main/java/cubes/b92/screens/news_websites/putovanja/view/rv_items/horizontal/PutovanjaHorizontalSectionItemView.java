/*
 * Shows a horizontal row of news cards inside a vertical list item, snapping one page at a time.
 * The row's own adapter passes card and comment taps to the outer view's listener. bind resets the
 * scroll and replaces the adapter's data. A touch listener decides on each event whether the
 * parent may take the gesture. Sideways swipes page the row, while vertical drags and swipes past
 * either end go to the parent.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.databinding.RvPutovanjaHorizontalSectionItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class PutovanjaHorizontalSectionItemView extends BaseRvItemView<RvPutovanjaHorizontalSectionItemBinding, RvListener> implements RvItemView<RvPutovanjaHorizontalSectionItemBinding, RvListener> {
    /**
     * Made once with the view and reused on every bind. Each callback calls getListener() at tap
     * time, so it forwards to whichever listener the outer view holds at that moment.
     */
    private final RvAdapterHorizontal mAdapter = new RvAdapterHorizontal(
            new RvListener() {
                @Override
                public void onNewsClick(NewsListItem newsItem) {
                    getListener().onNewsClick(newsItem);
                }

                @Override
                public void onCommentIconClick(NewsListItem newsItem) {
                    getListener().onCommentIconClick(newsItem);
                }
            }
    );

    public PutovanjaHorizontalSectionItemView(RvPutovanjaHorizontalSectionItemBinding binding) {
        super(binding);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(getItemTouchListener());
        // PagerSnapHelper makes each fling settle on a single card instead of stopping part way
        // between cards.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public void bind(List<NewsListItem> data) {
        // Scrolling to the start before the new data arrives keeps a recycled row from showing the
        // scroll offset of the section it showed before.
        getViewBinding().recyclerView.scrollToPosition(0);
        mAdapter.setData(data);
    }

    /**
     * The listener never consumes events, because onInterceptTouchEvent returns false. It only
     * toggles whether the parent may intercept the gesture.
     */
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float x = e.getX(), y = e.getY();
                // A down event resets the stored position to the touch point. dX and dY are then
                // zero, so the else branch lets the parent intercept until a move shows a
                // direction.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                }
                float dX = lastX - x;
                float dY = lastY - y;

                // Example: the previous event was at x=300, y=200 and this one is at x=260, y=210.
                // That gives dX=40 and dY=-10. Since 40 > 10 the move counts as horizontal, and dX
                // > 0 means the finger moved left, toward later cards.
                if(Math.abs(dX) > Math.abs(dY)) {
                    // The row claims the gesture first; the edge checks below may give it back to
                    // the parent.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                    LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                    boolean canScrollRight = rv.canScrollHorizontally(1);
                    boolean canScrollLeft = rv.canScrollHorizontally(-1);

                    int lastVisibleItem = lm.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItem = lm.findFirstCompletelyVisibleItemPosition();
                    // If no card is completely visible, the position is -1, so isLastItem is false
                    // unless the adapter is empty.
                    boolean isLastItem = lastVisibleItem == rv.getAdapter().getItemCount() - 1;
                    boolean isFirstItem = firstVisibleItem == 0;

                    if(dX > 0) { // scroll right
                        if (canScrollRight) {
                            // Toward later cards, the parent is blocked only while the last card
                            // is not fully shown. Once it is, or the row cannot scroll further,
                            // the parent may take the swipe.
                            rv.getParent().requestDisallowInterceptTouchEvent(!isLastItem);
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else { // scroll left
                        if (canScrollLeft) {
                            // The same rule mirrored for moves toward earlier cards, using the
                            // first card.
                            rv.getParent().requestDisallowInterceptTouchEvent(!isFirstItem);
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Saved for the next event, so each delta covers one event rather than the whole
                // gesture since the down event.
                lastX = x;
                lastY = y;
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        };
    }
}
