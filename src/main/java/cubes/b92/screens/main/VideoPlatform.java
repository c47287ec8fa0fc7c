/*
 * Lists the video platforms, each with a display name, a numeric id, a logo drawable resource, a
 * background Drawable and the hex colour string that background is drawn from. Enum constants are
 * built once, so each platform's background Drawable is created a single time and shared by every
 * user. getPlatform turns an id back into a constant and falls back to B92 when no id matches.
 */
package cubes.b92.screens.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import cubes.b92.R;

import java.io.Serializable;

public enum VideoPlatform implements Serializable {
    B92("B92", 0, R.drawable.ic_logo_white, getColorDrawable("#2E2873"), "#2E2873"),
    SuperWomen("Super\u017eena", 2, R.drawable.logo_superzena, getColorDrawable("#000000"), "#000000"),
    /**
     * Sport's background is a three-stop left-to-right gradient rather than a flat colour; its
     * bgColor is the middle stop.
     */
    Sport("Sport", 3, R.drawable.logo_sport, getSportGradientDrawable(), "#03298C"),
    /**
     * Ids are not contiguous (0, 2, 3, 5), so they are not interchangeable with ordinal().
     */
    Travels("Putovanja", 5, R.drawable.logo_putovanja, getColorDrawable("#ffffff"), "#FFFFFF");

    public final String name;
    public final int id;
    public final int logo;
    public final Drawable background;
    public final String bgColor;

    private static GradientDrawable getSportGradientDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        Color.parseColor("#00195A"),
                        Color.parseColor("#03298C"),
                        Color.parseColor("#0076E2")
                });
        return gradientDrawable;
    }

    private static ColorDrawable getColorDrawable(String bgColor) {
        return new ColorDrawable(Color.parseColor(bgColor));
    }

    VideoPlatform(String name, int id, int logo, Drawable background, String bgColor) {
        this.name = name;
        this.id = id;
        this.logo = logo;
        this.background = background;
        this.bgColor = bgColor;
    }

    public boolean isPlatformWithIndicators() {
        return this == SuperWomen || this == Sport;
    }

    public boolean isWhiteColor() {
        // Compares parsed ARGB values, so letter case in the hex string does not matter: Travels'
        // "#FFFFFF" parses to 0xFFFFFFFF, which equals Color.WHITE, and it is the only constant
        // for which this is true.
        return Color.parseColor(bgColor) == Color.WHITE;
    }

    public static VideoPlatform getPlatform(int id) {
        for (VideoPlatform p : VideoPlatform.values()) {
            if (p.id == id) {
                return p;
            }
        }
        // Unknown ids, for example 1 or 4, resolve to B92 rather than null.
        return B92;
    }
    
}
