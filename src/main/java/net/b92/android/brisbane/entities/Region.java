package net.b92.android.brisbane.entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Region
{
	public String name;
	public final List<City> cities = new ArrayList<City>();

	/**
	 * Reads {"name": ..., "cities": [{"id": ..., "name": ...}, ...]}. Cities that City cannot read
	 * are skipped; a missing name or cities list gives null.
	 */
	public static Region fromJSONDocument(JSONObject jsonDocument)
	{
		Region result = new Region();
		try
		{
			result.name = jsonDocument.getString("name");
			JSONArray citiesJson = jsonDocument.getJSONArray("cities");
			for(int i = 0; i < citiesJson.length(); i++)
			{
				City city = City.fromJSONDocument(citiesJson.getJSONObject(i));
				if(city != null)
				{
					result.cities.add(city);
				}
			}
		}
		catch(Exception e) { result = null; }
		return result;
	}
}
