package com.lanvovel.mellevo.io.scard.getscard
