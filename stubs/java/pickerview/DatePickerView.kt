// Stands in for Android-PickerView's TimePickerView (com.contrarywind, not on Maven Central), reached by the
// app under this mangled name: a dialog over the app's picker layout whose year/month/day wheels give the date.
package pickerview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.media.hvfp.mall.widget.pickview.wheelview.WheelView
import java.util.Calendar
import java.util.Date

class DatePickerView internal constructor(
    private val context: Context,
    layoutRes: Int,
    customListener: ((View) -> Unit)?,
    selected: Calendar,
    private val start: Calendar,
    private val end: Calendar,
    type: BooleanArray,
    private val labels: Array<String>,
    private val listener: (Date, View?) -> Unit
) {
    private val dialog = Dialog(context)
    private val root: View = LayoutInflater.from(context).inflate(layoutRes, null)
    private val wheels: List<WheelView?> = listOf("year", "month", "day", "hour", "min", "second").map {
        root.findViewById(context.resources.getIdentifier(it, "id", context.packageName))
    }

    init {
        wheels.forEachIndexed { i, wheel -> wheel?.visibility = if (type.getOrElse(i) { false }) View.VISIBLE else View.GONE }
        val years = (start.get(Calendar.YEAR)..end.get(Calendar.YEAR)).toList()
        wheels[0]?.setItems(years.map { "$it${labels[0]}" })
        wheels[1]?.setItems((1..12).map { "$it${labels[1]}" })
        // The day wheel always lists 1 to 31 here, where the library resizes it to the chosen
        // month; returnData clamps the day instead, so day 31 with February in a non-leap year
        // gives 28.
        wheels[2]?.setItems((1..31).map { "$it${labels[2]}" })
        wheels[3]?.setItems((0..23).map { "$it${labels[3]}" })
        wheels[4]?.setItems((0..59).map { "$it${labels[4]}" })
        wheels[5]?.setItems((0..59).map { "$it${labels[5]}" })
        val at = if (selected.before(start)) start else if (selected.after(end)) end else selected
        wheels[0]?.setCurrentItem(at.get(Calendar.YEAR) - start.get(Calendar.YEAR))
        wheels[1]?.setCurrentItem(at.get(Calendar.MONTH))
        wheels[2]?.setCurrentItem(at.get(Calendar.DAY_OF_MONTH) - 1)
        wheels[3]?.setCurrentItem(at.get(Calendar.HOUR_OF_DAY))
        wheels[4]?.setCurrentItem(at.get(Calendar.MINUTE))
        wheels[5]?.setCurrentItem(at.get(Calendar.SECOND))
        customListener?.invoke(root)
        dialog.setContentView(root)
    }

    /** Hands the date on the wheels (clamped to the range and to the month's length) to the listener. */
    fun returnData() {
        val c = Calendar.getInstance()
        c.clear()
        c.set(Calendar.YEAR, start.get(Calendar.YEAR) + (wheels[0]?.currentItem ?: 0))
        c.set(Calendar.MONTH, wheels[1]?.currentItem ?: 0)
        c.set(Calendar.DAY_OF_MONTH, minOf((wheels[2]?.currentItem ?: 0) + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)))
        c.set(Calendar.HOUR_OF_DAY, wheels[3]?.currentItem ?: 0)
        c.set(Calendar.MINUTE, wheels[4]?.currentItem ?: 0)
        c.set(Calendar.SECOND, wheels[5]?.currentItem ?: 0)
        val date = when {
            c.before(start) -> start.time
            c.after(end) -> end.time
            else -> c.time
        }
        // Passes the inflated layout as the view, where the library passes the view that was
        // clicked.
        listener(date, root)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun isShowing(): Boolean = dialog.isShowing
}
