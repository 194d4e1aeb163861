/*
 * Integer constants shared across navigation code. They hold screen and activity ids passed to
 * moveFragmentTo, the toolbar kinds that BaseActivityManager.initToolbar switches on, and ids for
 * menu, concierge and wallet entries. The values are plain ints, so any code that compares them
 * depends on each value within a group staying distinct.
 */
package com.lanvovel.mellevo.navigat.activity.core;

public abstract class ResourceManager {
//    Activity
    public static final int AUTH_ACTIVITY = 3;
    /**
     * Activity ids live in the same int space as fragment ids, so a destination id names either
     * kind.
     */
    public static final int MAIN_ACTIVITY = 2;


//    QR
    public static final int QR_TYPE_FRAGMENT = 201;


//    COFFEE
    public static final int PAY_COFFEE_FRAGMENT = 204;
    public static final int DONE_PAY_COFFEE_FRAGMENT = 207;


    public static final int FAQ_FRAGMENT = 209;

//    AUTH
    public static final int REGISTRATION_NUMBER_REGISTRATION_FRAGMENT = 213;
    public static final int REGISTRATION_SMS_REGISTRATION_FRAGMENT = 214;
    /**
     * The REGIST_* ids use small values (4 to 6), separate from the 213 and 214 used by the other
     * registration screens.
     */
    public static final int REGIST_NUMBER_FRAGMENT = 4;
    public static final int REGIST_CODE_FRAGMENT = 5;
    public static final int REGIST_USER_INFO_FRAGMENT = 6;

//    WALLET
    public static final int PDF417_FRAGMENT = 215;
    public static final int ENTER_CARD_NUMBER_FRAGMENT = 216;


//    BOARD
public static final int INBOX_FRAGMENT = 217;


//    MENU
    public static final int MENU_FRAGMENT = 9;
    /**
     * Menu-area ids are spread over unrelated values such as 9, 300 and 38. A new id must be
     * checked against every constant here to avoid a clash.
     */
    public static final int CONFIRM_ORDER_FRAGMENT = 300;
    public static final int DATA_PROCESSING_INFO_FRAGMENT = 38;

    // FUEL
    public static final int SELECT_TYPE_GAS_STATIONS_FRAGMENT = 26;
    public static final int SELECT_COUNT_GAS_FRAGMENT = 16;
    public static final int DONE_PAY_FUEL_FRAGMENT = 29;
    public static final int DONE_PAY_QR_ORDER_FRAGMENT = 34;
    public static final int DONE_TRANSFER_FRAGMENT = 18;



    //    TOOLBAR
    public static final class ToolBarId {
        /**
         * NONE is negative so it can never equal a real toolbar kind, and initToolbar treats it as
         * removing the toolbar.
         */
        public static final int NONE = -1;

        public static final int SIMPLE = 0;
        public static final int SIMPLE_BACK = 1;
        public static final int SIMPLE_MISS = 2;
        public static final int SIMPLE_BACK_CANCEL = 3;
        public static final int SIMPLE_TEXT_VIEW = 4;
        public static final int SIMPLE_TEXT_VIEW_SECOND = 5;
        public static final int SIMPLE_TEXT_VIEW_CANCEL = 6;

        public static final int SIMPLE_MISS_ON_BOARD = 9;
        public static final int SIMPLE_TEXT_VIEW_NO_BG = 10;
        public static final int SIMPLE_TEXT_WITH_FAQ = 11;
        /**
         * PROGRESS is the only kind that reads four entries of textsId, and the others read at
         * most two.
         */
        public static final int PROGRESS = 12;
        public static final int SIMPLE_BACK_CANCEL_ADD_CARD = 13;

    }

//  MENU
  public static final class Menu {
        /**
         * Menu ids are offsets from start, which is private, so only the constants expose it. For
         * example, SHARES_FRAGMENT = 50 + 5 = 55 and RADIO_FRAGMENT = 50 + 11 = 61, so the range
         * runs from 50 to 61.
         */
        private static final int start = 50;

        public static final int HOME_FRAGMENT = start;
        public static final int COMPANY_FRAGMENT = start + 6;
        public static final int PERSON_FRAGMENT = start + 7;
        public static final int GAS_FRAGMENT = start + 8;
        public static final int SHARES_FRAGMENT = start + 5;
        public static final int RADIO_FRAGMENT = start + 11;
    }

    //  CONCIERGE MENU
    public static final class ConciergeMenu {
        /**
         * Concierge ids are offsets from 40, which gives CALL 40 through EMAIL 43.
         */
        private static final int start = 40;

        public static final int CALL = start;
        public static final int TELEGRAM = start + 1;
        public static final int SMS = start + 2;
        public static final int EMAIL = start + 3;
    }

//    WALLET BUTTONS
    public static final class WalletButton{
        /**
         * 44 and 45 sit right after the concierge range of 40 to 43, so the two groups don't
         * overlap.
         */
        public static final int CREDIT_CARD = 44;
        public static final int QR = 45;
    }

}
