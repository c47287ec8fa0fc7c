/*
 * Hosts a horizontal strip of sport tags inside one row of the home list and forwards tag taps
 * from its inner adapter to the row's own listener. Binding scrolls the strip back to its start
 * and then hands the tags to the inner adapter. A touch listener decides, event by event, whether
 * the parent may take the gesture: a sideways drag stays in the strip while it can still scroll
 * that way, and a vertical drag, or a drag at either end, goes back to the parent.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_tags;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.databinding.RvHomeSportTagSectionItemBinding;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class SportTagSectionItemView extends BaseRvItemView<RvHomeSportTagSectionItemBinding, RvListener> implements RvItemView<RvHomeSportTagSectionItemBinding, RvListener> {

    private final RvAdapterSportTags mAdapter;

    public SportTagSectionItemView(RvHomeSportTagSectionItemBinding binding) {
        super(binding);
        // The inner listener calls getListener() when a tag is tapped instead of capturing it
        // here, so it reaches whichever listener the row holds at that moment.
        mAdapter = new RvAdapterSportTags(new RvListener() {
            @Override
            public void onSportTagItemClick(TagItem data) {
                getListener().onSportTagItemClick(data);
            }
        });

        RecyclerView recyclerView = binding.recyclerView;

        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(getItemTouchListener());
    }

    @Override
    public void bindSportTags(List<TagItem> data) {
        // Resetting the scroll before the new data arrives keeps a recycled row from showing the
        // previous section's offset.
        getViewBinding().recyclerView.scrollToPosition(0);
        mAdapter.setData(data);
    }

    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float currentX = e.getX();
                float currentY = e.getY();
                // A new touch resets the start point, so the first diff is zero on both axes and
                // that event falls to the parent branch.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = currentX;
                    lastY = currentY;
                }

                // A positive diffX means the finger moved left since the last event; for example,
                // lastX 200 and currentX 180 give 20, which is read as a request for the next
                // items.
                float diffX = lastX - currentX;
                float diffY = lastY - currentY;

                if (Math.abs(diffX) > Math.abs(diffY)) { // user moves horizontally
                    rv.getParent().requestDisallowInterceptTouchEvent(true); // we want event exclusively
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    boolean isRightScrollPossible = rv.canScrollHorizontally(1);
                    boolean isLeftScrollPossible = rv.canScrollHorizontally(-1);
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // The end item counts only when it is completely visible, so a partly shown
                    // last or first tag still keeps the gesture in the strip.
                    boolean isLast = lastPosition == rv.getAdapter().getItemCount() - 1;
                    boolean isFirst = firstPosition == 0;

                    if (diffX > 0) { // right to left (next items)
                        if (isRightScrollPossible)
                            rv.getParent().requestDisallowInterceptTouchEvent(!isLast);
                        else
                            rv.getParent().requestDisallowInterceptTouchEvent(false);

                    } else { // left to right (previous items)
                        if (isLeftScrollPossible)
                            rv.getParent().requestDisallowInterceptTouchEvent(!isFirst);
                        else
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else { // we want to keep event for a parent
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // These values start again at each ACTION_DOWN, so each event is compared with
                // the previous point of the same touch.
                lastX = currentX;
                lastY = currentY;
                // Returning false never claims the gesture, so the RecyclerView still scrolls the
                // strip itself; only the parent's right to intercept changes.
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
