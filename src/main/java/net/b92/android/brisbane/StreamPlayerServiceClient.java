/*
 * Playback states and the callback StreamPlayerService fires on each change.
 */
package net.b92.android.brisbane;

public interface StreamPlayerServiceClient {

    public enum States {
        PREPARING, PLAYING, BUFFERING, STOPPED
    };

    abstract void onStateChange();
}
