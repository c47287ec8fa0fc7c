/*
 * Hosts the search screen by taking a controller and a view from the composition root, showing the
 * view, binding it to the controller, and keeping the controller started from creation until the
 * activity is destroyed.
 */
package cubes.b92.screens.search;

import android.os.Bundle;

import cubes.b92.screens.common.BaseActivity;

public class SearchActivity extends BaseActivity {

    private SearchController mController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mController = getCompositionRoot().getSearchController();
        SearchView view = getCompositionRoot().getViewMvcFactory().getSearchView();
        setContentView(view.getRootView());
        mController.bindView(view);
        mController.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.onStop();
    }
}
