package net.b92.android.brisbane.testing;

import android.support.v4.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

/** Small helpers for tests of the older version's screens. */
public final class OldScreens {

    private OldScreens() {
    }

    /** What a finished pull-down gesture does: the layout shows it is refreshing and tells its listener. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
