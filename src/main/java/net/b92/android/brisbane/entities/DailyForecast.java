/*
 * Parses one day of a weather forecast from JSON. It returns null for dates before today, so
 * callers can drop past days, and also null on any missing or malformed field.
 */
package net.b92.android.brisbane.entities;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.b92.android.brisbane.utils.DateParser;

import org.json.JSONObject;

public class DailyForecast
{
	private String date = "";
	public int weatherType;
	public int maxTemperature;
	public int minTemperature;
	private int windSpeed;
	private String windDirection = "";
	public String dayName = "";
	
	public static DailyForecast fromJSONDocument(Context context, JSONObject jsonDocument)
	{
		DailyForecast result = new DailyForecast();
		try
		{
			result.date = jsonDocument.getString("date");
			Date myDate = new SimpleDateFormat("yyyy-MM-dd").parse(result.date);
			Date now = new Date();
			
			// The cutoff is the start of the current local day. A forecast for today parses to
			// that same midnight, which is not before it, so today is kept while yesterday is
			// dropped.
			Calendar cal = Calendar.getInstance();
			cal.setTime(now);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			if(myDate.before(cal.getTime()))
			{
				result = null;
			}
			else
			{
				// The remaining fields are read only for days that pass the cutoff; a missing key
				// here also nulls the whole result.
				result.dayName = DateParser.getDayOfTheWeek(context, result.date, "yyyy-MM-dd");
				result.weatherType = jsonDocument.getInt("weatherTypeId");
				result.maxTemperature = jsonDocument.getInt("maxTemp");
				result.minTemperature = jsonDocument.getInt("minTemp");
				result.windSpeed = jsonDocument.getInt("windspeed");
				result.windDirection = jsonDocument.getString("winddir");
			}
		}
		catch (Exception e) { result = null; }
		
		return result;
	}
}
