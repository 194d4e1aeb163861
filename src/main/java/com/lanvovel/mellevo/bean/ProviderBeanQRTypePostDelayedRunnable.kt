/*
 * Adds the lazily read scanner view to the frame when run, unless the shared cancel flag is
 * already set.
 */
package com.lanvovel.mellevo.bean

import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import me.dm7.barcodescanner.zxing.ZXingScannerView

internal class ProviderBeanQRTypePostDelayedRunnable(
	private val isCanceled: Ref.BooleanRef,
	private val contentFrame: ViewGroup,
	private val scannerView: () -> ZXingScannerView?
) : Runnable {

	override fun run() {
		if (isCanceled.element.not()) {
			contentFrame.addView(scannerView())
		}
	}
}
