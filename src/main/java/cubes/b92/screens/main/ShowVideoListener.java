/*
 * Lets a screen ask its host to show one video platform.
 */
package cubes.b92.screens.main;

public interface ShowVideoListener {
    void showVideoPlatform(VideoPlatform videoPlatform);
}
