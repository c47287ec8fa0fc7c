/*
 * Parses current conditions for a city from JSON, plus up to four daily forecasts, handing each
 * forecast entry to DailyForecast. Any failure outside the wind-speed read nulls the whole result.
 */
package net.b92.android.brisbane.entities;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.b92.android.brisbane.utils.DateParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class Weather
{
	public City city;
	public String date = "";
	public String time = "";
	public int temperature;
	public int weatherType;
	public int windSpeed = -1;
	public String windDirection = "";
	public int realFeel;
	public int relativeHumidity;
	public int pressure;
	public boolean night = false;
	public String dayName = "";
	
	protected static final int DAYS_IN_FORECAST = 4;
	public final DailyForecast[] forecast = new DailyForecast[DAYS_IN_FORECAST];
	
	public static Weather fromJSONDocument(Context context, JSONObject jsonDocument)
	{
		Weather result = new Weather();
		// realFeel and pressure are not read from the JSON; they keep these fixed values.
		result.realFeel = 25;
		result.pressure = 0;
		try
		{
			result.city = new City(jsonDocument.getInt("id"), jsonDocument.getString("name"));
			
			result.weatherType = jsonDocument.getInt("weather_type_id");
			result.temperature = jsonDocument.getInt("temp");
			
			result.date = jsonDocument.getString("date");
			
			result.dayName = DateParser.getDayOfTheWeek(context, result.date, "yyyy-MM-dd");
			
			// The time is reformatted without seconds; for example, "14:05:33" becomes "14:05".
			Date myDate = new SimpleDateFormat("HH:mm:ss").parse(jsonDocument.getString("time"));
			result.time = new SimpleDateFormat("HH:mm").format(myDate);
			result.night = jsonDocument.getInt("night") == 1;
			
			try
			{
			    // The cast truncates, so 12.7 becomes 12; a missing or non-numeric speed leaves -1
			    // instead of failing the parse.
			    result.windSpeed = (int)jsonDocument.getDouble("windspeed");
			}
			catch(Exception e) 
			{ 
			    result.windSpeed = -1; 
			}
			
			result.windDirection = jsonDocument.getString("winddir");
			result.relativeHumidity = jsonDocument.getInt("humidity");
			
			JSONArray forecastsJson = jsonDocument.getJSONArray("forecast");
			int count = 0;
			// Past-day and unparsable entries come back null and are skipped. Only the first four
			// accepted entries are stored, and unused slots stay null.
			for(int i = 0; i < forecastsJson.length(); i++){
				DailyForecast df = DailyForecast.fromJSONDocument(context, forecastsJson.getJSONObject(i));
				if(df != null && count < DAYS_IN_FORECAST){
					result.forecast[count++] = df;
				}
			}
		}
		catch (Exception e) { result = null; }
		return result;			
	}
}
