package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helper class that computes an 11-character hash for each signature of the current package.
 * <p>
 * To get the hash string, call {@link #getAppSignatures()} for the generated list of hashes.
 * </p>
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class AppSignatureHelper extends ContextWrapper {
    /**
     * Builds the 11-character app hash for each signing certificate, as used by SMS retriever
     * messages.
     */
    public static final String TAG = AppSignatureHelper.class.getSimpleName();

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * Get all the app signatures for the current package
     *
     * @return hashes of all signatures of the current package
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();

        try {
            // Get all package signatures for the current package
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            // GET_SIGNATURES gives the certificates the package was signed with.
            Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;

            // For each signature create a compatible hash
            for (Signature signature : signatures) {
                String hash = computeHash(packageName, signature.toCharsString());
                if (hash != null) {
                    // A null hash, when SHA-256 is missing, is skipped. The list may be empty if
                    // the package is not found.
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG,"Unable to find package to obtain hash.", e);
        }
        return appCodes;
    }

    @Nullable
    public static String computeHash(String packageName, String signature) {
        // The hash input is "<package> <signature as hex chars>", with one space between them.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // truncate to the first 9 bytes
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            // encode into Base64
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // 9 bytes is 72 bits, which gives exactly 12 Base64 characters with no padding. Only
            // the first 11 are kept.
            base64Hash = base64Hash.substring(0, 11);

            Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash));
            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG,"hash:NoSuchAlgorithm", e);
        }
        return null;
    }
}
