/*
 * Tests ImagePickerUtil.uploadImage and VideoCompressUtil.compressVideo under Robolectric against
 * a StubBackend that each test starts fresh, with its base URL put in the backend.url system
 * property. Each call reports to a Recorder, which keeps the last label, URL and progress that the
 * helpers hand to the Listener. Success and failure both arrive later, so a test blocks in waitFor
 * until a URL or a label appears. It then checks what the backend stored: uploadedMedia maps the
 * part of a URL after baseUrl to the bytes received. Refusals for a missing path or a missing
 * network are expected before the call returns.
 */
package com.welnofen.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.util.Listener;
import stub.backend.StubBackend;

import static app.util.BackgroundWorkTest.waitFor;

/** Image and video upload helpers (reached from the mini-app bridge). */
@RunWith(RobolectricTestRunner.class)
public class MediaUploadTest {

    /** What the helpers report, as the bridge's listener would show it. */
    static class Recorder implements Listener {
        /**
         * label and message are filled only by setLabel; url is filled by setMessage, which is how
         * the tests read back the uploaded file's address.
         */
        String label, message, url;
        /**
         * -1 means no progress has been reported yet; the video test expects exactly 100 once the
         * upload finishes.
         */
        float progress = -1;

        @Override public void setProgress(float progress) { this.progress = progress; }
        @Override public void setMessage(String message) { url = message; }
        @Override public void setLabel(String label, String message) { this.label = label; this.message = message; }
    }

    private StubBackend backend;
    private Context app;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        backend = StubBackend.start(0);
        // baseUrl is only known once the backend has started, so the property is set after start;
        // tearDown clears it so it does not point at a stopped server.
        System.setProperty("backend.url", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Writes the bytes to a file of that name in the Robolectric app's cache directory; a second
     * call with the same name overwrites the file.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void anImageIsUploadedAndItsUrlComesBack() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        ImagePickerUtil.uploadImage(file("photo.png", png).getPath(), recorder);
        // Waiting for either outcome lets a failed upload end the wait too, so the label assertion
        // below reports the failure instead of the test hanging.
        waitFor(() -> recorder.url != null || recorder.label != null);

        assertNull(recorder.label);
        // Strips the base URL to get the backend's key, for example baseUrl + "/a" gives "/a"; the
        // stored bytes must equal the file exactly.
        String path = recorder.url.substring(backend.baseUrl().length());
        assertArrayEquals(png, backend.uploadedMedia().get(path));
    }

    @Test
    public void aFailedUploadShowsTheErrorLabel() throws Exception {
        backend.setUploadFails(true);
        ImagePickerUtil.uploadImage(file("photo.png", new byte[]{1}).getPath(), recorder);
        waitFor(() -> recorder.label != null);

        assertEquals("EXCEPTION_UPLOADING", recorder.label);
        // An error label must not come with a URL.
        assertNull(recorder.url);
    }

    @Test
    public void aVideoIsCompressedThenUploadedAndItsUrlComesBack() throws Exception {
        byte[] video = new byte[3000];   // 3000 bytes in 10 ms: over 280 bytes/ms, so compressed first
        String path = file("clip.mp4", video).getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10");
        VideoCompressUtil.compressVideo(path, 1, 0, 10, recorder);
        waitFor(() -> recorder.url != null || recorder.label != null);

        assertNull(recorder.label);
        assertEquals(100f, recorder.progress, 0f);
        assertArrayEquals(video, backend.uploadedMedia().get(recorder.url.substring(backend.baseUrl().length())));

        // A file no frame can be read from is refused before anything is sent.
        recorder.url = null;
        String bad = file("bad.mp4", new byte[10]).getPath();
        // Robolectric's retriever throws this exception when this file is set as its data source,
        // so no frame can be read from it.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(bad), new IllegalArgumentException());
        VideoCompressUtil.compressVideo(bad, 1, 0, 10, recorder);
        waitFor(() -> recorder.label != null);
        assertEquals("INVALID_VIDEO", recorder.label);
        // Still only the first clip is stored, so the bad file never reached the backend.
        assertEquals(1, backend.uploadedMedia().size());
    }

    @Test
    public void uploadsStopBeforeStartingWithoutAPathOrANetwork() {
        // There is no wait here: the refusal must be reported before uploadImage returns.
        ImagePickerUtil.uploadImage(null, recorder);
        assertEquals("SOURCE_PATH_NULL", recorder.label);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both settings are cleared so that no network is seen; /x.png and /x.mp4 need not exist,
        // because the network refusal is expected before the file is touched.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        ImagePickerUtil.uploadImage("/x.png", recorder);
        assertEquals("NO_INTERNET", recorder.label);
        VideoCompressUtil.compressVideo("/x.mp4", 1, 0, 0, recorder);
        assertEquals("NO_INTERNET", recorder.label);
        // Neither refusal may send any request to the backend.
        assertTrue(backend.requestLog().isEmpty());
    }
}
