package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.PinSettingProblemChecker;

/**
 * Base of the ip1 (F1KH, F1KM-S1/S4) delay count allocatables: the setting set follows the timer
 * type in the id, and pin conflicts are checked by PinSettingProblemChecker.
 */
public abstract class AbstractDelaycount extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		if (getId().contains("TAUD")) {
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.taud.ip1";
		}
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1";
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	}
}
