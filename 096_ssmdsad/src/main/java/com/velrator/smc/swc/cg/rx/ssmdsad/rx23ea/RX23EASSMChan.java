/*
 * Adjusts per-channel input choices after the base options are built. On a 40-pin package, AIN2,
 * AIN3, AIN10 and AIN11 are masked in both the positive and negative input options. For unit "1",
 * TempSensor is masked in the positive input only. The two checks are independent, so a 40-pin
 * channel on unit 1 gets nine items masked.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23ea;

import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.SSMDSADChanIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX23EASSMChan extends SSMDSADChanIP1 {
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();		
		if ("40".equals(pinCount)) {
			options.getOption("PosInSig").getItem("AIN2").setMasked(true);
			options.getOption("PosInSig").getItem("AIN3").setMasked(true);
			options.getOption("PosInSig").getItem("AIN10").setMasked(true);
			options.getOption("PosInSig").getItem("AIN11").setMasked(true);
			options.getOption("NegInSig").getItem("AIN2").setMasked(true);
			options.getOption("NegInSig").getItem("AIN3").setMasked(true);
			options.getOption("NegInSig").getItem("AIN10").setMasked(true);
			options.getOption("NegInSig").getItem("AIN11").setMasked(true);
		}
		if ("1".equals(unitNo)) {
			options.getOption("PosInSig").getItem("TempSensor").setMasked(true);
		}
		return options;
	}
}
