/*
 * Parses a video item from JSON: runtime comes from duration and url from the mp4 key. Any missing
 * key makes the parser return null.
 */
package net.b92.android.brisbane.entities;

import org.json.JSONObject;

public class Video
{
	public String thumb;
	public int runtime;
	public String title;
	public String description;
	public String url;
	public String ad;
	
	public static Video fromJSONDocument(JSONObject jsonDocument)
	{
		Video result = new Video();
		try
		{
			result.thumb = jsonDocument.getString("thumb");
			result.runtime = jsonDocument.getInt("duration");
			result.title = jsonDocument.getString("title");
			result.description = jsonDocument.getString("description");
			result.url = jsonDocument.getString("mp4");
			// ad is required too, so a video without it is rejected.
			result.ad = jsonDocument.getString("ad");
		}
		catch (Exception e) { result = null; }
		return result;
	}
}
