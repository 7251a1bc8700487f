/*
 * Checks AppUtils2.handleApiError against three error responses: a generic server failure, a
 * client error that carries its own message, and an invalid-JWT failure.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.userdata.UserPreferences;

import com.welnofen.R;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

import stub.backend.StubCrypto;

@RunWith(RobolectricTestRunner.class)
public class AppUtils2Test {

    private static Response<ResponseBody> error(int code, String json) {
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void serverErrorsClearAnInvalidSessionOrShowTheMessage() {
        Context context = RuntimeEnvironment.getApplication();
        UserPreferences prefs = UserPreferences.getInstance();
        prefs.setAesKeysModelJson(context, StubCrypto.keysJson());
        prefs.setAuthTokenEncrypted(context, "token-1");

        // A 500 with any other message shows the generic server_error text and keeps the session.
        AppUtils2.handleApiError(context, error(500, "{\"httpStatus\":500,\"message\":\"Other failure\"}"));
        assertEquals(context.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertEquals("token-1", prefs.getAuthToken(context));

        // A 400 shows the server's own message as the toast.
        AppUtils2.handleApiError(context, error(400, "{\"httpStatus\":400,\"message\":\"Shop name taken\"}"));
        assertEquals("Shop name taken", ShadowToast.getTextOfLatestToast());

        // The invalid-JWT message clears the auth token but keeps the AES keys.
        AppUtils2.handleApiError(context, error(500, "{\"httpStatus\":500,\"message\":\"Invalid JWT Token\"}"));
        assertNull(prefs.getAuthToken(context));
        assertNotNull(prefs.getAesKeysModel(context));
    }
}
