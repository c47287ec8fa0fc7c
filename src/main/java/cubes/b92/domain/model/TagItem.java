/*
 * Immutable tag data: an id, titles, a description, a logo and a highlighted flag.
 */
package cubes.b92.domain.model;

public record TagItem(int id, String title, String pageTitle, String description, boolean highlighted, String logo) {
}
