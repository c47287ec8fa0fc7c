/*
 * Hosts the horoscope details screen. The sign id and sign list travel in the arguments, and the
 * controller is built once in onCreate. A fresh view is bound on every onCreateView. The
 * controller starts after the view exists and stops before it is destroyed, so listener
 * registration follows the view's lifetime.
 */
package cubes.b92.screens.horoscope;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;

public class HoroscopeFragment extends BaseFragment {

    private HoroscopeController mController;

    public static HoroscopeFragment newInstance(int id, HoroscopeListItem listItem) {
        Bundle data = new Bundle();
        data.putInt("id", id);
        data.putSerializable("data", listItem);
        HoroscopeFragment fragment = new HoroscopeFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = requireArguments().getInt("id");
        // The cast relies on newInstance having stored a HoroscopeListItem under this key.
        HoroscopeListItem listItem = (HoroscopeListItem) requireArguments().getSerializable("data");
        mController = getCompositionRoot().getHoroscopeController(id, listItem.data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HoroscopeView view = getCompositionRoot().getViewMvcFactory().getHoroscopeView();
        mController.bindView(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.start();
    }

    @Override
    public void onDestroyView() {
        // Stopping before super unregisters both listeners while the view is still in place.
        mController.stop();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false as the light-theme flag on every resume, so the status bar is set again
        // whenever this screen comes back.
        boolean lightTheme = false;
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), lightTheme);
    }
}
