/*
 * handleImageResult takes a capture or pick result and starts the crop activity on behalf of the
 * fragment. getFilePath turns a file or MediaStore uri into a path. The two methods are
 * independent and share no state.
 */
package app.userdata;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * Takes a captured or picked image on to the crop screen, whose result comes back to the fragment
 * under Crop.REQUEST_CROP (6709) with the cropped file as its output.
 */
public class ImageChooserHelper {

    public static void handleImageResult(Fragment fragment, int resultCode, Intent data, boolean asSquare) {
        // A cancel, an empty result or a detached fragment ends silently, and no crop starts.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || fragment.getActivity() == null) {
            return;
        }
        // A timestamped name in the cache directory gives each crop its own file.
        Uri destination = Uri.fromFile(new File(fragment.getActivity().getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        Crop crop = Crop.of(data.getData(), destination);
        if (asSquare) {
            crop.asSquare();
        }
        fragment.startActivityForResult(crop.getIntent(fragment.getActivity()), Crop.REQUEST_CROP);
    }

    /** The file behind a file: or MediaStore content: uri, or null. */
    public static String getFilePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor and also accepts a null cursor from the resolver;
        // an empty cursor gives null.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
