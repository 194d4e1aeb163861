/*
 * Confirms how many chances a purchase gave. start packs the count into the intent extras under
 * chancesCount, and onCreate reads it back. onCreate then builds the text from the got string, the
 * count and the form chosen by getChanceForm. It also records the lottery_final analytics event
 * and lets the close button finish the screen.
 */
package com.lanvovel.mellevo.ui.lottery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanvovel.mellevo.R
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.util.bundle.Bundle
import ic.util.analytics.trackEvent
import ua.mellevo.common.log.logDebug

/**
 * Переход к экрану об успешной покупке билета
 */
class LotterySuccessActivity : AppCompatActivity() {
    private lateinit var chanceGotTV: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_lottery_success)
        val extras = intent?.extras ?: Bundle()
        // The count extra is required. If it is absent, including when the intent has no extras at
        // all, the !! throws and the screen fails to open.
        val chancesCount = (if (extras.containsKey("chancesCount")) extras.getInt("chancesCount") else null)!!


        chanceGotTV = findViewById(R.id.chance_got_tv)
        val gotText = applicationContext.getText(R.string.got)
        val chanceForm = getChanceForm(chancesCount)
        chanceGotTV.text = "$gotText $chancesCount $chanceForm"

        val closeBtn = findViewById<ic.android.ui.view.text.TextView>(R.id.closeButton)
        closeBtn.setOnClickListener {
            finish()
        }

        // This runs on every onCreate, so a recreated activity tracks the event again.
        trackEvent("lottery_final")

    }

    /**
     * Picks one of three string forms: 1 gives chancesOne, 2 to 4 give chancesFew, and every other
     * value, such as 0, 5 or 21, gives chancesMany.
     */
    private fun getChanceForm(chance: Int): String {
        when (chance) {
            1 -> return this.applicationContext.getString(R.string.chancesOne)
            in 2..4 -> return this.applicationContext.getString(R.string.chancesFew)
            else -> return this.applicationContext.getString(R.string.chancesMany)
        }
    }

    companion object {
        /**
         * Переход к экрану об успешной покупке
         * @param context
         * @param chancesCount - количество купленных билетов
         */
        fun start(context: Context, chancesCount: Int) {
            // The mode is fixed, so no task flags are added and the screen opens above the caller
            // in the same task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle("chancesCount" to chancesCount)
            context.logDebug("ActivityNavigation") {
                "${LotterySuccessActivity::class.java.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, LotterySuccessActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
