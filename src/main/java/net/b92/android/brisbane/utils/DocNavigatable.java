package net.b92.android.brisbane.utils;

/**
 * What the links in an article's HTML can do. The page calls them through WebAppInterface as
 * window.Brisbane.<method>(...).
 */
public interface DocNavigatable {

    void loadInternDocument(int id);

    void loadExternalDocument(String url);

    void loadShare();

    void loadImage(String url, String caption);

    void loadYouTubeVideo(String id);

    void loadVideoPlayer(String url);

    void voteForComment(int id, String upOrDown);

    void loadVastVideoPlayer(String clipUrl, String vastUrl);
}
