package net.b92.android.brisbane.eventbus;

/**
 * Posted when the "more" button under a special's preview list is tapped; the main screen opens
 * the special.
 */
public class SpecialsPreviewListMoreButtonClick {
}
