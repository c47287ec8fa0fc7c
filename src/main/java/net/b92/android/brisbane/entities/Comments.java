/*
 * Holds a single comments string, with no parsing or behaviour.
 */
package net.b92.android.brisbane.entities;

public class Comments {

	public String comments;
}
