/*
 * Specializes the RX113 module for RX111: it supplies an RX111 composite source and, when the
 * platform's PinCount property is 36 or 40, masks the SubClk item in both the RefClkSel and
 * TargetClkSel options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx111;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx111.ui.RX111CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.RX113CAC;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX111CAC extends RX113CAC {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111CACCompositeSource(this);
	}

	@Override
	protected void maskSubClk(AllocatableOptionSource ipOptions,
			IPlatform platform) {
		// Calling equals on the literal means a missing PinCount (null) simply fails the test, and
		// nothing is masked.
		if("36".equals(platform.getProperty("PinCount")) || "40".equals(platform.getProperty("PinCount"))) {
			ipOptions.getOption("RefClkSel").getItem("SubClk").setMasked(true);
			ipOptions.getOption("TargetClkSel").getItem("SubClk").setMasked(true);
		}
	}
}
