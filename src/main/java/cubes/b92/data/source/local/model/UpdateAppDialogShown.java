/*
 * Immutable record pairing an int version with a nullable Long date.
 */
package cubes.b92.data.source.local.model;

public record UpdateAppDialogShown(int version, Long date) {
}
