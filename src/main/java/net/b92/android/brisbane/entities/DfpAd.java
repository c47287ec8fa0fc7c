package net.b92.android.brisbane.entities;

import java.util.List;

/**
 * A DFP ad slot as the server describes it, filled by Gson:
 * {"adUnitId": "/1234/site/slot", "adSizes": [{"adSize": "320x50"}, ...], "delay": 5}.
 * delay says when an overlay or sticky slot hides after the reader touches the page: -1 never, 0
 * disables the slot, a positive value is seconds, and anything else is one second.
 */
public class DfpAd
{
	private String adUnitId;
	private List<DfpAdSize> adSizes;
	private int delay;

	public String getAdUnitId()
	{
		return adUnitId;
	}

	/**
	 * Null when the server sends no sizes.
	 */
	public List<DfpAdSize> getAdSizes()
	{
		return adSizes;
	}

	public int getDelay()
	{
		return delay;
	}
}
