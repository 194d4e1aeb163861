/*
 * Shows inbox items as cards in a RecyclerView. It uses a ListAdapter whose DiffCallback matches
 * rows by id and rebinds a row when its item is no longer equal. Each bind sets the title, the
 * short text, a Picasso image or a placeholder, a new marker and a date label. Tapping a card
 * marks it read on screen at once and reports its position and id to the listener. Because bind
 * resets the background and marker from isViewed, the read state sticks only if the listener
 * updates the submitted data.
 */
package com.lanvovel.mellevo.ui.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.databinding.InboxItemBinding
import com.lanvovel.mellevo.model.inbox.InboxItem
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ua.mellevo.common.log.logError

class InboxAdapter(
    private val listener: OnItemClickListener
) : ListAdapter<InboxItem, InboxAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(
        val binding: InboxItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is attached once per holder, not once per bind. It therefore looks up
         * the current item through bindingAdapterPosition instead of capturing one.
         */
        init {
            binding.inboxCard.setOnClickListener {
                binding.inboxCard.setBackgroundResource(R.drawable.inbox_notactive_back)
                binding.inboxNew.visibility = View.INVISIBLE
                val position = bindingAdapterPosition
                // NO_POSITION appears while the row is being removed or before the adapter catches
                // up. In that case the visual change above is already applied, but the listener is
                // not called.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val inboxItem = getItem(position) ?: return@setOnClickListener
                listener.onItemClick(position, inboxItem.id)
            }
        }

        fun bind(item: InboxItem) = with(binding) {

            inboxTitle.text = item.title
            inboxText.text = item.short
            // Both the short and the full text views get item.short.
            inboxTextFull.text = item.short

            if (item.isViewed)
                inboxCard.setBackgroundResource(R.drawable.inbox_notactive_back)
            else
                inboxCard.setBackgroundResource(R.drawable.inbox_active_back)

            // A blank URL cancels any pending load for this recycled view. Otherwise an older
            // request could finish later and overwrite the placeholder.
            if (item.imageUrl.isNotBlank())
                Picasso.get().load(item.imageUrl).into(inboxImg)
            else {
                Picasso.get().cancelRequest(inboxImg)
                inboxImg.setImageResource(R.drawable.placeholder_image)
            }

            if (item.isViewed)
                inboxNew.visibility = View.INVISIBLE
            else
                inboxNew.visibility = View.VISIBLE

            val dat = item.createdDate
            // Falls back to the current date when parsing fails
            var date2 = Date()
            // The year label is taken from the first four characters of the raw string, not from
            // the parsed date. createdDate must therefore be at least four characters long.
            val year = dat.substring(0, 4)
            try {
                date2 = format.parse(dat)!!
            } catch (e: Exception) {
                logError(e) { "ERROR: ${e.message}" }
                Firebase.crashlytics.recordException(e)
            }

            val currentDate = Calendar.getInstance().time

            // These are the deprecated Date fields: date is the day of the month, month is
            // 0-based, and year is counted from 1900. Example: now 5 March and created 4 March of
            // the same year gives day 1, month 0 and years 0, so the card shows yesterday. Created
            // 28 February gives day -23 and month 1, so the full date is shown.
            val day = currentDate.date - date2.date
            val month = currentDate.month - date2.month
            val years = currentDate.year - date2.year

            if (day == 0 && month == 0 && years == 0)
                inboxDate.text = inboxDate.resources.getString(R.string.today)
            else if (day == 1 && month == 0 && years == 0)
                inboxDate.text = inboxDate.resources.getString(R.string.yesterday)
            else
                inboxDate.text = "${date2.date} ${getMonthName(date2.month + 1)} $year"
        }

        /**
         * Expects a 1-based month, which is why callers pass Date.month + 1. Any value outside
         * 1..11, including 0 or 13, yields December.
         */
        private fun getMonthName(month: Int): String {
            return when (month) {
                1 -> binding.root.resources.getString(R.string.january)
                2 -> binding.root.resources.getString(R.string.february)
                3 -> binding.root.resources.getString(R.string.march)
                4 -> binding.root.resources.getString(R.string.april)
                5 -> binding.root.resources.getString(R.string.may)
                6 -> binding.root.resources.getString(R.string.june)
                7 -> binding.root.resources.getString(R.string.july)
                8 -> binding.root.resources.getString(R.string.august)
                9 -> binding.root.resources.getString(R.string.september)
                10 -> binding.root.resources.getString(R.string.october)
                11 -> binding.root.resources.getString(R.string.november)
                else -> binding.root.resources.getString(R.string.december)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = InboxItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        viewHolder.bind(item)
    }

    companion object {
        /**
         * One formatter is shared by every holder. parse(String) reads from the start and ignores
         * trailing characters, so a value with a time part after the day still parses to that day.
         */
        private val format = SimpleDateFormat("yyyy-MM-dd")
    }

    private object DiffCallback : DiffUtil.ItemCallback<InboxItem>() {
        /**
         * Matching on id lets DiffUtil treat an edited item as the same row, so it updates the row
         * in place instead of removing and re-adding it.
         */
        override fun areItemsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Depends on InboxItem's equals; any field that equals compares triggers a rebind when it
         * differs.
         */
        override fun areContentsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean {
            return oldItem == newItem
        }
    }
}
