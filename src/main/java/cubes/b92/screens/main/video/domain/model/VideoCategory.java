/*
 * Describes one navigation tab of a video platform: its type, server id, title, colours, logo and
 * the API URL its content is loaded from. createHome builds the fixed homepage tab. Every factory
 * uses id 0, the title "Naslovna", an empty logo and a homepage URL whose site parameter is the
 * platform id, so the platforms differ only in their colours.
 */
package cubes.b92.screens.main.video.domain.model;

import cubes.b92.screens.main.VideoPlatform;

public record VideoCategory(
        Type type,
        int id,
        String title,
        String titleColor,
        String bgColor,
        String activeBgColor,
        String activeTitleColor,
        String logo,
        String apiUrl,
        VideoPlatform videoPlatform
) {
    public static VideoCategory createHome(VideoPlatform videoPlatform) {
        // Sport, SuperWomen and Travels get their own colour sets; every other platform falls
        // through to the default palette.
        return switch (videoPlatform) {
            case Sport -> createSportHome(videoPlatform);
            case SuperWomen -> createSuperWomenHome(videoPlatform);
            case Travels -> createTravelsHome(videoPlatform);
            default -> createB92Home(videoPlatform);
        };
    }

    /**
     * The URL is built by string concatenation, so a platform id of 3 gives a URL ending in
     * "?site=3".
     */
    private static VideoCategory createB92Home(VideoPlatform videoPlatform) {
        return new VideoCategory(
                Type.VIDEO_HOMEPAGE,
                0,
                "Naslovna",
                "#FFFFFF",
                "#2e2873",
                "#f2f2f2",
                "#2e2873",
                "",
                "https://api.videonews.example/api/video-homepage?site=" + videoPlatform.id,
                videoPlatform
        );
    }

    private static VideoCategory createSportHome(VideoPlatform videoPlatform) {
        return new VideoCategory(
                Type.VIDEO_HOMEPAGE,
                0,
                "Naslovna",
                "#FFFFFF",
                "#03298C",
                "#ffffff",
                "#03298C",
                "",
                "https://api.videonews.example/api/video-homepage?site=" + videoPlatform.id,
                videoPlatform
        );
    }

    private static VideoCategory createSuperWomenHome(VideoPlatform videoPlatform) {
        return new VideoCategory(
                Type.VIDEO_HOMEPAGE,
                0,
                "Naslovna",
                "#FFFFFF",
                "#000000",
                "#6650D7",
                "#ffffff",
                "",
                "https://api.videonews.example/api/video-homepage?site=" + videoPlatform.id,
                videoPlatform
        );
    }

    /**
     * Unlike the other home tabs, this one uses a dark title on a white background.
     */
    private static VideoCategory createTravelsHome(VideoPlatform videoPlatform) {
        return new VideoCategory(
                Type.VIDEO_HOMEPAGE,
                0,
                "Naslovna",
                "#000000",
                "#ffffff",
                "#f5f5f5",
                "#000000",
                "",
                "https://api.videonews.example/api/video-homepage?site=" + videoPlatform.id,
                videoPlatform
        );
    }

    /**
     * In this code, createHome produces VIDEO_HOMEPAGE tabs and server navigation entries become
     * VIDEO_LIST tabs.
     */
    public enum Type {
        VIDEO_HOMEPAGE,
        VIDEO_LIST
    }
}
