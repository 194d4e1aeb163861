/*
 * Gives the shared localization layer one StringResource handle per text key, each wrapped in
 * Kotlin's lazy delegate so its init function runs only on the first read of that property.
 * Because the default lazy mode is synchronized, concurrent first reads still run a given
 * initializer once. If an initializer throws, nothing is cached and the next read calls it again.
 * A handle is not the text itself; the Compose resources API resolves it to a localized string for
 * the current locale.
 */
package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Declared internal, so its public properties are reachable only inside this module. The opt-in to
 * InternalResourceApi allows use of resource APIs the library marks as internal. Properties are
 * kept in alphabetical order of their keys, so a new key goes in its sorted place.
 */
@OptIn(InternalResourceApi::class)
internal object CommonMainString0 {
  /**
   * Accessing the object creates one Lazy holder per property, but no init function runs until its
   * own property is read.
   */
  public val certificate_buy_label: StringResource by 
      lazy { init_certificate_buy_label() }

  /**
   * The rules text is split across part_1 and part_2 handles, each with its own lazy holder.
   * Showing both therefore reads two properties and runs two init functions, each once.
   */
  public val certificate_buy_rules_part_1: StringResource by 
      lazy { init_certificate_buy_rules_part_1() }

  public val certificate_buy_rules_part_2: StringResource by 
      lazy { init_certificate_buy_rules_part_2() }

  public val certificate_confirm_button_label: StringResource by 
      lazy { init_certificate_confirm_button_label() }

  public val certificate_confirm_email_hint: StringResource by 
      lazy { init_certificate_confirm_email_hint() }

  public val certificate_confirm_email_label: StringResource by 
      lazy { init_certificate_confirm_email_label() }

  /**
   * A key ending in _template. The library's string resolvers take vararg format arguments, which
   * fill any placeholders the localized text contains.
   */
  public val certificate_confirm_final_price_template: StringResource by 
      lazy { init_certificate_confirm_final_price_template() }

  public val certificate_confirm_info: StringResource by 
      lazy { init_certificate_confirm_info() }

  public val certificate_confirm_title: StringResource by 
      lazy { init_certificate_confirm_title() }

  public val certificate_details_body_footer: StringResource by 
      lazy { init_certificate_details_body_footer() }

  /**
   * Body parts 2 and 3 each have a separate _title key, while part 1 and the footer do not. A
   * screen laying out these sections reads titles and bodies as distinct resources.
   */
  public val certificate_details_body_part_1: StringResource by 
      lazy { init_certificate_details_body_part_1() }

  public val certificate_details_body_part_2: StringResource by 
      lazy { init_certificate_details_body_part_2() }

  public val certificate_details_body_part_2_title: StringResource by 
      lazy { init_certificate_details_body_part_2_title() }

  public val certificate_details_body_part_3: StringResource by 
      lazy { init_certificate_details_body_part_3() }

  public val certificate_details_body_part_3_title: StringResource by 
      lazy { init_certificate_details_body_part_3_title() }

  /**
   * Lives in the strings object, while certificate_details_picker_plurals sits in
   * CommonMainPlurals0. The two share a prefix but are separate resource kinds resolved by
   * different APIs.
   */
  public val certificate_details_picker_close: StringResource by 
      lazy { init_certificate_details_picker_close() }

  public val certificate_details_title: StringResource by 
      lazy { init_certificate_details_title() }

  public val certificates_item_price_template: StringResource by 
      lazy { init_certificates_item_price_template() }

  public val certificates_tab_label_buy: StringResource by 
      lazy { init_certificates_tab_label_buy() }

  public val certificates_tab_label_history: StringResource by 
      lazy { init_certificates_tab_label_history() }

  public val certificates_title: StringResource by 
      lazy { init_certificates_title() }

  public val currency_short_label: StringResource by 
      lazy { init_currency_short_label() }

  public val fuel_wallet_description: StringResource by 
      lazy { init_fuel_wallet_description() }

  public val fuel_wallet_label: StringResource by 
      lazy { init_fuel_wallet_label() }

  public val home_purse_banner_description: StringResource by 
      lazy { init_home_purse_banner_description() }

  public val purse_available_label: StringResource by 
      lazy { init_purse_available_label() }

  public val purse_empty_label: StringResource by 
      lazy { init_purse_empty_label() }

  public val purse_info_head_label: StringResource by 
      lazy { init_purse_info_head_label() }

  public val purse_info_title: StringResource by 
      lazy { init_purse_info_title() }

  public val purse_quantity_unit: StringResource by 
      lazy { init_purse_quantity_unit() }

  /**
   * The _friend and _me keys sit next to each other only because of the alphabetical order. Each
   * is a separate handle with its own initializer.
   */
  public val purse_refill_buy_target_friend: StringResource by 
      lazy { init_purse_refill_buy_target_friend() }

  public val purse_refill_buy_target_me: StringResource by 
      lazy { init_purse_refill_buy_target_me() }

  public val purse_refill_condition_from_label: StringResource by 
      lazy { init_purse_refill_condition_from_label() }

  public val purse_refill_condition_up_to_label: StringResource by 
      lazy { init_purse_refill_condition_up_to_label() }

  public val purse_refill_discount_info_description: StringResource by 
      lazy { init_purse_refill_discount_info_description() }

  public val purse_refill_discount_info_fuel_label: StringResource by 
      lazy { init_purse_refill_discount_info_fuel_label() }

  public val purse_refill_discount_info_fuel_summary: StringResource by 
      lazy { init_purse_refill_discount_info_fuel_summary() }

  public val purse_refill_discount_info_prices_title: StringResource by 
      lazy { init_purse_refill_discount_info_prices_title() }

  public val purse_refill_fuel_quantity_label: StringResource by 
      lazy { init_purse_refill_fuel_quantity_label() }

  public val purse_refill_max_quantity_error: StringResource by 
      lazy { init_purse_refill_max_quantity_error() }

  public val purse_refill_pay_action: StringResource by 
      lazy { init_purse_refill_pay_action() }

  public val purse_refill_privacy_info: StringResource by 
      lazy { init_purse_refill_privacy_info() }

  public val purse_refill_public_offer: StringResource by 
      lazy { init_purse_refill_public_offer() }

  /**
   * Another _template key; like the other template keys, supply its format arguments when
   * resolving it.
   */
  public val purse_refill_receipt_order_template: StringResource by 
      lazy { init_purse_refill_receipt_order_template() }

  public val purse_refill_receipt_status_paid: StringResource by 
      lazy { init_purse_refill_receipt_status_paid() }

  public val purse_refill_receipt_title: StringResource by 
      lazy { init_purse_refill_receipt_title() }

  public val purse_refill_receiver_label: StringResource by 
      lazy { init_purse_refill_receiver_label() }

  public val purse_refill_title: StringResource by 
      lazy { init_purse_refill_title() }

  public val purse_refill_to_be_paid_label: StringResource by 
      lazy { init_purse_refill_to_be_paid_label() }

  public val purse_top_up_label: StringResource by 
      lazy { init_purse_top_up_label() }

  public val purse_transfer_title: StringResource by 
      lazy { init_purse_transfer_title() }

  public val transaction_receipt_discount_label: StringResource by 
      lazy { init_transaction_receipt_discount_label() }

  public val transaction_receipt_final_price_label: StringResource by 
      lazy { init_transaction_receipt_final_price_label() }

  public val transaction_receipt_fuel_label: StringResource by 
      lazy { init_transaction_receipt_fuel_label() }

  public val transaction_receipt_fuel_price_label: StringResource by 
      lazy { init_transaction_receipt_fuel_price_label() }

  public val transaction_receipt_fuel_quantity_label: StringResource by 
      lazy { init_transaction_receipt_fuel_quantity_label() }

  public val transaction_receipt_title_template: StringResource by 
      lazy { init_transaction_receipt_title_template() }

  public val transactions_empty_label: StringResource by 
      lazy { init_transactions_empty_label() }

  public val transactions_parties_reason: StringResource by 
      lazy { init_transactions_parties_reason() }

  /**
   * Tab label keys are named by tab rather than by position, so their alphabetical order here says
   * nothing about the order the tabs appear in.
   */
  public val transactions_tab_label_recalculation: StringResource by 
      lazy { init_transactions_tab_label_recalculation() }

  public val transactions_tab_label_transactions: StringResource by 
      lazy { init_transactions_tab_label_transactions() }

  /**
   * This is the last key in the sorted run. Like every other property here, each read after the
   * first returns the same cached handle.
   */
  public val transactions_title: StringResource by 
      lazy { init_transactions_title() }
}
