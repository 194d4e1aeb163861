/*
 * Builds the screen where a user types the SMS code sent to their phone, as a tree of views made
 * through a ViewScope. Three private helpers set up the common view kinds: spacers, text that
 * never changes, and columns. EnterSmsCodeView puts together the phone number, a hint or error
 * line, the code input, a resend row and a bottom block. Views that show changing data read
 * getState() or flags on the controller inside their update actions, while static views are set up
 * once. The content column is wrapped in a root column through a one-item list.
 */
package unnamed

import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.impl.resendCode
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.auth.view.HotlineView
import com.lanvovel.mellevo.ui.auth.view.PolicyText
import com.lanvovel.mellevo.ui.auth.view.SmsCodeInput
import com.lanvovel.mellevo.ui.common.mellevoBlue
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProRegular

import ic.android.storage.res.getResString
import ic.base.R
import ic.base.kfunctions.DoNothing
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.bottom as bottomGravity
import ic.gui.align.center as centerGravity
import ic.gui.align.left as leftGravity
import ic.gui.font.Font
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.column.ColumnView
import ic.gui.view.solid.SolidView
import ic.gui.view.switch_.SwitchView
import ic.gui.view.switch_.trans.NoTransitionCalculator
import ic.gui.view.switch_.trans.TransitionCalculator
import ic.gui.view.text.TextView
import ic.ifaces.action.Action
import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.list.single.SingleItemList

/**
 * Each size defaults to POSITIVE_INFINITY, so Spacer(heightDp = 15f) keeps an infinite width and
 * fixes only the height. The transparent colour means the view only takes up space and draws
 * nothing you can see.
 */
private fun ViewScope.Spacer(
    widthDp: Float = Float.POSITIVE_INFINITY,
    heightDp: Float = Float.POSITIVE_INFINITY
): SolidView {
    val view = createSolidView()
    view.widthDp = widthDp
    view.heightDp = heightDp
    view.weight = 1f
    view.horizontalAlign = centerGravity
    view.verticalAlign = centerGravity
    view.opacity = 1f
    view.color = Color.Transparent
    return view
}

/**
 * No update action is set here, so the text, colour and font stay as given when the view is
 * created. Callers must pass strings that are already resolved.
 */
private fun ViewScope.StaticText(
    value: String,
    color: Color,
    font: Font,
    sizeSp: Float,
    textHorizontalAlign: Float
): TextView {
    val view = createTextView()
    view.widthDp = Float.NEGATIVE_INFINITY
    view.heightDp = Float.NEGATIVE_INFINITY
    view.weight = 1f
    view.horizontalAlign = centerGravity
    view.verticalAlign = centerGravity
    view.textHorizontalAlign = textHorizontalAlign
    view.maxLinesCount = Int.MAX_VALUE
    view.toEllipsize = false
    view.strikeThrough = false
    view.lineSpacingExtraDp = 0f
    view.toUnderscore = false
    view.sizeSp = sizeSp
    view.font = font
    view.value = value
    view.color = color
    view.opacity = 1f
    view.spans = null
    return view
}

/**
 * Picks how children are attached. A dynamic PossiblyDynamic list is assigned again, followed by
 * onUpdate, each time the update action runs. Any other list is assigned once.
 */
private fun ViewScope.Column(
    widthDp: Float,
    heightDp: Float,
    children: List<View>,
    onUpdate: () -> Unit = DoNothing
): ColumnView {
    val view = createColumnView()
    view.widthDp = widthDp
    view.heightDp = heightDp
    view.weight = 1f
    view.horizontalAlign = centerGravity
    view.verticalAlign = centerGravity
    view.animateLayoutChanges = false
    // Dynamic children are re-assigned on every update
    if (children is PossiblyDynamic && children.isDynamic) {
        view.setUpdateAction(object : Action {
            override fun run() {
                view.children = children
                onUpdate()
            }
        })
    } else {
        view.children = children
        // The check compares against DoNothing itself, so only the default skips the update
        // action. Any other no-op lambda passed in still gets one registered.
        if (onUpdate != DoNothing) {
            view.setUpdateAction(object : Action {
                override fun run() {
                    onUpdate()
                }
            })
        }
    }
    return view
}

/**
 * getState is read lazily inside update actions and passed to SmsCodeInput, so the screen shows
 * the current state rather than a snapshot taken at build time.
 */
fun AuthViewController.EnterSmsCodeView(getState: () -> AuthState.EnterSmsCode): ColumnView {
    // Both aliases point at the same receiver: one is used for controller flags and resendCode,
    // the other for the view factories.
    val authViewController = this
    val scope: ViewScope = this

    val topSpacer = scope.Spacer()

    val phoneNumberHint = scope.StaticText(
        getResString(R.string.yourPhoneNumber), Color.Gray, mellevoSansProRegular, 15f, centerGravity
    )

    val phoneNumberSpacer = scope.Spacer(heightDp = 15f)

    val gray = Color.Gray
    // Built by hand rather than with StaticText because its value comes from the state. heightDp
    // is left at whatever createTextView gives.
    val phoneNumberView = scope.createTextView()
    phoneNumberView.widthDp = Float.NEGATIVE_INFINITY
    phoneNumberView.weight = 1f
    phoneNumberView.horizontalAlign = centerGravity
    phoneNumberView.verticalAlign = centerGravity
    phoneNumberView.opacity = 1f
    phoneNumberView.toEllipsize = false
    phoneNumberView.textHorizontalAlign = centerGravity
    phoneNumberView.sizeSp = 20f
    phoneNumberView.lineSpacingExtraDp = 0f
    phoneNumberView.font = mellevoSansProRegular
    phoneNumberView.strikeThrough = false
    // The same grey as Color.Gray, packed into one ARGB value from its red, green, blue and alpha
    // parts.
    phoneNumberView.colorArgb = Color.toArgb(gray.red, gray.green, gray.blue, gray.alpha)
    phoneNumberView.maxLinesCount = Int.MAX_VALUE
    // Runs on each update: it copies the current phone number and clears spans, so old styling
    // never stays on new text.
    phoneNumberView.setUpdateAction(object : Action {
        override fun run() {
            phoneNumberView.value = getState().phoneNumber
            phoneNumberView.spans = null
        }
    })

    val introductionSpacer = scope.Spacer(heightDp = 40f)

    // Shows either the hint or the wrong code message
    val introductionView = scope.createTextView()
    introductionView.widthDp = Float.NEGATIVE_INFINITY
    introductionView.heightDp = Float.NEGATIVE_INFINITY
    introductionView.weight = 1f
    introductionView.horizontalAlign = centerGravity
    introductionView.verticalAlign = centerGravity
    introductionView.textHorizontalAlign = centerGravity
    introductionView.maxLinesCount = Int.MAX_VALUE
    introductionView.toEllipsize = false
    introductionView.lineSpacingExtraDp = 0f
    introductionView.sizeSp = 15f
    introductionView.font = mellevoSansProRegular
    introductionView.opacity = 1f
    // Colour and text are chosen from the same flag. With isCodeError true the line is red with
    // wrong_sms_code; otherwise it is gray with enter_sms.
    introductionView.setUpdateAction(object : Action {
        override fun run() {
            introductionView.color = when {
                authViewController.isCodeError -> Color.Red
                else -> Color.Gray
            }
            introductionView.value = when {
                authViewController.isCodeError -> getResString(R.string.wrong_sms_code)
                else -> getResString(R.string.enter_sms)
            }
        }
    })

    val smsCodeInput = SmsCodeInput(getState)

    val smsCodeSpacer = scope.Spacer(heightDp = 15f)

    val noCodeText = scope.StaticText(
        getResString(R.string.no_code), Color.Gray, mellevoSansProRegular, 15f, leftGravity
    )
    val resendSpacer = scope.Spacer(widthDp = 4f)
    // The bound reference holds this controller, so a click calls resendCode on the same instance
    // that built the screen.
    val resend: () -> Unit = authViewController::resendCode
    val resendText = scope.StaticText(
        getResString(R.string.resend), mellevoBlue, mellevoSansProRegular, 15f, leftGravity
    )
    // These are read after StaticText has set them, so the stack copies the text's
    // NEGATIVE_INFINITY width and height.
    val resendWidthDp = resendText.widthDp
    val resendHeightDp = resendText.heightDp
    val resendClickable = scope.createClickableView()
    resendClickable.widthDp = Float.POSITIVE_INFINITY
    resendClickable.heightDp = Float.POSITIVE_INFINITY
    resendClickable.weight = 1f
    resendClickable.horizontalAlign = centerGravity
    resendClickable.verticalAlign = centerGravity
    resendClickable.toEnableClick = true
    resendClickable.setOnClickAction(object : Action {
        override fun run() {
            resend()
        }
    })
    val resendStack = scope.createStackView()
    resendStack.widthDp = resendWidthDp
    resendStack.heightDp = resendHeightDp
    resendStack.horizontalAlign = centerGravity
    resendStack.verticalAlign = centerGravity
    resendStack.weight = 1f
    resendStack.opacity = 1f
    // The clickable comes first and the text last in the stack's child list. Both sit in the same
    // area sized from the text.
    resendStack.children = ListFromArray(arrayOf<View>(resendClickable, resendText), true)

    val rowChildren: List<View> = ListFromArray(arrayOf<View>(noCodeText, resendSpacer, resendStack), true)
    val resendRow = scope.createRowView()
    resendRow.widthDp = Float.NEGATIVE_INFINITY
    resendRow.heightDp = Float.NEGATIVE_INFINITY
    resendRow.weight = 1f
    resendRow.horizontalAlign = centerGravity
    resendRow.verticalAlign = centerGravity
    // This is the same dynamic-or-static check as the Column helper, done inline because this is a
    // row view.
    if (rowChildren is PossiblyDynamic && rowChildren.isDynamic) {
        resendRow.setUpdateAction(object : Action {
            override fun run() {
                resendRow.children = rowChildren
            }
        })
    } else {
        resendRow.children = rowChildren
    }

    val bottomSpacer = scope.Spacer()

    val bottomChildren: List<View> = ListFromArray(
        arrayOf<View>(
            PolicyText(authViewController.buttonText),
            scope.Spacer(heightDp = 30f),
            HotlineView(),
            scope.Spacer(heightDp = 20f)
        ),
        true
    )
    // Built once and put back each time the keyboard hides, so its children are never rebuilt.
    val bottomColumn = scope.Column(Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, bottomChildren)

    // The bottom block is hidden while the keyboard is shown
    var noView: View? = null
    val bottomWidthDp = bottomColumn.widthDp
    val bottomHeightDp = bottomColumn.heightDp
    // The unchecked cast lets the shared NoTransitionCalculator be assigned to
    // transitionCalculator.
    @Suppress("UNCHECKED_CAST")
    val calculator = NoTransitionCalculator as TransitionCalculator<Unit>
    val switchView: SwitchView = scope.createSwitchView()
    // The switch takes bottomColumn's size and is aligned to the bottom, so the block sits at the
    // bottom edge of its slot.
    switchView.widthDp = bottomWidthDp
    switchView.heightDp = bottomHeightDp
    switchView.weight = 1f
    switchView.horizontalAlign = centerGravity
    switchView.verticalAlign = bottomGravity
    switchView.transitionCalculator = calculator
    // Re-evaluated on every update, so the bottom block comes back as soon as isKeyboardShown
    // turns false.
    switchView.setUpdateAction(object : Action {
        override fun run() {
            // For example, isKeyboardShown true gives a 0×0 spacer; when it turns false the same
            // bottomColumn is shown again.
            val child: View = if (!authViewController.isKeyboardShown) {
                bottomColumn
            } else {
                noView ?: scope.Spacer(widthDp = 0f, heightDp = 0f).also { noView = it }
            }
            switchView.child = child
        }
    })

    // Children are laid out top to bottom in array order. topSpacer and bottomSpacer have infinite
    // height and weight 1, and they sit on either side of the middle block.
    val content = scope.createColumnView()
    content.widthDp = Float.POSITIVE_INFINITY
    content.heightDp = Float.POSITIVE_INFINITY
    content.children = ListFromArray(
        arrayOf<View>(
            topSpacer,
            phoneNumberHint,
            phoneNumberSpacer,
            phoneNumberView,
            introductionSpacer,
            introductionView,
            smsCodeInput,
            smsCodeSpacer,
            resendRow,
            bottomSpacer,
            switchView
        ),
        true
    )

    // The list always returns the same content view and reports it as immutable.
    val rootChildren: List<View> = object : SingleItemList<View>() {
        override val item: View get() = content
        override fun isItemImmutable() = true
    }

    // The root column passes rootChildren to the Column helper, which decides whether they are
    // assigned again on update or just once.
    return scope.Column(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, rootChildren)
}
