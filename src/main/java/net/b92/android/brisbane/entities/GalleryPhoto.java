/*
 * Serializable gallery photo record whose seven string fields are filled from a JSON object by the
 * static factory.
 */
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
	 * All seven keys are required; a missing one throws JSONException to the caller instead of
	 * returning null, so callers must catch it.
	 */
	public static GalleryPhoto fromJSONDocument(JSONObject jsonDocument) throws JSONException
	{
		GalleryPhoto result = new GalleryPhoto();
		result.thumbImage = jsonDocument.getString("imgThumb");
		result.fullImage = jsonDocument.getString("imgUrl");
		result.dateText = jsonDocument.getString("date");
		result.source = jsonDocument.getString("source");
		result.location = jsonDocument.getString("location");
		result.description = jsonDocument.getString("description");
		result.url=jsonDocument.getString("url");
		
		
		return result;
	}
}
