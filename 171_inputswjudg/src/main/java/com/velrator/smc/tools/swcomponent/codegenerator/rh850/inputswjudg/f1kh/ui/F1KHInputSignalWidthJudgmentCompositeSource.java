package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui.InputSignalWidthJudgmentCompositeSource;

/**
 * Composite source of the F1KH TAUB and TAUD channels; it builds the common InputSignalWidthJudgmentComposite.
 */
public class F1KHInputSignalWidthJudgmentCompositeSource extends InputSignalWidthJudgmentCompositeSource {

	public F1KHInputSignalWidthJudgmentCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
