/*
 * Pairs an id with a name and can be stored through Java serialization.
 */
package cubes.b92.domain.model;

import java.io.Serializable;

public record Special(int id, String name) implements Serializable {
}
