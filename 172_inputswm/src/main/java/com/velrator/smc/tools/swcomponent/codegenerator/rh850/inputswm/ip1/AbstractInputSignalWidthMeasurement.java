package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui.InputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.PinSettingProblemChecker;

/**
 * Input signal width measurement allocatable of the TAUB, TAUD and TAUJ channels of the F1KH and
 * F1KM S1/S4 devices. Its settings come from this package, and the two channels of an even/odd
 * pair may share their input pin.
 */
public abstract class AbstractInputSignalWidthMeasurement extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new InputSignalWidthCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1";
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	}
}
