/*
 * Fetches one image over HTTP on a background thread and delivers it to a Handler as a Bitmap or a
 * BitmapDrawable. run picks a loader by API level and puts the worker id in arg1. arg2 is 1 when
 * an image came back and 0 otherwise. A separate group of private helpers can store images in a
 * file cache on external storage, named by an MD5 of the URL and written through a temp file, but
 * run reads only from the network.
 */
package net.b92.android.brisbane.workers;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.b92.android.brisbane.MainActivity;

@SuppressWarnings("unused")
public class ImageDownloader extends Thread{

	private final boolean useCache = false;
	private final String fileCacheKey = "";
	private final String md5FileName;
	private final String md5TempFileName;
	private final String imageUrl;
	private final Handler handler;
	private final int workerId;
	private final boolean fetchBitmap;
	
	public ImageDownloader(Handler h, int id, String url, boolean getBitmap) {
		this.handler = h;
		this.imageUrl = url;
		this.workerId = id;
		this.fetchBitmap = getBitmap;
		// Both cache names come from the same hash of the URL. One URL therefore always maps to
		// the same final and temp file, and the two differ only by the "-temp" suffix.
		this.md5FileName = getMd5Hash(this.imageUrl) + ".jpg";
		this.md5TempFileName = getMd5Hash(this.imageUrl) + "-temp.jpg";
	}
	
	/* Caching start */
	
	private File getCacheDirPath(){
		return new File(Environment.getExternalStorageDirectory(), "/" + getAppPackageName() + "/cache/" + this.fileCacheKey + "/");
	}

	private static String getAppPackageName(){
		return MainActivity.class.getPackage().getName();
	}

	private void prepareCacheDir(){
		File f;
		if(!((f = this.getCacheDirPath()).exists()))
			f.mkdirs();
	}
	
	private static boolean isFileCacheAccessable(){
		return ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED) );
	}
	
	@SuppressLint("DefaultLocale")
	private static String getMd5Hash(String workingString) {
		String result = "";
		MessageDigest md;
		byte[] byteData;
		try {
			md = MessageDigest.getInstance("MD5");
			byteData = md.digest(workingString.getBytes());
			// With signum 1, BigInteger treats the 16 digest bytes as a positive number, so its
			// hex form drops leading zeros. A digest starting with byte 0x0a gives 31 digits, and
			// the loop pads it back to 32.
			result = new BigInteger(1, byteData).toString(16);
			while (result.length() < 32)
				result = "0" + result;
			result = "new-" + result;
		} catch (NoSuchAlgorithmException e) {
			// result stays empty
		}
		return result;
	}	
	
	private boolean downloadImageToFileCache(String url){
		// The download goes to a temp file first and is renamed only after the whole stream is
		// written. The final name, which doesCacheFileExist checks, therefore never points at a
		// half-written image.
		File tempFile = new File(this.getCacheDirPath(), this.md5TempFileName); 
		try{
			URL imageUrl = new URL(url);
			URLConnection ucon = imageUrl.openConnection();
			ucon.setConnectTimeout(30000);
			ucon.setReadTimeout(30000);
			ucon.setUseCaches(false);
			ucon.setDoInput(true);		
			ucon.connect();
			// The cache directory is created only after the connection succeeds, so a failed
			// connect creates no directories.
			this.prepareCacheDir();
			tempFile.createNewFile();
			FileOutputStream tempFileStream = new FileOutputStream(tempFile);
			InputStream inputStream = new BufferedInputStream(ucon.getInputStream());
			byte[] bytesRead = new byte[4096];
			int numByteRead;
			while ((numByteRead = inputStream.read(bytesRead)) != -1)
				tempFileStream.write(bytesRead, 0, numByteRead);
			inputStream.close();			
			tempFileStream.flush();
			tempFileStream.close();
			tempFile.renameTo(new File(this.getCacheDirPath(), this.md5FileName));
			return true;			
		} catch(Exception e){
			// Any failure removes the partial temp file and returns false. A final file from an
			// earlier download is left untouched.
			if(tempFile.exists())
				tempFile.delete();
			return false;
		}
	}
	
	private boolean doesCacheFileExist(){
		return (new File(this.getCacheDirPath(), this.md5FileName).exists());
	}
	
	private static Bitmap loadImageFromCache(File cachePath, String fileName){
		BitmapFactory.Options bOptions = getBitmapOptions();
		return BitmapFactory.decodeFile(new File(cachePath, fileName).getAbsolutePath(), bOptions);
	}

	private static BitmapFactory.Options getBitmapOptions(){
		BitmapFactory.Options bOptions = new BitmapFactory.Options();
		bOptions.inJustDecodeBounds = false;
		bOptions.inInputShareable = false;
		// Equal source and target densities, with inScaled off, decode the image at its stored
		// pixel size with no density scaling.
		bOptions.inDensity = 100;
		bOptions.inTargetDensity = 100;
		bOptions.inScaled = false;	
		return bOptions;
	}

	private Bitmap loadImageFromCache(){
		return loadImageFromCache(this.getCacheDirPath(), this.md5FileName);
	}
	
	/* Caching end */

	private Bitmap loadImageViaUrlConnection(){
		Bitmap bitmap = null;
		InputStream is = null;
		try{
			URL imageUrl = new URL(this.imageUrl);
			URLConnection ucon = imageUrl.openConnection();
			// Both timeouts are 30 seconds. Caching is off, so each call goes to the network.
			ucon.setConnectTimeout(30000);
			ucon.setReadTimeout(30000);
			ucon.setUseCaches(false);
			ucon.setDoInput(true);		
			ucon.connect();
			BitmapFactory.Options bOptions = getBitmapOptions();
			is = ucon.getInputStream();
			// decodeStream returns null when the bytes are not a decodable image, and that null is
			// passed on as a failure.
			bitmap = BitmapFactory.decodeStream(is, null, bOptions);
		} catch(Exception e){
			bitmap = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					// nothing more to release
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
	        // Only a 200 response is decoded. Any other status falls through to the null at the
	        // end.
	        if(urlConnection.getResponseCode() == 200){
				BitmapFactory.Options bOptions = getBitmapOptions();
				return BitmapFactory.decodeStream(urlConnection.getInputStream(), null, bOptions);
	        }
	    } catch (Exception e){
	    	return null;
	    } finally {
	        if (urlConnection != null) {
	            // Disconnect runs after decodeStream has returned, so the stream is fully consumed
	            // before the connection is released.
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
		// Jelly Bean and later use the HttpURLConnection loader, which checks the status. Older
		// versions use the URLConnection loader with explicit timeouts.
		Bitmap img = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? loadImageViaHttpConnection() : loadImageViaUrlConnection();
		// With fetchBitmap true the raw Bitmap is sent; otherwise it is wrapped in a
		// BitmapDrawable. A null image stays null in both cases.
		msg.obj = fetchBitmap ? img : img == null ? null : new BitmapDrawable(img);
		// arg2 follows obj, so 1 tells the receiver that obj holds the requested type.
		msg.arg2 = msg.obj == null ? 0 : 1;
		this.handler.sendMessage(msg);
	}
}
