/*
 * Declares this module's string resources as lazily built StringResource values and registers them
 * all in a map by key. Each accessor gives an id of the form "string:key", the bare key, and one
 * or two ResourceItem entries. One item has no qualifier and points into
 * values/strings.commonMain.cvr; many keys also have a ru item pointing into
 * values-ru/strings.commonMain.cvr. Every item holds a path built from MD plus a byte offset and
 * size, and in each file the records run in order, each starting one byte past the end of the one
 * before. No text is read here; _collectCommonMainString0Resources forces every accessor and
 * stores each instance under its key.
 */
@file:OptIn(InternalResourceApi::class)

package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix for every item path; each accessor appends values/ or values-ru/ and the file name, so MD
 * + "values/strings.commonMain.cvr" becomes
 * composeResources/ua.mellevo.common.ui.localization/values/strings.commonMain.cvr. Changing it
 * moves every lookup at once, so it has to match where the .cvr files are packaged.
 */
private const val MD = "composeResources/ua.mellevo.common.ui.localization/"

/**
 * Each accessor is an extension property on Res.string backed by lazy. The StringResource is
 * built on the first read, and that same instance is returned from then on. Kotlin's default lazy
 * is synchronized, so two threads reading it for the first time still build it only once.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_buy_label: StringResource by 
    lazy {
        // The id argument is "string:" plus the key and the second argument is the bare key, which
        // must match the map key in _collectCommonMainString0Resources. The only item has an empty
        // qualifier set, so every language gets this text: 53 bytes from offset 422, covering
        // bytes 422 to 474, with byte 475 left before the next record at 476.
        StringResource(
            "string:certificate_buy_label", "certificate_buy_label",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 422, 53),
                )
        )
    }

/**
 * 128 bytes from offset 476: 476 + 128 = 604, so the next record in values,
 * certificate_buy_rules_part_2, begins at 605, one byte further on, as every record in both files
 * does.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_buy_rules_part_1: StringResource by 
    lazy {
        StringResource(
            "string:certificate_buy_rules_part_1", "certificate_buy_rules_part_1",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 476, 128),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_buy_rules_part_2: StringResource by 
    lazy {
        // 605 + 136 = 741, and certificate_confirm_button_label begins at 742. Giving a record a
        // new size means recomputing the offsets of every record after it in the same file.
        StringResource(
            "string:certificate_buy_rules_part_2", "certificate_buy_rules_part_2",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 605, 136),
                )
        )
    }

/**
 * There is no ru item, so a ru environment gets the same unqualified record as every other: 72
 * bytes at 742, ending before 815.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_confirm_button_label: StringResource by 
    lazy {
        StringResource(
            "string:certificate_confirm_button_label", "certificate_confirm_button_label",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 742, 72),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_confirm_email_hint: StringResource by 
    lazy {
        // 66 bytes at 815; 815 + 66 = 881, and the email label record follows at 882.
        StringResource(
            "string:certificate_confirm_email_hint", "certificate_confirm_email_hint",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 815, 66),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_confirm_email_label: StringResource by 
    lazy {
        // 882 + 83 = 965, so the price template's record starts at 966.
        StringResource(
            "string:certificate_confirm_email_label", "certificate_confirm_email_label",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 882, 83),
                )
        )
    }

/**
 * The key marks this text as a template; the argument values are supplied wherever the text is
 * formatted, not in this declaration. Its 88 bytes at 966 end before 1055, where
 * certificate_confirm_info starts.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_confirm_final_price_template: StringResource by 
    lazy {
        StringResource(
            "string:certificate_confirm_final_price_template", "certificate_confirm_final_price_template",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 966, 88),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_confirm_info: StringResource by 
    lazy {
        // At 240 bytes this is one of the longer default records; 1055 + 240 = 1295, and
        // certificate_confirm_title begins at 1296.
        StringResource(
            "string:certificate_confirm_info", "certificate_confirm_info",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 1055, 240),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_confirm_title: StringResource by 
    lazy {
        // 1296 + 77 = 1373, so the footer record that follows begins at 1374.
        StringResource(
            "string:certificate_confirm_title", "certificate_confirm_title",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 1296, 77),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_body_footer: StringResource by 
    lazy {
        // 87 bytes at 1374; 1374 + 87 = 1461, and body_part_1 starts at 1462.
        StringResource(
            "string:certificate_details_body_footer", "certificate_details_body_footer",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 1374, 87),
                )
        )
    }

/**
 * 1462 + 315 = 1777, and the record at 1778 is certificate_details_body_part_2_title, not
 * body_part_2. In the file, each title sits ahead of its body even though the declarations put the
 * body first, so offsets cannot be taken from the order of these declarations.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_body_part_1: StringResource by 
    lazy {
        StringResource(
            "string:certificate_details_body_part_1", "certificate_details_body_part_1",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 1462, 315),
                )
        )
    }

/**
 * Begins at 1864 because its title record comes first: 1778 + 85 = 1863, plus the one-byte step.
 * It ends before 2228, where the part 3 title begins.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_body_part_2: StringResource by 
    lazy {
        StringResource(
            "string:certificate_details_body_part_2", "certificate_details_body_part_2",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 1864, 363),
                )
        )
    }

/**
 * Declared after body_part_2 but stored before it: 85 bytes at 1778, directly following
 * body_part_1.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_body_part_2_title: StringResource by 
    lazy {
        StringResource(
            "string:certificate_details_body_part_2_title", "certificate_details_body_part_2_title",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 1778, 85),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_body_part_3: StringResource by 
    lazy {
        // 579 bytes at 2290, the longest certificate text here; 2290 + 579 = 2869, so
        // certificate_details_picker_close begins at 2870.
        StringResource(
            "string:certificate_details_body_part_3", "certificate_details_body_part_3",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 2290, 579),
                )
        )
    }

/**
 * 2228 comes from 1864 + 363 + 1, the byte after body_part_2; 61 bytes later, at 2289, body_part_3
 * follows at 2290.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_body_part_3_title: StringResource by 
    lazy {
        StringResource(
            "string:certificate_details_body_part_3_title", "certificate_details_body_part_3_title",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 2228, 61),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_picker_close: StringResource by 
    lazy {
        // 60 bytes at 2870; 2870 + 60 = 2930, and certificate_details_title begins at 2931.
        StringResource(
            "string:certificate_details_picker_close", "certificate_details_picker_close",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 2870, 60),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_title: StringResource by 
    lazy {
        // 2931 + 85 = 3016, so the price template record starts at 3017.
        StringResource(
            "string:certificate_details_title", "certificate_details_title",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 2931, 85),
                )
        )
    }

/**
 * The key marks a template whose arguments are filled in by the caller that formats it. Its 84
 * bytes at 3017 end before the buy tab label at 3102.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificates_item_price_template: StringResource by 
    lazy {
        StringResource(
            "string:certificates_item_price_template", "certificates_item_price_template",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3017, 84),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificates_tab_label_buy: StringResource by 
    lazy {
        // 58 bytes at 3102; 3102 + 58 = 3160, and the history tab label begins at 3161.
        StringResource(
            "string:certificates_tab_label_buy", "certificates_tab_label_buy",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3102, 58),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificates_tab_label_history: StringResource by 
    lazy {
        // 3161 + 82 = 3243, so certificates_title begins at 3244.
        StringResource(
            "string:certificates_tab_label_history", "certificates_tab_label_history",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3161, 82),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificates_title: StringResource by 
    lazy {
        // 3244 + 58 = 3302, so currency_short_label's default record, the next one in values,
        // begins at 3303.
        StringResource(
            "string:certificates_title", "certificates_title",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3244, 58),
                )
        )
    }

/**
 * This is the first key with two items. The ru item describes 36 bytes at 242 in values-ru and the
 * unqualified item 36 bytes at 3303 in values. Each offset counts from the start of its own file,
 * so 242 and 3303 are not comparable. At lookup the library picks among items by qualifier: a ru
 * language environment matches the first, and others fall back to the unqualified one.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.currency_short_label: StringResource by 
    lazy {
        StringResource(
            "string:currency_short_label", "currency_short_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 242, 36),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3303, 36),
                )
        )
    }

/**
 * 3340 = 3303 + 36 + 1. The values file continues its own run whether or not the key before it
 * also had a ru record.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.faq_title: StringResource by 
    lazy {
        StringResource(
            "string:faq_title", "faq_title",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3340, 25),
                )
        )
    }

/**
 * The set holds only a ru item at 279 (242 + 36 + 1), so unlike its neighbours this key has no
 * unqualified entry and no default record in values.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.fuel_wallet_description: StringResource by 
    lazy {
        StringResource(
            "string:fuel_wallet_description", "fuel_wallet_description",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 279, 103),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.fuel_wallet_label: StringResource by 
    lazy {
        // The ru record, 69 bytes at 383, follows fuel_wallet_description (279 + 103 + 1). The
        // default record, also 69 bytes at 3366, follows faq_title (3340 + 25 + 1).
        StringResource(
            "string:fuel_wallet_label", "fuel_wallet_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 383, 69),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3366, 69),
                )
        )
    }

/**
 * Default only: 101 bytes at 3436, ending before 3538. The values-ru run skips this key and goes
 * on with hotline_phone_label.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.home_purse_banner_description: StringResource by 
    lazy {
        StringResource(
            "string:home_purse_banner_description", "home_purse_banner_description",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3436, 101),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.hotline_email: StringResource by 
    lazy {
        // 41 bytes at 3538 in values, with no ru item; 3538 + 41 = 3579, and hotline_phone_label's
        // default record begins at 3580.
        StringResource(
            "string:hotline_email", "hotline_email",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3538, 41),
                )
        )
    }

/**
 * The two items differ in size, 63 bytes for ru at 453 and 59 for the default at 3580. Each item
 * describes its own record, so the sizes of a key's language variants need not match.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.hotline_phone_label: StringResource by 
    lazy {
        StringResource(
            "string:hotline_phone_label", "hotline_phone_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 453, 63),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3580, 59),
                )
        )
    }

/**
 * ru 53 bytes at 517 (453 + 63 + 1); default 53 bytes at 3640 (3580 + 59 + 1).
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_available_label: StringResource by 
    lazy {
        StringResource(
            "string:purse_available_label", "purse_available_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 517, 53),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3640, 53),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_empty_label: StringResource by 
    lazy {
        // ru 61 bytes at 571 and default 69 bytes at 3694. The default's end, 3694 + 69 = 3763,
        // puts purse_info_head_label at 3764.
        StringResource(
            "string:purse_empty_label", "purse_empty_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 571, 61),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3694, 69),
                )
        )
    }

/**
 * ru 61 bytes at 633 (571 + 61 + 1); default 65 bytes at 3764, ending before 3830.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_info_head_label: StringResource by 
    lazy {
        StringResource(
            "string:purse_info_head_label", "purse_info_head_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 633, 61),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3764, 65),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_info_title: StringResource by 
    lazy {
        // 80 bytes in both files, at 695 in values-ru and 3830 in values; each next record begins
        // at 776 and 3911.
        StringResource(
            "string:purse_info_title", "purse_info_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 695, 80),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3830, 80),
                )
        )
    }

/**
 * The shortest paired records here, 31 bytes each, at 776 and 3911. They end before 808 and 3943.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_quantity_unit: StringResource by 
    lazy {
        StringResource(
            "string:purse_quantity_unit", "purse_quantity_unit",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 776, 31),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3911, 31),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_buy_target_friend: StringResource by 
    lazy {
        // Default only, 58 bytes at 3943. The values-ru run jumps from purse_quantity_unit (776 +
        // 31 + 1 = 808) straight to purse_refill_condition_from_label, so neither buy-target key
        // has a ru record.
        StringResource(
            "string:purse_refill_buy_target_friend", "purse_refill_buy_target_friend",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 3943, 58),
                )
        )
    }

/**
 * 3943 + 58 = 4001, so this record begins at 4002; 46 bytes later, at 4048, the condition labels
 * follow from 4049.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_buy_target_me: StringResource by 
    lazy {
        StringResource(
            "string:purse_refill_buy_target_me", "purse_refill_buy_target_me",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 4002, 46),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_condition_from_label: StringResource by 
    lazy {
        // 49 bytes in each file: ru at 808, default at 4049. The default's end, 4049 + 49 = 4098,
        // puts the up-to label at 4099.
        StringResource(
            "string:purse_refill_condition_from_label", "purse_refill_condition_from_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 808, 49),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 4049, 49),
                )
        )
    }

/**
 * ru 50 bytes at 858 (808 + 49 + 1); default 50 bytes at 4099, ending before 4150.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_condition_up_to_label: StringResource by 
    lazy {
        StringResource(
            "string:purse_refill_condition_up_to_label", "purse_refill_condition_up_to_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 858, 50),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 4099, 50),
                )
        )
    }

/**
 * These are the largest records in both files, 938 bytes at 909 in values-ru and 978 at 4150 in
 * values. The next records begin at 909 + 938 + 1 = 1848 and 4150 + 978 + 1 = 5129.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_discount_info_description: StringResource by 
    lazy {
        StringResource(
            "string:purse_refill_discount_info_description", "purse_refill_discount_info_description",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 909, 938),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 4150, 978),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_discount_info_fuel_label: StringResource by 
    lazy {
        // ru 65 bytes at 1848 and default 61 bytes at 5129; the summary records follow at 1914 and
        // 5191.
        StringResource(
            "string:purse_refill_discount_info_fuel_label", "purse_refill_discount_info_fuel_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 1848, 65),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5129, 61),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_discount_info_fuel_summary: StringResource by 
    lazy {
        // 71 bytes in each file, at 1914 and 5191, ending before 1986 and 5263.
        StringResource(
            "string:purse_refill_discount_info_fuel_summary", "purse_refill_discount_info_fuel_summary",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 1914, 71),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5191, 71),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_discount_info_prices_title: StringResource by 
    lazy {
        // ru 155 bytes at 1986 and default 151 at 5263; the next records begin at 2142 and 5415.
        StringResource(
            "string:purse_refill_discount_info_prices_title", "purse_refill_discount_info_prices_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 1986, 155),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5263, 151),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_fuel_quantity_label: StringResource by 
    lazy {
        // 88 bytes in each file. In values-ru, 2142 + 88 = 2230 and the next record is
        // purse_refill_pay_action at 2231.
        StringResource(
            "string:purse_refill_fuel_quantity_label", "purse_refill_fuel_quantity_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2142, 88),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5415, 88),
                )
        )
    }

/**
 * Default only: 123 bytes at 5504 (5415 + 88 + 1). No ru record lies between the fuel quantity
 * label and the pay action, so a ru environment falls back to this unqualified text.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_max_quantity_error: StringResource by 
    lazy {
        StringResource(
            "string:purse_refill_max_quantity_error", "purse_refill_max_quantity_error",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5504, 123),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_pay_action: StringResource by 
    lazy {
        // ru 55 bytes at 2231; default 55 bytes at 5628 (5504 + 123 + 1).
        StringResource(
            "string:purse_refill_pay_action", "purse_refill_pay_action",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2231, 55),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5628, 55),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_privacy_info: StringResource by 
    lazy {
        // ru 121 bytes at 2287 and default 129 at 5684. The ends, 2408 and 5813, put the public
        // offer records at 2409 and 5814.
        StringResource(
            "string:purse_refill_privacy_info", "purse_refill_privacy_info",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2287, 121),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5684, 129),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_public_offer: StringResource by 
    lazy {
        // 77 bytes in each file, at 2409 and 5814; the order template records follow at 2487 and
        // 5892.
        StringResource(
            "string:purse_refill_public_offer", "purse_refill_public_offer",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2409, 77),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5814, 77),
                )
        )
    }

/**
 * The key marks a template whose arguments come from the caller. ru holds 67 bytes at 2487 and the
 * default 83 bytes at 5892, ending before 2555 and 5976.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_receipt_order_template: StringResource by 
    lazy {
        StringResource(
            "string:purse_refill_receipt_order_template", "purse_refill_receipt_order_template",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2487, 67),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5892, 83),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_receipt_status_paid: StringResource by 
    lazy {
        // 64 bytes in each file, at 2555 and 5976; 5976 + 64 = 6040, so the receipt title begins
        // at 6041.
        StringResource(
            "string:purse_refill_receipt_status_paid", "purse_refill_receipt_status_paid",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2555, 64),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 5976, 64),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_receipt_title: StringResource by 
    lazy {
        // ru 78 bytes at 2620 and default 82 bytes at 6041. In values-ru, 2620 + 78 + 1 = 2699 is
        // already purse_refill_title.
        StringResource(
            "string:purse_refill_receipt_title", "purse_refill_receipt_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2620, 78),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6041, 82),
                )
        )
    }

/**
 * Default only, 59 bytes at 6124 (6041 + 82 + 1). The values-ru run has no record for this key
 * between the receipt title and purse_refill_title.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_receiver_label: StringResource by 
    lazy {
        StringResource(
            "string:purse_refill_receiver_label", "purse_refill_receiver_label",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6124, 59),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_title: StringResource by 
    lazy {
        // ru 70 bytes at 2699 and default 74 at 6184 (6124 + 59 + 1).
        StringResource(
            "string:purse_refill_title", "purse_refill_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2699, 70),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6184, 74),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_to_be_paid_label: StringResource by 
    lazy {
        // ru 57 bytes at 2770 (2699 + 70 + 1) and default 61 at 6259 (6184 + 74 + 1).
        StringResource(
            "string:purse_refill_to_be_paid_label", "purse_refill_to_be_paid_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2770, 57),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6259, 61),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_top_up_label: StringResource by 
    lazy {
        // 50 bytes in each file, at 2828 and 6321; the next records start at 2879 and 6372.
        StringResource(
            "string:purse_top_up_label", "purse_top_up_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2828, 50),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6321, 50),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_action_transfer: StringResource by 
    lazy {
        // ru 62 bytes at 2879 and default 66 at 6372, ending before 2942 and 6439.
        StringResource(
            "string:purse_transfer_action_transfer", "purse_transfer_action_transfer",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2879, 62),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6372, 66),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_check_recipient: StringResource by 
    lazy {
        // 66 bytes in each file, at 2942 and 6439; the sender records follow at 3009 and 6506.
        StringResource(
            "string:purse_transfer_check_recipient", "purse_transfer_check_recipient",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 2942, 66),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6439, 66),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_check_sender: StringResource by 
    lazy {
        // ru 67 bytes at 3009 and default 63 at 6506, so the status records begin at 3077 and
        // 6570.
        StringResource(
            "string:purse_transfer_check_sender", "purse_transfer_check_sender",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3009, 67),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6506, 63),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_check_status_success: StringResource by 
    lazy {
        // 63 bytes in each file, at 3077 and 6570; 6570 + 63 + 1 = 6634 starts the check title.
        StringResource(
            "string:purse_transfer_check_status_success", "purse_transfer_check_status_success",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3077, 63),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6570, 63),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_check_title: StringResource by 
    lazy {
        // ru 82 bytes at 3141 and default 78 at 6634, ending before 3224 and 6713.
        StringResource(
            "string:purse_transfer_check_title", "purse_transfer_check_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3141, 82),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6634, 78),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_error_no_selected_fuel: StringResource by 
    lazy {
        // This begins the run of transfer error texts, which have both items throughout. Here ru
        // is 89 bytes at 3224 and the default 81 at 6713.
        StringResource(
            "string:purse_transfer_error_no_selected_fuel", "purse_transfer_error_no_selected_fuel",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3224, 89),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6713, 81),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_error_not_enough_fuel: StringResource by 
    lazy {
        // 124 bytes in each file, at 3314 (3224 + 89 + 1) and 6795 (6713 + 81 + 1).
        StringResource(
            "string:purse_transfer_error_not_enough_fuel", "purse_transfer_error_not_enough_fuel",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3314, 124),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6795, 124),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_error_phone_is_empty: StringResource by 
    lazy {
        // ru 135 bytes at 3439 and default 123 at 6920; the next records begin at 3575 and 7044.
        StringResource(
            "string:purse_transfer_error_phone_is_empty", "purse_transfer_error_phone_is_empty",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3439, 135),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 6920, 123),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_error_quantity_is_empty: StringResource by 
    lazy {
        // 110 bytes in each file, at 3575 and 7044, ending before 3686 and 7155.
        StringResource(
            "string:purse_transfer_error_quantity_is_empty", "purse_transfer_error_quantity_is_empty",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3575, 110),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 7044, 110),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_error_quantity_minimum: StringResource by 
    lazy {
        // ru 129 bytes at 3686 and default 125 at 7155; 7155 + 125 + 1 = 7281 starts the next
        // error.
        StringResource(
            "string:purse_transfer_error_quantity_minimum", "purse_transfer_error_quantity_minimum",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3686, 129),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 7155, 125),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_error_transfer_to_yourself: StringResource by 
    lazy {
        // 109 bytes in each file, at 3816 and 7281. The invite body records follow at 3926 and
        // 7391.
        StringResource(
            "string:purse_transfer_error_transfer_to_yourself", "purse_transfer_error_transfer_to_yourself",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3816, 109),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 7281, 109),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_friend_invite_body: StringResource by 
    lazy {
        // One of the longer pairs, ru 473 bytes at 3926 and default 469 at 7391. The ends put the
        // button records at 4400 and 7861.
        StringResource(
            "string:purse_transfer_friend_invite_body", "purse_transfer_friend_invite_body",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 3926, 473),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 7391, 469),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_friend_invite_button: StringResource by 
    lazy {
        // ru 71 bytes at 4400 and default 67 at 7861, ending before 4472 and 7929.
        StringResource(
            "string:purse_transfer_friend_invite_button", "purse_transfer_friend_invite_button",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 4400, 71),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 7861, 67),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_friend_invite_title: StringResource by 
    lazy {
        // ru 86 bytes at 4472 and default 82 at 7929; the info records start at 4559 and 8012.
        StringResource(
            "string:purse_transfer_friend_invite_title", "purse_transfer_friend_invite_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 4472, 86),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 7929, 82),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_info: StringResource by 
    lazy {
        // ru 415 bytes at 4559 and default 419 at 8012. 8012 + 419 + 1 = 8432 starts
        // purse_transfer_title.
        StringResource(
            "string:purse_transfer_info", "purse_transfer_info",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 4559, 415),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8012, 419),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_title: StringResource by 
    lazy {
        // ru 68 bytes at 4975 and default 72 at 8432, ending before 5044 and 8505.
        StringResource(
            "string:purse_transfer_title", "purse_transfer_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 4975, 68),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8432, 72),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_transfer_warning: StringResource by 
    lazy {
        // ru 202 bytes at 5044 and default 182 at 8505. The ru variant is the longer one here,
        // which shows that sizes must be taken per item and not copied across languages.
        StringResource(
            "string:purse_transfer_warning", "purse_transfer_warning",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5044, 202),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8505, 182),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transaction_receipt_discount_label: StringResource by 
    lazy {
        // This begins the receipt labels, each with both items. Here there are 62 bytes at 5247
        // (5044 + 202 + 1) and at 8688 (8505 + 182 + 1).
        StringResource(
            "string:transaction_receipt_discount_label", "transaction_receipt_discount_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5247, 62),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8688, 62),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transaction_receipt_final_price_label: StringResource by 
    lazy {
        // ru 61 bytes at 5310 and default 57 at 8751; the fuel label records follow at 5372 and
        // 8809.
        StringResource(
            "string:transaction_receipt_final_price_label", "transaction_receipt_final_price_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5310, 61),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8751, 57),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transaction_receipt_fuel_label: StringResource by 
    lazy {
        // ru 58 bytes at 5372 and default 54 at 8809, ending before 5431 and 8864.
        StringResource(
            "string:transaction_receipt_fuel_label", "transaction_receipt_fuel_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5372, 58),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8809, 54),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transaction_receipt_fuel_price_label: StringResource by 
    lazy {
        // 56 bytes in each file, at 5431 and 8864; the quantity label records start at 5488 and
        // 8921.
        StringResource(
            "string:transaction_receipt_fuel_price_label", "transaction_receipt_fuel_price_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5431, 56),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8864, 56),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transaction_receipt_fuel_quantity_label: StringResource by 
    lazy {
        // 63 bytes in each file, at 5488 and 8921. 8921 + 63 + 1 = 8985 starts the title template.
        StringResource(
            "string:transaction_receipt_fuel_quantity_label", "transaction_receipt_fuel_quantity_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5488, 63),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8921, 63),
                )
        )
    }

/**
 * The key marks a template whose arguments come from the caller. It has 62 bytes in each file, at
 * 5552 and 8985.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transaction_receipt_title_template: StringResource by 
    lazy {
        StringResource(
            "string:transaction_receipt_title_template", "transaction_receipt_title_template",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5552, 62),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 8985, 62),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transactions_empty_label: StringResource by 
    lazy {
        // ru 92 bytes at 5615 and default 84 at 9048; the next records begin at 5708 and 9133.
        StringResource(
            "string:transactions_empty_label", "transactions_empty_label",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5615, 92),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 9048, 84),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transactions_parties_reason: StringResource by 
    lazy {
        // ru 287 bytes at 5708 and default 279 at 9133, ending before 5996 and 9413.
        StringResource(
            "string:transactions_parties_reason", "transactions_parties_reason",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5708, 287),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 9133, 279),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transactions_tab_label_recalculation: StringResource by 
    lazy {
        // ru 68 bytes at 5996 and default 76 at 9413; 9413 + 76 + 1 = 9490 starts the transactions
        // tab label.
        StringResource(
            "string:transactions_tab_label_recalculation", "transactions_tab_label_recalculation",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 5996, 68),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 9413, 76),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transactions_tab_label_transactions: StringResource by 
    lazy {
        // 71 bytes in each file, at 6065 and 9490, ending before 6137 and 9562.
        StringResource(
            "string:transactions_tab_label_transactions", "transactions_tab_label_transactions",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 6065, 71),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 9490, 71),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.transactions_title: StringResource by 
    lazy {
        // 74 bytes in each file, at 6137 and 9562; the empty-modal body records follow at 6212 and
        // 9637.
        StringResource(
            "string:transactions_title", "transactions_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 6137, 74),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 9562, 74),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.wallet_purse_empty_modal_body: StringResource by 
    lazy {
        // ru 197 bytes at 6212 and default 193 at 9637, ending before 6410 and 9831.
        StringResource(
            "string:wallet_purse_empty_modal_body", "wallet_purse_empty_modal_body",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 6212, 197),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 9637, 193),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.wallet_purse_empty_modal_title: StringResource by 
    lazy {
        // This is the last ru record declared: 122 bytes at 6410, through byte 6531. Its default
        // record, 118 bytes at 9831, ends at 9948, so the next values record begins at 9950.
        StringResource(
            "string:wallet_purse_empty_modal_title", "wallet_purse_empty_modal_title",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("ru"),),
                        "${MD}values-ru/strings.commonMain.cvr", 6410, 122),
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 9831, 118),
                )
        )
    }

/**
 * The five keys below are read by the screens but were missing here; their records follow the last
 * one above in values/strings.commonMain.cvr (default text only, no ru item).
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.certificate_details_action: StringResource by
    lazy {
        // 9950 = 9831 + 118 + 1, so this default-only record picks up the values run right after
        // wallet_purse_empty_modal_title; 82 bytes bring it to 10031.
        StringResource(
            "string:certificate_details_action", "certificate_details_action",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 9950, 82),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_sheet_title: StringResource by
    lazy {
        // 9950 + 82 + 1 = 10033; 80 bytes end at 10112, and the next record starts at 10113 + 1.
        StringResource(
            "string:purse_refill_sheet_title", "purse_refill_sheet_title",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 10033, 80),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.purse_refill_transfer_available: StringResource by
    lazy {
        // 10114 = 10033 + 80 + 1; 87 bytes at this offset end at 10200.
        StringResource(
            "string:purse_refill_transfer_available", "purse_refill_transfer_available",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 10114, 87),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.top_brand_title: StringResource by
    lazy {
        // 10114 + 87 + 1 = 10202, and 71 bytes end at 10272.
        StringResource(
            "string:top_brand_title", "top_brand_title",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 10202, 71),
                )
        )
    }

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.wallet_certificates_banner_name: StringResource by
    lazy {
        // 10202 + 71 + 1 = 10274, and 87 bytes end at 10360, the highest end offset among the
        // values items declared.
        StringResource(
            "string:wallet_certificates_banner_name", "wallet_certificates_banner_name",
                setOf(
                    ResourceItem(
                        setOf(),
                        "${MD}values/strings.commonMain.cvr", 10274, 87),
                )
        )
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
    // Each key string must equal the second StringResource argument of its accessor; a mismatch
    // would register the resource under a name that no lookup by key would use.
    map.put("certificate_buy_label", Res.string.certificate_buy_label)
    map.put("certificate_buy_rules_part_1", Res.string.certificate_buy_rules_part_1)
    map.put("certificate_buy_rules_part_2", Res.string.certificate_buy_rules_part_2)
    map.put("certificate_confirm_button_label", Res.string.certificate_confirm_button_label)
    map.put("certificate_confirm_email_hint", Res.string.certificate_confirm_email_hint)
    map.put("certificate_confirm_email_label", Res.string.certificate_confirm_email_label)
    map.put("certificate_confirm_final_price_template", Res.string.certificate_confirm_final_price_template)
    map.put("certificate_confirm_info", Res.string.certificate_confirm_info)
    map.put("certificate_confirm_title", Res.string.certificate_confirm_title)
    map.put("certificate_details_body_footer", Res.string.certificate_details_body_footer)
    map.put("certificate_details_body_part_1", Res.string.certificate_details_body_part_1)
    map.put("certificate_details_body_part_2", Res.string.certificate_details_body_part_2)
    map.put("certificate_details_body_part_2_title", Res.string.certificate_details_body_part_2_title)
    map.put("certificate_details_body_part_3", Res.string.certificate_details_body_part_3)
    map.put("certificate_details_body_part_3_title", Res.string.certificate_details_body_part_3_title)
    map.put("certificate_details_picker_close", Res.string.certificate_details_picker_close)
    map.put("certificate_details_title", Res.string.certificate_details_title)
    map.put("certificates_item_price_template", Res.string.certificates_item_price_template)
    map.put("certificates_tab_label_buy", Res.string.certificates_tab_label_buy)
    map.put("certificates_tab_label_history", Res.string.certificates_tab_label_history)
    map.put("certificates_title", Res.string.certificates_title)
    map.put("currency_short_label", Res.string.currency_short_label)
    map.put("faq_title", Res.string.faq_title)
    // This accessor has only a ru item, yet it is registered like the rest, so lookups by this key
    // find a resource whose only record is in values-ru.
    map.put("fuel_wallet_description", Res.string.fuel_wallet_description)
    map.put("fuel_wallet_label", Res.string.fuel_wallet_label)
    map.put("home_purse_banner_description", Res.string.home_purse_banner_description)
    map.put("hotline_email", Res.string.hotline_email)
    map.put("hotline_phone_label", Res.string.hotline_phone_label)
    map.put("purse_available_label", Res.string.purse_available_label)
    map.put("purse_empty_label", Res.string.purse_empty_label)
    map.put("purse_info_head_label", Res.string.purse_info_head_label)
    map.put("purse_info_title", Res.string.purse_info_title)
    map.put("purse_quantity_unit", Res.string.purse_quantity_unit)
    map.put("purse_refill_buy_target_friend", Res.string.purse_refill_buy_target_friend)
    map.put("purse_refill_buy_target_me", Res.string.purse_refill_buy_target_me)
    map.put("purse_refill_condition_from_label", Res.string.purse_refill_condition_from_label)
    map.put("purse_refill_condition_up_to_label", Res.string.purse_refill_condition_up_to_label)
    // Reading this accessor builds the resource for the largest records, 938 and 978 bytes, but
    // still reads no text; the bytes are loaded only when the resource is resolved.
    map.put("purse_refill_discount_info_description", Res.string.purse_refill_discount_info_description)
    map.put("purse_refill_discount_info_fuel_label", Res.string.purse_refill_discount_info_fuel_label)
    map.put("purse_refill_discount_info_fuel_summary", Res.string.purse_refill_discount_info_fuel_summary)
    map.put("purse_refill_discount_info_prices_title", Res.string.purse_refill_discount_info_prices_title)
    map.put("purse_refill_fuel_quantity_label", Res.string.purse_refill_fuel_quantity_label)
    map.put("purse_refill_max_quantity_error", Res.string.purse_refill_max_quantity_error)
    map.put("purse_refill_pay_action", Res.string.purse_refill_pay_action)
    map.put("purse_refill_privacy_info", Res.string.purse_refill_privacy_info)
    map.put("purse_refill_public_offer", Res.string.purse_refill_public_offer)
    map.put("purse_refill_receipt_order_template", Res.string.purse_refill_receipt_order_template)
    map.put("purse_refill_receipt_status_paid", Res.string.purse_refill_receipt_status_paid)
    map.put("purse_refill_receipt_title", Res.string.purse_refill_receipt_title)
    map.put("purse_refill_receiver_label", Res.string.purse_refill_receiver_label)
    map.put("purse_refill_title", Res.string.purse_refill_title)
    map.put("purse_refill_to_be_paid_label", Res.string.purse_refill_to_be_paid_label)
    map.put("purse_top_up_label", Res.string.purse_top_up_label)
    map.put("purse_transfer_action_transfer", Res.string.purse_transfer_action_transfer)
    map.put("purse_transfer_check_recipient", Res.string.purse_transfer_check_recipient)
    map.put("purse_transfer_check_sender", Res.string.purse_transfer_check_sender)
    map.put("purse_transfer_check_status_success", Res.string.purse_transfer_check_status_success)
    map.put("purse_transfer_check_title", Res.string.purse_transfer_check_title)
    map.put("purse_transfer_error_no_selected_fuel", Res.string.purse_transfer_error_no_selected_fuel)
    map.put("purse_transfer_error_not_enough_fuel", Res.string.purse_transfer_error_not_enough_fuel)
    map.put("purse_transfer_error_phone_is_empty", Res.string.purse_transfer_error_phone_is_empty)
    map.put("purse_transfer_error_quantity_is_empty", Res.string.purse_transfer_error_quantity_is_empty)
    map.put("purse_transfer_error_quantity_minimum", Res.string.purse_transfer_error_quantity_minimum)
    map.put("purse_transfer_error_transfer_to_yourself", Res.string.purse_transfer_error_transfer_to_yourself)
    // The entries follow the order of the declarations above, which is not always the order of
    // records in the .cvr files, as the certificate_details_body titles show.
    map.put("purse_transfer_friend_invite_body", Res.string.purse_transfer_friend_invite_body)
    map.put("purse_transfer_friend_invite_button", Res.string.purse_transfer_friend_invite_button)
    map.put("purse_transfer_friend_invite_title", Res.string.purse_transfer_friend_invite_title)
    map.put("purse_transfer_info", Res.string.purse_transfer_info)
    map.put("purse_transfer_title", Res.string.purse_transfer_title)
    map.put("purse_transfer_warning", Res.string.purse_transfer_warning)
    map.put("transaction_receipt_discount_label", Res.string.transaction_receipt_discount_label)
    map.put("transaction_receipt_final_price_label", Res.string.transaction_receipt_final_price_label)
    map.put("transaction_receipt_fuel_label", Res.string.transaction_receipt_fuel_label)
    map.put("transaction_receipt_fuel_price_label", Res.string.transaction_receipt_fuel_price_label)
    map.put("transaction_receipt_fuel_quantity_label", Res.string.transaction_receipt_fuel_quantity_label)
    map.put("transaction_receipt_title_template", Res.string.transaction_receipt_title_template)
    map.put("transactions_empty_label", Res.string.transactions_empty_label)
    map.put("transactions_parties_reason", Res.string.transactions_parties_reason)
    map.put("transactions_tab_label_recalculation", Res.string.transactions_tab_label_recalculation)
    map.put("transactions_tab_label_transactions", Res.string.transactions_tab_label_transactions)
    map.put("transactions_title", Res.string.transactions_title)
    map.put("wallet_purse_empty_modal_body", Res.string.wallet_purse_empty_modal_body)
    map.put("wallet_purse_empty_modal_title", Res.string.wallet_purse_empty_modal_title)
    // These five default-only keys are registered after wallet_purse_empty_modal_title, matching
    // their records at 9950 to 10360 in values.
    map.put("certificate_details_action", Res.string.certificate_details_action)
    map.put("purse_refill_sheet_title", Res.string.purse_refill_sheet_title)
    map.put("purse_refill_transfer_available", Res.string.purse_refill_transfer_available)
    map.put("top_brand_title", Res.string.top_brand_title)
    // This put is the last one, so after it returns the map holds every accessor declared above,
    // and each lazy has already been built.
    map.put("wallet_certificates_banner_name", Res.string.wallet_certificates_banner_name)
}
