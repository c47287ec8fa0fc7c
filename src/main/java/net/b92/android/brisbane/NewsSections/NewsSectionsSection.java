/*
 * A navigation section with an id, a name, the mark and special flags, colour strings for header,
 * nav bar and nav items, a logo, nested subsections of the same type and a font map for the active
 * state. It implements Parcelable so it can travel in a Bundle or Intent: the Parcel constructor
 * reads fields back in the order writeToParcel writes them, and subs recurses through CREATOR. The
 * getters turn the colour fields into style values, treating empty strings as absent and falling
 * back from item colours to nav colours unless mark is set.
 */
package net.b92.android.brisbane.NewsSections;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class NewsSectionsSection implements Parcelable {
    public int id;
    public String name, headerBgColor, navBg, navColor, navActiveBg, navActiveColor, logo, navItemBg, navItemColor, navItemActiveBg, navItemActiveColor;
    /**
     * Nested sections go through writeTypedArray and createTypedArray with this class's CREATOR,
     * so any depth of nesting is rebuilt, and a null array comes back as null.
     */
    public NewsSectionsSection[] subs;
    public boolean mark, special;

    /**
     * Written with writeSerializable, so the HashMap goes through Java serialisation and is read
     * back with an unchecked cast.
     */
    public HashMap<String, String> navActiveFont;

    protected NewsSectionsSection(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.mark = in.readByte() != 0;
        this.special = in.readByte() != 0;
        this.navItemBg = in.readString();
        this.navItemColor = in.readString();
        this.navItemActiveBg = in.readString();
        this.navItemActiveColor = in.readString();
        this.headerBgColor = in.readString();
        this.navBg = in.readString();
        this.navColor = in.readString();
        this.navActiveBg = in.readString();
        this.navActiveColor = in.readString();
        this.logo = in.readString();
        // Each nested element is rebuilt by this same constructor via CREATOR.
        this.subs = in.createTypedArray(CREATOR);

        this.navActiveFont = (HashMap<String, String>)in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.mark?1:0);
        dest.writeInt(this.special?1:0);
        dest.writeString(this.navItemBg);
        dest.writeString(this.navItemColor);
        dest.writeString(this.navItemActiveBg);
        dest.writeString(this.navItemActiveColor);
        dest.writeString(this.headerBgColor);
        dest.writeString(this.navBg);
        dest.writeString(this.navColor);
        dest.writeString(this.navActiveBg);
        dest.writeString(this.navActiveColor);
        dest.writeString(this.logo);
        dest.writeTypedArray(this.subs, 0);
        dest.writeSerializable(this.navActiveFont);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsSectionsSection> CREATOR = new Creator<NewsSectionsSection>() {
        @Override
        public NewsSectionsSection createFromParcel(Parcel in) {
            return new NewsSectionsSection(in);
        }

        @Override
        public NewsSectionsSection[] newArray(int size) {
            return new NewsSectionsSection[size];
        }
    };

    /**
     * Returns the four nav keys with their raw values, keeping nulls and empty strings, unlike the
     * item getters below, which turn empty into null.
     */
    public HashMap<String, String> getAsStyle(){
        HashMap<String, String> _map = new HashMap<>();

        _map.put("navBg", navBg);
        _map.put("navColor", navColor);
        _map.put("navActiveBg", navActiveBg);
        _map.put("navActiveColor", navActiveColor);

        return _map;
    }

    /**
     * Always a single "active" key, whose value may be null when no font map was set.
     */
    public HashMap<String, HashMap<String, String>> getFonts() {

        HashMap<String, HashMap<String, String>> _map = new HashMap<>();

        _map.put("active", navActiveFont);

        return _map;
    }

    /**
     * Example: navItemColor "" with mark false and navColor "#fff" returns "#fff"; the same values
     * with mark true return null, because a marked section never falls back to the nav colour.
     */
    public String getItemColor()
    {
        if(navItemColor!=null && !navItemColor.isEmpty())
            return navItemColor;
        else
        {
            if(!mark)
            {
                if(navColor!=null && !navColor.isEmpty())
                    return navColor;
                else
                    return null;
            }
            else
            {
                return null;
            }
        }

    }

    /**
     * Same rule as getItemColor applied to backgrounds: navItemBg first, then navBg only when mark
     * is false, with empty strings counted as missing.
     */
    public String getItemBackground()
    {
        if(navItemBg!=null && !navItemBg.isEmpty())
            return navItemBg;
        else
        {
            if(!mark)
            {
                if(navBg!=null && !navBg.isEmpty())
                    return navBg;
                else
                    return null;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Only turns an empty string into null; there is no fallback, and mark is not consulted.
     */
    public String getActiveItemColor()
    {
        if(navActiveColor!=null && !navActiveColor.isEmpty())
            return navActiveColor;
        else
            return null;
    }

    public String getActiveItemBackground()
    {
        if(navActiveBg!=null && !navActiveBg.isEmpty())
            return navActiveBg;
        else
            return null;
    }
}
