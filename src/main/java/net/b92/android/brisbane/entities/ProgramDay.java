/*
 * Parses a named, dated day of a schedule from JSON and collects its shows in order.
 */
package net.b92.android.brisbane.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProgramDay
{
	public String name;
	public final ArrayList<Show> shows = new ArrayList<Show>();
	public String date;
	
	public static ProgramDay fromJSONDocument(JSONObject jsonDocument)
	{
		ProgramDay result = new ProgramDay();
		
		try
		{
			result.name = jsonDocument.getString("name");
			result.date = jsonDocument.getString("date");
			
			JSONArray showsJson = jsonDocument.getJSONArray("program");
			Show show;
			for(int i = 0; i < showsJson.length(); i++)
			{
				// Shows that fail to parse come back null and are skipped, but a missing name,
				// date or program array nulls the whole day.
				show = Show.fromProgramDayJSONDocument(showsJson.getJSONObject(i));
				if(show != null) {
					result.shows.add(show);
				}
			}
		}
		catch (Exception e) { result = null; }
		return result;
	}
}
