package net.b92.android.brisbane.entities;

import com.facebook.ads.AdSize;

/**
 * A Facebook Audience Network slot as the server describes it, filled by Gson:
 * {"adUnitId": "<placement id>", "adSize": "BANNER_HEIGHT_50"}.
 */
public class FbAd
{
	private String adUnitId;
	private String adSize;

	public String getAdUnitId()
	{
		return adUnitId;
	}

	/**
	 * BANNER_HEIGHT_50, BANNER_HEIGHT_90 and RECTANGLE_HEIGHT_250 (any case) name their banner
	 * size; any other value, or none, gives null and the slot is left empty.
	 */
	public AdSize getFacebookAdSize()
	{
		if(adSize == null) return null;
		switch(adSize.trim().toUpperCase())
		{
			case "BANNER_HEIGHT_50": return AdSize.BANNER_HEIGHT_50;
			case "BANNER_HEIGHT_90": return AdSize.BANNER_HEIGHT_90;
			case "RECTANGLE_HEIGHT_250": return AdSize.RECTANGLE_HEIGHT_250;
			default: return null;
		}
	}
}
