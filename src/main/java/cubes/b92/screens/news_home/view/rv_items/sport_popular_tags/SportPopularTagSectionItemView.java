/*
 * Hosts a horizontal RecyclerView of popular sport tags inside one row of the outer home list and
 * settles which list scrolls during a drag. The constructor builds an inner tag adapter whose
 * clicks go on to this row's listener. It also attaches a touch listener that sees each event
 * before the inner list handles it. Through requestDisallowInterceptTouchEvent, that listener
 * keeps the outer list off horizontal drags while the tags can still scroll, and hands vertical
 * drags back.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_popular_tags;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.databinding.RvHomeSportPopularTagsSectionBinding;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class SportPopularTagSectionItemView extends BaseRvItemView<RvHomeSportPopularTagsSectionBinding, RvListener> implements RvItemView<RvHomeSportPopularTagsSectionBinding, RvListener> {

    private final RvAdapterPopularSportTags mAdapter;

    public SportPopularTagSectionItemView(@NonNull RvHomeSportPopularTagsSectionBinding binding) {
        super(binding);
        // Only tag clicks are forwarded, and getListener() is called on each click, so the
        // listener the row holds at that moment is used.
        mAdapter = new RvAdapterPopularSportTags(new RvListener() {
            @Override
            public void onSportTagItemClick(TagItem item) {
                getListener().onSportTagItemClick(item);
            }
        });

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(getItemTouchListener());
    }

    @Override
    public void bindSportTags(List<TagItem> data) {
        // Scrolling to the start before setting data keeps a recycled section from opening partway
        // along another list's tags.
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
                // A new gesture resets the baseline, so on ACTION_DOWN both differences are zero
                // and the else branch releases the parent.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = currentX;
                    lastY = currentY;
                }
                float diffX = lastX - currentX;
                float diffY = lastY - currentY;

                // Only a move strictly wider than tall counts as horizontal; for example, going
                // from (100, 50) to (80, 52) gives diffX 20 and diffY -2, a horizontal move toward
                // later tags.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                    final LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    boolean canScrollForward = rv.canScrollHorizontally(1);
                    boolean canScrollBackward = rv.canScrollHorizontally(-1);

                    int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    boolean lastVisible = lastItem == rv.getAdapter().getItemCount() - 1;
                    boolean firstVisible = firstItem == 0;

                    // diffX <= 0 means the finger moved right or not at all, toward the first tag;
                    // the parent stays blocked unless the first tag is fully visible or the list
                    // cannot scroll back.
                    if (diffX <= 0) {
                        if (canScrollBackward) {
                            rv.getParent().requestDisallowInterceptTouchEvent(!firstVisible);
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        // The finger moved left, toward the last tag; the parent stays blocked
                        // only while the list can scroll forward and the last tag is not fully
                        // visible.
                        if (canScrollForward) {
                            rv.getParent().requestDisallowInterceptTouchEvent(!lastVisible);
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = currentX;
                lastY = currentY;
                // Returning false never claims the gesture, so the inner RecyclerView still
                // scrolls itself and onTouchEvent below is not called.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // ignore
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // ignore
            }
        };
    }
}
