/*
 * Shows the topup_thankyou layout that TopUpScardActivity opens after a successful payment; the
 * close button only finishes this screen.
 */
package com.lanvovel.mellevo.ui.wallet.scard.topup

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.lanvovel.mellevo.R

class TopupSuccessActivity : AppCompatActivity() {
	
	private val closeButton: View get() = findViewById(R.id.closeButton)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		setContentView(R.layout.topup_thankyou)
		
		closeButton.setOnClickListener {
			finish()
		}
	}
}
