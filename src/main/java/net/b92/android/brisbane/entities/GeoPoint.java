package net.b92.android.brisbane.entities;

/**
 * A place on earth in micro-degrees (degrees * 10^6): 44.812345 N is 44812345.
 */
public class GeoPoint
{
	private final int latitude;
	private final int longitude;

	public GeoPoint(int latitudeE6, int longitudeE6)
	{
		this.latitude = latitudeE6;
		this.longitude = longitudeE6;
	}

	public int getLatitude()
	{
		return latitude;
	}

	public int getLongitude()
	{
		return longitude;
	}
}
