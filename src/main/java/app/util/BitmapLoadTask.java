/*
 * doInBackground runs on a worker thread and blocks on Glide's future, which must stay off the
 * main thread; onPostExecute then delivers the result on the main thread. Only the first URL
 * passed to execute is used.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

/**
 * Loads the bitmap at a URL in the background (through Glide). The listener gets the bitmap (null
 * on failure) and then the URL, once the load is over.
 */
public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

    public interface BitmapLoadListener {
        void onBitmapLoaded(Bitmap bitmap);

        void onUrlResolved(String url);
    }

    public final Context context;
    public final BitmapLoadListener listener;
    public String url;

    public BitmapLoadTask(Context context, BitmapLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        url = urls[0];
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // Without a listener the result is dropped; with one, onBitmapLoaded always comes before
        // onUrlResolved.
        if (listener == null) return;
        listener.onBitmapLoaded(bitmap);
        listener.onUrlResolved(url);
    }
}
