/*
 * Hosts the horizontal tag list as one row of the home list, where the binding root is the
 * RecyclerView itself. The row owns an RvAdapterHomeTags that forwards tag clicks to this row's
 * listener. bindHomeTags scrolls back to the start and then hands the tags to that adapter. A
 * touch listener shares horizontal swipes with the parent until the list reaches an edge.
 */
package cubes.b92.screens.news_home.view.rv_items.home_tags;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.databinding.RvHomeTagsSectionItemBinding;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class RvHomeTagsSectionItemView extends BaseRvItemView<RvHomeTagsSectionItemBinding, RvListener> implements RvItemView<RvHomeTagsSectionItemBinding, RvListener> {
    /**
     * The inner listener calls getListener() only when a tag is clicked, so it forwards to
     * whatever listener the row holds at that moment.
     */
    private final RvAdapterHomeTags mAdapter = new RvAdapterHomeTags(new RvListener() {
        @Override
        public void onHomeTagItemClick(TagItem data) {
            getListener().onHomeTagItemClick(data);
        }
    });

    public RvHomeTagsSectionItemView(RvHomeTagsSectionItemBinding viewBinding) {
        super(viewBinding);
        RecyclerView recyclerView = viewBinding.getRoot();
        recyclerView.setAdapter(mAdapter);
        // The listener only steers the parent and never consumes events, so taps and scrolls still
        // reach the tag list.
        recyclerView.addOnItemTouchListener(getItemTouchListener());
    }

    @Override
    public void bindHomeTags(List<TagItem> data) {
        // Scrolling to the start before new data means a recycled row does not keep the offset of
        // the tags it showed before.
        getViewBinding().getRoot().scrollToPosition(0);
        mAdapter.setData(data);
    }

    // Keeps horizontal swipes inside this list until it reaches an end, then lets the parent take over.
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {

            // Reset at each ACTION_DOWN, so a touch's first event is compared with its own point.
            private float lastX = 0;
            private float lastY = 0;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float currentX = e.getX();
                float currentY = e.getY();
                // On ACTION_DOWN both differences become 0, so the tie falls to the vertical
                // branch and the parent stays free to intercept.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = currentX;
                    lastY = currentY;
                }

                // The previous point minus the current one: a finger moving left from 120 to 100
                // gives diffX 20, which is a swipe toward later items.
                float diffX = lastX - currentX;
                float diffY = lastY - currentY;

                // Only mostly horizontal moves are handled here. For example, diffX 5 with diffY
                // 12 goes to the vertical branch, and equal sizes do too.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // The parent is blocked first. The edge checks below may lift the block again
                    // for this event.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                    // The cast needs a LinearLayoutManager set on this list; any other kind fails
                    // here.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    boolean canScrollRight = rv.canScrollHorizontally(1);
                    boolean canScrollLeft = rv.canScrollHorizontally(-1);
                    int lastCompletelyVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstCompletelyVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // With 10 tags, this is true only when the item at position 9 is fully on
                    // screen.
                    boolean isLastItemCompletelyVisible = lastCompletelyVisiblePos == (rv.getAdapter().getItemCount() - 1);
                    boolean isFirstItemCompletelyVisible = firstCompletelyVisiblePos == 0;

                    if (diffX > 0) {
                        if (canScrollRight) {
                            // While the list can still scroll toward later items, the parent stays
                            // blocked unless the last tag is already fully visible.
                            boolean allowIntercept = isLastItemCompletelyVisible;
                            rv.getParent().requestDisallowInterceptTouchEvent(!allowIntercept);
                        }
                        else {
                            // At the right end the list cannot move further, so the parent may
                            // take the swipe.
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    else {
                        if (canScrollLeft) {
                            // Same rule toward earlier items: the parent is released once the
                            // first tag is fully visible.
                            boolean allowIntercept = isFirstItemCompletelyVisible;
                            rv.getParent().requestDisallowInterceptTouchEvent(!allowIntercept);
                        }
                        else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    }

                }
                else {
                    // Mostly vertical moves go to the parent, so the home list scrolls normally
                    // over this row.
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // The stored point moves on each event, so each comparison uses only the latest
                // step of the gesture and not the distance from the touch start.
                lastX = currentX;
                lastY = currentY;
                // Returning false means the listener never takes the gesture, which leaves the two
                // handlers below with nothing to do.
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


}
