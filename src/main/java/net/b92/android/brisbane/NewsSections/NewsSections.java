/*
 * Top-level container holding the list of sections in one public field.
 */
package net.b92.android.brisbane.NewsSections;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class NewsSections {
    public ArrayList<NewsSectionsSection> sections;
}
