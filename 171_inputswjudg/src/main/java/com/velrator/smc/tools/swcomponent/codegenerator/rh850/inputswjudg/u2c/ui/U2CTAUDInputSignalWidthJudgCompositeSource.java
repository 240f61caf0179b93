package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui.InputSignalWidthJudgmentCompositeSource;

/**
 * Composite source of the U2C TAUD channel; it builds the common InputSignalWidthJudgmentComposite.
 */
public class U2CTAUDInputSignalWidthJudgCompositeSource extends InputSignalWidthJudgmentCompositeSource {

	public U2CTAUDInputSignalWidthJudgCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
