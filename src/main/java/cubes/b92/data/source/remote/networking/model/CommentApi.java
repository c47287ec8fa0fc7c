/*
 * One comment with its vote counts. Its children list holds the same type, so replies can nest to
 * any depth as a tree.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.List;

public class CommentApi
{
    public int id;
    public String name;
    public String content;
    public List<CommentApi> children;
    public int news;
    public int parent_comment;
    public int positive_votes;
    public int negative_votes;
    public String created_at;
}
