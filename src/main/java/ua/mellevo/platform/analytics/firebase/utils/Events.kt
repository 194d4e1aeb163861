/*
 * Defines the analytics event identifiers as enum constants, each carrying its exact event-name
 * string in eventName. Nothing here sends or checks events. Code that reads eventName gets the
 * string exactly as written, so the spelling and case of the strings matter, not the constant
 * names. The constants are grouped by screen or flow, and several strings differ from their
 * constant names in wording or in case.
 */
package ua.mellevo.platform.analytics.firebase.utils

/**
 * eventName is separate from the built-in name property, so renaming a constant leaves its event
 * string unchanged, while name would return the upper-case identifier instead.
 */
enum class Events(val eventName: String) {
    FIRST_LAUNCH("first_launch"),
    ORDER_PAID("order_paid"),
    BONUS_CARD_ADDED("bonus_card_added"),
    LOG_IN("log_in"),
    SIGN_IN("sign_in"),
    LOG_OUT("log_out"),
    PROMOS("promos"),
    BILL_PURCHASED("bill_purchased"),
    BLAGO_FINAL("blago_final"),
    /**
     * From here the strings mostly start with a capital letter, unlike the all-lower-case values
     * above, and string comparison is case-sensitive, so "Menu_faq" and "menu_faq" are different
     * values.
     */
    MENU_FAQ("Menu_faq"),
    MENU_CHARITY("Menu_charity"),
    MENU_WALLET("Menu_wallet"),
    MENU_PETROL_MAP("Menu_petrol_map"),
    MENU_MY_ACCOUNT("Menu_my_account"),
    MENU_ABOUT_US("Menu_about_us"),
    MENU_MELLEVO_FM("Menu_mellevo_fm"),
    MENU_PRE_ORDER("Menu_pre_order"),
    MENU_VOUCHERS("Menu_vouchers"),
    MENU_CLOSE_MENU("Menu_close_menu"),
    VOUCHER_CLOSE("Voucher_close"),
    VOUCHER_HOW_IT_WORKS_CLOSE("Voucher_how_it_works_close"),
    BLAGO_CONFIRM("blago_confirm"),
    MELLEVO_PAY_SCAN_CLOSE("Mellevo_Pay_Scan_close"),
    /**
     * The string says "dont_allow" while the constant says NOT_ALLOW, so a search by event string
     * must use the value text.
     */
    MELLEVO_PAY_SCAN_NOT_ALLOW("Mellevo_Pay_Scan_dont_allow"),
    MELLEVO_PAY_SCAN_ALLOW("Mellevo_Pay_Scan_allow"),
    REGISTER_USER_CANCEL("Register_User_cancel"),
    REGISTER_USER_NAME("Register_User_name"),
    REGISTER_USER_BIRTH_DATE("Register_User_birth_date"),
    REGISTER_USER_DONE("Register_User_Done"),

    REGISTER_PHONE_STEP_1_BACK("Register_Phone_Step_1_back"),
    REGISTER_PHONE_STEP_1_TYPE_NUMBER("Register_Phone_Step_1_type_number"),
    REGISTER_PHONE_STEP_1_SIGN_IN("Register_Phone_Step_1_sign_in"),
    REGISTER_PHONE_STEP_1_NEXT("Register_Phone_Step_1_next"),

    REGISTER_PHONE_STEP_2_BACK("Register_Phone_Step_2_back"),
    /**
     * The constant is shortened to SMS_CODE, but the string spells out "type_code_from_sms".
     */
    REGISTER_PHONE_STEP_2_SMS_CODE("Register_Phone_Step_2_type_code_from_sms"),
    REGISTER_PHONE_STEP_2_NEXT("Register_Phone_Step_2_next"),

    NEAREST_PETROL_STATION_BACK("Nearest_Petrol_Station_back"),
    NEAREST_PETROL_STATION_SHOW_DISTANCE("Nearest_Petrol_Station_show_distance"),
    NEAREST_PETROL_STATION_OPTION("Nearest_Petrol_Station_petrol_station_option"),
    NEAREST_PETROL_STATION_FEEDBACK("Nearest_Petrol_Station_feedback"),

    REFERRAL_MAIN("referral_main"),
    REFERRAL_CONTACTS("referral_contacts"),

    VOUCHERS_BACK("Vouchers_back"),
    VOUCHERS_HOW_IT_WORKS("Vouchers_how_it_works"),
    /**
     * The string ends in an underscore, as do FAQ_OPEN_QUESTION, PRE_ORDER and
     * PRE_ORDER_PAYMENT_OPTIONS, so any text appended to it follows the underscore directly.
     */
    VOUCHERS_VOUCHER("Vouchers_Voucher_"),

    DELETE_ACC("delete_acc"),

    /**
     * This plural-named constant holds the "_close" string and is distinct from the singular
     * PRE_ORDER_HOW_IT_WORKS further down.
     */
    PRE_ORDERS_HOW_IT_WORKS("Pre_Order_How_it_works_close"),

    PRE_ORDER_CHECKOUT_BACK("Pre_Order_Checkout_back"),
    PRE_ORDER_CHECKOUT_CHANGE_TIME("Pre_Order_Checkout_change_time"),
    PRE_ORDER_CHECKOUT_CHOOSE_PAYMENT_OPTION("Pre_Order_Checkout_choose_payment_option"),

    REGISTER_PHONE_NOT_FOUND_REGISTER("Register_Phone_Not_Found_register"),
    REGISTER_PHONE_NOT_FOUND_SIGN_IN("Register_Phone_Not_Found_sign_in"),
    REGISTER_PHONE_NOT_FOUND_TYPE_NUMBER("Register_Phone_Not_Found_type_number"),

    FAQ_BACK("Faq_back"),
    FAQ_OPEN_QUESTION("Faq_open_question_"),

    PRE_ORDER_CART_BACK("Pre_Order_Cart_back"),
    PRE_ORDER_CART_DELETE_CART("Pre_Order_Cart_delete_cart"),
    PRE_ORDER_CART_DELETE_ITEM("Pre_Order_Cart_delete_item"),
    PRE_ORDER_CART_ADD_ITEM("Pre_Order_Cart_add_item"),
    PRE_ORDER_CART_MAKE_PAYMENT("Pre_Order_Cart_make_payment"),

    HOME_BANNER_CLICK("Home_banner_click"),
    HOME_BANNER_SWIPE("Home_banner_swipe"),
    HOME_LEVEL_CARD("Home_level_card"),
    HOME_NEARBY_PETROL_STATION("Home_nearby_petrol_station"),
    HOME_VOUCHERS("Home_vouchers"),
    HOME_MELLEVO_PAY("Home_mellevo_pay"),
    HOME_OPEN_MENU("Home_open_menu"),

    PRE_ORDER_SEARCH_TYPE_SEARCH_INPUT("Pre_Order_Search_type_search_input"),
    PRE_ORDER_SEARCH_CANCEL("Pre_Order_Search_cancel"),

    PRE_ORDER_BACK("Pre_Order_back"),
    PRE_ORDER_CATALOGUE("Pre_Order_catalogue"),
    PRE_ORDER_MY_ORDER("Pre_Order_my_order"),
    PRE_ORDER_HOW_IT_WORKS("Pre_Order_how_it_works"),
    PRE_ORDER_SEARCH("Pre_Order_search"),
    PRE_ORDER_CART("Pre_Order_cart"),

    /**
     * "Pre_Order_" is a prefix of every other Pre_Order_ string, so matching by startsWith would
     * match all of them.
     */
    PRE_ORDER("Pre_Order_"),

    LEVEL_CARD_QR_CODE_CLOSE("Level_Card_QR_Code_close"),

    PRE_ORDER_PAYMENT_OPTIONS_CLOSE("Pre_Order_Payment_Options_close"),
    PRE_ORDER_PAYMENT_OPTIONS("Pre_Order_Payment_Options_"),

    PRE_ORDER_PAYMENT_OPTIONS_ADD_NEW_CARD("Pre_Order_Payment_Options_add_new_card"),
    PRE_ORDER_PAYMENT_OPTIONS_PAY("Pre_Order_Payment_Options_pay"),

    ONBOARDING_WELCOME_P1_SKIP("Onboarding_Welcome_p1_skip"),
    ONBOARDING_WELCOME_P2_SKIP("Onboarding_Welcome_p2_skip"),
    ONBOARDING_WELCOME_P3_SKIP("Onboarding_Welcome_p3_skip"),
    ONBOARDING_WELCOME_P4_SKIP("Onboarding_Welcome_p4_skip"),
    /**
     * Only page five uses a capital letter in "Skip".
     */
    ONBOARDING_WELCOME_P5_SKIP("Onboarding_Welcome_p5_Skip"),

    ONBOARDING_WELCOME_P1_NEXT("Onboarding_Welcome_p1_next"),
    ONBOARDING_WELCOME_P2_NEXT("Onboarding_Welcome_p2_next"),
    ONBOARDING_WELCOME_P3_NEXT("Onboarding_Welcome_p3_next"),
    ONBOARDING_WELCOME_P4_NEXT("Onboarding_Welcome_p4_next"),
    /**
     * The page-five next constant maps to "Start", not "next".
     */
    ONBOARDING_WELCOME_P5_NEXT("Onboarding_Welcome_p5_Start"),

    REGISTER_PHONE_REGISTER("Register_Phone_register"),
    REGISTER_PHONE_SIGN_IN("Register_Phone_sign_in"),

    REGISTER_PHONE_TYPE_NUMBER("Register_Phone_type_number"),

    MENU_LEVEL_CHANCE("Menu_level_chance"),

    /**
     * The fuel wallet events return to all-lower-case strings.
     */
    FUEL_WALLET_BALANCE("fuel_wallet_balance"),
    FUEL_WALLET_OPENED_MAIN("fuel_wallet_opened_main"),
    FUEL_WALLET_OPENED_WALLET("fuel_wallet_opened_wallet"),
    FUEL_WALLET_OPENED_INFO_WALLET("fuel_wallet_opened_info_wallet"),
}
