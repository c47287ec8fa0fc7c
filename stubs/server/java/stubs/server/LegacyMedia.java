/*
 * Part of the stand-in for the app's remote API server, which can't be had here: the older
 * version's feeds (media: video categories and lists, photo galleries, the video and photo uploads).
 */
package stubs.server;

import stubs.server.NewsServer.Answer;
import stubs.server.NewsServer.Request;

final class LegacyMedia {

    private LegacyMedia() {
    }

    /** The answer to a feed request of this area, or null when the request is another area's. */
    static Answer answer(NewsStore store, Request r) {
        return null;
    }
}
