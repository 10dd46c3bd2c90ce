/*
 * Retrofit calls of the sign-on. One posts the portal, query and request date to the sso endpoint.
 * The other posts a body to the anti-forgery endpoint to get the session cookie.
 */
package unnamed

import nl.melleRa.core.network.session.models.GetUrlFromSSOResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The sign-on that gives the session cookie (SessionAuthRepository). Used without AuthInterceptor.
 */
interface AuthenticationApi {
    @POST("sso")
    fun getUrlFromSso(
        @Query("portaal") url: String,
        @Query("query") query: String,
        @Header("X-Request-Date") date: String,
        @Body body: RequestBody,
    ): Call<GetUrlFromSSOResponse>

    @POST("Portaal/api/AntiForgeryToken")
    fun requestSessionCookie(@Body body: RequestBody): Call<ResponseBody>
}
