/*
 * Hosts the focus section of the sport list: a horizontal, page-snapping carousel nested inside
 * the vertical news list. The constructor builds a RvAdapterFocus whose clicks go to this row's
 * listener, wires the see-all button, and installs a touch listener. On each event, that listener
 * decides whether the outer list may take over the gesture. bind resets the carousel to its first
 * card and hands the news list to the adapter.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.focus;

import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.RvSportSectionFocusItemBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class FocusSectionItemView extends BaseRvItemView<RvSportSectionFocusItemBinding, RvListener> implements RvItemView<RvSportSectionFocusItemBinding, RvListener> {

    private final RvAdapterFocus mAdapter;

    public FocusSectionItemView(RvSportSectionFocusItemBinding b) {
        super(b);
        b.seeAll.setOnClickListener(view -> {
            // The see-all click passes a fixed section title, an endpoint address and a category
            // type, so the host screen can open the full focus list.
            getListener().onTitleSeeAllClick("U fokusu", "https://api.b92.net/api/in-focus", Category.Type.Category);
        });
        // The inner listener looks up this row's listener at each click, so whichever listener the
        // row holds at that moment receives the card clicks.
        mAdapter = new RvAdapterFocus(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem item) {
                FocusSectionItemView.this.getListener().onNewsClick(item);
            }

            @Override
            public void onCommentIconClick(NewsListItem item) {
                FocusSectionItemView.this.getListener().onCommentIconClick(item);
            }
        });
        RecyclerView recyclerView = b.recyclerView;
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(getItemTouchListener());
        // PagerSnapHelper makes a fling settle on one card at a time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public void bind(List<NewsListItem> data) {
        RvSportSectionFocusItemBinding b = getViewBinding();
        // Scrolling back first makes a recycled section start at its first card rather than where
        // the previous data left it.
        b.recyclerView.scrollToPosition(0);
        mAdapter.setData(data);
    }

    /**
     * Builds a listener that never claims the touch stream itself; it only calls
     * requestDisallowInterceptTouchEvent on the parent, so the outer vertical list either keeps or
     * yields the gesture.
     */
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {

            private float lastX, lastY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // decide whether the swipe is horizontal or vertical and let the parent intercept accordingly
                float x = e.getX();
                float y = e.getY();
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                }
                // A positive dx means the finger moved left since the last event; for example
                // lastX 200 and x 150 give dx 50, and with dy 10 the move counts as horizontal.
                float dx = lastX - x;
                float dy = lastY - y;
                // When both magnitudes are equal, including a move of zero, the event falls to the
                // vertical branch.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // horizontal swipe found, including diagonal swipe
                    Tools.log("horizontal swipe");
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    Tools.log("x: " + x + ", y: " + y + ", lastX: " + lastX + ", lastY: " + lastY + ", dX: " + dx + ", dY: " + dy);
                    LinearLayoutManager lm = ((LinearLayoutManager) rv.getLayoutManager());
                    boolean canScrollRight = rv.canScrollHorizontally(1);
                    boolean canScrollLeft = rv.canScrollHorizontally(-1);
                    // The cast assumes the carousel uses a LinearLayoutManager; isLastItem is true
                    // only while the final card is completely visible.
                    boolean isLastItem = lm.findLastCompletelyVisibleItemPosition() == (rv.getAdapter().getItemCount() - 1);
                    boolean isFirstItem = lm.findFirstCompletelyVisibleItemPosition() == 0;
                    Tools.log("canScrollRight: " + canScrollRight + ", canScrollLeft: " + canScrollLeft + ", lastItem: " + isLastItem + ", firstItem: " + isFirstItem);

                    // A dx of zero or below means the finger moved right or stayed put, which
                    // scrolls toward earlier cards; the carousel keeps the gesture only if it can
                    // scroll that way and the first card is not yet fully shown.
                    if (dx <= 0) {
                        Tools.log("horizontal swipe LEFT");
                        if (canScrollLeft) {
                            // at the first item the parent may intercept
                            if (isFirstItem) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        Tools.log("horizontal swipe RIGHT");
                        // A leftward finger move scrolls toward later cards; the outer list may
                        // intercept once the carousel cannot scroll further or its last card is
                        // fully shown.
                        if (canScrollRight) {
                            // at the last item the parent may intercept
                            if (isLastItem) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    Tools.log("vertical swipe");
                    // vertical swipe, let the parent scroll
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // The first event of a new gesture is compared against its own point, so it
                // counts as a tie.
                lastX = x;
                lastY = y;
                // Returning false leaves every event to the carousel's own scrolling, so
                // onTouchEvent is not called for this listener.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };
    }
}
