/*
 * Part of the stand-in for the app's remote API server, which can't be had here: the older
 * version's feeds (services: weather, push sections, the TV and radio guides, the widgets' latest lists).
 */
package stubs.server;

import stubs.server.NewsServer.Answer;
import stubs.server.NewsServer.Request;

final class LegacyServices {

    private LegacyServices() {
    }

    /** The answer to a feed request of this area, or null when the request is another area's. */
    static Answer answer(NewsStore store, Request r) {
        return null;
    }
}
