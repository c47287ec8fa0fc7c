/*
 * Fetches a JSON object from a URL on a background thread and delivers it to a Handler, with the
 * worker id in arg1. When download and parse both succeed, arg2 is 1 and obj holds the parsed
 * JSONObject; otherwise arg2 is 0. run chooses the download path by API level: an
 * HttpURLConnection GET from Gingerbread on, and an Apache client POST before that.
 */
package net.b92.android.brisbane.workers;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONDownloader extends Thread{

	private final String url;
	private final Handler handler;
	private final int workerId;

	public JSONDownloader(String url, int theWorkerId, Handler h) {
		this.url = url;
		this.handler = h;
		this.workerId = theWorkerId;
	}

	@SuppressWarnings("unused")
	private void Download1(){
		Message msg = new Message();
		msg.arg1 = this.workerId;
		
		InputStream is = null;
		String json = "";
		try{
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(this.url);
			// The POST carries no body; the URL alone says what to fetch.
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
		} catch(Exception e){ 
			is = null;
			msg.arg2 = 0;
		}
		
		// When execute throws, is stays null, this whole block is skipped and the message goes out
		// with arg2 set to 0.
		if(is != null){
			try
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
				StringBuilder sb = new StringBuilder(4096);
				String line = null;
				while((line = reader.readLine()) != null)
				{
					// Each line gets its newline back, since readLine strips it.
					sb.append(line + "\n");
				}
				is.close();
				json = sb.toString();
			} catch (Exception e){
				msg.arg2 = 0;
			}
			// This parse runs even after a read failure, and arg2 becomes 1 only if the parse
			// succeeds.
			try{
				JSONObject result = new JSONObject(json);
				msg.arg2 = 1;
				msg.obj = result;
			}catch(JSONException e){
				msg.arg2 = 0;
			}
		}
		this.handler.sendMessage(msg);
	}
	
	private void Download2(){
		Message msg = new Message();
		msg.arg1 = this.workerId;
		
		try{
			HttpURLConnection urlConnection = null;
			URL url = new URL(this.url);
			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				InputStream in = new BufferedInputStream(urlConnection.getInputStream());
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				StringBuilder sb = new StringBuilder(4096);
				String line = null;
				while((line = reader.readLine()) != null)
				{
					// Lines are joined without line breaks here, unlike Download1.
					sb.append(line);
				}
				reader.close();
				in.close();
				JSONObject result = new JSONObject(sb.toString());
				msg.arg2 = 1;
				msg.obj = result;
			} finally {
				// Runs after the stream is read or after a failure. Any exception, including a
				// JSONException, reaches the outer catch and leaves arg2 at 0.
				urlConnection.disconnect();
			}
		} catch(Exception e){ 
			msg.arg2 = 0;
		}	
		this.handler.sendMessage(msg);
	}
	
	
	@SuppressLint("InlinedApi")
	@Override
	public void run(){
		// Gingerbread and later use Download2 with HttpURLConnection; earlier versions fall back
		// to Download1.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			this.Download2();
		} else {
			this.Download1();
		}
	}
}
