/*
 * Downloads and parses an XML document on a background thread, then sends it to a Handler with the
 * worker id in arg1. After a successful parse, arg2 is 1 and obj holds the DOM Document. When
 * connecting, reading or parsing throws, arg2 is 0 and obj stays null.
 */
package net.b92.android.brisbane.workers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XMLDownloader extends Thread{

	private final String xmlUrl;
	private final Handler handler;
	private final int workerId;
	
	public XMLDownloader(String url, int theWorkerId, Handler h) {
		this.xmlUrl = url;
		this.handler = h;
		this.workerId = theWorkerId;
	}

	@SuppressLint("NewApi")
	@Override
	public void run(){
		Message msg = new Message();
		msg.arg1 = this.workerId;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep external entities out of the downloaded document
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// parser does not support these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			URL imageUrl = new URL(this.xmlUrl);
			URLConnection ucon = imageUrl.openConnection();
			// Only the connect timeout is set, at 10 seconds. Caching is off, so each call goes to
			// the server.
			ucon.setConnectTimeout(10000);
			ucon.setUseCaches(false);
			ucon.setDoInput(true);
			ucon.connect();
			InputStream in = ucon.getInputStream();
			try {
				// parse reads the whole stream, and the finally block closes it whether parsing
				// succeeded or threw.
				Document doc = db.parse(in);
				msg.obj = doc;
				msg.arg2 = 1;
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					// nothing more to release
				}
			}
	    }
	    catch (Exception e) {
	    	msg.arg2 = 0;
	    }
		this.handler.sendMessage(msg);
	}
}
