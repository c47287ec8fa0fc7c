package net.b92.android.brisbane.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows them, in Serbian (Latin script).
 */
public class DateParser {

    private static final Locale SERBIAN_LATIN = new Locale.Builder().setLanguage("sr").setScript("Latn").build();

    /**
     * The name of the day of a date, capitalised: "2024-05-13" with pattern "yyyy-MM-dd" gives
     * "Ponedeljak". A date that does not match the pattern gives "".
     */
    public static String getDayOfTheWeek(Context context, String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.US).parse(date);
            String day = new SimpleDateFormat("EEEE", SERBIAN_LATIN).format(parsed);
            return day.isEmpty() ? day : day.substring(0, 1).toUpperCase(SERBIAN_LATIN) + day.substring(1);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
