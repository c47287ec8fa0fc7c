/*
 * Pairs custom ad-targeting key/value lists with an optional content URL for ad requests.
 */
package cubes.b92.screens.ads;

import java.util.List;
import java.util.Map;

public record AdTargetingParams(Map<String, List<String>> params, String webUrl) {
}
