/*
 * Holds one process-wide Volley RequestQueue behind a lazily created singleton. Callers hand it
 * JSON or string requests and get the results through the listeners attached to those requests.
 */
package net.b92.android.brisbane.workers;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Downloader {
	private static Downloader mInstance = null; 
	private final RequestQueue mRequestQueue;
	 private Downloader(Context paramContext) {
		     mRequestQueue = Volley.newRequestQueue(paramContext);
	 }
	 
	 /**
	  * The Context passed on the first call builds the queue. Contexts passed on later calls are
	  * ignored.
	  */
	 public static Downloader getInstance(Context paramContext) {
	     if(mInstance == null)
			 mInstance = new Downloader(paramContext);
	     return mInstance;
	 }
	  
	 public RequestQueue getRequestQueue() {
		 return mRequestQueue;
	 }
	  
	 public void addJSONobject(JsonObjectRequest pR) {
		 mRequestQueue.add(pR);
	 }
	  
	 public void addString(StringRequest pR) {
		 mRequestQueue.add(pR);
	 }
}
