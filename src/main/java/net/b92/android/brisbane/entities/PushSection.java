/*
 * Parses a push section's id, name and integer on value from JSON, returning null on any missing
 * field.
 */
package net.b92.android.brisbane.entities;

import org.json.JSONObject;

public class PushSection
{
	public int id;
	public String title;
	public int on;
	public int onOld;// value of "on" as loaded
	
	public static PushSection fromJSONDocument(JSONObject jsonDocument)
	{
		PushSection result = new PushSection();
		try
		{
			result.id = jsonDocument.getInt("id");
			result.on = jsonDocument.getInt("on");
			
			// Reading "on" twice leaves on and onOld equal right after parsing.
			result.onOld = jsonDocument.getInt("on");
			result.title = jsonDocument.getString("name");
		}
		catch (Exception e) { result = null; }
		return result;
	}
}
