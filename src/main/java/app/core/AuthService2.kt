/*
 * Retrofit declaration of three suspend calls that all POST to the same refresh-token endpoint and
 * return the auth entity wrapped in HttpResponse. One sends the refresh token as a query
 * parameter, and the other two send a body built by the caller.
 */
package app.core

import okhttp3.RequestBody
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.entity.SocialAuthEntity
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService2 {

    @POST("app-api/member/auth/refresh-token")
    suspend fun refreshToken(@Query("refreshToken") refreshToken: String): HttpResponse<SocialAuthEntity>

    @POST("app-api/member/auth/refresh-token")
    suspend fun refreshTokenWithRequest(@Body request: RequestBody): HttpResponse<SocialAuthEntity>

    @POST("app-api/member/auth/refresh-token")
    suspend fun refreshTokenWithBody(@Body request: RequestBody): HttpResponse<SocialAuthEntity>

}
