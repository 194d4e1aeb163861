package com.lanvovel.mellevo.io.scard.setpriorityservice
