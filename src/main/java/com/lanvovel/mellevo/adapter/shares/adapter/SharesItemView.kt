/*
 * Renders one Article as a list row inflated from item_shares, with views and beans injected by
 * AndroidAnnotations. bind fills the text, date and cover image. A click opens ArticleActivity for
 * the Article kept in the view's tag, unless an update is pending.
 */
package com.lanvovel.mellevo.adapter.shares.adapter

import android.content.Context
import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.PicassoSsl
import com.lanvovel.mellevo.bean.ProvideBeanNavigation
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.model.articles.Article
import com.lanvovel.mellevo.ui.articles.article.ArticleActivity
import ic.util.locale.getCurrentLocale
import ic.util.text.time.formatTime
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById

@EViewGroup(R.layout.item_shares)
open class SharesItemView: LinearLayout {

    /**
     * The layout params give full width and content height, so each row spans the list.
     */
    constructor(context: Context): super(context) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    @ViewById
    lateinit var description : TextView

    @ViewById
    lateinit var dateTextView: TextView

    @ViewById
    lateinit var title: TextView

    @ViewById
    lateinit var imageShares: ImageView

    @Click
    fun clickItem() {
        // Clicks do nothing while needUpdate is true. The tag must hold an Article, as
        // SharesAdapter sets it, or the cast throws.
        if (!preferencesBean.needUpdate)
            ArticleActivity.start(context, (tag as Article).id)
    }

    fun bind(shares: Article) {
        // The HTML body is rendered as styled text rather than shown as raw markup.
        description.text = Html.fromHtml(shares.bodyHtml)
        // A null date gives empty text. Otherwise the date is formatted as two-digit day and
        // month, then a four-digit year, separated by dots.
        dateTextView.text = shares.date?.let { formatTime(it, "dd.MM.yyyy", getCurrentLocale(), false) }.orEmpty()
        title.text = shares.title
        // The cover image is loaded through PicassoSsl's load/into chain straight into
        // imageShares.
        PicassoSsl.getInstance(context).load(shares.coverImageUrl).into(imageShares)
    }

    @Bean
    open lateinit var provideBeanNavigation: ProvideBeanNavigation

    @Bean
    open lateinit var preferencesBean: PreferencesBean
}
