/*
 * Pairs a bonus amount in hryvnias with its expiration time.
 */
package com.lanvovel.mellevo.model.bonuses

import ic.util.time.Time

data class BonusParty(val bonusAmountUah: Double, val expirationTime: Time)
