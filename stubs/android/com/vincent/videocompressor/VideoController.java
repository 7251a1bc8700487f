// Stand-in for the video compressor library's VideoController (com.vincent.videocompressor), which
// is not served: it "compresses" by copying the source file to the destination, reporting progress
// 0 and 100.
package com.vincent.videocompressor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VideoController {

    /** Progress callback, percent from 0 to 100. */
    public interface CompressProgressListener {
        void onProgress(float percent);
    }

    private static VideoController instance;

    public static synchronized VideoController getInstance() {
        if (instance == null) instance = new VideoController();
        return instance;
    }

    /**
     * startMillis, endMillis and quality are ignored: the output is a byte-for-byte copy of the
     * source, with no trimming or re-encoding.
     */
    public boolean convertVideo(String sourcePath, String destinationPath, long startMillis, long endMillis, int quality, CompressProgressListener listener) throws IOException {
        if (listener != null) listener.onProgress(0f);
        File destination = new File(destinationPath);
        if (destination.getParentFile() != null) destination.getParentFile().mkdirs();
        Files.copy(new File(sourcePath).toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (listener != null) listener.onProgress(100f);
        return true;
    }
}
