/*
 * Exercises the shipping address list through ShippingAddressActivity and its add/edit dialog,
 * checking each step against what member/address/list returns. The main test adds two addresses
 * and moves the default. It then edits one, deletes down to one, and shows the last cannot be
 * deleted. Finally it reopens the list in select mode and checks the result handed back. Two more
 * tests choose a district by name from the picker's own data, once on a new address and once on a
 * seeded one. One dialog, addAddressDialog, serves both add and edit, so field values set for one
 * save are still in it at the next.
 */
package com.media.hvfp.mall.me.activity

import mallserver.TestBackend.waitUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.widget.selector.address.bean.CityBean
import com.media.hvfp.mall.widget.selector.address.bean.DistrictBean
import com.media.hvfp.mall.widget.selector.address.bean.ProvinceBean
import com.media.mall.R
import mallserver.TestBackend
import mallserver.TestBackend.tap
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

/** Shipping addresses — add (area picker), set default, edit, delete, and pick one for an order. */
@RunWith(RobolectricTestRunner::class)
class ShippingAddressJobTest {

    /**
     * A getter, so each read goes to TestBackend.server at that moment.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /** What the backend holds for the signed-in member. */
    private fun addresses(): List<JsonObject> = (TestBackend.api("member/address/list")["data"] as JsonArray).map { e -> e.asJsonObject }

    /**
     * Measures and lays out the list at a fixed 1080×4000 before each lookup; without a layout
     * pass the RecyclerView has no bound view holders and the !! would throw.
     */
    private fun row(a: ShippingAddressActivity, i: Int, id: Int): View {
        val rv = a.binding.rvAddress
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(id)!!
    }

    /**
     * Scans every adapter position for a user-info text starting with the name; first throws when
     * none matches, which is how the edit-shown wait below uses it inside runCatching.
     */
    private fun rowOf(a: ShippingAddressActivity, name: String): Int =
        (0 until a.binding.rvAddress.adapter!!.itemCount).first { (row(a, it, R.id.tv_user_info) as TextView).text.startsWith(name) }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun addSetDefaultEditDeleteAndSelect() {
        server
        TestBackend.signIn("13920000190")
        val a = Robolectric.buildActivity(ShippingAddressActivity::class.java).setup().get()
        // With no saved addresses the activity opens the add dialog on its own, so the test waits
        // for that rather than tapping add.
        waitUntil("an empty list opens the add form") { a.addAddressDialog?.isShowing == true }
        val d = a.addAddressDialog!!
        // One province, one city and one district, so index 0 at each of the three levels always
        // picks district 110105.
        a.cityPicker!!.setData(listOf(ProvinceBean("110000", "北京市", listOf(CityBean("110100", "北京市", listOf(DistrictBean("110105", "朝阳区")))))))
        tap(d.binding.rlSelectArea)
        repeat(3) { a.cityPicker!!.choose(0) }
        d.binding.etUserName.setText("张三"); d.binding.etUserPhone.setText("13920000191"); d.binding.etAddressDetails.setText("幸福路1号")
        tap(d.binding.tvSaveAddress)
        waitUntil("first address shown") { a.binding.rvAddress.adapter!!.itemCount == 1 }
        assertEquals("the backend names the picked district", "北京市 朝阳区", (row(a, 0, R.id.tv_address) as TextView).text.toString())
        // The area id stored is the district code chosen above, and the first address becomes
        // default without being asked.
        addresses().single().let { assertEquals(110105, it["areaId"].asInt); assertTrue("the first is default", it["defaultStatus"].asBoolean) }

        tap(a.binding.tvAddAddress)
        // Only the name is changed: the phone, details and area typed for the first address are
        // still in the reused dialog and go out with this save.
        d.binding.etUserName.setText("李四")
        tap(d.binding.tvSaveAddress)
        waitUntil("second address shown") { a.binding.rvAddress.adapter!!.itemCount == 2 }
        // Adding a second address leaves the default on the first.
        assertEquals("张三", addresses().single { it["defaultStatus"].asBoolean }["name"].asString)

        // rowOf lays the list out again on each call, so positions are looked up after every
        // change instead of assumed.
        tap(row(a, rowOf(a, "李四"), R.id.tv_default_address))
        waitUntil("李四 made default") { addresses().single { it["defaultStatus"].asBoolean }["name"].asString == "李四" }

        tap(row(a, rowOf(a, "张三"), R.id.tv_modify_address))
        d.binding.etUserName.setText("王五")
        Thread.sleep(550) // the save button drops a second tap within 500 ms
        tap(d.binding.tvSaveAddress)
        waitUntil("edit saved") { addresses().any { it["name"].asString == "王五" } }
        // Waits first for the backend and then for the list, since the row is redrawn only after
        // the saved edit comes back.
        waitUntil("edit shown") { runCatching { rowOf(a, "王五") }.isSuccess }

        tap(row(a, rowOf(a, "王五"), R.id.tv_delete_address))
        waitUntil("delete") { addresses().size == 1 }
        waitUntil("delete shown") { a.binding.rvAddress.adapter!!.itemCount == 1 }
        // Tries to delete the only remaining address; after a sleep and a looper drain the backend
        // must still hold it.
        tap(row(a, 0, R.id.tv_delete_address))
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertEquals("the last address is kept", 1, addresses().size)

        // An order page opens the list in select mode; a tap hands the address back.
        val id = addresses().single()["id"].asInt
        // Extra pageIn 1 with the address id opens the list in select mode.
        val pick = Robolectric.buildActivity(ShippingAddressActivity::class.java,
            Intent().putExtra("addressId", id).putExtra("pageIn", 1)).setup().get()
        waitUntil("select list") { pick.binding.rvAddress.adapter!!.itemCount == 1 }
        // Taps the parent of the user-info text, not the text itself.
        tap(row(pick, 0, R.id.tv_user_info).parent as View)
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        // The result intent carries the picked address as a Parcelable under extra_data with the
        // same id.
        assertEquals(id, shadowOf(pick).resultIntent.getParcelableExtra<GoodsReceiveAddress>("extra_data")!!.id)
    }

    /** Any district of the picker's own data is named by the backend, shown in the row and in the edit form. */
    @Test
    fun everyPickerDistrictIsNamed() {
        TestBackend.signIn("13920000192")
        val a = Robolectric.buildActivity(ShippingAddressActivity::class.java).setup().get()
        waitUntil("an empty list opens the add form") { a.addAddressDialog?.isShowing == true }
        val d = a.addAddressDialog!!
        val p = a.cityPicker!!
        tap(d.binding.rlSelectArea)
        // Chooses by name through currentNames at each level, so the test gives the picker no data
        // and relies on what it loaded itself.
        p.choose(p.currentNames().indexOf("云南省")); p.choose(p.currentNames().indexOf("大理白族自治州")); p.choose(p.currentNames().indexOf("大理市"))
        d.binding.etUserName.setText("赵六"); d.binding.etUserPhone.setText("13920000193"); d.binding.etAddressDetails.setText("洱海路2号")
        tap(d.binding.tvSaveAddress)
        waitUntil("address shown") { a.binding.rvAddress.adapter!!.itemCount == 1 }
        assertEquals("云南省 大理白族自治州 大理市", (row(a, 0, R.id.tv_address) as TextView).text.toString())
        tap(row(a, 0, R.id.tv_modify_address))
        // Reopening the address for edit fills the area field with the same three names shown in
        // the row.
        assertEquals("云南省 大理白族自治州 大理市", d.binding.tvSelectArea.text.toString())
    }

    /** On a list opened with an address, modify → region opens the picker, and the picked district is saved. */
    @Test
    fun editPicksANewRegion() {
        TestBackend.signIn("13920000194")
        // Seeds one address through the API before the activity opens, so the list is not empty
        // and the add form does not open by itself.
        TestBackend.api("member/address/create", """{"name":"孙七","mobile":"13920000195","areaId":"110105","detailAddress":"幸福路3号","defaultStatus":true}""")
        val a = Robolectric.buildActivity(ShippingAddressActivity::class.java).setup().get()
        waitUntil("list") { a.binding.rvAddress.adapter!!.itemCount == 1 }
        // The dialog exists even though it did not open, and the modify tap below reuses it.
        val d = a.addAddressDialog!!
        tap(row(a, 0, R.id.tv_modify_address))
        tap(d.binding.rlSelectArea)
        // The latest dialog must be a new one that is showing, not the edit dialog.
        assertTrue("the picker shows", ShadowDialog.getLatestDialog().let { it !== d && it.isShowing })
        val p = a.cityPicker!!
        p.choose(p.currentNames().indexOf("云南省")); p.choose(p.currentNames().indexOf("大理白族自治州")); p.choose(p.currentNames().indexOf("大理市"))
        tap(d.binding.tvSaveAddress)
        // Waits for the stored area id to become 532901 and then checks the name did not change,
        // so the edit changed only the region.
        waitUntil("region saved") { addresses().single()["areaId"].asInt == 532901 }
        assertEquals("孙七", addresses().single()["name"].asString)
    }
}
