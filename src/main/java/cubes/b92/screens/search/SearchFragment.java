/*
 * Hosts the search screen and ties its controller to the fragment lifecycle. The controller is
 * taken from the composition root once in onCreate, and a fresh view is built and bound in
 * onCreateView. Listeners are registered in onViewCreated and removed in onDestroyView.
 */
package cubes.b92.screens.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.screens.common.BaseFragment;

public class SearchFragment extends BaseFragment {

    private SearchController mController;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mController = getCompositionRoot().getSearchController();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is created on each onCreateView and bound before onStart runs, so the
        // controller works with the view currently shown.
        final SearchView searchView = getCompositionRoot().getViewMvcFactory().getSearchView();
        mController.bindView(searchView);
        return searchView.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mController.onStop();
    }
}
