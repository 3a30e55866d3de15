/*
 * Maps groups onto one flat range of adapter positions. Group sizes are recomputed from the
 * subclass counts on every call, forward positions sum the sizes of earlier groups, and reverse
 * lookups walk the groups in order. getItemViewType picks header, footer or child from a row's
 * place in its group. bind passes the row to the subclass's full or payload hook and installs tap
 * listeners that resolve the row's position only when it is tapped. The notify helpers turn group
 * ranges into row ranges.
 */
package org.almenex.hvfp.base.widget.groupedadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over groups: each group is an optional header, its children and an
 * optional footer, laid out one after the other. With no groups it shows the view given by
 * [onCreateEmptyView], if any. Subclasses give the counts, layouts and bindings; the two naming
 * styles the screens use (hasHeader / isHeaderEnabled, bindXxx / onBindXxx, getXxxLayoutId /
 * getXxxViewType) lead to the same calls.
 */
abstract class GroupedRecyclerViewAdapter(protected val context: Context) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * getItemViewType returns these values, and they are then passed to the layout lookups.
     * GroupedGridLayoutManager gives a single cell only to TYPE_CHILD.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
        const val TYPE_CHILD = 3
        const val TYPE_EMPTY = 4
    }

    /**
     * While these listeners are null, taps on headers or children do nothing.
     */
    private var headerClick: ((GroupedRecyclerViewAdapter, BaseViewHolder, Int) -> Unit)? = null
    private var childClick: ((GroupedRecyclerViewAdapter, BaseViewHolder, Int, Int) -> Unit)? = null
    private var emptyView: View? = null
    /**
     * Ensures onCreateEmptyView is called at most once; a null result is remembered and never
     * asked for again.
     */
    private var emptyViewAsked = false
    private var emptyVisible = true

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    open fun isHeaderEnabled(groupPosition: Int): Boolean = true

    open fun isFooterEnabled(groupPosition: Int): Boolean = false

    open fun hasHeader(groupPosition: Int): Boolean = isHeaderEnabled(groupPosition)

    open fun hasFooter(groupPosition: Int): Boolean = isFooterEnabled(groupPosition)

    /**
     * onCreateViewHolder passes TYPE_HEADER here, so one layout serves every header.
     */
    open fun getHeaderLayoutId(viewType: Int): Int = 0

    /**
     * getItemViewType never calls this or getChildViewType. Their results only serve as the
     * default footer and child layout ids, so they must name layouts.
     */
    open fun getFooterViewType(viewType: Int): Int = 0

    open fun getChildViewType(viewType: Int): Int = 0

    open fun getFooterLayoutId(viewType: Int): Int = getFooterViewType(viewType)

    open fun getChildLayoutId(viewType: Int): Int = getChildViewType(viewType)

    open fun bindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {}

    open fun bindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {}

    open fun bindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {}

    /**
     * A subclass may override either the onBindXxx or the bindXxx name; the onBindXxx default
     * forwards to bindXxx.
     */
    open fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) =
        bindHeaderViewHolder(holder, groupPosition)

    open fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) =
        bindFooterViewHolder(holder, groupPosition)

    open fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) =
        bindChildViewHolder(holder, groupPosition, childPosition)

    /** A partial refresh of a header; by default it binds the header again. */
    open fun onBindHeaderPayload(holder: BaseViewHolder, groupPosition: Int, payloads: List<Any>) =
        onBindHeaderViewHolder(holder, groupPosition)

    /** A partial refresh of a child; by default it binds the child again. */
    open fun onBindChildPayload(
        holder: BaseViewHolder, groupPosition: Int, childPosition: Int, payloads: MutableList<Any>
    ) = onBindChildViewHolder(holder, groupPosition, childPosition)

    /** The view shown while there are no groups; null shows nothing. */
    open fun onCreateEmptyView(parent: ViewGroup?): View? = null

    fun setOnHeaderClickListener(listener: (GroupedRecyclerViewAdapter, BaseViewHolder, Int) -> Unit) {
        headerClick = listener
    }

    /** A tap on a group's header row (the group as a whole). */
    fun setOnItemClickListener(listener: (GroupedRecyclerViewAdapter, BaseViewHolder, Int) -> Unit) =
        setOnHeaderClickListener(listener)

    /** Whether the empty view may show while there are no groups. */
    fun setEmptyVisible(visible: Boolean) {
        emptyVisible = visible
        notifyDataSetChanged()
    }

    fun setOnChildClickListener(listener: (GroupedRecyclerViewAdapter, BaseViewHolder, Int, Int) -> Unit) {
        childClick = listener
    }

    // ---- positions ----

    private fun groupSize(groupPosition: Int): Int =
        (if (hasHeader(groupPosition)) 1 else 0) + getChildCount(groupPosition) +
                (if (hasFooter(groupPosition)) 1 else 0)

    /**
     * Group sizes come from the subclass at call time, so every count reflects the current data.
     */
    private fun rowCount(): Int = (0 until getGroupCount()).sumOf { groupSize(it) }

    /** Adapter position of the first row of [groupPosition]. */
    fun getPositionForGroup(groupPosition: Int): Int = (0 until groupPosition).sumOf { groupSize(it) }

    fun getPositionForGroupHeader(groupPosition: Int): Int = getPositionForGroup(groupPosition)

    /**
     * Example: group 0 has a header and 2 children (3 rows), and group 1 has a header. Child 1 of
     * group 1 is at 3 + 1 + 1 = 5.
     */
    fun getPositionForChild(groupPosition: Int, childPosition: Int): Int =
        getPositionForGroup(groupPosition) + (if (hasHeader(groupPosition)) 1 else 0) + childPosition

    /** Group of the row at [position], or -1. */
    fun getGroupPositionForPosition(position: Int): Int {
        // With group sizes 3 and 4, position 5 fails the test 5 < 3, so start moves to 3. It then
        // passes 5 < 7, giving group 1. Positions 7 and above return -1.
        var start = 0
        for (g in 0 until getGroupCount()) {
            val size = groupSize(g)
            if (position < start + size) return g
            start += size
        }
        return -1
    }

    /** Child index of the row at [position] inside its group, or -1 for a header/footer. */
    fun getChildPositionForPosition(groupPosition: Int, position: Int): Int {
        // For position 5 in group 1 (start 3, with a header), this gives 5 - 3 - 1 = 1. The header
        // row gives -1, and a footer row gives the child count, which is out of range, so -1.
        val inGroup = position - getPositionForGroup(groupPosition) - (if (hasHeader(groupPosition)) 1 else 0)
        return if (inGroup in 0 until getChildCount(groupPosition)) inGroup else -1
    }

    private fun isEmptyShown(): Boolean {
        // Groups whose sizes add up to zero count as empty too. The empty view shows only while
        // emptyVisible is true.
        if (!emptyVisible || (getGroupCount() > 0 && rowCount() > 0)) return false
        if (!emptyViewAsked) {
            emptyViewAsked = true
            // The parent is null because this runs from getItemCount, before any view holder
            // exists.
            emptyView = onCreateEmptyView(null)
        }
        return emptyView != null
    }

    /**
     * A null empty view lets the count fall back to rowCount, which is 0 at this point.
     */
    override fun getItemCount(): Int = if (isEmptyShown()) 1 else rowCount()

    override fun getItemViewType(position: Int): Int {
        // In the empty state there is one row, and it is TYPE_EMPTY.
        if (isEmptyShown()) return TYPE_EMPTY
        val g = getGroupPositionForPosition(position)
        val start = getPositionForGroup(g)
        return when {
            // The header test runs first. A group with a header and a footer but no children has
            // size 2: start is the header and start + 1 is the footer.
            hasHeader(g) && position == start -> TYPE_HEADER
            hasFooter(g) && position == start + groupSize(g) - 1 -> TYPE_FOOTER
            else -> TYPE_CHILD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == TYPE_EMPTY) {
            // If the empty view is null when this runs, a new blank View is used instead.
            val view = emptyView ?: View(parent.context)
            (view.parent as? ViewGroup)?.removeView(view)
            // Replaces any layout params the empty view had, so it fills the RecyclerView.
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return BaseViewHolder(view)
        }
        val layout = when (viewType) {
            TYPE_HEADER -> getHeaderLayoutId(viewType)
            TYPE_FOOTER -> getFooterLayoutId(viewType)
            else -> getChildLayoutId(viewType)
        }
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // it itself.
        return BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    /**
     * The empty list sends every plain bind down the full-bind branch.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        bind(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) =
        bind(holder, position, payloads)

    private fun bind(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        val type = getItemViewType(position)
        if (type == TYPE_EMPTY) return
        val g = getGroupPositionForPosition(position)
        when (type) {
            TYPE_HEADER -> {
                if (payloads.isEmpty()) onBindHeaderViewHolder(holder, g) else onBindHeaderPayload(holder, g, payloads)
                holder.itemView.setOnClickListener {
                    // The position is read at tap time, because inserts or removals can move a row
                    // without rebinding it. NO_POSITION, such as a row being removed, is ignored.
                    val p = holder.bindingAdapterPosition
                    if (p != RecyclerView.NO_POSITION) headerClick?.invoke(this, holder, getGroupPositionForPosition(p))
                }
            }
            // Footers get no tap listener and no payload hook, so payloads trigger a full footer
            // bind.
            TYPE_FOOTER -> onBindFooterViewHolder(holder, g)
            else -> {
                val c = getChildPositionForPosition(g, position)
                if (payloads.isEmpty()) onBindChildViewHolder(holder, g, c) else onBindChildPayload(holder, g, c, payloads)
                holder.itemView.setOnClickListener {
                    val p = holder.bindingAdapterPosition
                    if (p != RecyclerView.NO_POSITION) {
                        val group = getGroupPositionForPosition(p)
                        childClick?.invoke(this, holder, group, getChildPositionForPosition(group, p))
                    }
                }
            }
        }
    }

    // ---- change notices, in group terms ----

    fun notifyDataChanged() = notifyDataSetChanged()

    /**
     * The range covers the group's header, children and footer. A non-null payload reaches the
     * payload hooks, while a null payload leads to a full bind.
     */
    fun notifyGroupChanged(groupPosition: Int, payload: Any? = null) =
        notifyItemRangeChanged(getPositionForGroup(groupPosition), groupSize(groupPosition), payload)

    fun notifyGroupRemoved(groupPosition: Int) {
        // The group is already gone from the data, so its rows can't be counted any more.
        notifyDataSetChanged()
    }

    fun notifyChildRemoved(groupPosition: Int, childPosition: Int) {
        // An out-of-range group falls back to a full refresh. Otherwise the position depends only
        // on earlier groups, the header and childPosition, so it is still right after the child
        // has left the data.
        if (groupPosition < 0 || groupPosition >= getGroupCount()) notifyDataSetChanged()
        else notifyItemRemoved(getPositionForChild(groupPosition, childPosition))
    }

    fun notifyGroupRangeInserted(groupPosition: Int, count: Int) {
        // When the inserted groups are all the groups, the list held no groups before and may have
        // shown the single empty-view row. A range insert would not match that old count, so a
        // full refresh runs instead.
        if (groupPosition == 0 && getGroupCount() == count) {
            notifyDataSetChanged()
            return
        }
        // The new groups must already be in the data. Example: inserting 2 groups of sizes 2 and 4
        // at 1, after a group of size 3, gives notifyItemRangeInserted(3, 6).
        val start = getPositionForGroup(groupPosition)
        val rows = (groupPosition until groupPosition + count).sumOf { groupSize(it) }
        notifyItemRangeInserted(start, rows)
    }

    fun notifyInsertedGroups(groupPosition: Int, count: Int) = notifyGroupRangeInserted(groupPosition, count)
}
