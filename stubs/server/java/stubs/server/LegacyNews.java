/*
 * Part of the stand-in for the app's remote API server, which can't be had here: the older
 * version's feeds (news: sections, section lists, articles, comments, comment posts and votes, help and terms pages).
 */
package stubs.server;

import stubs.server.NewsServer.Answer;
import stubs.server.NewsServer.Request;

final class LegacyNews {

    private LegacyNews() {
    }

    /** The answer to a feed request of this area, or null when the request is another area's. */
    static Answer answer(NewsStore store, Request r) {
        return null;
    }
}
