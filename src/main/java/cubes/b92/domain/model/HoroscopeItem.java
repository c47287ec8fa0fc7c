/*
 * Serializable horoscope entry with a title, an image reference and a numeric id.
 */
package cubes.b92.domain.model;

import java.io.Serializable;

public record HoroscopeItem(String title, String image, int id) implements Serializable { }
