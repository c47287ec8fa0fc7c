/*
 * Lets a screen ask its host to switch to the latest tab.
 */
package cubes.b92.screens.main;

public interface ShowLatestListener {
    void showLatest();
}
