/*
 * One gallery image: the URL is set on construction and the text fields are optional. The has
 * checks treat null and empty strings alike, so callers need only one test.
 */
package cubes.b92.data.source.remote.networking.model;

public class GalleryImage
{
    public String description;
    public String signature;
    public String source;
    public String url;

    public GalleryImage(String url)
    {
        this.url = url;
    }

    /**
     * The signature field is left out of this text.
     */
    @Override
    public String toString()
    {
        return "GalleryImage{" +
                "description='" + description + '\'' +
                ", source='" + source + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * For example, a source of "" gives false, the same as null.
     */
    public boolean hasSource()
    {
        return source != null && !source.isEmpty();
    }

    public boolean hasDesc()
    {
        return description != null && !description.isEmpty();
    }

    public boolean hasSignature()
    {
        return signature != null && !signature.isEmpty();
    }
}
