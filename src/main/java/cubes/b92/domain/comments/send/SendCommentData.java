/*
 * Holds the fields sent with a new comment; the four-argument constructor fills email with an
 * empty string.
 */
package cubes.b92.domain.comments.send;

public record SendCommentData(
        int newsId,
        int commentId,
        String name,
        String email,
        String comment
) {
    public SendCommentData(int newsId, int commentId, String name, String comment) {
        this(newsId, commentId, name, "", comment);
    }
}
