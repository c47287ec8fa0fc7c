package cubes.b92.screens.common.views;

import android.content.Context;
import android.view.View;

/**
 * Holds the root view of a view implementation. Subclasses set it once, in their constructor.
 */
public abstract class BaseView implements ViewMvc {

    private View mRootView;

    @Override
    public View getRootView() {
        return mRootView;
    }

    protected void setRootView(View rootView) {
        mRootView = rootView;
    }

    /**
     * The root view's context, so it is only valid after setRootView.
     */
    protected Context getContext() {
        return getRootView().getContext();
    }
}
