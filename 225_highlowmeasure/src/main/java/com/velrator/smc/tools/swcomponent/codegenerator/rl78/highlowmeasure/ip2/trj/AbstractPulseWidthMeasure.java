/*
 * Base for generated TRJ editor allocatables; it supplies the setting id and TRJ type from
 * TRJIP2Constants, which every subclass inherits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * <p>
 * TRJ
 * </p>
 *
 */
public abstract class AbstractPulseWidthMeasure extends EditorGeneratedAllcatable {	

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getSettingId() {
		return TRJIP2Constants.IP2_TRJ_SETTING_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getType() {
		return TRJIP2Constants.TYPE_TRJ;
	}

}
