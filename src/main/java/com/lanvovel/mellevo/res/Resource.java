/*
 * Holds shared keys: ACTIVITY_CODE, a set of screen names that mostly repeat fragment class names,
 * two lower-case keys and one int LIMIT. Every field is static and none is final, so values can be
 * reassigned at runtime. The class has no methods, and being abstract it is only referenced
 * through its static fields, never instantiated directly.
 */
package com.lanvovel.mellevo.res;

/**
 * Абстрактный класс для вызова ресурсов нашего проекта.
 *
 */
public abstract class Resource {

    // Код вызываемой активити
    public static String ACTIVITY_CODE = "activity_code";

    /**
     * Each value is a distinct string, and keys are told apart only by that text, so a new key
     * must not reuse an existing value.
     */
    public static String QR_FRAGMENT = "QRFragment";
    public static String PERSONAL_CABINET = "PersonalCabinet";
    public static String NEAREST_GAS_STATION = "NearestGasStation";
    public static String RESET_PASSWORD = "ResetPassword";
    public static String CONFIRM_ORDER_FRAGMENT = "ConfirmOrderFragment";
    public static String PAY_COFFEE_FRAGMENT = "PayCoffeeFragment";

    /**
     * The value text does not always repeat the constant name, e.g. REGIST_CODE_FRAGMENT holds
     * "RegistrationSMSCodeFragment", so match screens by the value, not by the field name.
     */
    public static String REGIST_USER_INFO_FRAGMENT = "RegistrationUserInfoFragment";
    public static String REGIST_CODE_FRAGMENT = "RegistrationSMSCodeFragment";
    public static String REGIST_NUMBER_FRAGMENT = "RegistrationNumberFragment";
    public static String REGISTRATION_SMS_REGISTRATION_FRAGMENT = "RegistrationSMSCodeRegistrationFragment";
    public static String REGISTRATION_NUMBER_REGISTRATION_FRAGMENT = "RegistrationNumberRegistrationFragment";
    public static String SHARES_FRAGMENT = "SharesFragment";
    public static String SPLASH_FRAGMENT = "SplashFragment";
    /**
     * MELLEVO_PAY_QR and INVITE_CODE use lower-case underscore values, unlike the screen names
     * around them.
     */
    public static String MELLEVO_PAY_QR = "mellevo_pay_qr";
    public static String PDF417_FRAGMENT = "PDG417Fragment";
    public static String QR_TYPE_FRAGMENT = "QRTypeFragment";
    public static String ENTER_CARD_NUMBER_FRAGMENT = "EnterCardNumberFragment";
    public static String DONE_TRANSFER_FRAGMENT = "DoneTransferFragment";
    public static String RADIO_FRAGMENT = "RadioFragment";
    public static String FAQ_FRAGMENT = "FAQFragment";
    public static String INVITE_CODE = "invite_code";
    public static String ABOUT_COMPANY_FRAGMENT = "AboutCompanyFragment";
    public static String DETAILS_CODE_FRAGMENT = "DetailCodeFragment";
    public static String DONE_PAY_QR_ORDER_FRAGMENT = "DonePayQROrderFragment";
    public static String DONE_PAY_COFFEE_FRAGMENT = "DonePayCoffeeFragment";
    public static String MAIN_FRAGMENT = "MainFragment";
    public static String HOME_FRAGMENT = "HomeFragment";
    public static String DONE_PAY_FUEL_FRAGMENT = "DonePayFuelFragment";
    public static String QR_FUEL_FRAGMENT = "QRFuelFragment";
    public static String SELECT_TYPE_GAS_FRAGMENT = "SelectTypeGasFragment";
    public static String SELECT_COUNT_GAS_FRAGMENT = "SelectCountGasFragment";
    public static String DATA_PROCESSING_INFO_FRAGMENT = "DataProcessingInfoFragment";
    public static String MENU_MAP_FRAGMENT = "MenuMapFragment";

    /**
     * Static int with no initializer, so it reads 0 until something assigns it.
     */
    public static int LIMIT;
}
