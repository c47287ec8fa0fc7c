/*
 * A section row that holds a titled, horizontally swiping list of story cards inside the outer
 * vertical list. Its own adapter forwards card and comment taps to this row's listener. bind
 * resets the scroll, sets the title and diffs in the new stories. A touch listener decides on each
 * event whether the parent list may take over the gesture.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.slider;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.RvSuperzenaNewsSliderSectionItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.common.rv.common_items.ItemSpacingDecoration;

import java.util.List;

public class SuperZenaNewsSliderSectionItemView extends BaseRvItemView<RvSuperzenaNewsSliderSectionItemBinding, RvListener> implements RvItemView<RvSuperzenaNewsSliderSectionItemBinding, RvListener> {

    /**
     * The listener calls getListener() at tap time, so it uses whatever listener the outer row
     * holds then, not one captured when the field is built.
     */
    private final RvSuperZenaAdapterSlider mAdapter = new RvSuperZenaAdapterSlider(new RvListener() {
        @Override
        public void onNewsClick(NewsListItem data) {
            getListener().onNewsClick(data);
        }

        @Override
        public void onCommentIconClick(NewsListItem data) {
            getListener().onCommentIconClick(data);
        }
    });

    public SuperZenaNewsSliderSectionItemView(@NonNull RvSuperzenaNewsSliderSectionItemBinding itemBinding) {
        super(itemBinding);
        RecyclerView rv = itemBinding.recyclerView;
        rv.setAdapter(mAdapter);
        rv.addOnItemTouchListener(getItemTouchListener());
        rv.addItemDecoration(new ItemSpacingDecoration());
        // Snapping makes a swipe settle on a single card instead of stopping between two.
        new PagerSnapHelper().attachToRecyclerView(rv);
    }

    public void bind(List<NewsListItem> list, String title) {
        RvSuperzenaNewsSliderSectionItemBinding b = getViewBinding();

        // Scrolling to the first card before the new data arrives keeps a reused section from
        // opening partway through another section's cards.
        b.recyclerView.scrollToPosition(0);
        b.title.setText(title);
        mAdapter.setData(list);
    }

    // Keeps horizontal swipes inside the slider and hands vertical ones, or swipes past its ends, to the parent.
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                }
                // Positive dX means the finger moved left, which scrolls toward later cards. lastX
                // and lastY restart at each ACTION_DOWN, so a first event gives dX 0 and dY 0.
                float dX = lastX - x;
                float dY = lastY - y;

                // lastX and lastY hold the previous event, so dX and dY are the step since that
                // event. Ties count as vertical, so the touch-down itself (0 and 0) lets the
                // parent intercept. Example: down at (300,100), then a move to (280,102), gives dX
                // 20 and dY -2, a horizontal step into the right branch.
                if(Math.abs(dX) > Math.abs(dY)) {    // HORIZONTAL

                    Tools.log("horizontal swipe");

                    // Claims the gesture first; the branches below may hand it back when the
                    // slider is at an end.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);

                    Tools.log("x: "+x+", y: "+y+", lastX: "+lastX+", lastY: "+lastY+", dX: "+dX+", dY: "+dY);

                    LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                    boolean canScrollRight = recyclerView.canScrollHorizontally(1);
                    boolean canScrollLeft = recyclerView.canScrollHorizontally(-1);
                    int lastPosition = l.findLastCompletelyVisibleItemPosition();
                    int firstPosition = l.findFirstCompletelyVisibleItemPosition();
                    // An empty adapter gives -1 here, the same -1 returned when no card is fully
                    // visible, so lastItem is then true.
                    boolean lastItem = lastPosition == recyclerView.getAdapter().getItemCount()-1;
                    boolean firstItem = firstPosition == 0;

                    Tools.log("canScrollRight: "+canScrollRight+", canScrollLeft: "+canScrollLeft+", lastItem: "+lastItem+", firstItem: "+firstItem);

                    // This branch needs |dX| above |dY|, so dX is negative here: the finger moved
                    // right, toward earlier cards, which is why canScrollHorizontally(-1) is
                    // checked.
                    if(dX <= 0) {   // left
                        Tools.log("horizontal swipe LEFT");

                        if(canScrollLeft) {
                            // The slider keeps the gesture while it can scroll back and card 0 is
                            // not fully shown; once it is fully visible, the parent may take over.
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(!firstItem);
                        }
                        else {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    else {  // right
                        Tools.log("horizontal swipe RIGHT");

                        if(canScrollRight) {
                            // The same rule toward the end: once the last card is fully visible,
                            // the parent may intercept even if a few pixels of scroll remain.
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(!lastItem);
                        }
                        else {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                else {  // VERTICAL
                    Tools.log("vertical swipe");
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // These are reset on each touch-down, so a gesture never starts from the last one.
                lastX = x;
                lastY = y;

                // Returning false leaves every event to the slider's normal scrolling, which is
                // why onTouchEvent stays empty; this listener only changes the parent's
                // permission.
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
