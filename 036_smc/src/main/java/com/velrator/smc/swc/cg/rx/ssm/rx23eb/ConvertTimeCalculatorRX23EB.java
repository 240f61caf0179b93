/*
 * Supplies the ED term of the inherited conversion-time calculation, weighting pclkb and adpclk
 * periods by their ratio.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.ConvertTimeCalculatorIP2B;

/**
 * 计算Double Trigger项的值
 * 
 */
public class ConvertTimeCalculatorRX23EB extends ConvertTimeCalculatorIP2B {

	@Override
	protected double gettED() {
		double eD = 0.0;
		// Only a ratio of exactly 2 uses equal weights; otherwise pclkb counts once, adpclk three
		// times.
		if ((adpclk / pclkb) == 2.0f) {
			eD = (2.0f / pclkb + 2.0f / adpclk);
		} else {
			eD = (1.0f / pclkb + 3.0f / adpclk);
		}
		return eD;
	}

}
