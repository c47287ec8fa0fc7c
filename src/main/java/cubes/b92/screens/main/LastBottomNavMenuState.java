/*
 * Enumerates four bottom navigation menu entries, with no fields or behavior.
 */
package cubes.b92.screens.main;

public enum LastBottomNavMenuState {
    HOME, VIDEO, LATEST, SPORT
}
