/*
 * Posts one comment as a UTF-8 form to a given URL on a background thread and reports the outcome
 * to a Handler. run builds the form, sends it with a fixed User-Agent, reads the whole response
 * body into a String and sends one Message. On success arg2 is 1 and obj holds the body. If
 * anything throws, arg2 is 0 and obj stays null. The client's connection manager is shut down
 * before the message goes out.
 */
package net.b92.android.brisbane.workers;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class CommentSubmitter extends Thread{

	private final String commentSubmitterURL;
	private final int navId;
	private final String username;
	private final String email;
	private final String comment;
	private final Handler handler;
	

	public CommentSubmitter(String commentSubmitterURL, int navId, String username, String email, String comment, Handler h) {
		this.commentSubmitterURL = commentSubmitterURL;
		this.navId = navId;
		this.comment = comment;
		this.username = username;
		this.email = email;
		this.handler = h;
	}
	
	public void run(){
		Message msg = new Message();
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(this.commentSubmitterURL);
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(2);
		// The fields go out in this order as nav_id, name, email and comment. navId is sent as a
		// decimal string, so 1532 becomes "1532".
		nvps.add(new BasicNameValuePair("nav_id", String.valueOf(this.navId)));
		nvps.add(new BasicNameValuePair("name", this.username));
		nvps.add(new BasicNameValuePair("email", this.email));
		nvps.add(new BasicNameValuePair("comment", this.comment));
		DataInputStream in = null;
		HttpResponse response;
		try {
			post.addHeader("User-Agent", "Brisbane-AndroidApp 3.5");
			post.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			response = client.execute(post);
			in = new DataInputStream(response.getEntity().getContent());
			// The buffer is sized from the declared Content-Length. An unknown length (-1) reads
			// the whole body into the buffer instead.
			long length = response.getEntity().getContentLength();
			byte[] data;
			if (length < 0) {
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] chunk = new byte[4096];
				int n;
				while ((n = in.read(chunk)) != -1) {
					buffer.write(chunk, 0, n);
				}
				data = buffer.toByteArray();
			} else {
				data = new byte[(int)length];
			}
			// When the body was already buffered above, the stream is at its end. The first read
			// then returns -1 and the loop leaves the array as it is. With a known length, the
			// loop keeps reading until the array is full or the stream ends, because one read may
			// return fewer bytes than asked.
			int total = 0;
			int count;
			while(total < data.length && (count = in.read(data, total, data.length - total)) != -1){
				total += count;
			}
			in.close();
			msg.arg2 = 1;
			// The bytes are decoded with the platform default charset.
			msg.obj = new String(data);
		} catch (Exception e) {
			msg.arg2 = 0;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
			client.getConnectionManager().shutdown();
		}
		// This runs after the finally block, so the Handler hears back once whether the request
		// worked or not.
		this.handler.sendMessage(msg);
	}
}
