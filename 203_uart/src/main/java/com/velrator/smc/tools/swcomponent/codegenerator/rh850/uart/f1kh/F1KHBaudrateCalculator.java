/*
 * Baud-rate calculator for the F1KH that inherits the whole calculation and only sets the register
 * limits it works within.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;

/**
 * ボーレート下拘束に設定値とLBRP、LPRS、NSPBの値を算出するクラスです。
 * 
 */
public class F1KHBaudrateCalculator extends AbstractBaudrateCalculator {

	@Override
	protected void initParas() {

		// Uses the same F1KHConstants limits as F1KHBaudItemCondition, so the selectable items and
		// the computed values agree.
		this.minLBRP = F1KHConstants.MIN_LBRP;
		this.maxLBRP = F1KHConstants.MAX_LBRP;
		this.minLPRS = F1KHConstants.MIN_LPRS;
		this.maxLPRS = F1KHConstants.MAX_LPRS;
		this.minNSPB = F1KHConstants.MIN_NSPB;
		this.maxNSPB = F1KHConstants.MAX_NSPB;
		this.maxBaudrate = F1KHConstants.MAX_BAUDRATE;

	}

}
