package com.lanvovel.mellevo.io.scard.getservices
