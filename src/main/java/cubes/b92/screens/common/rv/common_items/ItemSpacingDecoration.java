/*
 * Adds horizontal gaps between list items. The first item gets space only on its right, the last
 * only on its left, and the rest on both sides, so neighbours end up twice the unit apart, with no
 * gap at the outer edges.
 */
package cubes.b92.screens.common.rv.common_items;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) { // for first item
            outRect.right = dpToPx();
        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) { // for last item
            outRect.left = dpToPx();
        } else { // for middle items
            outRect.right = dpToPx();
            outRect.left = dpToPx();
        }
    }

    /**
     * Five dp in pixels, truncated: density 2 gives 10, and density 1.5 gives 7.
     */
    private int dpToPx() {
        return (int) (5 * Resources.getSystem().getDisplayMetrics().density);
    }
}
