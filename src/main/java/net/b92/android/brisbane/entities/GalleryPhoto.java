package net.b92.android.brisbane.entities;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryPhoto implements Serializable	
{
	private static final long serialVersionUID = 1L;
	public String location = "";
	public String dateText = "";
	public String description = "";
	public String source = "";
	public String thumbImage = "";
	public String fullImage = "";	
	public String url = "";
	
	/**
	 * Unlike most parsers here, this throws JSONException on any missing key instead of returning
	 * null. Every key, including url, is required.
	 */
	public static GalleryPhoto fromJSONDocument(JSONObject xmlDocument) throws JSONException
	{
		GalleryPhoto result = new GalleryPhoto();
		result.thumbImage = xmlDocument.getString("imgThumb");
		result.fullImage = xmlDocument.getString("imgUrl");
		result.dateText = xmlDocument.getString("date");
		result.source = xmlDocument.getString("source");
		result.location = xmlDocument.getString("location");
		result.description = xmlDocument.getString("description");
		result.url=xmlDocument.getString("url");
		
		
		return result;
	}
}
