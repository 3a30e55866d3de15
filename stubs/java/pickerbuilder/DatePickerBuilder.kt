// Stands in for Android-PickerView's TimePickerBuilder (com.contrarywind, not on Maven Central), reached by
// the app under this mangled name: collects the options the app sets and builds a DatePickerView.
package pickerbuilder

import android.content.Context
import android.view.View
import pickerview.DatePickerView
import java.util.Calendar
import java.util.Date

class DatePickerBuilder(private val context: Context, private val listener: (Date, View?) -> Unit) {
    private var date: Calendar = Calendar.getInstance()
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var layoutRes = 0
    private var customListener: ((View) -> Unit)? = null
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var labels = arrayOf("", "", "", "", "", "")
    private var dialog = false

    fun setDate(date: Calendar) = apply { this.date = date }
    fun setRangeDate(start: Calendar, end: Calendar) = apply { this.start = start; this.end = end }
    fun setLayoutRes(res: Int, listener: (View) -> Unit) = apply { layoutRes = res; customListener = listener }
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) =
        apply { labels = arrayOf(year, month, day, hours, mins, seconds) }
    fun setDialog(dialog: Boolean) = apply { this.dialog = dialog }

    // Look only: this stand-in draws its wheels with the app's WheelView defaults.
    fun setContentTextSize(size: Int) = this
    fun setTextColorCenter(color: Int) = this
    fun setTextColorOut(color: Int) = this
    fun setLineSpacingMultiplier(multiplier: Float) = this
    fun setTextXOffset(year: Int, month: Int, day: Int, hours: Int, mins: Int, seconds: Int) = this
    fun setCenterLabel(center: Boolean) = this
    fun setDividerColor(color: Int) = this

    fun build(): DatePickerView {
        val from = start ?: Calendar.getInstance().apply { set(1900, 0, 1) }
        val to = end ?: Calendar.getInstance().apply { set(2100, 11, 31) }
        return DatePickerView(context, layoutRes, customListener, date, from, to, type, labels, listener)
    }
}
