/*
 * Bean holding one ad size string through a getter and setter.
 */
package net.b92.android.brisbane.entities;

public class DfpAdSize
{
	private String adSize;

	public String getAdSize()
	{
		return adSize;
	}

	public void setAdSize(String adSize)
	{
		this.adSize = adSize;
	}
}
