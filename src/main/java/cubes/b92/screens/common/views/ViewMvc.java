/*
 * Minimal view contract that exposes the root Android view behind it.
 */
package cubes.b92.screens.common.views;

import android.view.View;

public interface ViewMvc {
    View getRootView();
}
