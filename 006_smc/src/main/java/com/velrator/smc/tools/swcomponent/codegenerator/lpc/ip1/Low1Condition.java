/*
 * Decides whether the Low1 condition holds for an enabled allocatable: every clock scaled to MHz
 * must be at most 1, and the PLL source must pair with a zero clock socket. Otherwise errLow1 is
 * recorded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;

public class Low1Condition extends ClockCondition {

	@Override
	public boolean getEffective() {
		if (!allocatable.getEnable()) {
            return false;
        }
		boolean isOpMdEnable = true;
		
		// Each nonzero socket value is divided by 1E06, so an ICLK of 1,000,000 becomes 1.0 and
		// still passes. A zero value leaves the inherited field as it was before.
		pllSrc = (String) inputSocketPllClockSource.getValue();	
		if (Double.compare((Double) inputSocketIclk.getValue(), 0)!=0){
			iclk = (Double) inputSocketIclk.getValue() /1E06;
		}
		if (Double.compare((Double) inputSocketFclk.getValue(), 0)!=0){
			fclk = (Double) inputSocketFclk.getValue() /1E06;
		}
		if (Double.compare((Double) inputSocketBclk.getValue(), 0)!=0){
			bclk = (Double) inputSocketBclk.getValue() /1E06;
		}
		if (Double.compare((Double) inputSocketPclka.getValue(), 0)!=0){
			pclka = (Double) inputSocketPclka.getValue() /1E06;
		}
		if (Double.compare((Double) inputSocketPclkb.getValue(), 0)!=0){
			pclkb = (Double) inputSocketPclkb.getValue() /1E06;
		}
		if (Double.compare((Double) inputSocketPclkc.getValue(), 0)!=0){
			pclkc = (Double) inputSocketPclkc.getValue() /1E06;
		}
		if (Double.compare((Double) inputSocketPclkd.getValue(), 0)!=0){
			pclkd = (Double) inputSocketPclkd.getValue() /1E06;
		}
		
		// The last clause passes only for pllSrc "0" with the main clock socket at 0, or pllSrc
		// "1" with the HOCO clock socket at 0.
		if (iclk <= 1 && fclk <= 1 && pclka <= 1 
			    && pclkb <= 1 && pclkc <= 1 && pclkd <= 1
			    && bclk <= 1
			    &&((Double.compare((Double)inputSocketClockMainclk.getValue(), 0)==0&&"0".equals(pllSrc))
			    || (Double.compare((Double)inputSocketClockHococlk.getValue(), 0)==0&&"1".equals(pllSrc)))){
			isOpMdEnable = true;
	    } else {
	    	errMessage = Messages.errLow1;
	    	isOpMdEnable = false;
		}
		return isOpMdEnable;
	}

}
