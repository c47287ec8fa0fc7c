/*
 * Holds version and update prompt data: store links, texts for normal and critical prompts,
 * critical version codes and a reminder interval in days.
 */
package cubes.b92.domain.model;

import java.util.List;

public record UpdateInfo(
        String versionName,
        int versionCode,
        String googlePlayLink,
        String huaweiAppGalleryLink,
        boolean required,
        String title,
        String message,
        String buttonOk,
        String buttonLater,
        List<Integer> criticalVersions,
        int reminderAfterDays,
        String criticalTitle,
        String criticalMessage
) {
}
