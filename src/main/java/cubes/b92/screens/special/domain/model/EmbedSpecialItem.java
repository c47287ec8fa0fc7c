/*
 * A special item holding the raw embed string from the API together with the shared title and
 * color fields.
 */
package cubes.b92.screens.special.domain.model;

import cubes.b92.screens.special.domain.model.base.SpecialItem;

public class EmbedSpecialItem extends SpecialItem {

    public final String embed;

    /**
     * Title comes before embed here, unlike the field order of the base constructor, so callers
     * must keep the two strings apart.
     */
    public EmbedSpecialItem(int id, String title, String embed, boolean displayTitle, String color) {
        super(id, Type.Embed, displayTitle, title, color);
        this.embed = embed;
    }
}
