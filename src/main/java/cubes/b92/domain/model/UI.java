/*
 * Holds a background colour, image, logo and gradient; isWhiteColorBg matches "#ffffff" ignoring
 * case.
 */
package cubes.b92.domain.model;

import java.io.Serializable;

public record UI(String bgColor, String bgImage, String logo, int[] gradient) implements Serializable {

    public boolean isWhiteColorBg() {
        return bgColor.equalsIgnoreCase("#ffffff");
    }
}
