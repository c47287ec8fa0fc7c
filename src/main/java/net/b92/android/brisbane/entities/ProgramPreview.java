package net.b92.android.brisbane.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProgramPreview
{
	public String name;
	public int id;
	public final ArrayList<Show> shows = new ArrayList<Show>();
	
	/**
	 * Returns null if id, mediaTitle or programGuide is missing. Shows that fail to parse are
	 * skipped, and the rest keep their order.
	 */
	public static ProgramPreview fromJSONDocument(JSONObject xmlDocument)
	{
		ProgramPreview result = new ProgramPreview();
		
		try
		{			
			result.id = xmlDocument.getInt("id");
			result.name = xmlDocument.getString("mediaTitle");

			Show show;
			
			JSONArray showsXML = xmlDocument.getJSONArray("programGuide");
			
			for(int i = 0; i < showsXML.length(); i++)
			{
				show = Show.fromProgramPreviewJSONDocument(showsXML.getJSONObject(i));
				if(show != null) {
					result.shows.add(show);
				}
			}
		}
		catch (Exception e) { result = null; }
		return result;
	}
}
