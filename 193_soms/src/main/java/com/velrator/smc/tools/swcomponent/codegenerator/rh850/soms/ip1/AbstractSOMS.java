/*
 * Base for the ATOM allocatables of the IP1 setting: it fixes their setting ID and type, and
 * supplies a SOMS-specific problem checker that reports conflicting synchronized options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

/**
 * The Class AbstractSOMS.
 *
 */
public abstract class AbstractSOMS extends EditorGeneratedAllcatable {

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.AbstractGeneratedAllocatable#getSettingId()
	 */
	protected String getSettingId() {
		// Every subclass shares this one setting ID from the constants class.
		return IP1Constants.IP1_SOMP_SETTING_ID;
	}

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public String getType() {
		return IP1Constants.TYPE_SOMS;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.AbstractGeneratedAllocatable#
	 * initializeProblemChecker()
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Builds a checker bound to this allocatable, so the conflicts it reports concern this
		// instance's own options.
		return new SOMSAllocatableProblemChecker(this);
	}
}
