/*
 * The two vote directions, each carrying a fixed string value.
 */
package cubes.b92.domain.comments.votes;

public enum Vote {
    Like("plus"), Dislike("minus");

    public final String value;

    Vote(String value) {
        this.value = value;
    }
}
