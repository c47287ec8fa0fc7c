/*
 * Builds a section from an XML element's attributes. An element without attributes gives null, as
 * does any parse failure, which is also logged.
 */
package net.b92.android.brisbane.entities;

import android.util.Log;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Section
{
	public int priority;
	public String name;
	public String adurl = "";
	public String url;
	public String xmlurl;
	
	public static Section fromXMLDocument(Node xmlDocument)
	{
		Section result = null;
		if(xmlDocument.hasAttributes())
		{
			try
			{
				result = new Section();
				
				NamedNodeMap attributes = xmlDocument.getAttributes();
				
				// priority and name are required: a missing attribute or a non-integer priority
				// throws inside the try and returns null.
				result.priority = Integer.parseInt(attributes.getNamedItem("priority").getNodeValue());
				result.name = attributes.getNamedItem("name").getNodeValue();
				// Optional attributes: adurl falls back to an empty string, while xmlurl and url
				// stay null when absent.
				result.adurl = attributes.getNamedItem("adurl") != null ? attributes.getNamedItem("adurl").getNodeValue() : "";
				if(attributes.getNamedItem("xmlurl") != null) {
					result.xmlurl = attributes.getNamedItem("xmlurl").getNodeValue();
				}
				if(attributes.getNamedItem("url") != null) {
					result.url = attributes.getNamedItem("url").getNodeValue();
				}
			}
			catch(Exception e) { 
				result = null;
				Log.e("section error", e.toString());
			}
		}
		return result;
	}
}
