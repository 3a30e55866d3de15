package mallserver

import app.storage.PreferenceHelper
import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.me.repo.CollectionTouristRouteRepo
import com.media.hvfp.mall.me.repo.MeRepo
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture

/**
 * Backend answers the app reads through repos no screen job test drives: the answer is parsed by
 * the app's Moshi into its entity and carries what was stored or sent.
 */
@RunWith(RobolectricTestRunner::class)
class EndpointShapesTest {

    private lateinit var api: MallApiService

    @Before
    fun setUp() {
        TestBackend.server
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        api = RetrofitManager.instance.createService(MallApiService::class.java)
    }

    /** The answer comes on the main thread, as on a device, so it is awaited while the main looper runs. */
    private fun <T> ok(f: Flow<ApiResult<T>>): T {
        val answer = CompletableFuture.supplyAsync { runBlocking { f.first() } }
        TestBackend.waitUntil("answer") { answer.isDone }
        return when (val r = answer.get()) {
            is ApiResult.Success -> r.data
            else -> throw AssertionError("backend answered $r")
        }
    }

    @Test
    fun favouredRouteIsListedWithItsRouteInMyCollection() {
        TestBackend.signIn("13980000011")
        val favId = ok(TravelHomeRepo(api, Gson()).favoriteEdit(mapOf("businessType" to 2, "businessId" to 1, "merchantId" to 2, "status" to true)))
        val page = ok(CollectionTouristRouteRepo(api, Gson()).getMyCollectionTouristRoute(2, 1, 10))
        assertEquals(1, page.total)
        val fav = page.list.single()
        assertEquals(listOf(favId, 1, 2, 1), listOf(fav.id, fav.businessId, fav.spu.merchantId, fav.spu.id))
    }

    @Test
    fun followedMerchantIsListedWithTheFollowedUser() {
        val me = TestBackend.signIn("13980000012")
        ok(MeRepo(api, Gson()).followRecord(1, true)) // user 1 keeps merchant 1
        val page = ok(CollectionTouristRouteRepo(api, Gson()).getMyCollectionRecPerson(1, 10))
        val rec = page.list.single()
        assertEquals(listOf(me.id, 1, 1), listOf(rec.userId, rec.followUserId, rec.user.id))
    }
}
