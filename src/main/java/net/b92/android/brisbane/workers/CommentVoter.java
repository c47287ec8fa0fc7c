/*
 * Sends a thumbs-up or thumbs-down vote for one comment as a UTF-8 form POST and reports back
 * through an optional Handler. On success the response body becomes the message obj and arg2 is 1.
 * Any exception leaves obj null and arg2 at 0. The client's connection manager is shut down in
 * either case.
 */
package net.b92.android.brisbane.workers;

import android.os.Handler;
import android.os.Message;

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

public class CommentVoter extends Thread {

	private final String commentVoterURL;
	private final int commentId;
	private final String lang;
	private final boolean vote;
	private final Handler handler;
	
	public CommentVoter(String commentVoterURL, int commentId, String lang, boolean vote, Handler h){
		this.commentVoterURL = commentVoterURL;
		this.commentId = commentId;
		this.lang = lang;
		this.vote = vote;
		this.handler = h;
	}
	
	public void run(){
		Message msg = new Message();
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(this.commentVoterURL);
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(2);
		nvps.add(new BasicNameValuePair("lang", this.lang));
		nvps.add(new BasicNameValuePair("id", String.valueOf(this.commentId)));
		// A vote of true is sent as "up" and false as "down". The lang and id fields tell the
		// server which comment the vote is for.
		nvps.add(new BasicNameValuePair("thumbs", this.vote ? "up":"down"));
		DataInputStream in;
		HttpResponse response;
		try {
			post.addHeader("User-Agent", "Brisbane-AndroidApp 3.5");
			post.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			response = client.execute(post);
			in = new DataInputStream(response.getEntity().getContent());
			byte[] data = new byte[(int)response.getEntity().getContentLength()];
			int total = 0;
			int count;
			// Reads until the array sized from Content-Length is full or the stream ends, since a
			// single read may return fewer bytes than asked.
			while(total < data.length && (count = in.read(data, total, data.length - total)) != -1){
				total += count;
			}
			in.close();
			msg.arg2 = 1;
			msg.obj = new String(data);
		} catch (Exception e) {
			msg.arg2 = 0;
		} finally {
			client.getConnectionManager().shutdown();
		}
		// With a null Handler the vote is fire-and-forget: the request still runs, but nobody is
		// told the result.
		if(this.handler != null)
			this.handler.sendMessage(msg);
	}
}
