/*
 * Checks how BaseRepository.handResForResponse turns an HttpResponse into the first value of a
 * flow of ApiResult, and how ResponseUnwrapFlow turns an error result into a ServerException. Code
 * 0 must give Success, and a nonzero code must give Error with the same code and message. A null
 * payload on success must come back filled: a default object, or an empty list.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseRepositoryTest {

    /**
     * The defaults give a known value, so a filled null payload must equal Goods(), that is, id 7
     * and name "none".
     */
    data class Goods(val id: Int = 7, val name: String = "none")

    /**
     * Each method fixes one payload type, so the null fill can be checked for a plain class and
     * for a List separately.
     */
    private val repo = object : BaseRepository() {
        fun goods(r: HttpResponse<Goods>) = handResForResponse { r }
        fun list(r: HttpResponse<List<Goods>>) = handResForResponse { r }
    }

    @Test
    fun code0GivesData() = runBlocking {
        val result = repo.goods(HttpResponse(0, "", Goods(1, "tea"))).first()
        assertEquals(ApiResult.Success(Goods(1, "tea")), result)
    }

    @Test
    fun errorCodeGivesErrorAndServerException() = runBlocking {
        val flow = repo.goods(HttpResponse(1002014000, "bad code", null))
        assertEquals(ApiResult.Error(1002014000, "bad code"), flow.first())
        try {
            // The same flow is collected again through the unwrapper, which must throw instead of
            // emitting. fail() runs only if first() returns, and its AssertionError is not caught
            // below.
            ResponseUnwrapFlow(flow).first()
            fail("no ServerException")
        } catch (e: ServerException) {
            assertEquals(1002014000, e.code)
            assertEquals("bad code", e.msg)
        }
    }

    @Test
    fun nullDataOnSuccessIsFilled() = runBlocking {
        assertEquals(ApiResult.Success(Goods()), repo.goods(HttpResponse(0, "", null)).first())
        val list = repo.list(HttpResponse(0, "", null)).first()
        // The null list becomes an empty list, not null. The cast throws if the result is an
        // Error, which also fails the test.
        assertTrue((list as ApiResult.Success).data.isEmpty())
    }
}
