/*
 * Uploads the image file at a given path as a multipart "image" part and reports the outcome
 * through a Listener. A missing path or no network is reported with setLabel on the calling
 * thread. Otherwise the upload runs inside Coroutines.io: setProgress(0f) is sent before the
 * request, and the result is delivered on Dispatchers.Main, either as setMessage with a url or as
 * setLabel with EXCEPTION_UPLOADING.
 */
package com.welnofen.utils

import app.network.ApiService
import app.network.HttpClientProvider
import app.util.AppUtils2
import app.util.Listener
import com.welnofen.base.PayBoardIndicApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

class ImagePickerUtil {

    companion object {

        private const val SOURCE_PATH_NULL = "SOURCE_PATH_NULL"
        private const val NO_INTERNET = "NO_INTERNET"
        private const val EXCEPTION_UPLOADING = "EXCEPTION_UPLOADING"

        @JvmStatic
        fun uploadImage(sourcePath: String?, listener: Listener?) {
            // A null path stops before the network check and sends no detail text.
            if (sourcePath == null) {
                listener?.setLabel(SOURCE_PATH_NULL, null)
                return
            }

            if (!AppUtils2.isNetworkConnected(PayBoardIndicApplication.getInstance())) {
                listener?.setLabel(NO_INTERNET, null)
                return
            }

            val destinationFile = File(sourcePath)
            Coroutines.io {
                try {
                    val requestBody = RequestBody.create(MediaType.parse("image/*"), destinationFile)

                    val imagePart =
                        MultipartBody.Part.createFormData("image", destinationFile.name, requestBody)
                    // A new Retrofit client is built on every upload, with 70 passed as its
                    // timeout.
                    val service =
                        HttpClientProvider.createRetrofitWithTimeout(
                            PayBoardIndicApplication.getInstance(),
                            70
                        )
                            .create(ApiService::class.java)

                    val call = service.uploadMedia(imagePart)

                    listener?.setProgress(0f)

                    // This call blocks, which is why it sits inside the Coroutines.io block.
                    val response = call.execute()
                    // Takes the url of the first mediaVariantDTOs entry. A null body, an empty
                    // array or a missing key throws, and that is reported as EXCEPTION_UPLOADING.
                    val url = JSONObject(response.body()!!.string())
                        .getJSONArray("mediaVariantDTOs")
                        .getJSONObject(0).getString("url")

                    withContext(Dispatchers.Main) {
                        listener?.setMessage(url)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        listener?.setLabel(EXCEPTION_UPLOADING, e.message)
                    }
                }
            }
        }
    }
}
