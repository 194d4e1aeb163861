package com.lanvovel.mellevo.io.scard.getscardhistory
