/*
 * Observable use case whose subclasses load a numbered news page and tell listeners the mapped
 * page or the failed page number.
 */
package cubes.b92.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.domain.model.NewsListData;

public abstract class GetNewsListUseCase extends BaseObservable<GetNewsListUseCase.Listener> {

    public interface Listener {
        void onGetNewsListSuccess(NewsListData newsData);
        void onGetNewsFailed(int page);
    }

    public abstract void getNewsAndNotify(int page);
}
