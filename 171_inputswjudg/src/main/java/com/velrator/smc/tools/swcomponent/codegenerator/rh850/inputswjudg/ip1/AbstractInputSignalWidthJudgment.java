package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui.InputSignalWidthJudgmentCompositeSource;

/**
 * Input signal width judgment allocatable of the TAUB and TAUD channels of the F1KH devices. Its
 * settings come from this package, and the two channels of an even/odd pair may share their input
 * pin.
 */
public abstract class AbstractInputSignalWidthJudgment extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new InputSignalWidthJudgmentCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip1";
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	}
}
