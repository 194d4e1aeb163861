/*
 * Pages banner images for a ViewPager, one page for each Shares item. instantiateItem inflates
 * pager_item, loads the share's image through PicassoSsl with CircleTransform, adds the page to
 * the container and returns the page view as its key. isViewFromObject and destroyItem rely on
 * that key. When onEmbleManagerScreen is false, tapping a banner logs an analytics event and opens
 * ArticleActivity for that share's id.
 */
package com.lanvovel.mellevo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.analytics.logAnalyticsHomeBannerClickEvent
import com.lanvovel.mellevo.bean.PicassoSsl
import com.lanvovel.mellevo.domain.Shares
import com.lanvovel.mellevo.ui.articles.article.ArticleActivity
import com.lanvovel.mellevo.views.CircleTransform

class BannerAdapter(var shares: List<Shares>, var activity: BaseActivity, private val onEmbleManagerScreen: Boolean) :
    PagerAdapter() {
    var mLayoutInflater: LayoutInflater? = null
    override fun getCount(): Int {
        return shares.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page view itself is the key object, so identity is the match.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is fetched again on every call; the field holds the latest one.
        mLayoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View? = mLayoutInflater?.inflate(R.layout.pager_item, container, false)
        val imageView: ImageView?
        if (view != null) {
            imageView = view.findViewById<View>(R.id.image) as ImageView
            // shares is read at click time, so a list assigned after the page was built is the one
            // indexed.
            if (!onEmbleManagerScreen) imageView.setOnClickListener {
                logAnalyticsHomeBannerClickEvent()
                if (shares.isNotEmpty()) {
                    ArticleActivity.start(activity, shares[position].id)
                }
            }
        } else imageView = null
        PicassoSsl.getInstance(
            activity
        )
            .load(shares[position].image)
            .transform(CircleTransform())
            .into(imageView)
        container.addView(view)
        return view!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
