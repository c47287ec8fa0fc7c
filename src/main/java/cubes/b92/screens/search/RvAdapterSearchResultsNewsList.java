/*
 * Turns search results into LatestNewsRvItem rows. A new search swaps the whole list through a
 * diff, and each further page is appended when it arrives.
 */
package cubes.b92.screens.search;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.main.latest.view.rv_items.LatestNewsRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterSearchResultsNewsList extends BaseRvAdapter {


    public RvAdapterSearchResultsNewsList(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> newNews) {
       // Empty input is diffed too, so it removes every current row; the view relies on this to
       // clear old results when nothing is found.
       List result = new ArrayList<>();

        newNews.stream()
                .map(LatestNewsRvItem::new)
                .forEach(result::add);

        DiffUtil.DiffResult diffResult = calculateDiff(mList, result);

        mList = result;
        diffResult.dispatchUpdatesTo(this);

    }

    @Override
    public void addNewPage(List<NewsListItem> newNewsPage) {
        List rvNewPageItems = newNewsPage.stream()
                .map(LatestNewsRvItem::new)
                .collect(Collectors.toList());

        // Taking the size before addAll gives the first new position: 20 rows plus a page of 10
        // notifies positions 20 to 29.
        int insertStart = mList.size();
        mList.addAll(rvNewPageItems);
        notifyItemRangeInserted(insertStart, rvNewPageItems.size() );
    }

}
