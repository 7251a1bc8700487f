/*
 * Exercises the image download and sharing paths against a local backend that each test starts,
 * points the backend.url system property at, and stops afterwards, so code under test reads its
 * base URL from that property. Downloads run in the background, so tests record listener callbacks
 * or poll shared state with waitFor before asserting. The tests cover the share chooser after a
 * download, saving an image and the broadcast that follows, DownloadManager requests tracked per
 * download, and the gallery dialog handing back the picked URL.
 */
package app.util;

import static app.util.BackgroundWorkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.DownloadListener;

import com.welnofen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stub.backend.StubBackend;

/** Downloads, sharing and the app's image gallery. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsAndSharingTest {

    private StubBackend backend;
    private Context app;
    private Activity activity;

    @Before
    public void setUp() {
        backend = StubBackend.start(0);
        // Set only after the backend starts, because its base URL is known only then; tearDown
        // clears it so later tests don't inherit it.
        System.setProperty("backend.url", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // setup() drives the activity through create, start and resume, so it can start the
        // chooser and host dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Turns each callback into a short tag in events, so a test can wait for "completed" or
     * "failed" and see which callbacks arrived; waitFor reads the list while the task runs.
     */
    private static DownloadListener recordTo(List<String> events) {
        return new DownloadListener() {
            @Override public void onFileNameParsed(String fileName) { events.add("name"); }
            @Override public void onDownloadStarted() { events.add("started"); }
            @Override public void onDownloadFailed() { events.add("failed"); }
            @Override public void onDownloadCompleted() { events.add("completed"); }
        };
    }

    @Test
    public void aDownloadedImageIsSharedWithItsMessage() {
        List<String> events = new ArrayList<>();
        new ImageDownloadTask2(backend.baseUrl() + "static/img/1.png", "Look at this", null, activity,
                false, false, null, recordTo(events)).execute();
        // Polls for the completed tag, since the test has no other signal that the download has
        // ended.
        waitFor(() -> events.contains("completed"));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the message text and the
        // file URI are read from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Look at this", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.welnofen.provider", stream.getAuthority());
        // The stream URI is checked only for its authority; the saved file itself is checked
        // directly in the app's files directory.
        assertTrue(new File(app.getFilesDir(), "images/image.png").length() > 0);

        // A missing image with no message to share is reported as failed.
        events.clear();
        new ImageDownloadTask2(backend.baseUrl() + "media/none.png", null, null, activity,
                false, false, null, recordTo(events)).execute();
        waitFor(() -> events.contains("failed"));
        // getNextStartedActivity already took the chooser from the first part off the queue, so
        // null here means the failed download started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anImageFromAUrlIsSavedAndListsAreToldToRefresh() {
        String url = backend.baseUrl() + "static/img/2.png";
        AppUtils2.saveImageFromUrl(url, "pic", true);
        // downloadingUrls is expected to be emptied when saving finishes, so an empty set marks
        // the end of the download.
        waitFor(() -> AppUtils2.downloadingUrls.isEmpty());

        // The name "pic" passed above is saved with a .jpeg extension under this external storage
        // folder, even though the source is a PNG.
        File saved = new File(Environment.getExternalStorageDirectory(), "KB91/KB91 Images/pic.jpeg");
        assertTrue(saved.length() > 0);
        // Any broadcast with this action counts; its extras are not checked.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.chat.listmessageupdate".equals(i.getAction())));
    }

    @Test
    public void eachDownloadIsFollowedToItsOwnEnd() {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        // Waiting for the count after each call makes sure the first request exists before the
        // second is queued.
        DownloadHelper.getInstance().downloadFile(activity, "https://cdn.example/a/photo.jpg");
        waitFor(() -> shadow.getRequestCount() == 1);
        DownloadHelper.getInstance().downloadFile(activity, "https://cdn.example/v/clip.mp4s");
        waitFor(() -> shadow.getRequestCount() == 2);

        long photo = -1, clip = -1;
        // The test cannot know the request IDs in advance, so it scans the first five, skips gaps
        // that return null and sorts the two requests by URI.
        for (long id = 0; id < 5; id++) {
            DownloadManager.Request r = shadow.getRequest(id);
            if (r == null) continue;
            if (shadowOf(r).getUri().toString().endsWith("photo.jpg")) photo = id; else clip = id;
        }
        assertEquals("image/*", shadowOf(shadow.getRequest(photo)).getMimeType());
        assertEquals("video/*", shadowOf(shadow.getRequest(clip)).getMimeType());
        // The destination name drops the trailing "s" of the URL's ".mp4s" extension, so the file
        // is saved as clip.mp4.
        assertTrue(shadowOf(shadow.getRequest(clip)).getDestination().getPath().endsWith("/clip.mp4"));

        // The photo fails while the clip still runs: the photo's own task removes it.
        shadowOf(shadow.getRequest(photo)).setStatus(DownloadManager.STATUS_FAILED);
        waitFor(() -> shadow.getRequestCount() == 1);
        assertNotNull(shadow.getRequest(clip));
        dm.remove(clip);   // cancelled: its task ends too
    }

    @Test
    public void theAppGalleryHandsBackThePickedImage() {
        // A one-element array lets the lambda write the picked URL back, since locals captured by
        // a lambda must be effectively final.
        String[] picked = {null};
        DialogHelper.showAppGalleryDialog(activity, url -> picked[0] = url);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        // The gallery items come from the backend, so the test waits until the adapter holds all
        // six.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);

        // The grid creates view holders only during layout, so it is measured and laid out at 720
        // by 1280; without this, findViewHolderForAdapterPosition would find no holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Position 1 is the second item, whose URL is expected to be static/img/2.png; picking it
        // also closes the dialog.
        assertEquals(backend.baseUrl() + "static/img/2.png", picked[0]);
        assertFalse(dialog.isShowing());
    }
}
