/*
 * Signs a member in on the test backend, opens the post screen and opens its hot-tag sheet. It
 * then checks that picking a hot tag and adding a typed custom tag each raise the "n/10" counter.
 * Both tags must end up in the selected list.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Intent
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.home.activity.SendSubjectActivity
import mallserver.TestBackend
import mallserver.TestBackend.tap
import mallserver.TestBackend.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The hot-tag sheet of the post screen: a tag created there joins the picks and the "n/10" counter. */
@RunWith(RobolectricTestRunner::class)
class HotLabelDialogTest {

    @Test
    fun aCreatedTagIsCountedAndShownAfterAPickedOne() {
        TestBackend.fresh()
        getApp().userInfoFlow.value = TestBackend.signIn("13970000002")
        val send = Robolectric.buildActivity(SendSubjectActivity::class.java, Intent()).setup().get()
        TestBackend.tap(send.binding.tvAddLabel) // the post screen's own layout is another area's
        // The hot tags arrive from the backend off the main thread, so the looper is run until the
        // sheet shows at least one tag.
        waitUntil("hot tags") { send.hotLabelDialog?.isShowing == true && send.hotLabelDialog!!.binding.tvHotTag.childCount > 0 }
        val sheet = send.hotLabelDialog!!
        TestBackend.tap(sheet.binding.tvHotTag.getChildAt(0))
        assertEquals("1/10", sheet.binding.tvSelectTagNum.text.toString())
        sheet.binding.etTag.setText("赏花")
        tap(sheet.binding.tvAddCustomTag)
        // The custom tag is added asynchronously, so the counter is checked only after it appears
        // in the adapter.
        waitUntil("new tag") { sheet.selectAdapter.data.any { it.tagName == "赏花" } }
        assertEquals("2/10", sheet.binding.tvSelectTagNum.text.toString())
        assertEquals(2, sheet.selectAdapter.itemCount)
    }
}
