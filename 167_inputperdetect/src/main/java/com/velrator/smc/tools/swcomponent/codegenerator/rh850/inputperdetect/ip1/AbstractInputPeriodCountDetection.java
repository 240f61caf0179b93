package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

/**
 * Base of the ip1 (F1KH) input period count detection allocatables: the setting set follows the
 * timer type in the id, and pin conflicts are checked by PinSettingProblemChecker.
 */
public abstract class AbstractInputPeriodCountDetection extends EditorGeneratedAllcatable {

	/**
	 * Checked in TAUD, TAUJ order; TAUB and any other id use the ip1 setting.
	 */
	@Override
	protected String getSettingId() {
		if (getId().contains("TAUD")) {
			return IP1Constants.TAUDIP1INPUTIT;
		}
		if (getId().contains("TAUJ")) {
			return IP1Constants.TAUJIP1INPUTIT;
		}
		return IP1Constants.IP1INPUTIT;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	}
}
