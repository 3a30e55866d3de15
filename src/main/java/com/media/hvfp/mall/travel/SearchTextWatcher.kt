/*
 * Collects each edited search text and shows or hides the clear button and search popup depending
 * on whether the trimmed text is empty; for non-empty text it empties the result adapter, then
 * starts a new search through the activity.
 */
package com.media.hvfp.mall.travel

import android.text.Editable
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Reacts to search input changes: toggles the clear button and the search popup,
 * then resets the result list and searches again for non-blank input.
 */
internal class SearchTextWatcher(private val activity: Nearby3DMapActivity) : FlowCollector<Editable> {
  override suspend fun emit(value: Editable) {
    onSearchTextChanged(value)
  }

  private suspend fun onSearchTextChanged(editable: Editable) {
    val str = editable.toString() ?: ""
    Logger.info("str", "str:$str")
    // Only the trimmed text decides visibility and is searched, so all-whitespace input counts as
    // empty and "  ab " searches "ab".
    val strTrim = str.trim()
    val showViewClean = strTrim.isNotEmpty()
    if (showViewClean) {
      if (activity.binding.clearView.isGone) {
        activity.binding.clearView.visibility = View.VISIBLE
      }
      // With no popup, nothing is shown.
      Nearby3DMapActivity.searchPopupOf(activity)?.apply {
        if (!isShowing) {
          Nearby3DMapActivity.triggerShowSearchPopup(activity)
        }
      }
    } else {
      if (activity.binding.clearView.isVisible) {
        activity.binding.clearView.visibility = View.GONE
      }
      Nearby3DMapActivity.searchPopupOf(activity)?.apply {
        if (isShowing) {
          dismiss()
        }
      }
    }

    if (strTrim != "") {
      // Old results are cleared before the new search starts.
      Nearby3DMapActivity.searchAdapterOf(activity).data.clear()
      Nearby3DMapActivity.searchAdapterOf(activity).notifyDataSetChanged()
      Nearby3DMapActivity.searchAdapterOf(activity)
        .setNewData(mutableListOf())
      Nearby3DMapActivity.searchFromInput(activity, strTrim)
    }
  }
}
