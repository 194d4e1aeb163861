/*
 * Two checks on promos. The first goes through the signed-in main screen: menu, then promos, where
 * two running promos must show and an ended one must not. It then opens one of them and expects
 * ArticleActivity with its title and a Back label. The second drives ArticleViewCarrier directly.
 * It binds an article with a cover, rebinds it to one without a cover, and only then lets the
 * first cover load. The late image must not land in the view.
 */
package com.lanvovel.mellevo.ui.articles.article

import android.app.Activity
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.lanvovel.mellevo.ImageHost
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.model.articles.Article
import com.lanvovel.mellevo.ui.home.clickText
import com.lanvovel.mellevo.ui.home.signedInMain
import com.lanvovel.mellevo.ui.home.texts
import ic.android.ui.viewcarrier.ViewCarrier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The promos from the menu, one read as an article. */
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {

    companion object {
        /**
         * Runs once for the whole class, so both tests use the same server.
         */
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun readPromo() {
        val main = signedInMain()
        // Each click is followed by a wait on main before the next view lookup, so the next screen
        // has time to appear.
        StandIn.reach(main.findViewById(R.id.menu)).performClick()
        StandIn.follow(main, 500)
        StandIn.reach(main.findViewById(R.id.promos_button)).performClick()
        StandIn.follow(main, 1500)
        // Taken once the promos have loaded, so the ended-promo check sees the full list.
        val promos = texts(main)
        listOf("Double bonuses on A-95", "Coffee for the road").forEach { StandIn.see(main, it) }
        assertFalse("an ended promo is not shown", "Winter diesel" in promos)

        clickText(main, "Coffee for the road")
        // The activity on top after the wait is the one the tap opened.
        val article = StandIn.follow(main, 1500)
        assertEquals(ArticleActivity::class.java, article.javaClass)
        StandIn.see(article, "Coffee for the road")
        StandIn.see(article, "Back")
    }

    @Test
    fun aReboundArticleViewDropsTheEarlierCover() {
        val carrier = ArticleViewCarrier()
        // A plain activity set up only to give the carrier a context.
        val view = carrier.open(ViewCarrier.Environment(Robolectric.buildActivity(Activity::class.java).setup().get(), null))
        val cover = ImageHost.url("svg")
        carrier.initState(Article(1, null, "Coffee for the road", "<p>A second coffee for half the price.</p>", cover))
        // the view shows another article, one without a cover, before the first one's cover has come
        carrier.state = Article(2, null, "Winter diesel", "<p>Winter diesel is at every station now.</p>", null)
        // Delivers the first cover only now, after the state has already switched to article 2.
        ImageHost.settle(cover)
        // A PictureDrawable here would mean the SVG cover of article 1 reached the cover view.
        assertFalse("the earlier article's cover shows", view.findViewById<ImageView>(R.id.coverImageView).drawable is PictureDrawable)
    }
}
