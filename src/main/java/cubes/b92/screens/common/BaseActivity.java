package cubes.b92.screens.common;

import androidx.appcompat.app.AppCompatActivity;

import cubes.b92.common.NewsApplication;
import cubes.b92.common.di.ActivityCompositionRoot;
import cubes.b92.common.di.ControllerCompositionRoot;

/**
 * Base of the app's activities. It owns the activity's composition root, which its fragments
 * share through BaseFragment, and a controller root for the activity's own use.
 */
public class BaseActivity extends AppCompatActivity {

    private ActivityCompositionRoot mActivityCompositionRoot;
    private ControllerCompositionRoot mControllerCompositionRoot;

    /**
     * Built on first call and kept for the activity's lifetime, so the activity and all its
     * fragments get the same shared objects. Fragments call this from their onCreate, which may
     * come before the activity's own onCreate body has run.
     */
    public ActivityCompositionRoot getActivityCompositionRoot() {
        if (mActivityCompositionRoot == null) {
            mActivityCompositionRoot = new ActivityCompositionRoot(
                    this,
                    ((NewsApplication) getApplication()).getCompositionRoot()
            );
        }
        return mActivityCompositionRoot;
    }

    protected ControllerCompositionRoot getCompositionRoot() {
        if (mControllerCompositionRoot == null) {
            mControllerCompositionRoot = new ControllerCompositionRoot(getActivityCompositionRoot());
        }
        return mControllerCompositionRoot;
    }
}
