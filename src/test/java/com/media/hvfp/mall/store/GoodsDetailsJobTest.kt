/*
 * Drives the goods details screens under Robolectric against the test backend, checking what they
 * hand on to the order screen and to the review pages. Each test signs in its own member, opens an
 * activity from an intent, blocks on backend answers with waitUntil, taps through the local tap
 * helper and reads the intent of the next started activity. The review tests first build a
 * received order through call, which sends JSON requests straight to the backend with the access
 * token the app stored at sign-in. setUp resets the backend before each test and quiet runs after
 * each one.
 */
package com.media.hvfp.mall.store

import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import app.storage.ClickThrottle
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.store.activity.GoodsPlaceOrderActivity
import com.media.hvfp.mall.store.activity.GroupBuyingGoodsDetailsActivity
import com.media.hvfp.mall.widget.dialog.BuyGoodsDialog
import android.widget.EditText
import android.widget.TextView
import com.media.hvfp.mall.store.adapter.GoodsCommentReplyAdapter
import app.storage.PreferenceUtils
import com.media.hvfp.mall.store.activity.GoodsCommentReplyActivity
import com.media.hvfp.mall.store.activity.GoodsReviewActivity
import com.media.hvfp.mall.store.adapter.GoodsCommentDetailsAdapter
import com.media.hvfp.mall.widget.comment.InputCommentDialog
import com.media.mall.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import mallserver.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Goods details — pick-up point, favourite goods and store, SKU and quantity → the order screen. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailsJobTest {

    /**
     * Runs before each test, so every test starts from TestBackend.fresh().
     */
    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /** A tap past the click throttle, through [TestBackend.tap]: fails on a control a finger can't hit. */
    private fun tap(v: View) { ClickThrottle.lastKey = -1; TestBackend.tap(v) }

    /**
     * Builds the details screen for goods id, takes it through Robolectric's setup lifecycle and
     * returns only once getGoodsDetails() is non-null, so callers can read the header straight
     * away.
     */
    private fun open(id: Int) = Robolectric.buildActivity(GoodsDetailsActivity::class.java, Intent().putExtra("goodsDetailsId", id))
        .setup().get().also { a -> waitUntil("details") { a.getGoodsDetails() != null } }

    /**
     * JUnit runs this after each test, including failing ones.
     */
    @After
    fun quiet() = TestBackend.quiet()

    /**
     * Favouriting the goods and the store, then buying the second option of the first spec group
     * with one increase, must start GoodsPlaceOrderActivity with count 2 of SKU 12 and both
     * delivery types.
     */
    @Test
    fun detailsFavouritesAndASkuWithItsQuantityGoToTheOrderScreen() {
        TestBackend.signIn("13930000011")
        val details = open(1)
        val header = details.binding.goodsDetailsHeader
        assertEquals("高山苹果 5斤装", header.tvTitle.text.toString())
        // startsWith pins only the leading name of the pick-up text, not the rest of the line.
        waitUntil("pick-up point") { header.tvSelfPickupText.text.startsWith("山野小铺东城自提点") }

        tap(details.binding.tvGoodsCollection)
        tap(header.attention)
        // The two favourites are separate requests, so the test waits for both flags before
        // reopening.
        waitUntil("favourites") { details.isCollected() && details.isStoreFavorite() }
        // A second instance loads the favourites from the backend again, so the assertion shows
        // they were stored and not only flipped on the first screen.
        val again = open(1)
        assertTrue(again.isCollected() && again.isStoreFavorite())

        tap(details.binding.tvBuyGoods)
        val dialog = ShadowDialog.getLatestDialog() as BuyGoodsDialog
        // Child 1 of the first spec group picks SKU 12; the group-buy test's child 0 gives SKU 11.
        tap(dialog.specGroupLayouts[0].getChildAt(1))
        // One increase from the starting count of 1 gives the count of 2 asserted below.
        tap(dialog.binding.ivGoodsIncrease)
        tap(dialog.binding.tvBuy)
        val next = shadowOf(details).nextStartedActivity
        assertEquals(GoodsPlaceOrderActivity::class.java.name, next.component!!.className)
        // The second argument is the count and the fourth the SKU, as PlaceOrderJobTest builds the
        // same entity.
        assertEquals(LocalGoodsInfoEntity(null, 2, 1, 12), next.getParcelableExtra<LocalGoodsInfoEntity>("local_goods_info"))
        assertEquals(listOf(1, 2), next.getIntegerArrayListExtra("deliveryTypes"))
    }

    /**
     * The group-buy screen needs two ids: goodsDetailsId for the goods and get_id for the group
     * activity, which comes back as combinationActivityId.
     */
    @Test
    fun aGroupBuyCardShowsTheActivityAndStartsAGroupOrder() {
        TestBackend.signIn("13930000012")
        val group = Robolectric.buildActivity(GroupBuyingGoodsDetailsActivity::class.java,
            Intent().putExtra("goodsDetailsId", 1).putExtra("get_id", 1)).setup().get()
        val header = group.binding.goodsDetailsHeader
        waitUntil("activity") { header.chaText.text.toString() == "2人团" }
        waitUntil("goods details") { header.titleText.text.isNotEmpty() } // the buy dialog needs these too (another request)
        assertEquals("苹果两人团", header.activityNameText.text.toString())
        tap(group.binding.tvPintuan)
        val dialog = ShadowDialog.getLatestDialog() as BuyGoodsDialog
        // Child 0 picks SKU 11, and with no increase the count stays at 1.
        tap(dialog.specGroupLayouts[0].getChildAt(0))
        tap(dialog.binding.tvBuy)
        val next = shadowOf(group).nextStartedActivity
        // The default of 0 makes a missing extra fail the assertion.
        assertEquals(1, next.getIntExtra("combinationActivityId", 0))
        assertEquals(LocalGoodsInfoEntity(null, 1, 1, 11), next.getParcelableExtra<LocalGoodsInfoEntity>("local_goods_info"))
    }

    /**
     * Calls the backend directly: with no body the request is a GET, with a body a POST, or a PUT
     * when put is set. The whole response is parsed as JSON, and use closes the response.
     */
    private fun call(path: String, body: String? = null, put: Boolean = false): JSONObject {
        val b = Request.Builder().url(TestBackend.server.baseUrl() + "app-api/" + path)
            .header("Authorization", "Bearer " + PreferenceUtils.getString("accessToken", ""))
        body?.let { if (put) b.put(it.toRequestBody("application/json".toMediaType())) else b.post(it.toRequestBody("application/json".toMediaType())) }
        return OkHttpClient().newCall(b.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** A precondition: the signed-in member bought goods 1, paid and received it; its order item's id. */
    private fun receivedItem(): Int {
        // One SKU 11 for pick-up at store 1; data carries the order id and its payOrderId.
        val o = call("trade/order/create", """{"deliveryType":2,"pickUpStoreId":1,"items":[{"skuId":11,"count":1}]}""").getJSONObject("data")
        call("pay/order/submit", """{"id":${o.getInt("payOrderId")},"channelCode":"wx_app"}""")
        // The order number is read back because confirmPayment and deliverOrder take the number,
        // not the id.
        val order = call("trade/order/get-detail?id=${o.getInt("id")}").getJSONObject("data")
        TestBackend.server.confirmPayment(order.getString("no"))
        TestBackend.server.deliverOrder(order.getString("no"))
        // Receipt is a PUT with an empty JSON object as its body.
        call("trade/order/receive/${o.getInt("id")}", "{}", put = true)
        // The order has one item, so item 0 is the one that can be reviewed.
        return order.getJSONArray("items").getJSONObject(0).getInt("id")
    }

    /**
     * A review written at the backend is found from the details' comment count, and a reply sent
     * from its reply screen is stored.
     */
    @Test
    fun reviewsOpenFromTheDetailsAndTakeAReply() {
        // A precondition: a member bought goods 1, received it and reviewed it.
        TestBackend.signIn("13930000013")
        val itemId = receivedItem()
        call("trade/order/item/create-comment", """{"orderItemId":$itemId,"content":"脆甜","qualityScores":5,"deliveryScores":5,"benefitScores":5}""")

        val details = open(1)
        // The next activity is built from the started intent, so the review list gets the same
        // extras the details screen sent.
        tap(details.binding.goodsDetailsHeader.commentSize)
        val reviews = Robolectric.buildActivity(GoodsReviewActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val list = reviews.binding.rvComment.adapter as GoodsCommentDetailsAdapter
        // The review is found by its content, not by its position in the list.
        waitUntil("reviews") { list.data.any { it.content == "脆甜" } }
        val review = list.data.first { it.content == "脆甜" }
        // The row click is made through the adapter's listener with the review's index, not by
        // tapping a view.
        list.getOnItemClickListener()!!.onItemClick(list, reviews.binding.rvComment, list.data.indexOf(review))
        val replies = Robolectric.buildActivity(GoodsCommentReplyActivity::class.java, shadowOf(reviews).nextStartedActivity).setup().get()
        // The bottom bar answers once the review has loaded.
        waitUntil("reply input") { tap(replies.binding.rlBottomComment); ShadowDialog.getLatestDialog() is InputCommentDialog }
        val input = ShadowDialog.getLatestDialog() as InputCommentDialog
        input.findViewById<EditText>(R.id.et_input_message)!!.setText("谢谢")
        tap(input.findViewById<View>(R.id.tv_send_comment)!!)
        // Success is checked at the backend: the reply page for this comment id must report a
        // total of 1.
        waitUntil("reply stored") {
            call("product/comment/reply/page?commentId=${review.id}&pageNo=1&pageSize=10").getJSONObject("data").getInt("total") == 1
        }
    }

    /**
     * A second tap on the like label takes the like back, both at the backend and in the row.
     */
    @Test
    fun likingAReviewTwiceLeavesNoCount() {
        // A precondition: a member bought goods 1, received it and reviewed it; nobody liked the review.
        TestBackend.signIn("13930000014")
        val itemId = receivedItem()
        // Here create-comment's data is the new comment's id, which opens the reply screen
        // directly.
        val review = call("trade/order/item/create-comment", """{"orderItemId":$itemId,"content":"新鲜"}""").getInt("data")

        val replies = Robolectric.buildActivity(GoodsCommentReplyActivity::class.java, Intent().putExtra("id", review)).setup().get()
        waitUntil("review row") { replies.binding.rvReply.findViewHolderForAdapterPosition(0) != null }
        // iv_stamp is a TextView whose text is the like count.
        val like = replies.binding.rvReply.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.iv_stamp)!!
        tap(like)
        waitUntil("liked") { like.text.toString() == "1" }
        tap(like)
        waitUntil("like taken back") { call("product/comment/get?id=$review").getJSONObject("data").getInt("stamp") == 0 }
        // The label is checked only after the adapter's row reports stampRecord false, so the
        // refreshed row has been bound.
        waitUntil("row updated") { (replies.binding.rvReply.adapter as GoodsCommentReplyAdapter).data[0].commentInfo?.stampRecord == false }
        // With no likes the label is empty, not "0".
        assertEquals("", like.text.toString())
    }
}
