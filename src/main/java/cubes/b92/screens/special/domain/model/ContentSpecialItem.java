/*
 * A special item that carries a web view URL for content entries, alongside the shared id, title
 * and color.
 */
package cubes.b92.screens.special.domain.model;

import cubes.b92.screens.special.domain.model.base.SpecialItem;

public class ContentSpecialItem extends SpecialItem {

    public final String webViewUrl;

    public ContentSpecialItem(int id, String webViewUrl, boolean displayTitle, String title, String color) {
        super(id, Type.Content, displayTitle, title, color);
        this.webViewUrl = webViewUrl;
    }
}
