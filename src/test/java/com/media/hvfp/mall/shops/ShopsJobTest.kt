/*
 * Walks the merchant goods form under Robolectric from ShopsActivity to GoodsOnShelvesActivity.
 * The main test picks a first- and second-level category in ProductCategoryDialog, then adds one
 * spec with two values, which become two SKU rows. The other tests show that changing the first
 * category clears the second, and that confirming with no category leaves the dialog open. Each
 * tap first advances the main looper's clock, and each row click waits for the row to exist and
 * lays the list out before tapping.
 */
package com.media.hvfp.mall.shops

import mallserver.TestBackend.waitUntil
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.entity.merchants.AddGoodsSkuEntity
import com.media.hvfp.mall.shops.activity.GoodsOnShelvesActivity
import com.media.hvfp.mall.widget.dialog.ProductCategoryDialog
import mallserver.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The merchant centre, ShopsActivity → put goods on shelves: category dialogs and specs with their values from the backend. */
@RunWith(RobolectricTestRunner::class)
class ShopsJobTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /** Taps past the click throttle as a finger would (fails on a control not shown or 0 wide/high), then lets the main looper run. */
    private fun tap(v: View) {
        // Advances the paused main looper's clock by one second, running anything due in that
        // span, before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestBackend.tap(v)
    }

    private fun clickRow(rv: RecyclerView, position: Int) {
        // Treats a list with no adapter as empty, and waits until the wanted position exists.
        waitUntil("row $position") { (rv.adapter?.itemCount ?: 0) > position }
        // Without measure and layout the list has no view holders, and the !! below would throw.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The category dialog, opened from the goods form's category row. */
    private fun categories(a: GoodsOnShelvesActivity): ProductCategoryDialog {
        // The dialog is made on demand, so the test waits until getCategoryDialog returns one that
        // is showing.
        tap(a.binding.goodsCategoryTitleLayout)
        waitUntil("category dialog") { a.getCategoryDialog()?.isShowing == true }
        return a.getCategoryDialog()!!
    }

    /** Taps a category level's field, then row [position] of the list that it opens. */
    private fun pick(field: View, position: Int = 0, list: () -> RecyclerView) {
        tap(field)
        // The list is passed as a lambda so it is read only after the field tap has opened its
        // dialog.
        clickRow(list(), position)
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun chooseCategoryAndSpecsForNewGoods() {
        TestBackend.signIn("13940000301")
        val shops = Robolectric.buildActivity(ShopsActivity::class.java).setup().get()
        tap(shops.binding.goodsManagerLayout)
        // The goods manager tap must start GoodsOnShelvesActivity, which is then built from that
        // same intent.
        val next = shadowOf(shops).nextStartedActivity
        assertEquals(GoodsOnShelvesActivity::class.java.name, next.component!!.className)
        val a = Robolectric.buildActivity(GoodsOnShelvesActivity::class.java, next).setup().get()

        val categories = categories(a)
        pick(categories.binding.tvFirstCategory) { categories.firstLevelDialog!!.binding.rvCategory }
        pick(categories.binding.tvSecondCategory) { categories.secondLevelDialog!!.binding.rvCategory }
        tap(categories.binding.tvConfirm)
        // Row 0 at each level gives this name, built as first and second level joined by " / ".
        assertEquals("生鲜 / 水果", a.binding.goodsCategoryName.text.toString())

        tap(a.binding.goodsSpecsSelectLayout)
        val specs = a.getSpecsFragment()!!
        tap(specs.binding.addSpecsButton)
        val add = specs.addSpecsFragment!!
        // The spec names come from the backend, so the add-row tap waits until they have loaded.
        waitUntil("spec names") { add.specsProperties.isNotEmpty() }
        tap(add.binding.addSpecsLayout)
        val names = add.specsDialog!!
        clickRow(names.binding.rvProperty, 0)
        val values = names.valueDialog!!
        // Tapping a spec name opens a value dialog whose three values also come from the backend.
        waitUntil("spec values") { values.isShowing && values.adapter.data.size == 3 }
        clickRow(values.binding.rvProperty, 0)
        // Picks the first two of the three values, which gives the two SKU rows checked below.
        clickRow(values.binding.rvProperty, 1)
        tap(values.binding.tvFinish)
        tap(add.binding.saveButton)

        @Suppress("UNCHECKED_CAST")
        val skus = (specs.binding.specsRecyclerView.adapter as BaseQuickAdapter<AddGoodsSkuEntity, *>).data
        // One spec with two chosen values makes two SKU rows, each with one property.
        waitUntil("sku rows") { skus.size == 2 }
        assertEquals(listOf("5斤", "10斤"), skus.map { it.properties.single().valueName })
    }

    @Test
    fun changingTheFirstCategoryClearsTheSecond() {
        TestBackend.signIn("13940000303")
        val a = Robolectric.buildActivity(GoodsOnShelvesActivity::class.java).setup().get()
        val categories = categories(a)
        pick(categories.binding.tvFirstCategory) { categories.firstLevelDialog!!.binding.rvCategory }
        pick(categories.binding.tvSecondCategory) { categories.secondLevelDialog!!.binding.rvCategory }
        // Picking row 1 at the first level after a second level was chosen must clear that second
        // level.
        pick(categories.binding.tvFirstCategory, 1) { categories.firstLevelDialog!!.binding.rvCategory }
        tap(categories.binding.tvConfirm)
        // Confirming with the second level cleared leaves the category name empty.
        assertEquals("", a.binding.goodsCategoryName.text.toString())
        pick(categories.binding.tvSecondCategory) { categories.secondLevelDialog!!.binding.rvCategory }
        tap(categories.binding.tvConfirm)
        // The second level list now belongs to the new first level, so its row 0 gives a different
        // name.
        assertEquals("特产 / 茶叶", a.binding.goodsCategoryName.text.toString())
    }

    @Test
    fun confirmingWithoutACategoryKeepsTheDialogOpen() {
        TestBackend.signIn("13940000302")
        val a = Robolectric.buildActivity(GoodsOnShelvesActivity::class.java).setup().get()
        tap(categories(a).binding.tvConfirm)
        // With nothing chosen, confirm must leave the dialog showing and the category name empty.
        assertEquals(true, a.getCategoryDialog()!!.isShowing)
        assertEquals("", a.binding.goodsCategoryName.text.toString())
    }
}
