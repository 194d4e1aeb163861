/*
 * Maps a numeric fuel type id to a drawable resource for its icon.
 */
package ua.mellevo.resources.fuel.icons

fun getFuelIconRes(fuelTypeId: Long): Int {
        // Ids 1 to 5 and 7 to 14 each have their own drawable, and any other id, such as 6, 0 or
        // 15, falls back to the same drawable as id 1.
        return when (fuelTypeId) {
            4L -> R.drawable.img_fuel_type_diesel_nano_extro
            5L -> R.drawable.img_fuel_type_dp
            7L -> R.drawable.img_fuel_type_dp_nano
            8L -> R.drawable.img_fuel_type_dp_euro
            2L -> R.drawable.img_fuel_type_92
            1L -> R.drawable.img_fuel_type_95
            3L -> R.drawable.img_fuel_type_nano_95
            9L -> R.drawable.img_fuel_type_95_wog
            10L -> R.drawable.img_fuel_type_95_premium
            11L -> R.drawable.img_fuel_type_98
            12L -> R.drawable.img_fuel_type_98_nano
            13L -> R.drawable.img_fuel_type_lpg
            14L -> R.drawable.img_fuel_type_adblue
            else -> R.drawable.img_fuel_type_95
        }
    }
