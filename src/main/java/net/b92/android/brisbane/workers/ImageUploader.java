/*
 * Uploads one image file with its sender details as a multipart POST on a background thread and
 * reports to a Handler. arg1 carries the worker id. arg2 is 1 only when the server answers with
 * status 200, and 0 for any other status or any exception. The client's connection manager is shut
 * down before the message is sent.
 */
package net.b92.android.brisbane.workers;

import android.os.Handler;
import android.os.Message;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageUploader extends Thread{
	// UTF-8, so names and places keep their letters (č, ć, š, ž, đ); a plain StringBody sends ISO-8859-1.
	private static final ContentType TEXT = ContentType.create("text/plain", "UTF-8");

	private final String uploaderUrl;
	private String name = "";
	private String email = "";
	private String timeAndPlace = "";
	private String description = "";
	private final File image;
	private final Handler handler;
	private int workerId = -1;
	
	
	public ImageUploader(String uploaderUrl, String name, String email, String timeAndPlace, String description, File image, int id, Handler h){
		this.uploaderUrl = uploaderUrl;
		this.name = name;
		this.email = email;
		this.timeAndPlace = timeAndPlace;
		this.description = description;
		this.image = image;
		this.workerId = id;
		this.handler = h;
	}
	
	@Override
	public void run(){
		Message msg = new Message();
		msg.arg1 = this.workerId;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(this.uploaderUrl);
		MultipartEntity mpEntity = new MultipartEntity();
		HttpResponse response;
		try{
			// The Submit part goes first as the constant "1". The text parts use the UTF-8 type,
			// and the image goes as a file part named slika.
			mpEntity.addPart("Submit", new StringBody("1"));
			mpEntity.addPart("ime", new StringBody(this.name, TEXT));	
			mpEntity.addPart("email", new StringBody(this.email, TEXT));
			mpEntity.addPart("mesto", new StringBody(this.timeAndPlace, TEXT));
			mpEntity.addPart("opis", new StringBody(this.description, TEXT));
			mpEntity.addPart("slika", new FileBody(this.image));
			httppost.setEntity(mpEntity);

			response = httpclient.execute(httppost);
			
			// Only the status code is checked; the response body is never read.
			if(response.getStatusLine().getStatusCode() == 200)
				msg.arg2 = 1;
			else msg.arg2 = 0;
		} catch(Exception e){
			msg.arg2 = 0;
		} finally{
			httpclient.getConnectionManager().shutdown();
		}
		// Sent once after cleanup, whichever branch set arg2.
		this.handler.sendMessage(msg);
	}
}
