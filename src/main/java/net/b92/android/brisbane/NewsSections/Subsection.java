/*
 * Parcelable carrier for a subsection's name, id and nav item background and colour, with getters
 * and setters. The Parcel constructor reads name, id, navItemBg and navItemColor in exactly the
 * order writeToParcel writes them, so changing one order without the other would shift every later
 * field into the wrong slot.
 */
package net.b92.android.brisbane.NewsSections;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class Subsection implements Parcelable {
    private String name, navItemBg, navItemColor;
    private int id;

    /**
     * Protected, so outside this package and its subclasses instances come only from CREATOR.
     */
    protected Subsection(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.navItemBg = in.readString();
        this.navItemColor = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNavItemBg() {
        return navItemBg;
    }

    public void setNavItemBg(String navItemBg) {
        this.navItemBg = navItemBg;
    }

    public String getNavItemColor() {
        return navItemColor;
    }

    public void setNavItemColor(String navItemColor) {
        this.navItemColor = navItemColor;
    }

    /**
     * The flags argument is ignored; the four fields are always written the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.navItemBg);
        dest.writeString(this.navItemColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Subsection> CREATOR = new Creator<Subsection>() {
        @Override
        public Subsection createFromParcel(Parcel in) {
            return new Subsection(in);
        }

        @Override
        public Subsection[] newArray(int size) {
            return new Subsection[size];
        }
    };
}
