/*
 * Uploads one video file with sender details as a multipart POST on a background thread, and lets
 * another thread cancel the upload. abortPost aborts the request held in the post field, which run
 * sets before sending. The Message carries the worker id in arg1 and a three-way result in arg2: 1
 * for status 200, -1 when an aborted request ends in an IOException, and 0 for anything else.
 */
package net.b92.android.brisbane.workers;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class VideoUploader extends Thread{
	// UTF-8, so names and places keep their letters (č, ć, š, ž, đ); a plain StringBody sends ISO-8859-1.
	private static final ContentType TEXT = ContentType.create("text/plain", "UTF-8");

	private String name = "";
	private String email = "";
	private String timeAndPlace = "";
	private String description = "";
	private final File videoFile;
	private final Handler handler;
	private int workerId = -1;
	/**
	 * The field is volatile, so the request assigned on the upload thread is seen by the thread
	 * that calls abortPost.
	 */
	private volatile HttpPost post = null;
	private final String videoUploaderUrl;
	
	public VideoUploader(String videoUploaderUrl, String name, String email, String timeAndPlace, String description, File video, int id, Handler h){
		this.name = name;
		this.email = email;
		this.timeAndPlace = timeAndPlace;
		this.description = description;
		this.videoFile = video;
		this.workerId = id;
		this.handler = h;
		this.videoUploaderUrl = videoUploaderUrl;
	}

	/**
	 * Does nothing if run has not yet created the request. After an abort, run reports a resulting
	 * IOException as -1.
	 */
	public synchronized void abortPost(){
		if(this.post != null)
			this.post.abort();
	}
	
	@Override
	public void run(){
		Message msg = new Message();
		msg.arg1 = this.workerId;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		this.post = new HttpPost(this.videoUploaderUrl);
		MultipartEntity mpEntity = new MultipartEntity();
		HttpResponse response;
		try{
			mpEntity.addPart("Submit", new StringBody("1"));
			mpEntity.addPart("ime", new StringBody(this.name, TEXT));	
			mpEntity.addPart("email", new StringBody(this.email, TEXT));
			mpEntity.addPart("mesto", new StringBody(this.timeAndPlace, TEXT));
			mpEntity.addPart("opis", new StringBody(this.description, TEXT));
			// The file goes out as a part named video, after the same text parts as the image
			// upload.
			mpEntity.addPart("video", new FileBody(this.videoFile));
			this.post.setEntity(mpEntity);
			response = httpclient.execute(this.post);	
			
			if(response.getStatusLine().getStatusCode() == 200)
				msg.arg2 = 1;
			else msg.arg2 = 0;
		} catch(Exception e){
			// The isAborted check separates a cancel (-1) from a network failure (0). A non-IO
			// exception counts as 0 even after an abort.
			if(e instanceof IOException && this.post.isAborted()) msg.arg2 = -1;
			else msg.arg2 = 0;
		}
		
		this.handler.sendMessage(msg);
	}
}
