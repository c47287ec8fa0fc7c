/*
 * Video section name and id parsed from JSON; a missing or malformed field makes the parser return
 * null.
 */
package net.b92.android.brisbane.entities;

import org.json.JSONObject;

public class VideoSection {
	public String name;
	public int id;
	
	public static VideoSection fromJSONDocument(JSONObject jsonDocument)
	{
		VideoSection result = new VideoSection();
		try
		{
			result.name = jsonDocument.getString("name");
			result.id = jsonDocument.getInt("id");
		}
		catch (Exception e) { result = null; }
		return result;
	}
}
