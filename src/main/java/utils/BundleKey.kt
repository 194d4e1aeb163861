/*
 * String keys for bundled values such as test-environment flag, tokenization, gateway and merchant
 * id, amount, invoice, state, coordinates and activity class name.
 */
package utils

enum class BundleKey(val key: String) {
    USE_TEST_ENVIRONMENT("useTestEnvironment"),
    TOKENIZATION_TYPE("tokenizationType"),
    GATEWAY("gateway"),
    GATEWAY_MERCHANT_ID("gatewayMerchantId"),
    AMOUNT_UAH("amountUah"),
    INVOICE("invoice"),
    VIEW_CONTROLLER_STATE("viewControllerState"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    ACTIVITY_CLASS_NAME("activityClassName")
}
