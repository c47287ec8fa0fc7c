/*
 * Horoscope time spans, one for each period button on the details screen.
 */
package cubes.b92.screens.horoscope;

public enum TimePeriod {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
