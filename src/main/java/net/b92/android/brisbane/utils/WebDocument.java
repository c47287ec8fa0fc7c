package net.b92.android.brisbane.utils;

/**
 * An HTML page built from fragments, such as an article's body or a list item's snippet, framed by
 * Web's themed header and footer.
 */
public class WebDocument {

    private final StringBuilder rawHTML = new StringBuilder();

    /**
     * Appends a fragment as it is; null adds nothing.
     */
    public void addRawHTML(String html) {
        if (html != null) {
            rawHTML.append(html);
        }
    }

    /**
     * The whole page: see Web.getHtmlHeader for the parameters.
     */
    public String getHTML(int theme, int screenWidth, boolean fitToWidth) {
        return Web.getHtmlHeader(theme, screenWidth, fitToWidth) + rawHTML + Web.getHtmlFooter();
    }
}
