/*
 * Handles a date chosen in the calendar dialog: marks the matching entry in the fragment's date
 * list as the only selected one, scrolls to it, updates the title and reloads details.
 */
package com.media.hvfp.mall.travel.fragment

import com.media.hvfp.mall.travel.entity.CalendarItem
import com.media.hvfp.mall.travel.entity.CalenderEntity
import com.media.hvfp.mall.widget.dialog.CalendarDialog

class CalendarSelectListener(
    private val calendarMap: Map<String, CalenderEntity>,
    private val fragment: TravelDetailsFragment
) : CalendarDialog.OnItemSelectListener {
    override fun onItemSelected(item: CalendarItem) {
        // A date missing from the map leaves every list entry deselected and skips scrolling.
        val calenderEntity: CalenderEntity? = calendarMap[item.travelDate]
        var position = -1
        if (calenderEntity != null) {
            calenderEntity.select = true
            position = fragment.calendarList.indexOf(calenderEntity)
        }
        for (entity in fragment.calendarList) {
            if (entity != calenderEntity) {
                entity.select = false
            }
        }
        if (position != -1) {
            fragment.titleBinding.rlvData.scrollToPosition(position)
        }
        if (fragment.calendarAdapter != null) {
            fragment.calendarAdapter.notifyDataSetChanged()
        }
        // The date is stored first so the title and the reload request both use the new value.
        fragment.travelDate = item.travelDate
        fragment.titleBinding.tvTime.text = fragment.serveDays.toString() + "天" + " | " + fragment.travelDate
        fragment.viewModel.loadCombinationDetail(fragment.spuId, fragment.travelDate)
    }
}
