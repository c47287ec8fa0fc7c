package net.b92.android.brisbane;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import net.b92.android.brisbane.workers.ImageDownloader2;

/**
 * Downloads and decodes one image in the background: execute(url).get() gives the Bitmap, or null
 * when it could not be had. The download is ImageDownloader2's, run on this task's thread; the
 * message it sends with the result is taken here instead of being queued.
 */
public class GetBitmapFromUrl extends AsyncTask<String, Void, Bitmap> {

    @Override
    protected Bitmap doInBackground(String... urls) {
        if (urls.length == 0 || urls[0] == null) return null;
        final Bitmap[] result = new Bitmap[1];
        Handler resultTaker = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                result[0] = (Bitmap) msg.obj;
                return true;
            }
        };
        new ImageDownloader2(resultTaker, 0, urls[0]).run();
        return result[0];
    }
}
