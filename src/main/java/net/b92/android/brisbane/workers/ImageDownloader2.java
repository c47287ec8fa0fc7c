/*
 * Downloads one image as a Bitmap on a background thread and hands it to a Handler. arg1 carries
 * the worker id, and arg2 is 1 for an image and 0 for none. It picks the loader by API level,
 * allows the URLConnection to use caches and asks for purgeable, undithered bitmaps. An
 * OutOfMemoryError while decoding is logged and turned into a null result instead of ending the
 * thread.
 */
package net.b92.android.brisbane.workers;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloader2 extends Thread{

	private final String imageUrl;
	private final Handler handler;
	private final int workerId;

	public ImageDownloader2(Handler h, int id, String url) {
		this.handler = h;
		this.imageUrl = url;
		this.workerId = id;
	}
	
	private static BitmapFactory.Options getBitmapOptions(){
		BitmapFactory.Options bOptions = new BitmapFactory.Options();
		bOptions.inJustDecodeBounds = false;
		bOptions.inInputShareable = false;
		bOptions.inDensity = 100;
		bOptions.inTargetDensity = 100;
		bOptions.inScaled = false;
		bOptions.inPurgeable = true;
		bOptions.inDither = false;
		return bOptions;
	}

	private Bitmap loadImageViaUrlConnection(){
		Bitmap bitmap = null;
		InputStream is = null;
		try{
			URL imageUrl = new URL(this.imageUrl);
			URLConnection ucon = imageUrl.openConnection();
			ucon.setConnectTimeout(30000);
			ucon.setReadTimeout(30000);
			// Caching is allowed here, so a response cache installed on the platform can answer
			// repeat requests.
			ucon.setUseCaches(true);
			ucon.setDoInput(true);
			ucon.connect();
			BitmapFactory.Options bOptions = getBitmapOptions();
			try{
				is = ucon.getInputStream();
				bitmap = BitmapFactory.decodeStream(is, null, bOptions);
			} catch(OutOfMemoryError oome){
				Log.e("LOAD IMG","NO MEM");
				System.gc();
			}
		} catch(Exception e){
			bitmap = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		return bitmap;
	}
	
	private Bitmap loadImageViaHttpConnection() {
	    HttpURLConnection urlConnection = null;
	    try {
	        URL url = new URL(this.imageUrl);
	        urlConnection = (HttpURLConnection) url.openConnection();
	        urlConnection.connect();
	        if(urlConnection.getResponseCode() == 200){
				BitmapFactory.Options bOptions = getBitmapOptions();
				InputStream in = urlConnection.getInputStream();
				try{
					return BitmapFactory.decodeStream(in, null, bOptions);
				} catch(OutOfMemoryError oome){
					Log.e("LOAD IMG","NO MEM");
					System.gc();
					// An out-of-memory decode is reported the same way as a non-200 status: a null
					// bitmap, so arg2 becomes 0.
					return null;
				}
	        }
	    } catch (Exception e){
	    	return null;
	    } finally {
	        if (urlConnection != null) {
	            urlConnection.disconnect();
	        }
	    }
	    return null;
	}
	
	@SuppressLint("InlinedApi")
	@Override
	public void run(){
		Message msg = new Message();
		msg.arg1 = this.workerId;
		// Before Jelly Bean the URLConnection loader with 30-second timeouts is used. From Jelly
		// Bean on, the HttpURLConnection loader is used, and it decodes only a 200 response.
		Bitmap img = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ? loadImageViaUrlConnection() : loadImageViaHttpConnection();
		msg.obj = img;
		msg.arg2 = img == null ? 0 : 1;
		this.handler.sendMessage(msg);
	}
}
