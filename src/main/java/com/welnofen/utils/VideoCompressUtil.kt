/*
 * Compresses a local video when its size per millisecond is high, uploads either the compressed
 * copy or the original, and reports the outcome through a Listener. Input, storage and network
 * checks run on the caller's thread and return early with a label code. The rest runs inside the
 * Coroutines.io block: it probes the file, computes bytes per millisecond, optionally calls
 * VideoController, checks the output, and sends a multipart upload. Failures reach the listener
 * through setLabel, progress through setProgress, and the uploaded URL through setMessage.
 */
package com.welnofen.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.util.Log
import app.network.ApiService
import app.network.HttpClientProvider
import app.util.AppUtils2
import app.util.Listener
import com.welnofen.base.PayBoardIndicApplication
import com.vincent.videocompressor.VideoController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.util.UUID

class VideoCompressUtil {

    companion object {

        /**
         * Returns before any compression or upload finishes, so callers must wait for a listener
         * callback. startMillis and endMillis only take effect when compression actually runs.
         */
        @JvmStatic
        fun compressVideo(

            sourcePath: String?,
            quality: Int,
            startMillis: Long,
            endMillis: Long,
            listener: Listener?
        ) {

            if (sourcePath==null){
                listener?.setLabel("SOURCE_PATH_NULL",null)
                return;
            }

            // Output goes under the app-specific external files directory. That call yields null
            // when the storage is unavailable, which becomes ERROR_CREATING_DESTINATION_PATH.
            val videoDir = PayBoardIndicApplication.getInstance()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/G91/Videos")
            val dirPath = videoDir?.path
            if (dirPath==null){
                listener?.setLabel("ERROR_CREATING_DESTINATION_PATH",null)
                return;
            }


            if (!AppUtils2.isNetworkConnected(PayBoardIndicApplication.getInstance())){
                listener?.setLabel("NO_INTERNET",null)
                return;
            }



            val srcVideoFile=File(sourcePath!!)
            // A random UUID name keeps repeated calls from overwriting each other's output.
            val destPath = dirPath + "/"+UUID.randomUUID().toString()+".mp4"




            Coroutines.io {


                // This probe reads a frame at 100 microseconds. Only a thrown exception counts as
                // INVALID_VIDEO, so a null frame still passes.
                try {
                    val API1 = MediaMetadataRetriever()
                    try {
                        API1.setDataSource(sourcePath)
                        API1.getFrameAtTime(100)
                    } finally {
                        API1.release()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    withContext(Dispatchers.Main){
                        listener?.setLabel("INVALID_VIDEO",null)
                    }
                    return@io;
                }

                try {



                    val retriever = MediaMetadataRetriever()
                    // The duration is in milliseconds. Missing metadata makes the !! throw, and a
                    // zero duration makes the Long division below throw ArithmeticException. Both
                    // land in the outer catch as EXCEPTION_COMPRESSING.
                    val dur = try {
                    retriever.setDataSource(sourcePath)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                    } finally {
                        retriever.release()
                    }
                    val length=srcVideoFile.length();
                    // For example, 30,000,000 bytes over 60,000 ms gives 500, so the file is
                    // compressed. 10,000,000 bytes over 60,000 ms gives 166, so the original is
                    // uploaded untouched.
                    val bitrate=length/dur

                    var finalPath=sourcePath;

                    // Only compress when the bytes per millisecond exceed 280
                    if(bitrate>280){
                        try {
                            VideoController.getInstance().convertVideo(
                                sourcePath,
                                destPath,
                                startMillis,
                                endMillis,
                                quality,
                                object :
                                    VideoController.CompressProgressListener {
                                    // Each progress value is logged and then handed to the
                                    // listener through Coroutines.main.
                                    override fun onProgress(percent: Float) {
                                        Log.e("VideoCompressUtil", percent.toString())
                                        Coroutines.main {
                                            listener?.setProgress(percent)
                                        }
                                    }
                                })
                            // finalPath switches to destPath only when convertVideo returns
                            // without throwing; any exception keeps the source.
                            finalPath=destPath;
                        }catch(e:Exception){
                            e.printStackTrace()
                            finalPath=sourcePath;
                        }
                    }
                    // This reads the frame at 2,000,000 microseconds (2 s) and the duration of
                    // whichever file will be uploaded. Any failure sets millis to 0, which forces
                    // the source fallback below.
                    val retriever2 = MediaMetadataRetriever()
                    var bitmap:Bitmap?=null
                    var millis=0L;
                    try {
                        retriever2.setDataSource(finalPath)
                        bitmap = retriever2.getFrameAtTime(2000000)
                        millis =retriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                    }catch(e:Exception){
                        e.printStackTrace()
                        millis=0;
                    } finally {
                        retriever2.release()
                    }
                    // Fall back to the original when the output is too short or has no frame
                    if (millis>1500L){
                        if (bitmap==null){
                            finalPath=sourcePath
                        }
                    }else{
                        finalPath=sourcePath
                    }
                    var uploadFile=File(finalPath);
                    // A missing or empty file also reverts to the source, covering the case where
                    // destPath was never written.
                    if (!uploadFile.exists() || uploadFile.length()<=0){
                        uploadFile=File(sourcePath);
                    }
                    try {
                        // This value is passed to HttpClientProvider as the timeout for this
                        // upload's Retrofit instance.
                        val _timeout = 70L
                        val reqfile = RequestBody.create(MediaType.parse("video/*"), uploadFile)
                        val body =
                            MultipartBody.Part.createFormData("image", uploadFile.name, reqfile)
                        val retrofit = HttpClientProvider.createRetrofitWithTimeout(
                            PayBoardIndicApplication.getInstance(),
                            _timeout
                        )
                        val call =
                            retrofit.create(ApiService::class.java).uploadMedia(body)
                        // execute blocks the current coroutine thread until the server replies.
                        val response = call.execute()

                        // A null body makes the !! throw, and missing JSON keys also throw. Only
                        // the url of the first mediaVariantDTOs entry is delivered. Any of these
                        // errors is reported as EXCEPTION_UPLOADING with its message.
                        val responseStr: String = response.body()!!.string()
                        val object20 = JSONObject(responseStr)
                        val array = object20.getJSONArray("mediaVariantDTOs")
                        val infos = array.getJSONObject(0)
                        val mediaUrl = infos.getString("url")
                        withContext(Dispatchers.Main) {
                            listener?.setMessage(mediaUrl)
                        }
                    }catch (e:kotlin.Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main){
                            listener?.setLabel("EXCEPTION_UPLOADING",e.message)
                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main){
                        listener?.setLabel("EXCEPTION_COMPRESSING",e.message)
                    }
                }
            }
        }
    }
}
