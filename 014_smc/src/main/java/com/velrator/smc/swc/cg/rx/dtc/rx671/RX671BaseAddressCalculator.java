/*
 * Same range setup as the RX660 calculator but with an upper bound of 0x0005FC00, so sMax holds
 * the decimal string "392192".
 */
package com.velrator.smc.swc.cg.rx.dtc.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

public class RX671BaseAddressCalculator extends BaseAddressCalculator 
{
	@Override
	protected void updateInputRange()
	{
		min = 0x0;
		max = 0x0005FC00L;
		strOut = "0x0005FC00";
		sMax = String.valueOf(max);
		sMin = String.valueOf(min);
	}
}
