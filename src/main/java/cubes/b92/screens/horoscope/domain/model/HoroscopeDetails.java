/*
 * Plain holder for one horoscope entry's image, title and period texts.
 */
package cubes.b92.screens.horoscope.domain.model;

public class HoroscopeDetails {
    public String image;
    public String year;
    public String month;
    public String week;
    public String day;
    public String title;
}
