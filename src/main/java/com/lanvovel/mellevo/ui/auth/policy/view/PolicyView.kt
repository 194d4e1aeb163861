/*
 * Builds the policy screen as one root stack with three layers in this order: a white background,
 * a vertical scroll holding the padded title and body text, and a white header with decor space
 * and a title bar wired to the controller's goBack. On an axis where a view fills its parent, its
 * size is Float.POSITIVE_INFINITY, as the padding's own comment states; where it does not fill,
 * the size is Float.NEGATIVE_INFINITY. Each view is fully set up inside apply before it is placed
 * into its parent.
 */
package com.lanvovel.mellevo.ui.auth.policy.view

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.policy.PolicyViewController
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProMedium
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProRegular
import com.lanvovel.mellevo.ui.common.mellevoWhite
import com.lanvovel.mellevo.ui.common.views.TitleBar

import ic.android.storage.res.getResString
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.align.top
import ic.gui.scope.ext.views.decor.TopDecorSpace
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.graphics.color.Color
import ic.struct.list.fromarray.ListFromArray

/**
 * goBack and the controller's members are read from this PolicyViewController receiver, and every
 * call builds a new set of views.
 */
fun PolicyViewController.PolicyView(): StackView {

    val background = createSolidView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        color = mellevoWhite
    }

    // The scroll fills the whole stack while the header sits over its top, so the column opens
    // with this transparent 80 dp gap before the title.
    val topSpace = createSolidView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = 80f
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        color = Color.Transparent
    }

    // Unlimited lines and no ellipsis let the whole string wrap, and the non-filling height lets
    // the text grow with it.
    val titleText = createTextView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.NEGATIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        textHorizontalAlign = left
        maxLinesCount = Int.MAX_VALUE
        toEllipsize = false
        strikeThrough = false
        lineSpacingExtraDp = 0f
        toUnderscore = false
        sizeSp = 14f
        font = mellevoSansProMedium
        value = getResString(R.string.title_data_processing_app_text)
        color = Color.Gray
        opacity = 1f
        spans = null
    }

    val middleSpace = createSolidView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = 20f
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        color = Color.Transparent
    }

    // Styled like the title except for the regular font and the string resource.
    val bodyText = createTextView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.NEGATIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        textHorizontalAlign = left
        maxLinesCount = Int.MAX_VALUE
        toEllipsize = false
        strikeThrough = false
        lineSpacingExtraDp = 0f
        toUnderscore = false
        sizeSp = 14f
        font = mellevoSansProRegular
        value = getResString(R.string.data_processing_app_text)
        color = Color.Gray
        opacity = 1f
        spans = null
    }

    val contentColumn = createColumnView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        // Children run top to bottom as listed: gap, title, 20 dp gap, body.
        children = ListFromArray(arrayOf<View>(topSpace, titleText, middleSpace, bodyText), true)
    }

    val contentPadding = createPadding().apply {
        // The padding fills the parent only along the axes where its content does
        widthDp = if (contentColumn.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        // contentColumn is set to POSITIVE_INFINITY on both axes above, so this line and the width
        // line both resolve to POSITIVE_INFINITY; the column must be set up before this reads it.
        heightDp = if (contentColumn.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        // Only side insets are set; vertical spacing comes from the spacer views in the column.
        leftPaddingDp = 20f
        rightPaddingDp = 20f
        topPaddingDp = 0f
        bottomPaddingDp = 0f
        child = contentColumn
    }

    // Only this layer scrolls, so long body text moves while the background and header stay put.
    val scroll = createVerticalScrollView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        child = contentPadding
    }

    val headerBackground = createSolidView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        opacity = 1f
        color = mellevoWhite
    }

    // goBack is the controller's callback, which PolicyActivity binds to finish().
    val headerItems = arrayOf<View>(
        TopDecorSpace(),
        TitleBar(getResString(R.string.agreement), goBack)
    )

    val headerColumn = createColumnView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.POSITIVE_INFINITY
        children = ListFromArray(headerItems, true)
    }

    // Unlike the scroll, the header does not fill the height and is top-aligned, so it holds to
    // the top edge.
    val header = createStackView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.NEGATIVE_INFINITY
        horizontalAlign = center
        verticalAlign = top
        weight = 1f
        opacity = 1f
        children = ListFromArray(arrayOf<View>(headerBackground, headerColumn), true)
    }

    return createStackView().apply {
        widthDp = Float.POSITIVE_INFINITY
        heightDp = Float.NEGATIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        weight = 1f
        opacity = 1f
        // The header is listed last, after the background and the scroll.
        children = ListFromArray(arrayOf<View>(background, scroll, header), true)
    }

}
