package com.lanvovel.mellevo.ui.auth.config

/**
 * Количество цифр в коде подтверждения
 */
const val OTP_LENGTH = 4
