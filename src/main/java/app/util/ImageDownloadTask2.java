/*
 * Downloads an image off the main thread and hands the resulting content Uri to
 * AppUtils.shareContent. GIF URLs are copied byte for byte into the app's private images
 * directory. Other URLs are decoded into a Bitmap, optionally given a tiled stamping strip along
 * the bottom, and saved through AppUtils.saveBitmapToUri. When a DownloadListener is set, it hears
 * onDownloadStarted before the work, onFileNameParsed if a name is derived from source, and then
 * onDownloadCompleted or onDownloadFailed.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.callback.DownloadListener;

import com.welnofen.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloadTask2 extends AsyncTask<Void, Void, Uri> {
    public String imageUrl;
    public String fileName;
    public Context context;
    public String category;
    public Bitmap bitmap = null;
    public DownloadListener callback;
    /**
     * The constructor does not set source; it has to be assigned before execute for a file name to
     * be parsed from it.
     */
    public String source;
    public boolean stamped, notifyUser;
    public String tag;

    public ImageDownloadTask2(String imageUrl, String fileName, String category, Context context, boolean stamped, boolean notifyUser, String tag, DownloadListener callback) {
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.category = category;
        this.context = context;
        this.callback = callback;
        this.stamped = stamped;
        this.notifyUser = notifyUser;
        this.tag = tag;
    }

    @Override
    public Uri doInBackground(Void... voids) {
        Uri uri = null;
        // Consulted only when no file name was given. The listener hears the parsed name on the
        // background thread, not the main thread.
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(source)) {
            fileName = DeepLinkParser.parseFileName(source);
            if (callback != null && fileName != null) {
                callback.onFileNameParsed(fileName);
            }
        }

        if (imageUrl != null) {
            try {
                // The type is whatever follows the last dot. A URL ending in a.gif?x=1 yields
                // gif?x=1, which still contains gif, and a URL with no dot yields the whole URL,
                // since lastIndexOf returns -1 and -1 + 1 = 0.
                String type = imageUrl.substring(imageUrl.lastIndexOf(".") + 1);
                try {
                    if (type.contains("gif")) {
                        uri = downloadGif(imageUrl);
                    } else {
                        final URL url = new URL(imageUrl);
                        // Any failure in this block leaves uri null, and both catches only log the
                        // error.
                        InputStream inputStream = url.openStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        if (bitmap != null) {
                            uri = applyStamp(context, bitmap, fileName);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onDownloadStarted();
        }
    }

    public final Uri downloadGif(String imageUrl) {
        // Unlike doInBackground, this substring keeps the dot, so the file becomes image.gif.
        // Every GIF download reuses that one name and overwrites the previous file.
        String type = this.imageUrl.substring(this.imageUrl.lastIndexOf("."));
        try {
            URL url = new URL(imageUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            // download the file
            InputStream input = new BufferedInputStream(connection.getInputStream());

            File directory = new File(context.getFilesDir(), "images");
            directory.mkdirs();
            File file = new File(directory, "image" + type);
            OutputStream output = new FileOutputStream(file);

            // The body is copied in chunks of up to 1024 bytes until read returns -1 at the end of
            // the stream.
            byte data[] = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();

            return AppUtils.getFileUri(context, file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPostExecute(Uri uri) {
        super.onPostExecute(uri);
        // Failure is reported only when the Uri is null and there is also no file name. A null Uri
        // together with a name still goes to shareContent and onDownloadCompleted.
        if (uri == null && TextUtils.isEmpty(fileName)) {
            if (callback != null) {
                callback.onDownloadFailed();
            }
        } else {
            AppUtils.shareContent(context, uri, fileName, category, notifyUser, tag);
            if (callback != null) {
                callback.onDownloadCompleted();
            }
        }
    }

    /**
     * Draws on an ARGB_8888 mutable copy, so the decoded bitmap passed in is not modified.
     */
    public final Uri applyStamp(Context context, Bitmap bitmap, String fileName) {
        int height;
        Uri stampedUri;
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        height = mutableBitmap.getHeight();
        int stampTextHeight = height / 13;

        Paint backDropPaint = new Paint();
        backDropPaint.setAntiAlias(true);
        backDropPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawBitmap(mutableBitmap, 0, 0, backDropPaint);

        if (stamped) {
            // tile the stamping strip, scaled to 5% of the image height, along the bottom edge
            Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_stamping_strip);
            // Example: a 1080x1920 image and a 200x100 strip give a scale of 0.05 * 1920 / 100 =
            // 0.96. Each tile is then 192x96, drawn at y = 1824, and ceil(1080 / 192) = 6 tiles
            // cover the width at x = 0, 192, and so on up to 960.
            double scaleFactor = 0.05 * bitmap.getHeight() / mBitmap.getHeight();
            int widthStripCount = (int) Math.ceil(bitmap.getWidth() / (mBitmap.getWidth() * scaleFactor));
            int currentWidth = 0;
            for (int i = 0; i < widthStripCount; i++) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(mBitmap, (int) (mBitmap.getWidth() * scaleFactor), (int) (mBitmap.getHeight() * scaleFactor), false);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                paint.setAlpha(255);
                canvas.drawBitmap(scaledBitmap, currentWidth, bitmap.getHeight() - scaledBitmap.getHeight(), paint);
                currentWidth += scaledBitmap.getWidth();
            }
        }

        try {
            // Saves through the task's own context field rather than the context parameter. A save
            // error returns null, which doInBackground passes on as the result.
            stampedUri = AppUtils.saveBitmapToUri(this.context, mutableBitmap);
        } catch (IOException e) {
            stampedUri = null;
            e.printStackTrace();
        }
        return stampedUri;
    }
}
