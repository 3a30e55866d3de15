/*
 * Fetches Hilt entry point interfaces from the application, an activity, a fragment or a view, so
 * code outside constructor injection can reach bound objects. The Class-based functions are
 * @JvmStatic so Java callers can use them directly. The reified inline variants take the Class
 * from the type argument and forward to them. Each lookup passes its owner straight to
 * EntryPoints.get, except the application path, which first resolves the Application.
 */
package app.entrypoint

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointAccessors {

    @JvmStatic
    fun <T> getFromApplication(
        context: Context,
        entryPoint: Class<T>
    ): T {
        // Going through applicationContext lets an activity or other wrapping context still reach
        // the application-level component.
        val component = Contexts
            .getApplication(context.applicationContext)

        return EntryPoints.get(component, entryPoint)
    }

    @JvmStatic
    fun <T> getFromActivity(
        activity: Activity,
        entryPoint: Class<T>
    ): T {
        return EntryPoints.get(activity, entryPoint)
    }

    @JvmStatic
    fun <T> getFromFragment(
        fragment: Fragment,
        entryPoint: Class<T>
    ): T {
        return EntryPoints.get(fragment, entryPoint)
    }

    @JvmStatic
    fun <T> getFromView(
        view: View,
        entryPoint: Class<T>
    ): T {
        return EntryPoints.get(view, entryPoint)
    }

    inline fun <reified T> getApplicationEntryPoint(context: Context): T {
        return getFromApplication(
            context,
            T::class.java
        )
    }

    inline fun <reified T> getActivityEntryPoint(activity: Activity): T {
        return getFromActivity(
            activity,
            T::class.java
        )
    }

    inline fun <reified T> getFragmentEntryPoint(fragment: Fragment): T {
        return getFromFragment(
            fragment,
            T::class.java
        )
    }

    inline fun <reified T> getViewEntryPoint(view: View): T {
        return getFromView(
            view,
            T::class.java
        )
    }
}
