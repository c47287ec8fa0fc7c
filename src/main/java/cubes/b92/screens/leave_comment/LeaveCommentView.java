/*
 * Contract between the leave-comment screen and its view: the view reports back, send and terms
 * taps, and exposes sending-state and input controls.
 */
package cubes.b92.screens.leave_comment;

import cubes.b92.screens.common.views.ObservableViewMvc;

public interface LeaveCommentView extends ObservableViewMvc<LeaveCommentView.Listener> {

    interface Listener {
        void onBackClick();
        void onSendClick(String name, String comment, boolean terms);
        void onTermsClick(String title, String url);
    }

    void clearBinding();
    void showSending();
    void hideSending();
    void resetInputs();
    int getToolbarColor();
}
