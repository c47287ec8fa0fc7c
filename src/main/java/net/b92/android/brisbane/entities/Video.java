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
	
	/**
	 * All six keys are required. If any is missing or duration is not numeric, the result is null.
	 */
	public static Video fromJSONDocument(JSONObject xmlDocument)
	{
		Video result = new Video();
		try
		{
			result.thumb = xmlDocument.getString("thumb");
			result.runtime = xmlDocument.getInt("duration");
			result.title = xmlDocument.getString("title");
			result.description = xmlDocument.getString("description");
			result.url = xmlDocument.getString("mp4");
			result.ad = xmlDocument.getString("ad");
		}
		catch (Exception e) { result = null; }
		return result;
	}
}
