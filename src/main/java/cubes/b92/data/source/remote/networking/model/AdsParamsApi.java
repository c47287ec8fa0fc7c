/*
 * Holds a web URL and a keyword map whose values can be of any type.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.Map;

public class AdsParamsApi
{
    public String web_url;
    public Map<String, Object> keywords;
}
