package com.lanvovel.mellevo.io.levelcard.getlevelcards
