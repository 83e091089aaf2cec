package app.print3d.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Plain REST calls by absolute URL: the file downloads of the download view model and the
 * offline web packages.
 */
interface RestApi {

    /** Streams the file at [fileUrl]; the caller reads and closes the body. */
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String, @Header("download-key") downloadKey: String): ResponseBody
}
