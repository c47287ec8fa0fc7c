package cubes.b92.common.analytics;

import cubes.b92.common.tools.Tools;

/**
 * Takes the screen views of the app. No analytics service is part of the app, so each event is
 * written to the log.
 */
public class AnalyticsManager {

    public void logEvent(AnalyticsEvent event) {
        Tools.log("analytics, " + event);
    }
}
