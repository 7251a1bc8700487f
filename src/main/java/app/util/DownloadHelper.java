/*
 * Downloads a URL into the public Downloads folder through the system DownloadManager.
 * downloadFile runs a DownloadTask on the shared thread pool, so several downloads can proceed at
 * once. Each task enqueues its request, then keeps querying the manager for its own id until the
 * download succeeds or fails; failed downloads are removed. The manager handle lives in the shared
 * helper's field, which each task sets before polling.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import app.userdata.CommonUtils;

import com.welnofen.R;

public class DownloadHelper {
    public static DownloadHelper instance;

    public DownloadHelper() {
    }

    public DownloadManager downloadManager;

    public static DownloadHelper getInstance() {
        if (instance == null)
            instance = new DownloadHelper();

        return instance;
    }

    public void downloadFile(Context context, String path) {
        DownloadTask mDownloadTask = new DownloadTask(context);
        mDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
    }

    public class DownloadTask extends AsyncTask<String, Void, Void> {
        public final Context context;
        public boolean running = true;
        /** This task's own download, so parallel tasks each poll theirs. */
        public long downloadId;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public Void doInBackground(String... path) {

            String downloadUrlOfImage = path[0];
            DownloadManager.Request dmr = new DownloadManager.Request(Uri.parse(downloadUrlOfImage));

            dmr.setDescription(CommonUtils.getLocalizedString(context,R.string.videoboard_video));

            dmr.setTitle(CommonUtils.getLocalizedString(context,R.string.display_name));

            String url = downloadUrlOfImage.substring(downloadUrlOfImage.lastIndexOf("/") + 1, downloadUrlOfImage.length());
            if (url.endsWith("mp4s")) {
                url = url.replace("mp4s", "mp4");
            }

            if (url.endsWith("mp4") || url.endsWith("mp4s")) {
                dmr.setMimeType("video/*");
            } else if (url.endsWith(("jpg")) || url.endsWith(("jpeg")) || url.endsWith(("png"))) {
                dmr.setMimeType("image/*");
            } else {
                dmr.setMimeType("*/*");
            }

            dmr.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, url);
            // Both mobile and Wi-Fi networks are allowed, and the notification stays visible after
            // completion.
            dmr.setAllowedNetworkTypes((DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI));
            dmr.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(dmr);

            // When the cursor has no row for the id, the loop simply queries again. It ends only
            // on success, on failure, or when the manager or cursor is null.
            while (running) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(downloadId);

                if (downloadManager == null)
                    return null;

                Cursor crs = downloadManager.query(q);
                if (crs == null)
                    return null;

                if (crs.moveToFirst()) {
                    int columnIndex = crs.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = crs.getInt(columnIndex);
                    Log.i("FLAG", "Downloading");
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        Log.i("FLAG", "done");
                        running = false;
                        break;
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        Log.i("FLAG", "Fail");
                        running = false;
                        // A failed download is removed so it no longer stays listed in the
                        // manager.
                        downloadManager.remove(downloadId);
                        break;
                    }
                    crs.moveToFirst();
                }
                try {
                    crs.close();
                } catch (Exception e) {
                    //ignore
                }
            }
            return null;
        }

    }
}
