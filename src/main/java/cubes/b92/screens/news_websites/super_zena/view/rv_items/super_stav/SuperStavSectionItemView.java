/*
 * Shows a titled slider of news items that pages horizontally inside an outer list. The
 * constructor wires the inner adapter, item spacing, page snapping and a touch listener once. Then
 * bind resets the scroll, sets the title and passes the items to the adapter. Slide taps go from
 * the inner adapter's listener to this view's listener, and the touch listener lets horizontal
 * swipes page the slider until an edge is reached.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.super_stav;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.RvSuperzenaSuperStavSliderSectionBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.common.rv.common_items.ItemSpacingDecoration;

import java.util.List;

public class SuperStavSectionItemView extends BaseRvItemView<RvSuperzenaSuperStavSliderSectionBinding, RvListener>
        implements RvItemView<RvSuperzenaSuperStavSliderSectionBinding, RvListener> {

    /**
     * The forwarding listener calls getListener() at tap time, so it uses whatever outer listener
     * is set at that moment.
     */
    private final RvAdapterSuperStav mAdapter = new RvAdapterSuperStav(new RvListener() {
        @Override
        public void onNewsClick(NewsListItem item) {
            getListener().onNewsClick(item);
        }
    });

    public SuperStavSectionItemView(RvSuperzenaSuperStavSliderSectionBinding binding) {
        super(binding);

        var rv = binding.recyclerView;

        rv.setAdapter(mAdapter);

        var itemTouchListener = getItemTouchListener();
        rv.addOnItemTouchListener(itemTouchListener);

        ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration();
        rv.addItemDecoration(itemSpacingDecoration);

        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv);
    }

    @Override
    public void bind(List<NewsListItem> items, String title) {
        var binding = getViewBinding();

        // Starts at the first slide, since a reused section view may still be scrolled from
        // earlier data.
        binding.recyclerView.scrollToPosition(0);

        binding.title.setText(title);

        mAdapter.setData(items);
    }

    // Keeps horizontal swipes inside the slider unless its edge has been reached
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {

            // These hold the previous event's point, so the deltas are measured per event rather
            // than from the start of the gesture.
            private float lastX, lastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                var x = event.getX();
                var y = event.getY();
                // On a down event both deltas become zero, so the vertical branch lets the parent
                // intercept.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                }

                var dX = lastX - x;
                var dY = lastY - y;

                // Example: with the last point at (200, 100) and the event at (170, 105), dX is 30
                // and dY is -5. The move counts as horizontal, and because dX is above zero it
                // takes the right branch.
                if (Math.abs(dX) > Math.abs(dY)) {
                    Tools.log("horizontal swipe");
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);

                    Tools.log("x: " + x + ", y: " + y +
                            ", lastX: " + lastX + ", lastY: " + lastY +
                            ", dX: " + dX + ", dY: " + dY);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    var canScrollRight = recyclerView.canScrollHorizontally(1);
                    var canScrollLeft = recyclerView.canScrollHorizontally(-1);

                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // A completely visible position is -1 when no slide is fully shown. With an
                    // empty adapter that equals getItemCount() - 1, so lastItem is true.
                    boolean lastItem = lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1;
                    boolean firstItem = firstVisibleItemPosition == 0;

                    Tools.log("canScrollRight: " + canScrollRight +
                            ", canScrollLeft: " + canScrollLeft +
                            ", lastItem: " + lastItem +
                            ", firstItem: " + firstItem);

                    // dX is non-zero here, so this branch is a rightward finger move toward
                    // earlier slides.
                    if (dX <= 0) {

                        Tools.log("horizontal swipe LEFT");
                        if (canScrollLeft) {
                            // The parent is kept out only while the first slide is not fully
                            // visible.
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(!firstItem);
                        } else {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    } else {
                        Tools.log("horizontal swipe RIGHT");
                        if (canScrollRight) {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(!lastItem);
                        } else {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    }
                } else {
                    Tools.log("vertical swipe");
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = x;
                lastY = y;

                // Returning false never claims the gesture, so the slider still scrolls itself and
                // onTouchEvent stays unused.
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
