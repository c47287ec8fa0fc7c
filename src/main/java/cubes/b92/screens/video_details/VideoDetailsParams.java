/*
 * Serializable screen arguments: the selected id, a logo value, and the pages, each an id with its
 * platform.
 */
package cubes.b92.screens.video_details;

import cubes.b92.screens.main.VideoPlatform;

import java.io.Serializable;
import java.util.List;

public record VideoDetailsParams(int selectedId, int logo, List<VideoItem> data) implements Serializable {

    public record VideoItem(int id, VideoPlatform videoPlatform) implements Serializable {}
}
