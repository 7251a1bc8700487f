/*
 * Implementers receive the parsed file name plus start, failure and completion events.
 */
package app.callback

/**
 * Progress of an image download (ImageDownloadTask2).
 */
interface DownloadListener {
    fun onFileNameParsed(fileName: String)
    fun onDownloadStarted()
    fun onDownloadFailed()
    fun onDownloadCompleted()
}
