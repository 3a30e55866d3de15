/*
 * Declares hooks that draw one day into a canvas rectangle; only drawRange has a default empty
 * body, so implementations must supply the three methods that also take a previous date list.
 */
package ui.calendar.render

import android.graphics.Canvas
import android.graphics.RectF
import java.time.LocalDate

interface DayDecorator {
    // Does nothing unless an implementation overrides it.
    fun drawRange(canvas: Canvas, rect: RectF, date: LocalDate) {}
    fun drawDay(canvas: Canvas, rect: RectF, date: LocalDate, previous: List<LocalDate>)
    fun drawSelection(canvas: Canvas, rect: RectF, date: LocalDate, previous: List<LocalDate>)
    fun drawMarkers(canvas: Canvas, rect: RectF, date: LocalDate, previous: List<LocalDate>)
}
