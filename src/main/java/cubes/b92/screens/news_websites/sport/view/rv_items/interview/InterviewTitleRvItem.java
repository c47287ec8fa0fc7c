/*
 * List entry for the interview title row: it names the layout to inflate and tells list diffing
 * how to compare it, carrying no data of its own.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.interview;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class InterviewTitleRvItem implements RvItem<RvListener> {


    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> holder) {

    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_interview_title_item;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any two title entries count as the same row, since no field exists to tell them apart.
        return other instanceof InterviewTitleRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return sameItem(other);
    }
}
