/*
 * Lists the sites the app shows, each with a numeric id, a logo resource, a background Drawable
 * and a colour int. fromSiteId maps an id back to its constant and falls back to B92, so the
 * lookup never returns null.
 */
package cubes.b92.domain.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import cubes.b92.R;

public enum Website {

    /**
     * Each Drawable is created once when the enum is initialised, so every caller receives the
     * same instance, and a change made to it through one caller is seen by all.
     */
    B92(0, R.drawable.ic_logo_white, getColorDrawable("#2E2873"), Color.parseColor("#2E2873")),
    Biz(1, R.drawable.logo_biz, getColorDrawable("#088060"), Color.parseColor("#088060")),
    Superzena(2, R.drawable.logo_superzena, getColorDrawable("#000000"), Color.parseColor("#000000")),
    /**
     * Sport's background is a three-stop gradient running left to right, while its colour int is
     * the middle stop.
     */
    Sport(3, R.drawable.logo_sport, getSportGradientDrawable(), Color.parseColor("#03298C")),
    Lokal(4, R.drawable.logo_lokal, getColorDrawable("#282764"), Color.parseColor("#282764")),
    Putovanja(5, R.drawable.logo_putovanja, getColorDrawable("#FFFFFF"), Color.parseColor("#FFFFFF")),
    ;

    public final int siteId;
    public final int logo;
    public final Drawable colorDrawable;
    public final int color;

    Website(int siteId, int logo, Drawable colorDrawable, int color) {
        this.siteId = siteId;
        this.logo = logo;
        this.colorDrawable = colorDrawable;
        this.color = color;
    }

    /**
     * Checks identity with Putovanja rather than testing the colour value.
     */
    public boolean isWhiteColorBg(){
        return this == Putovanja;
    }

    private static GradientDrawable getSportGradientDrawable() {
        return new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        Color.parseColor("#00195A"),
                        Color.parseColor("#03298C"),
                        Color.parseColor("#0076E2")
                }
        );
    }

    private static ColorDrawable getColorDrawable(String hex) {
        return new ColorDrawable(Color.parseColor(hex));
    }

    /**
     * Linear scan over the constants. An id with no match, such as 9 or -1, returns B92.
     */
    public static Website fromSiteId(int siteId) {
        for (Website website : values()) {
            if (website.siteId == siteId) {
                return website;
            }
        }
        return B92;
    }
}
