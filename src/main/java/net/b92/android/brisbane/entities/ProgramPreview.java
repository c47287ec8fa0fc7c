/*
 * Parses a program preview from JSON: an id, the name taken from mediaTitle, and the shows in
 * programGuide.
 */
package net.b92.android.brisbane.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProgramPreview
{
	public String name;
	public int id;
	public final ArrayList<Show> shows = new ArrayList<Show>();
	
	public static ProgramPreview fromJSONDocument(JSONObject jsonDocument)
	{
		ProgramPreview result = new ProgramPreview();
		
		try
		{			
			result.id = jsonDocument.getInt("id");
			result.name = jsonDocument.getString("mediaTitle");

			Show show;
			
			JSONArray showsJson = jsonDocument.getJSONArray("programGuide");
			
			for(int i = 0; i < showsJson.length(); i++)
			{
				// Each entry uses the preview parser, which needs only title and time; null
				// entries are skipped, while a missing top-level key nulls the preview.
				show = Show.fromProgramPreviewJSONDocument(showsJson.getJSONObject(i));
				if(show != null) {
					result.shows.add(show);
				}
			}
		}
		catch (Exception e) { result = null; }
		return result;
	}
}
