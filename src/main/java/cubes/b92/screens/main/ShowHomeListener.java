/*
 * Lets a screen ask its host to switch to the home tab.
 */
package cubes.b92.screens.main;

public interface ShowHomeListener {
    void showHome();
}
