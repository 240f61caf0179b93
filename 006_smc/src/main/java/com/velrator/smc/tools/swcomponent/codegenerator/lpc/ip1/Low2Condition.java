/*
 * Decides whether the Low2 condition holds for an enabled allocatable. ICLK and FCLK must lie from
 * 0.032 to 0.264 in MHz, the other clocks at most 0.264. The PLL source must pair with a zero
 * clock socket, and the HOCO socket must be zero. Any failure records errLow2 with PCLKB widened
 * to list PCLKC and PCLKD.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;

public class Low2Condition extends ClockCondition {

	@Override
	public boolean getEffective() {
	    if (!allocatable.getEnable()) {
            return false;
        }
	    boolean isOpMdEnable = true;
		pllSrc = (String) inputSocketPllClockSource.getValue();	
		
		
		// A zero socket value skips the update, so the bounds below see whatever the field already
		// held.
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
		
		// Example: an ICLK of 32,000 Hz scales to 0.032 and meets the lower bound exactly, and
		// 264,000 Hz gives 0.264 at the upper. PCLK and BCLK have only the upper bound.
		if (0.032 <= iclk && iclk <= 0.264 
				&& 0.032 <= fclk && fclk <= 0.264
				&& pclka <= 0.264 
			    && pclkb <= 0.264 && pclkc <= 0.264 && pclkd <= 0.264
			    && bclk <= 0.264
			    && ((Double.compare((Double)inputSocketClockMainclk.getValue(), 0)==0&&"0".equals(pllSrc))
			    || (Double.compare((Double)inputSocketClockHococlk.getValue(), 0)==0&&"1".equals(pllSrc)))) {
			// The outer test can pass through the main clock branch with a nonzero HOCO socket;
			// this check rejects that case.
			if (Double.compare((Double) inputSocketClockHococlk.getValue(), 0)==0){
				isOpMdEnable = true;
			} else {
				// replace changes every "PCLKB" in the message; a message without it is used
				// unchanged.
				errMessage = Messages.errLow2.replace("PCLKB", "PCLKB, PCLKC, PCLKD");
				isOpMdEnable = false;
			}
		} else {
	    	errMessage = Messages.errLow2.replace("PCLKB", "PCLKB, PCLKC, PCLKD");
	    	isOpMdEnable = false;
		}
		return isOpMdEnable;
	}

}
