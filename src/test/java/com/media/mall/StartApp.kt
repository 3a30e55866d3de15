package com.media.mall

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.storage.PreferenceUtils
import com.media.hvfp.mall.launcher.LauncherActivity
import mallserver.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the mall backend replacement, launches the manifest's
 * launcher activity under Robolectric with the real MallApp and its Dagger graph, follows it to
 * the screen it opens, and shows that screen: the view tree as text on stdout and a PNG under
 * target/start/. Not a test of its own (surefire only runs it when named):
 *
 *   mvn -B -f mall.xml test -Dtest=StartApp [-Dstart.state=first|consent|login]
 *
 * first (default): a first launch, which stops at the privacy consent; consent: consent given
 * before; login: consent given and a user logged in at the backend (the launcher loads the user).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MallApp::class, qualifiers = "zh-rCN-w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = TestBackend.server
        val state = System.getProperty("start.state", "first")
        println("mall backend replacement: ${server.baseUrl()}  state: $state")
        if (state != "first") PreferenceUtils.put("app_first_launcher", 1)
        if (state == "login") TestBackend.signIn("13800000000")

        val launcher = Robolectric.buildActivity(
            LauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        var screen: FragmentActivity = launcher
        // The launcher either waits on its consent dialog or opens the next screen, after the
        // user-info call when a user is logged in.
        for (i in 0 until 250) {
            val next = shadowOf(launcher).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<out FragmentActivity>
                screen = Robolectric.buildActivity(cls, next).setup().get()
                break
            }
            if (state == "first") break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        show(screen)
    }

    /** Prints the screen's view tree (and its dialogs') and saves each window as a PNG. */
    private fun show(activity: FragmentActivity) {
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val name = activity.javaClass.simpleName
        println("== screen reached: ${activity.javaClass.name}")
        val windows = mutableListOf(name to activity.window.decorView)
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { d ->
            d.dialog?.window?.decorView?.let { windows += "$name-${d.javaClass.simpleName}" to it }
        }
        for ((label, root) in windows) {
            println("-- window $label")
            dump(root, "")
            val png = File(out, "$label.png")
            png.outputStream().use { render(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${png.absolutePath}")
        }
    }

    private fun render(root: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility == View.GONE) return
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"" + it.toString().take(60).replace("\n", " ") + "\"" } ?: ""
        val hidden = if (view.visibility == View.INVISIBLE) " (invisible)" else ""
        println("$indent${view.javaClass.simpleName}$id [${view.left},${view.top} ${view.width}x${view.height}]$text$hidden")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
