/*
 * Feeds a RecyclerView with lottery cards. onCreateViewHolder inflates one lottery_item row, and
 * the ViewHolder looks up its views once. onBindViewHolder then fills those views from the
 * LotteryProject at the given position. It switches the price button background, the day text and
 * the progress bar visibility by whether the lottery is finished, and wires the card to open
 * LotteryProjectActivity.
 */
package com.lanvovel.mellevo.ui.lottery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.lottery.LotteryProject
import com.lanvovel.mellevo.ui.lottery.project.LotteryProjectActivity
import ic.android.storage.res.getResString
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.struct.list.List
import ic.util.text.natural.Plurality

/**
 * Класс-адаптер для списка лотерей
 */
class LotteryAdapter(val lotteryList: List<LotteryProject>,
                     val context: Context) : RecyclerView.Adapter<LotteryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the row
        // still takes its layout params from the parent.
        val view: View = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.lottery_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lottery = lotteryList[position]
        holder.lottery_title.text = lottery.name
        holder.lottery_chance_count.text = "${context.getText(R.string.chancesColon)} ${lottery.chancesCount}"
        holder.lottery_img.setImageFromUrl(lottery.imageUrl)

        val bonusesCount = lottery.chancePriceInBonuses
        // Plurality.of chooses which of the three string forms follows the number. Because this
        // when is an expression without an else, it must cover every value Plurality can return.
        val bonusesForm = when (Plurality.of(lottery.chancePriceInBonuses)) {
            Plurality.One -> getResString(R.string.bonusesOne)
            Plurality.Few -> getResString(R.string.bonusesFew)
            Plurality.Many -> getResString(R.string.bonusesMany)
        }
        holder.chance_price.text = "${bonusesCount} ${bonusesForm}"

        // Each branch sets the background, the day label and the bar visibility. This way a
        // recycled row never keeps the finished or active look of a previous item.
        if (lottery.isFinished) {
            holder.chance_price_btn.setBackgroundResource(R.drawable.lottery_not_active_back)
            holder.lottery_days_left.text = "${getResString(R.string.finished)}"
            holder.progressBar.visibility = View.GONE
        } else {
            holder.chance_price_btn.setBackgroundResource(R.drawable.lottery_active_back)
            holder.lottery_days_left.text = "${context.getText(R.string.daysLeftColon)} ${lottery.daysLeft}"
            holder.progressBar.visibility = View.VISIBLE
        }
        // Progress is set after either branch, so even a hidden bar holds the current item's
        // value.
        holder.progressBar.progress = lottery.progress

        // The listener captures the lottery from this bind. Rebinding replaces it, so a recycled
        // row opens its current item.
        holder.lottery_item.setOnClickListener {
            LotteryProjectActivity.start(context, lottery)
        }
    }

    override fun getItemCount(): Int {
        return lotteryList.length.toInt()
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lottery_title = view.findViewById<TextView>(R.id.lotteryItemNameTextView)
        val lottery_img = view.findViewById<ImageView>(R.id.lottery_img)
        val lottery_chance_count = view.findViewById<TextView>(R.id.chance_count)
        val lottery_days_left = view.findViewById<TextView>(R.id.lottery_day_left)
        val chance_price: TextView = view.findViewById(R.id.chance_price)

        val lottery_item = view.findViewById<LinearLayout>(R.id.lottery_item)
        val chance_price_btn = view.findViewById<ConstraintLayout>(R.id.chance_price_btn)
        val progressBar = view.findViewById<RoundLinearProgressBar>(R.id.progressBar)
    }
}
