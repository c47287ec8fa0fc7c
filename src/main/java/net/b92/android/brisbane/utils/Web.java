package net.b92.android.brisbane.utils;

import android.content.res.Resources;

/**
 * The frame of the HTML pages the app shows in WebViews: a header with the page style, up to and
 * including the opening body tag, and the footer that closes the page.
 */
public class Web {

    private static final int BODY_PADDING = 10;

    /**
     * The page style follows the theme (Constants.THEME_DARK gives light text with orange links on
     * the WebView's dark background; anything else, dark text). The page background is
     * transparent, so the WebView's own background colour shows. With fitToWidth, images, frames
     * and videos are scaled to the width of the screen (in pixels), and frames get a 16:9 height,
     * so embedded players fit an article; the comments page does without.
     */
    public static String getHtmlHeader(int theme, int screenWidth, boolean fitToWidth) {
        boolean dark = theme == Constants.THEME_DARK;
        String text = dark ? "#EEEEEE" : "#222222";
        String link = dark ? "#FF5225" : "#C8102E";
        String muted = dark ? "#AAAAAA" : "#777777";
        String rule = dark ? "#444444" : "#CCCCCC";

        StringBuilder header = new StringBuilder(1024);
        header.append("<html><head>")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />")
                .append("<style>")
                .append("body{margin:0;padding:6px ").append(BODY_PADDING).append("px;background-color:transparent;")
                .append("color:").append(text).append(";font-family:sans-serif;word-wrap:break-word;}")
                .append("a{color:").append(link).append(";}")
                .append("h1{font-size:1.4em;line-height:1.2em;margin:0.3em 0;}")
                .append(".category{font-size:0.8em;font-weight:bold;color:").append(link).append(";margin:0.4em 0;}")
                .append(".date{font-size:0.75em;color:").append(muted).append(";margin-bottom:0.6em;}")
                .append("hr{border:0;border-top:1px solid ").append(rule).append(";}");
        if (fitToWidth) {
            int contentWidth = Math.max(0, cssPixels(screenWidth) - 2 * BODY_PADDING);
            header.append("img{max-width:100%;height:auto;}")
                    .append("video{width:100%;height:auto;}")
                    .append("iframe{width:100%;height:").append(contentWidth * 9 / 16).append("px;border:0;}");
        }
        header.append("</style></head><body>");
        return header.toString();
    }

    public static String getHtmlFooter() {
        return "</body></html>";
    }

    /**
     * A WebView lays out in CSS pixels, which are device pixels divided by the screen density.
     */
    private static int cssPixels(int devicePixels) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return density > 0 ? Math.round(devicePixels / density) : devicePixels;
    }
}
