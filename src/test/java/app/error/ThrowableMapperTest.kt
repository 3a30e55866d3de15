/*
 * Checks the codes ThrowableMapper.toResponseThrowable assigns. HTTP errors, JSON parsing,
 * connection, SSL, timeout and unknown-host failures each get a fixed code, and other exceptions
 * fall back to 1000 with their own message. A ServerException keeps its code and message, and a
 * ResponseThrowable comes back as the same object. The tests run under Robolectric with a bare
 * Application.
 */
package app.error

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.almenex.hvfp.base.net.exception.ServerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.wpc.ans.base.net.exception.ResponseThrowable
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThrowableMapperTest {

    /**
     * Reduces each assertion below to the mapped code alone.
     */
    private fun code(e: Throwable) = ThrowableMapper.toResponseThrowable(e).code

    @Test
    fun mapsExceptionsToCodes() {
        // A 500 response wrapped in retrofit's HttpException; the empty body plays no part in the
        // expected code.
        assertEquals(1003, code(HttpException(Response.error<Any>(500, "".toResponseBody()))))
        assertEquals(1000, code(JsonParseException("x")))
        assertEquals(1002, code(ConnectException()))
        assertEquals(1004, code(SSLException("x")))
        assertEquals(1006, code(SocketTimeoutException()))
        // Timeouts and unknown hosts share code 1006.
        assertEquals(1006, code(UnknownHostException()))
        assertEquals(1000, code(IllegalStateException()))
        // The fallback carries the original exception's message as errMsg.
        val other = ThrowableMapper.toResponseThrowable(IllegalStateException("boom"))
        assertEquals(1000 to "boom", other.code to other.errMsg)
    }

    @Test
    fun serverExceptionKeepsItsCodeAndMessage() {
        val t = ThrowableMapper.toResponseThrowable(ServerException(1050013002, "sold out"))
        assertEquals(1050013002 to "sold out", t.code to t.errMsg)
        val same = ResponseThrowable(401, "again")
        // assertSame requires an existing ResponseThrowable to come back as the identical object,
        // not a rebuilt one.
        assertSame(same, ThrowableMapper.toResponseThrowable(same))
    }
}
