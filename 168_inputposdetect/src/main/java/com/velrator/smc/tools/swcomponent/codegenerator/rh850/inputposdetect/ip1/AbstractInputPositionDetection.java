package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.PinSettingProblemChecker;

/**
 * Base of the ip1 (F1KH) input position detection allocatables: the setting set follows the timer
 * type in the id, and pin conflicts are checked by PinSettingProblemChecker.
 */
public abstract class AbstractInputPositionDetection extends EditorGeneratedAllcatable {

	/**
	 * Checked in TAUD, TAUJ order; TAUB and any other id use the ip1 setting.
	 */
	@Override
	protected String getSettingId() {
		if (getId().contains("TAUD")) {
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.taud.ip1";
		}
		if (getId().contains("TAUJ")) {
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.tauj.ip1";
		}
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1";
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	}
}
