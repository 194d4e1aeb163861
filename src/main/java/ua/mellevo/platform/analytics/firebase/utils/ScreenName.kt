/*
 * Lists the screen identifiers as enum constants, each carrying its exact screen-name string,
 * which the code uses as written.
 */
package ua.mellevo.platform.analytics.firebase.utils

enum class ScreenName(val screenName:String) {
    BUY_FUEL("buy_fuel"),
    PROMOS("promos"),
    MELLEVO_FM("mellevo_fm"),
    BUY_COFFEE_START("buy_coffee_start"),
    BUY_COFFEE_FINAL("buy_coffee_final"),
    /**
     * This is the one screen string with a leading capital letter; the rest are all lower case.
     */
    HOME_BLAGO("Home_blago"),
    HOME_MENU("home_menu"),
    BILL_ORDER_START("bill_order_start"),
    BILL_ORDER_FINAL("bill_order_final"),
    BILL_ORDER_CONFIRM("bill_order_confirm"),
    BILL_ORDER_CARD_SELECTION("bill_order_card_selection"),
    BUY_FUEL_START("buy_fuel_start"),
    BUY_FUEL_CHECK("buy_fuel_check"),
    BUY_FUEL_CONFIRM("buy_fuel_confirm"),
    BUY_FUEL_FINAL("buy_fuel_final"),
    ABOUT("about"),
    NEAREST_STATION("nearest_station"),
    PROFILE("profile"),
    FAQ("faq"),
    HOME("home"),
    COUPONS("coupons")

}
