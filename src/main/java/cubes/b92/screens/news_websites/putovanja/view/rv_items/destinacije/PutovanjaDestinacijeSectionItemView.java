/*
 * Builds a row holding a horizontal, paging carousel of destinations nested inside the outer list.
 * The constructor makes a nested adapter whose listener forwards destination taps to this row's
 * own listener, attaches it with a touch listener, and adds a PagerSnapHelper. bindDestinations
 * resets the scroll and passes the list to the adapter. On each touch event the listener decides
 * whether the parent list may take over the gesture: horizontal swipes stay in the carousel until
 * it reaches an end, and vertical ones go to the parent.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.destinacije;

import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cubes.b92.databinding.RvPutovanjaDestinacijeSectionItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;

import java.util.List;

public class PutovanjaDestinacijeSectionItemView
        extends BaseRvItemView<RvPutovanjaDestinacijeSectionItemBinding, RvListener>
        implements RvItemView<RvPutovanjaDestinacijeSectionItemBinding, RvListener> {

    /**
     * Created once per row; each bind only replaces its data.
     */
    private final RvAdapterDestinations mAdapter;

    public PutovanjaDestinacijeSectionItemView(RvPutovanjaDestinacijeSectionItemBinding binding) {
        super(binding);
        // getListener() is called only when a card is tapped, so taps reach whatever listener the
        // outer row holds at that moment.
        mAdapter = new RvAdapterDestinations(new RvListener() {
            @Override
            public void onDestinationClick(DestinationItem data) {
                getListener().onDestinationClick(data);
            }
        });

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(getItemTouchListener());

        // Snaps the carousel so one card settles in place after a swipe, like pages.
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void bindDestinations(List<DestinationItem> data) {
        RvPutovanjaDestinacijeSectionItemBinding b = getViewBinding();
        // Scrolling to the start before swapping data keeps a reused row from showing the previous
        // list's position.
        b.recyclerView.scrollToPosition(0);
        mAdapter.setData(data);
    }

    /**
     * Builds a listener that steers only the parent's interception and never consumes events
     * itself.
     */
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {

            // Last touch position, reset at each ACTION_DOWN to the gesture's first point.
            private float lastX, lastY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                float newX = e.getX();
                float newY = e.getY();
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = newX;
                    lastY = newY;
                }
                // The deltas come from the previous event, not from the gesture start. At
                // ACTION_DOWN both are 0, which falls to the vertical branch and lets the parent
                // intercept.
                float dX = lastX - newX;
                float dY = lastY - newY;

                // The user is scrolling horizontally
                if (Math.abs(dX) > Math.abs(dY)) {
                    // Claims the gesture first; the checks below may give it back when the
                    // carousel is already at an end.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                    // Assumes the carousel uses a LinearLayoutManager; another manager type would
                    // make this cast throw.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();

                    boolean scrollableRight = rv.canScrollHorizontally(1);
                    boolean scrollableLeft = rv.canScrollHorizontally(-1);
                    int lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItemPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Counts only cards that are fully visible; with 5 cards the row is at the
                    // right end when card 4 is fully shown.
                    boolean atRight = lastVisibleItemPos == rv.getAdapter().getItemCount() - 1;
                    boolean atLeft = firstVisibleItemPos == 0;
                    // A dX of zero or below means the finger moved right, for example from x 300
                    // to 320 gives dX -20, which pulls content toward the first card.
                    if (dX <= 0) {
                        // going right
                        if (scrollableLeft) {
                            // While the carousel can still move left, the parent is kept out
                            // unless the first card is already fully shown.
                            rv.getParent()
                                    .requestDisallowInterceptTouchEvent(!atLeft);
                        } else {
                            rv.getParent()
                                    .requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        // going left
                        if (scrollableRight) {
                            // Mirror case: the parent gets the swipe back once the last card is
                            // fully visible or no rightward scroll is possible.
                            rv.getParent()
                                    .requestDisallowInterceptTouchEvent(!atRight);
                        } else {
                            rv.getParent()
                                    .requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Updated on every event so the next comparison measures only the latest movement.
                lastX = newX;
                lastY = newY;
                // Returning false lets the carousel keep scrolling on its own events, since this
                // listener only adjusts the parent.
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
