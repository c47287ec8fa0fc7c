/*
 * Gives fragments hosted by a BaseActivity a lazily built ControllerCompositionRoot that wraps the
 * host activity's ActivityCompositionRoot, so each fragment instance reuses one controller-level
 * root.
 */
package cubes.b92.screens.common;

import androidx.fragment.app.Fragment;

import cubes.b92.common.di.ActivityCompositionRoot;
import cubes.b92.common.di.ControllerCompositionRoot;

public class BaseFragment extends Fragment {

    private ControllerCompositionRoot mControllerCompositionRoot;

    protected ControllerCompositionRoot getCompositionRoot() {
        // Looked up on every call, but only the first call's root is wrapped; requireActivity
        // throws while detached, and the cast fails for any other host type.
        ActivityCompositionRoot activityCompositionRoot = ((BaseActivity)requireActivity()).getActivityCompositionRoot();
        if (mControllerCompositionRoot == null) {
            mControllerCompositionRoot = new ControllerCompositionRoot(activityCompositionRoot);
        }
        return mControllerCompositionRoot;
    }
}
