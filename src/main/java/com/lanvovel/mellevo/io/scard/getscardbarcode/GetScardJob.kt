package com.lanvovel.mellevo.io.scard.getscardbarcode
