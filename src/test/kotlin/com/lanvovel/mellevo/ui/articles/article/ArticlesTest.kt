package com.lanvovel.mellevo.ui.articles.article

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.home.clickText
import com.lanvovel.mellevo.ui.home.signedInMain
import com.lanvovel.mellevo.ui.home.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The promos from the menu, one read as an article. */
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun readPromo() {
        val main = signedInMain()
        StandIn.reach(main.findViewById(R.id.menu)).performClick()
        StandIn.follow(main, 500)
        StandIn.reach(main.findViewById(R.id.promos_button)).performClick()
        StandIn.follow(main, 1500)
        val promos = texts(main)
        listOf("Double bonuses on A-95", "Coffee for the road").forEach { StandIn.see(main, it) }
        assertFalse("an ended promo is not shown", "Winter diesel" in promos)

        clickText(main, "Coffee for the road")
        val article = StandIn.follow(main, 1500)
        assertEquals(ArticleActivity::class.java, article.javaClass)
        StandIn.see(article, "Coffee for the road")
        StandIn.see(article, "Back")
    }
}
