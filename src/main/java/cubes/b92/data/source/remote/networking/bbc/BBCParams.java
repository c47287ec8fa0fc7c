/*
 * Holds the fixed values plus one article's title and a client id for a single analytics hit. The
 * title is URL-encoded here so BBCApi can send it unchanged.
 */
package cubes.b92.data.source.remote.networking.bbc;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BBCParams
{
	public final String libraryVersion = "synd_nojs";
	public final int s = 598346;
	public final String partnerId = "app.newsportal.example";
	public final String articleTitle;
	public final String language = "Serbian";
	public final String appType = "mobile-app";
	public final String appName = "NewsApp";
	public final String clientId;

	public BBCParams(String articleTitle, String clientId)
	{
		try
		{
			// Spaces become '+', so "Vesti dana" is sent as "Vesti+dana". If encoding throws, the
			// stack trace is printed and the raw title is stored.
			articleTitle = URLEncoder.encode(articleTitle, "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		this.articleTitle = articleTitle;
		this.clientId = clientId;
	}
}
