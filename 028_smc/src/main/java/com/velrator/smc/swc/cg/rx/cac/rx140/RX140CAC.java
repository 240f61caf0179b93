/*
 * Keeps the inherited sub-clock masking, then also masks the SubClk choice of both RefClkSel and
 * TargetClkSel when the platform's PinCount property is exactly "32".
 */
package com.velrator.smc.swc.cg.rx.cac.rx140;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.RX130CAC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX140CAC extends RX130CAC {

	protected void maskSubClk(AllocatableOptionSource optionSource, IPlatform parts) {
		super.maskSubClk(optionSource, parts);
		// Any other or absent PinCount value leaves the inherited result unchanged.
		if ("32".equals(parts.getProperty("PinCount"))) {
			optionSource.getOption("RefClkSel").getItem("SubClk").setMasked(true);
			optionSource.getOption("TargetClkSel").getItem("SubClk").setMasked(true);
		}
	}
}
