/*
 * Abstract OIOFPERIOD allocatable that wires each part of the editor to itself: it supplies the
 * setting id and builds the composite UI and the pin problem checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodCompositeSource;

public abstract class AbstractOiofperiod extends EditorGeneratedAllcatable {

	/**
	 * Returns the setting id constant from IP1Constants.
	 */
	protected String getSettingId() {
		return IP1Constants.IP1OIOFPERIOD;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Intialize OiOffperiod feature UI
		return new OiofperiodCompositeSource(this);
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Pin conflicts are decided by PinSettingProblemChecker, which lets the two channels of an
		// even/odd pair share an input function.
		return new PinSettingProblemChecker(this);
	}
}
