/*
 * Turns a list of tags into sport tag rows and updates the adapter through a DiffUtil result
 * rather than a full reload.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_tags;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSportTags extends BaseRvAdapter {

    public RvAdapterSportTags(RvListener listener) {
        super(listener);
    }


    public void setData(List<TagItem> data) {
        List<RvItem<RvListener>> newList = new ArrayList<>();
        data.stream().map(SportTagRvItem::new).forEach(newList::add);
        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);

        // The diff is taken against the old list first, and mList is swapped before the dispatch
        // so the adapter reports the new size.
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }

}
