package com.lanvovel.mellevo.io.scard.getlimits
