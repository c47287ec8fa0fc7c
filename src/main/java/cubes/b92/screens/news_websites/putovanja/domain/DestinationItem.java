/*
 * Immutable destination entry: id, title, foreground and background image values.
 */
package cubes.b92.screens.news_websites.putovanja.domain;

public record DestinationItem(int id, String title, String image, String bgImage) {
}
