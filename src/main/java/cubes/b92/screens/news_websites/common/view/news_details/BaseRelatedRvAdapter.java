/*
 * Base for adapters that show a list of related news items; subclasses decide how items are stored
 * and bound when setData supplies them.
 */
package cubes.b92.screens.news_websites.common.view.news_details;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;

import java.util.List;

public abstract class BaseRelatedRvAdapter extends BaseRvAdapter {
    public BaseRelatedRvAdapter(RvListener rvListener) {
        super(rvListener);
    }

    protected abstract void setData(List<NewsListItem> data);
}
