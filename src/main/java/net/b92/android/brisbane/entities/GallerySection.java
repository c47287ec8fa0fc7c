/*
 * Serializable gallery section with a name and numeric id, parsed from JSON; a missing or
 * non-integer field throws JSONException rather than returning null.
 */
package net.b92.android.brisbane.entities;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GallerySection implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public String name;
	public int id;
	
	public static GallerySection fromJSONDocument(JSONObject jsonDocument) throws JSONException
	{
		GallerySection result = new GallerySection();
		result.name = jsonDocument.getString("name");
		result.id = jsonDocument.getInt("id");

		return result;
	}
}
