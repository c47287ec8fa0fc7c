/*
 * A schedule entry parsed from two JSON shapes. The preview form needs only title and time; the
 * day form also reads type, colour and age rating, and normalises the colour.
 */
package net.b92.android.brisbane.entities;

import android.graphics.Color;

import org.json.JSONObject;

public class Show
{
	public String startTime;
	public String title;
	public String color = "";
	public String type = "";
	public int ageRestrictions = 0;
	public boolean currnet = false;
	
	public static Show fromProgramPreviewJSONDocument(JSONObject jsonDocument)
	{
		Show result = new Show();
		
		try
		{
			result.title = jsonDocument.getString("title");
			result.startTime = jsonDocument.getString("time");
		}
		catch(Exception e) { result = null; }
		return result;
	}
	
	public static Show fromProgramDayJSONDocument(JSONObject jsonDocument)
	{
		Show result = new Show();
		
		try
		{
			result.title = jsonDocument.getString("title");
			result.startTime = jsonDocument.getString("startTime");
			
			result.type = jsonDocument.getString("type");
			result.color = jsonDocument.getString("color");
			result.ageRestrictions = jsonDocument.getInt("ageRestrictions");
			
			// Only seven-character colours are normalised: "#804020" keeps its hue of 20°, gets
			// saturation and brightness of 1, and becomes "#FF5500". Other lengths stay as given,
			// and an unparsable colour throws and nulls the show.
			if (result.color.length() == 7) {
	            float[] hsv = new float[3];

	            Color.colorToHSV(Color.parseColor(result.color), hsv);

	            // keep the hue, use full saturation and brightness
	            hsv[1] = 1;
	            hsv[2] = 1;

	            int rgb = Color.HSVToColor(hsv);
	            // Masking with 0xFFFFFF drops alpha, so the format prints exactly six hex digits.
	            result.color = String.format("#%06X", 0xFFFFFF & rgb);
	        }

			
		}
		catch(Exception e) { result = null; }
		return result;
	}
}
