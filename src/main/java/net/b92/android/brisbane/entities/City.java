/*
 * Holds a city id and name, made directly or parsed from an XML element or a JSON object; both
 * parsers return null on any missing or malformed field.
 */
package net.b92.android.brisbane.entities;

import org.json.JSONObject;
import org.w3c.dom.Node;

public class City
{
	public int id;
	public String name;
	
	public City() { }
	
	public City(int id, String name)
	{
		this.id = id;
		this.name = name;
	}
	
	public static City fromXMLDocument(Node xmlDocument)
	{
		City result = new City();
		try
		{
			// The id is the element's integer id attribute; the name is the value of its first
			// child node.
			result.id = Integer.parseInt(xmlDocument.getAttributes().getNamedItem("id").getNodeValue());
			result.name = xmlDocument.getFirstChild().getNodeValue();
		}
		catch(Exception e) { result = null; }
		return result;
	}
	
	public static City fromJSONDocument(JSONObject jsonDocument)
	{
		City result = new City();
		try
		{
			result.id = jsonDocument.getInt("id");
			result.name = jsonDocument.getString("name");
		}
		catch(Exception e) { result = null; }
		return result;
	}
}
